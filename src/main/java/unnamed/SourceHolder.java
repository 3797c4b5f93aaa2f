package unnamed;

/**
 * 发给主页面的来源信息事件（粘性）
 */
public class SourceHolder {
}
