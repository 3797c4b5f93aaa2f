/*
 * Holds a download's URL, name and path as plain mutable fields, each set and read through its own
 * setter and getter with no checks.
 */
package unnamed;

public class DownloadTaskInfo2 {
    private String url;
    private String name;
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }


}
