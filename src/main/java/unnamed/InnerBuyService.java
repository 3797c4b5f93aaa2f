/*
 * Implements the in-app purchase service by forwarding every call to a MembershipManager and
 * adding nothing but an elapsed-time check. The manager is built in setApplication, so that method
 * must run before any other. Callbacks and arguments pass through unchanged, and results reach the
 * caller only through the callbacks the manager invokes. Several method names differ from the
 * manager methods they reach, so check the delegate before relying on a name.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class InnerBuyService extends AppContextHolder3 implements InnerBuyService2 {
    /**
     * Null until setApplication runs; every other method dereferences it, so calling them earlier
     * throws NullPointerException.
     */
    private MembershipManager membership;

    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        membership.setUserId(userId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972833L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to membership.verifyOrder with the user id and both callbacks, not to a query
     * method.
     */
    @Override
    public void queryUserInfo(String userId, Callback2<String> callback2, ResultCallback5 resultCallback5) {
        long startTime = System.currentTimeMillis();
        membership.verifyOrder(userId, callback2, resultCallback5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972833L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = membership.getUserId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972833L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards to membership.queryMemberInfo, so the callback receives member info rather than a
     * commodity list.
     */
    @Override
    public void getCommodityList(Callback2<FunctionInnerBuy.MemberInfo> callback2) {
        long startTime = System.currentTimeMillis();
        membership.queryMemberInfo(callback2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972833L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to membership.queryProducts; the JSONArray passed to the callback comes from that
     * call.
     */
    @Override
    public void getOrderList(Callback2<JSONArray> callback2, ResultCallback5 resultCallback5) {
        long startTime = System.currentTimeMillis();
        membership.queryProducts(callback2, resultCallback5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972833L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The type argument is restricted by the CommodityType annotation and is passed on unchanged
     * to queryProductsBy.
     */
    @Override
    public void queryCommodities(@FunctionInnerBuy.CommodityType String type, Callback2<JSONArray> callback2, ResultCallback5 callback) {
        long startTime = System.currentTimeMillis();
        membership.queryProductsBy(type, callback2, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972833L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the caller's Activity and pay method through to membership.pay.
     */
    @Override
    public void purchase(Activity activity, int payMethod, FunctionInnerBuy.PayParams commodity, Callback2<FunctionInnerBuy.PayResult> callback2, ResultCallback5 resultCallback5) {
        long startTime = System.currentTimeMillis();
        membership.pay(activity, payMethod, commodity, callback2, resultCallback5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972833L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no Activity; membership.payWithTopActivity is given only the commodity and callbacks.
     */
    @Override
    public void createOrder(FunctionInnerBuy.PayParams commodity, Callback2<FunctionInnerBuy.PayResult> callback2, ResultCallback5 resultCallback5) {
        long startTime = System.currentTimeMillis();
        membership.payWithTopActivity(commodity, callback2, resultCallback5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972833L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrders(Callback2<JSONArray> callback2, ResultCallback5 resultCallback5) {
        long startTime = System.currentTimeMillis();
        membership.queryOrders(callback2, resultCallback5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972833L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class is set up before the manager is built, and each call replaces the manager,
     * dropping any state held by the earlier one.
     */
    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        membership = new MembershipManager(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972833L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to membership.signPay, which differs from the Activity-based purchase path.
     */
    @Override
    public void pay(FunctionInnerBuy.PayParams commodity, Callback2<FunctionInnerBuy.PayResult> callback2, ResultCallback5 resultCallback5) {
        long startTime = System.currentTimeMillis();
        membership.signPay(commodity, callback2, resultCallback5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972833L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order number is passed through without checks, so null or empty values go on to the
     * manager as given.
     */
    @Override
    public void queryOrderStatus(String orderNo, Callback2<FunctionInnerBuy.OrderStatus> callback2, ResultCallback5 resultCallback5) {
        long startTime = System.currentTimeMillis();
        membership.queryOrderStatus(orderNo, callback2, resultCallback5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972833L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
