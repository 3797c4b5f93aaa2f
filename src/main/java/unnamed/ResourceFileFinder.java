/*
 * Lazily created singleton that searches a directory tree depth-first for a file whose name equals
 * the last segment of a URL's path. getUrlPath extracts the path, and findFileByUrl compares only
 * file names, so the folders in the URL do not have to match.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ResourceFileFinder {
    private static volatile ResourceFileFinder instance;

    /**
     * Uses double-checked locking; the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static ResourceFileFinder getInstance() {
        if (instance == null) {
            synchronized (ResourceFileFinder.class) {
                if (instance == null) {
                    instance = new ResourceFileFinder();
                }
            }
        }
        return instance;
    }

    public File findFileByUrl(File file, String str) {
        String urlPath = getUrlPath(str);
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isDirectory()) {
                    File found = findFileByUrl(child, str);
                    if (found != null) {
                        return found;
                    }
                } else if (child.getName().equals(new File(urlPath).getName())) {
                    return child;
                }
            }
        } else if (file.getName().equals(new File(urlPath).getName())) {
            return file;
        }
        return null;
    }

    public String getUrlPath(String str) {
        String path = "";
        try {
            URL url = new URL(str);
            path = url.getPath();
            return (!path.startsWith("/") || path.length() == 1) ? path : path.substring(1);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return path;
        }
    }
}
