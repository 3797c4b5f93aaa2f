package unnamed;

/**
 * 下拉刷新布局持有的内容区
 */
public interface RefreshContentHolder {
}
