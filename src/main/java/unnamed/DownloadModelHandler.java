/*
 * Contract that checks a FileDownloadModel and resolves an int id from a string and an existing
 * id.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadModelHandler {
    boolean checkModel(FileDownloadModel model);

    int resolveId(String params, int id);
}
