/*
 * Judges by name alone: true only for names ending in ".alog"; dir is not consulted.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 已写完的日志文件（冷文件）
 */
public class LogFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".alog");
    }
}
