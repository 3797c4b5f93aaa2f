package unnamed;

/**
 * 发给主页面的事件
 */
public class MainEvent {
}
