/*
 * Accepts file names ending in .hoting, or ending in .hot but not in .alog.hot.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class HotFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".hoting") ||
                (name.endsWith(".hot") && !name.endsWith(".alog.hot"));
    }
}
