/*
 * Holds the description of a download or update: its source, file name, version, checksum and
 * whether it is forced. The flags notifyEnabled and optional start out true. The other fields
 * start at Java defaults until set.
 */
package unnamed;

/** An update or file to download: where from, under which name, and which version it is. */
public class AdCallback2 {
    private String url;
    private String fileName;
    /**
     * Starts true, so notification is on unless setNotifyEnabled(false) is called.
     */
    private boolean notifyEnabled = true;
    private int versionCode;
    private String versionName;
    private boolean forceUpdate;
    private boolean optional = true;
    private String md5;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Gives versionCode as text, e.g. 42 becomes "42", and an unset code gives "0".
     */
    public String getVersion() {
        return String.valueOf(versionCode);
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isOptional() {
        return optional;
    }

    public String getMd5() {
        return md5;
    }

    /**
     * The reverse of forceUpdate, so a forced update never counts as retryable.
     */
    public boolean canRetry() {
        return !forceUpdate;
    }
}
