/*
 * Joins the ApplicationProvider and FunctionInnerBuy contracts and adds one shared constant,
 * buyKey.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface BuyService extends ApplicationProvider, FunctionInnerBuy {

    String buyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

}
