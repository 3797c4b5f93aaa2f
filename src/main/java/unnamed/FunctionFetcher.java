/*
 * Issues two HTTP requests through the BaseHttpApi request builder. Each goes to a URL that
 * getHostCommerceNew builds from a decoded path, and the success and error listeners are handed
 * straight to the builder. The two fetch methods differ only in their path and in the method code
 * they pass, 1 versus 0. Each call is timed around the dispatch, and the elapsed milliseconds are
 * printed only above a constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class FunctionFetcher extends BaseHttpApi {
    private static final long beginTime = 1714356972922L;

    /**
     * Supplies the function name that the base class asks for; it is decoded again on every call
     * rather than cached.
     */
    @Override
    public String getFunName() {
        long currentTime = System.currentTimeMillis();
        String res = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTime2 = System.currentTimeMillis();
        if (currentTime2 - currentTime > beginTime) {
            System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public FunctionFetcher(Context context) {
        super(context);
    }

    private final String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns as soon as the request is dispatched; outcomes reach onSuccess or onError through
     * the builder, not through a return value.
     */
    public void fetchPrimary(RequestCallbacks.SuccessListener<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long currentTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder()
                .url(url)
                .success(onSuccess)
                .fail(onError)
                .method(1)
                .build()
                .request();
        long currentTime2 = System.currentTimeMillis();
        if (currentTime2 - currentTime > beginTime) {
            System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchFallback(RequestCallbacks.SuccessListener<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long currentTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder()
                .url(url)
                .success(onSuccess)
                .fail(onError)
                .method(0)
                .build()
                .request();
        long currentTime2 = System.currentTimeMillis();
        if (currentTime2 - currentTime > beginTime) {
            System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
