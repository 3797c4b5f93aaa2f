package unnamed;

public class TaskInfo {
    public String fileName;
    public DramaItem.Episode episode;
    public int retryCount;
    public String tag;
}
