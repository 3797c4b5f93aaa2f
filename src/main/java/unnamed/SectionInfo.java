/*
 * Holds one section's size from the config, as a public long.
 */
package unnamed;

/**
 * 配置中的分段信息
 */
public class SectionInfo {
    public long size;
}
