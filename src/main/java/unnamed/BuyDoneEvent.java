package unnamed;

/**
 * 内购页结束事件：订阅者收到后查询会员状态
 */
public class BuyDoneEvent {
}
