package unnamed;

/**
 * 只带一个整数的 EventBus 事件，作为 {@link StatusHolder} 送达其订阅者
 */
public class IntEvent extends StatusHolder {
    public IntEvent(int event) {
        super(event);
    }
}
