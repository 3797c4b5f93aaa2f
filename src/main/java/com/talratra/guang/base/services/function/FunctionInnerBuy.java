/*
 * Declares purchase operations that report only through callbacks, since every method except
 * getUserId returns void. It also declares the plain holders PayParams, PayResult, MemberInfo and
 * OrderStatus, which carry requests and answers. Most calls take separate success and error
 * callbacks. Nested classes of an interface are implicitly public and static, so they are created
 * without an implementing instance.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.Callback2;
import unnamed.ResultCallback5;

/**
 * The in-app purchase function: members, products, orders and payments.
 */
public interface FunctionInnerBuy {
    void setUserId(String userId);

    String getUserId();

    /**
     * Takes a code to check and reports a String on success.
     */
    void verifyOrder(String code, Callback2<String> successCallback, ResultCallback5 errorCallback);

    /**
     * The only call with a single callback and no error callback.
     */
    void queryMemberInfo(Callback2<MemberInfo> callback);

    void queryProducts(Callback2<JSONArray> successCallback, ResultCallback5 errorCallback);

    void queryProductsBy(String type, Callback2<JSONArray> successCallback, ResultCallback5 errorCallback);

    /**
     * payType is a bare int; the interface defines no allowed values for it.
     */
    void pay(Activity activity, int payType, PayParams params, Callback2<PayResult> successCallback,
             ResultCallback5 errorCallback);

    /**
     * Like pay, but with no Activity or payType argument.
     */
    void payWithTopActivity(PayParams params, Callback2<PayResult> successCallback, ResultCallback5 errorCallback);

    void queryOrders(Callback2<JSONArray> successCallback, ResultCallback5 errorCallback);

    void signPay(PayParams params, Callback2<PayResult> successCallback, ResultCallback5 errorCallback);

    void queryOrderStatus(String orderNo, Callback2<OrderStatus> successCallback, ResultCallback5 errorCallback);

    @interface CommodityType {
    }

    /**
     * Fields start null and the setters store them as given.
     */
    class PayParams {
        private String productId;
        private String productName;
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * expireTime is a bare long whose unit this class does not fix.
     */
    class MemberInfo {
        private long expireTime;
        private String orderId;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * status is a bare int; no values for it are defined here.
     */
    class OrderStatus {
        private String orderId;
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
