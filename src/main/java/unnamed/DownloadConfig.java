package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadProperties;

/** The download settings: whether downloads run in the download service's own process. */
public class DownloadConfig {
    public final boolean useRemoteService = !FileDownloadProperties.getImpl().processNonSeparate;

    private static final class Holder {
        private static final DownloadConfig INSTANCE = new DownloadConfig();
    }

    public static DownloadConfig getInstance() {
        return Holder.INSTANCE;
    }
}
