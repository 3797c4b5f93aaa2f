package unnamed;

/** What a finished download hands to its {@link DownloadCallback}. */
public class DownloadResult {
}
