/*
 * Declares the in-app purchase service: current user id, user info, commodity and order queries,
 * purchase, order creation, payment and order-status lookup. Each asynchronous method hands its
 * result to a Callback2 typed to that result, and all but getCommodityList also take a
 * ResultCallback5.
 */
package unnamed;

import android.app.Activity;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import org.json.JSONArray;

public interface InnerBuyService2 extends ApplicationProvider {

    void setUserId(String userId);

    void queryUserInfo(String userId, Callback2<String> callback2, ResultCallback5 resultCallback5);

    String getUserId();

    void getCommodityList(Callback2<FunctionInnerBuy.MemberInfo> callback2);

    void getOrderList(Callback2<JSONArray> callback2, ResultCallback5 resultCallback5);

    /**
     * type must be one of the values allowed by the CommodityType annotation.
     */
    void queryCommodities(@FunctionInnerBuy.CommodityType String type, Callback2<JSONArray> callback2, ResultCallback5 callback);

    /**
     * Only purchase takes an Activity and a payMethod; createOrder and pay get the same PayParams
     * without them.
     */
    void purchase(Activity activity, int payMethod, FunctionInnerBuy.PayParams commodity, Callback2<FunctionInnerBuy.PayResult> callback2, ResultCallback5 resultCallback5);

    void createOrder(FunctionInnerBuy.PayParams commodity, Callback2<FunctionInnerBuy.PayResult> callback2, ResultCallback5 resultCallback5);

    void queryOrders(Callback2<JSONArray> callback2, ResultCallback5 resultCallback5);

    void pay(FunctionInnerBuy.PayParams commodity, Callback2<FunctionInnerBuy.PayResult> callback2, ResultCallback5 resultCallback5);

    void queryOrderStatus(String orderNo, Callback2<FunctionInnerBuy.OrderStatus> callback2, ResultCallback5 resultCallback5);
}
