package unnamed;

/**
 * 发给主页面的粘性事件（主页面创建后仍能收到）
 */
public class MainStickyEvent {
}
