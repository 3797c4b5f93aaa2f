/*
 * Plain holder pairing a list of download task infos with a channel detail; the setter stores the
 * list itself, not a copy.
 */
package unnamed;

import java.util.ArrayList;

public class ItemGroup {
    private ArrayList<DownloadTaskInfo2> items;

    private ChannelDetail detailInfo;

    public ArrayList<DownloadTaskInfo2> getItems() {
        return items;
    }

    public void setItems(ArrayList<DownloadTaskInfo2> items) {
        this.items = items;
    }

    public void setDetailInfo(ChannelDetail detailInfo) {
        this.detailInfo = detailInfo;
    }

    public ChannelDetail getDetailInfo() {
        return detailInfo;
    }
}
