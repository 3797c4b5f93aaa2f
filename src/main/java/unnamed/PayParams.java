/*
 * Holds each order field as a public string, null until assigned.
 */
package unnamed;

/**
 * 微信支付下单参数
 */
public class PayParams {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
