/*
 * Plain public fields, null and zero until set; the class itself checks none of them.
 */
package unnamed;

/**
 * 一条上报事件：类型、动作、分类，可带标签与数值、附加信息和标记
 */
public class EventEntry {
    public String type;
    public String action;
    public String category;
    public String label;
    public String value;
    public String extra;
    public int flag;
}
