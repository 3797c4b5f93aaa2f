package unnamed;

import java.util.List;

public class ContentRecord {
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
    public List<String> keywords;
    public String name;
    public String description;
    public boolean cached;
    public boolean confirmed;
    public int code;
    public int statusCode;
    public String message;
    public int delay;
    public boolean forceRefresh;
}
