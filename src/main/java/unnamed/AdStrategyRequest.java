/*
 * Builds and sends the requests that fetch ad auto-strategy data. getHost and getFunName supply
 * two parts of every address, and getNewUrl joins them with a path through
 * DeviceInfoHelper.buildSignature. Each of the three request methods picks a path from one of the
 * two private path helpers, builds the URL, and hands a request with method code 1 to a request
 * builder. Two of them expect protobuf responses and one expects a JSONObject. None returns a
 * value, so results and failures reach the caller through the listener pair passed in.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AdStrategyRequest extends BaseHttpApi {

    public AdStrategyRequest(Context context) {
        super(context);
    }

    /**
     * Supplies the function-name argument that getNewUrl passes to buildSignature, between the
     * host and the path.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972927L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // Two hosts are kept here, and the registered AppInfoProvider decides between them: a
        // timeout of zero selects the first, any other value the second. The check runs on every
        // call, so changing that setting changes the target of every URL built afterwards.
        if (ModuleRegistry.get(AppInfoProvider.class).getTimeoutMillis() == 0) {
            String host = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972927L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972927L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        // getHost and getFunName are evaluated again on each call rather than cached, and the
        // argument order is host, function name, then path.
        String url = DeviceInfoHelper.buildSignature(getHost(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972927L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Fetches the protobuf strategy-file response; its path comes from getStrategyPath(true),
     * while requestStrategy is the caller of getStrategyFilePath.
     */
    public void requestStrategyFile(ApiResponse.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> OnSuccessListener,
                                    ApiResponse.ErrorListener OnErrorListener) {
        long startTime = System.currentTimeMillis();
        String url = getNewUrl(getStrategyPath(true));

        // No fields are set on this builder, so the message handed to setFallbackMessage is an
        // empty request.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();

        // The response prototype passed here has the same type as the success listener's
        // parameter, AdAutoStrategyFileResponse.
        ProtoRequest.newBuilder(
                AppHelper.getApplication(),
                AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setFallbackMessage(builder.build())
                .setUrl(url)
                .setMethod(1)
                .setListener(OnSuccessListener)
                .setErrorListener(OnErrorListener)
                .build()
                .send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972927L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the strategy as JSON instead of protobuf, using the non-product path from
     * getStrategyPath(false) and an empty JSONObject as the payload.
     */
    public void requestStrategyJson(ApiResponse.SuccessListener<JSONObject> OnSuccessListener,
                                    ApiResponse.ErrorListener OnErrorListener) {
        long startTime = System.currentTimeMillis();
        String url = getNewUrl(getStrategyPath(false));
        JSONObject jsonObject = new JSONObject();
        // Unlike the two protobuf requests, this one sets its own RequestRetryPolicy and calls
        // enable(false) on the builder.
        JsonApiRequest2.newBuilder(AppHelper.getApplication())
                .requestUrl(url)
                .json(jsonObject)
                .success(OnSuccessListener)
                .enable(false)
                .fail(OnErrorListener)
                .method(1)
                .retryPolicy(new RequestRetryPolicy(30000, 3, 1.0F))
                .build()
                .request();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972927L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the protobuf strategy response, with its path from getStrategyFilePath(true); as in
     * requestStrategyFile, the request message is built with no fields set.
     */
    public void requestStrategy(ApiResponse.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> OnSuccessListener,
                                ApiResponse.ErrorListener OnErrorListener) {
        long startTime = System.currentTimeMillis();
        String url = getNewUrl(getStrategyFilePath(true));

        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        ProtoRequest.newBuilder(
                AppHelper.getApplication(),
                AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setFallbackMessage(builder.build())
                .setUrl(url)
                .setMethod(1)
                .setListener(OnSuccessListener)
                .setErrorListener(OnErrorListener)
                .build()
                .send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972927L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns one of two decoded paths: the first when isProduct is true, the other otherwise. In
     * this class its only caller is requestStrategy, which passes true.
     */
    private String getStrategyFilePath(boolean isProduct) {
        long startTime = System.currentTimeMillis();
        if (isProduct) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972927L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        String path = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972927L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Makes the same two-way choice as getStrategyFilePath, but from its own pair of paths;
     * requestStrategyFile passes true and requestStrategyJson passes false.
     */
    private String getStrategyPath(boolean isProduct){
        long startTime = System.currentTimeMillis();
        if (isProduct) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972927L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        String path = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972927L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }
}
