package unnamed;

public class TaskInfo {
    public String fileName;
    public DramaItem.Episode episode;
    public int retryCount;
    public String tag;
    public final LoadInfo loadInfo = new LoadInfo();

    /** Whether this episode's video is already in the preload cache. */
    public static class LoadInfo {
        public boolean preloaded;
    }
}
