/*
 * Mutable event with a result code, zero by default, and a message.
 */
package unnamed;

/**
 * 支付结果事件：结果码与说明
 */
public class PayResultEvent {
    public int code;
    public String message;
}
