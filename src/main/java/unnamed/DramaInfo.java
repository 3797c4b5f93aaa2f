/*
 * Data holder for one drama entry whose fields map to JSON keys through fastjson's JSONField
 * annotations. copyOf builds a shallow copy that restarts current at 1, and toString renders the
 * fields with labels produced by StringDecoder.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {
    /**
     * Values for status; new instances start at FLAG_OFF.
     */
    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;
    @JSONField(name = "id")
    public String dramaId;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "status")
    public int status = FLAG_OFF;
    @JSONField(name = "current")
    public int current = 1;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    @JSONField(name = "csjDPDrama")
    public Object csjDpDrama;

    /**
     * Copies every field from the source except current, which is forced to 1. Example: a source
     * with current 7 and total 30 yields a copy with current 1 and total 30. A null source throws
     * NullPointerException on the first field read.
     */
    public static DramaInfo copyOf(DramaInfo dramaInfo) {
        DramaInfo newInfo = new DramaInfo();
        newInfo.dramaId = dramaInfo.dramaId;
        newInfo.title = dramaInfo.title;
        newInfo.coverImage = dramaInfo.coverImage;
        newInfo.status = dramaInfo.status;
        newInfo.total = dramaInfo.total;
        newInfo.current = 1;
        newInfo.type = dramaInfo.type;
        newInfo.desc = dramaInfo.desc;
        newInfo.scriptName = dramaInfo.scriptName;
        newInfo.scriptAuthor = dramaInfo.scriptAuthor;
        newInfo.csjDpDrama = dramaInfo.csjDpDrama;
        return newInfo;
    }

    @Override
    public String toString() {
        // Each value follows a StringDecoder label. title, coverImage, type, desc, scriptName and
        // scriptAuthor get a trailing single quote, while dramaId and the numbers do not.
        // csjDpDrama is left out, and the text closes with a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                dramaId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                coverImage + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                total +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                current +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                type + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                desc + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                scriptName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                scriptAuthor + '\'' +
                '}';
    }
}
