package unnamed;

/**
 * 下载管理所用的组件
 */
public interface DownloadComponent {
}
