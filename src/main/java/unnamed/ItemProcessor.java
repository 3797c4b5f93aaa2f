/*
 * Strategy applied to a DownloadTask.TaskOps, which it can match, check for enablement, and
 * process.
 */
package unnamed;

public interface ItemProcessor {

    boolean matches(DownloadTask.TaskOps taskOps);

    void process(DownloadTask.TaskOps taskOps);

    boolean isEnabled(DownloadTask.TaskOps taskOps);
}
