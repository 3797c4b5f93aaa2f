/*
 * Base for a task that runs over one file. A caller first hands over a callback and a file through
 * setup, then calls processFile, which runs the subclass's process only when the file exists.
 * Failures come back as false rather than as exceptions.
 */
package unnamed;

import java.io.File;

public abstract class FileTask {
    public File file;
    public AdCallback2 listener;

    public abstract void onPrepare() throws Exception;

    /**
     * Must run before processFile; until then file is null and processFile returns false.
     */
    public final void setup(AdCallback2 adCallback2, File file) {
        this.listener = adCallback2;
        this.file = file;
    }


    /**
     * Returns false without calling process when the file is null or missing, and also when
     * process throws (the trace is printed). Otherwise it returns process's own result. onPrepare
     * is not called from here.
     */
    public final boolean processFile() {
        if (file == null || !file.exists()) {
            return false;
        } else {
            try {
                return process();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public abstract boolean process() throws Exception;

}
