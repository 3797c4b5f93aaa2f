package unnamed;

/** The extended config a server answers with (session state, flags, texts); {@link AdResult} carries the award fields. */
public class ContentRecord extends Options {
    public String id;
    public String type;
    public boolean visible;
    public String title;
    public String subtitle;
    public String label;
    public String appId;
    public boolean forced;
    public boolean enabled2;
    public long timestamp;
    public boolean clickable;
    public String source;
    public String packageName;
    public String name;
    public String description;
    public boolean cached;
    public boolean confirmed;
    public String message;
    public int delay;
    public boolean forceRefresh;
}
