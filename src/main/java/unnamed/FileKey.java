package unnamed;

/** The name under which a cache keeps one download's file. */
public class FileKey {
    private final String key;

    public FileKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
