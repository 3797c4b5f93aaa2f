package unnamed;

/**
 * 标记可由关闭弹窗直接结束的页面
 */
public interface FinishableActivity {
}
