package unnamed;

/** One part of a download as a {@link DownloadDao} keeps it: its download's id, its status and the bytes so far. */
public class TaskRecord {
    private final int id;
    private final int status;
    private long soFar;

    public TaskRecord(int id, int status) {
        this.id = id;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setSoFar(long soFar) {
        this.soFar = soFar;
    }
}
