package unnamed;

/**
 * 下拉刷新布局的刷新头、刷新尾或刷新监听
 */
public interface RefreshPanel {
}
