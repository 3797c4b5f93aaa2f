package unnamed;

/**
 * 内购页关闭时发出，作为 {@link BuyDoneEvent} 送达其订阅者
 */
public class InnerBuyClosedEvent extends BuyDoneEvent {
}
