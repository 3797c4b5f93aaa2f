/*
 * Holds a channel name and its list of DownloadTaskInfo2 items; setItems stores the caller's list
 * itself, so later changes to that list show through getItems.
 */
package unnamed;

import java.util.ArrayList;

public class ChannelDetail {

    private String name;
    private ArrayList<DownloadTaskInfo2> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(ArrayList<DownloadTaskInfo2> items) {
        this.items = items;
    }

    public ArrayList<DownloadTaskInfo2> getItems() {
        return items;
    }
}
