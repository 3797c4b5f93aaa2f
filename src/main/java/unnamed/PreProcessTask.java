package unnamed;

/** The cache of the app's own update package: a {@link FileDiskCache} in its own folder. */
public class PreProcessTask extends FileDiskCache {
    public PreProcessTask() {
        super("update");
    }
}
