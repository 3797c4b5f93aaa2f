/*
 * Sends a protobuf request through Volley and turns the response bytes back into a typed protobuf
 * message. ProtoRequestBuilder collects a response prototype, an optional body message and a
 * binary flag. buildRequest checks the url and creates a ProtoRequest. Its createRequest wraps
 * that state into a ProtoVolleyRequest with a retry policy. The Volley request sends the
 * serialized body and returns the raw bytes from parseNetworkResponse. When the response is
 * delivered, it parses the bytes, either directly or from a NetProtobuf.Response envelope whose
 * code is checked first. Results and errors come back through deliverResult and deliverError,
 * which log them when debugging is on and then call the listeners inherited from RequestBuilder2.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通过Volley分发的protobuf请求。
 */
public class ProtoRequest<T extends Message> extends RequestBuilder2<ProtoRequest<T>, T> {


    /**
     * Body sent with the request, taken from the builder's fallbackMessage; it may be null, in
     * which case getBody returns null and no body is written.
     */
    private final Message requestMessage;
    /**
     * Only its type matters: parseAndDeliver calls newBuilderForType on it, which gives an empty
     * builder, so the field values of this instance never reach the parsed result.
     */
    private final T prototype;

    /**
     * True means the whole response payload is a T message; false means the payload is a
     * NetProtobuf.Response envelope whose data field holds the T message.
     */
    private boolean binary;


    /**
     * 由Builder创建。
     *
     * @param builder Builder
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        // The builder's private state is read through its static accessors; the request therefore
        // keeps the values the builder held when buildRequest ran.
        requestMessage = ProtoRequestBuilder.getFallbackMessage(builder);
        // getMessage returns a plain Message, so it is cast back to T; the builder field it reads
        // is declared as T and is set through setMessage.
        prototype = (T) ProtoRequestBuilder.getMessage(builder);
        this.binary = ProtoRequestBuilder.isBinary(builder);
        this.timeoutMs = 0;
    }

    /**
     * 创建builder。
     *
     * @param context Context
     * @param message Protobuf修饰的实体对象
     * @param <T>     The type of parsed response this request expects.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T message) {
        // The message given here becomes the response prototype, not the request body; a body has
        // to be set separately with setFallbackMessage.
        long mark = System.currentTimeMillis();
        // The builder is bound to the RequestQueue that RequestQueues returns for this context.
        ProtoRequestBuilder<T> builder = new ProtoRequestBuilder<>(context, RequestQueues.getRequestQueue(context));
        ProtoRequestBuilder<T> result = ProtoRequestBuilder.withMessage(builder, message);
        long used = System.currentTimeMillis() - mark;
        if (used > 1714356973717L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Request<?> createRequest(String authHeader, JSONObject option) {
        long mark = System.currentTimeMillis();
        // Both lambdas capture authHeader so that deliverResult and deliverError can log the
        // header that was actually sent.
        RequestCallbacks.SuccessListener<Message> success = (data) -> deliverResult(authHeader, data);
        RequestCallbacks.ErrorListener error = (volleyError) -> deliverError(authHeader, volleyError);

        // method and url come from the parent class; the two lambdas become the Volley request's
        // success and error paths.
        Request<?> request = new ProtoVolleyRequest<>(method, url, authHeader, requestMessage, prototype, binary, success, error);

        // A retry policy set on the builder (parameters) wins; otherwise each request gets a new
        // DefaultRetryPolicy built from 10 * 1000 = 10000, 1 and 1.0F.
        if (this.parameters != null) {
            request.setRetryPolicy(parameters);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(
                    10 * 1000,
                    1,
                    1.0F));
        }
        // All request logging is skipped unless DebugLog's filter is enabled, so JsonFormat
        // rendering costs nothing in normal runs.
        if (DebugLog.isFilterEnabled()) {
            // 打印请求
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When the parent holds a jsonArray, it is logged in place of the protobuf body.
            if (jsonArray != null) {
                DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
            } else {
                // JsonFormat.printToString renders the body message as JSON text; a null body is
                // logged as an empty string.
                DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authHeader);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long used = System.currentTimeMillis() - mark;
        if (used > 1714356973717L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    // 回调
    private void deliverResult(String authHeader, Message data) {
        long mark = System.currentTimeMillis();
        // 打印结果
        if (DebugLog.isFilterEnabled()) {
            // 打印请求
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authHeader);
            // A null result, or one whose simple class name matches either of the two decoded
            // names, is logged without its content; any other result is printed as JSON.
            if (data == null || data.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || data.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(data));
            }
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 执行回调
        RequestCallbacks.SuccessListener<T> success = listener;
        // listener is inherited and may be null when the caller registered none. The cast to T
        // holds at runtime because parseAndDeliver builds data from the prototype's own builder.
        if (success != null) {
            success.onSuccess((T) data);
        }
        long used = System.currentTimeMillis() - mark;
        if (used > 1714356973717L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 回调
    private void deliverError(String authHeader, VolleyError error) {
        long mark = System.currentTimeMillis();
        // 打印结果
        if (DebugLog.isFilterEnabled()) {
            // 打印请求
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authHeader);
            // A null error is logged as an empty message instead of failing on getMessage.
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 回调错误代码
        RequestCallbacks.ErrorListener fail = errorListener;
        // errorListener is inherited; when it is null the error is logged (if enabled) and
        // otherwise dropped.
        if (fail != null) {
            fail.onErrorResponse(error);
        }
        long used = System.currentTimeMillis() - mark;
        if (used > 1714356973717L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 基于Volley实现的流对象请求。
     */
    public static class ProtoVolleyRequest<T extends Message> extends Request<byte[]> {

        /**
         * Envelope code that marks success. Any other code in a NetProtobuf.Response is turned
         * into a YGServerError instead of being parsed.
         */
        public static final int DEFAULT_CODE = 0;

        /**
         * Used only to read successListener inside parseAndDeliver.
         */
        private final Object lock = new Object();

        private final MessageLite body;
        private final T prototype;

        private final String authHeader;
        private final boolean binaryMode;

        private final RequestCallbacks.SuccessListener<T> successListener;

        public ProtoVolleyRequest(int method, String url, String authHeader, MessageLite body, T prototype,
                                  boolean binaryMode,
                                  RequestCallbacks.SuccessListener<T> success,
                                  @Nullable RequestCallbacks.ErrorListener fail) {
            // The error listener goes to Volley's Request, so both Volley's own network failures
            // and the deliverError calls in parseResponse reach it.
            super(method, url, fail);
            this.authHeader = authHeader;
            this.body = body;
            successListener = success;
            this.prototype = prototype;
            this.binaryMode = binaryMode;
        }

        @Override
        public String getBodyContentType() {
            long mark = System.currentTimeMillis();
            String content = StringDecoder.decode(new byte[]{}, new byte[]{});
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973716L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return content;
        }

        @Override
        public byte[] getBody() {
            long mark = System.currentTimeMillis();
            byte[] result;
            // toByteArray serializes the body in protobuf wire format; a null body makes getBody
            // return null, and Volley then sends no body.
            if (body != null) {
                result = body.toByteArray();
                long used = System.currentTimeMillis() - mark;
                if (used > 1714356973717L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973717L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long mark = System.currentTimeMillis();
            try {
                // The bytes are returned unparsed, together with the cache entry that
                // HttpHeaderParser builds from the response headers. Protobuf parsing is left to
                // deliverResponse.
                Response<byte[]> result = RequestCallbacks.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                long used = System.currentTimeMillis() - mark;
                if (used > 1714356973717L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                Response<byte[]> result = RequestCallbacks.error(new ParseError(e));
                long used = System.currentTimeMillis() - mark;
                if (used > 1714356973717L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        @Override
        public void deliverResponse(byte[] data) {
            long mark = System.currentTimeMillis();
            // 解析数据
            parseResponse(data);
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973717L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void parseResponse(byte[] data) {
            long mark = System.currentTimeMillis();
            try {
                // In binary mode the raw array is copied into a ByteString and parsed straight as
                // T; no envelope and no code check apply.
                if (binaryMode) {
                    // 解析数据
                    parseAndDeliver(ByteString.copyFrom(data));
                } else {
                    // 解析通用数据
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);
                    // index is the data size divided by 1000 in integer division. For example,
                    // 7,999 bytes gives 7, so the full envelope is printed as JSON; 8,000 bytes
                    // gives 8, so only that number is logged.
                    if (DebugLog.isFilterEnabled()) {
                        int index = response.getData().size() / 1000;
                        if (index <= 7) {
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        } else {
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // 检查错误代码
                    if (response.getCode() == DEFAULT_CODE) {
                        // 成功的请求
                        parseAndDeliver(response.getData());
                    } else {
                        // A non-zero code is passed on as a YGServerError carrying the server's
                        // code and msg. Volley's deliverError hands it to the error listener, and
                        // the envelope's data is not parsed.
                        YGServerError ygError = new YGServerError();
                        ygError.setErrorCode(response.getCode());
                        ygError.setMessage(response.getMsg());
                        deliverError(ygError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Catches InvalidProtocolBufferException from either the envelope parse or
                // mergeFrom in parseAndDeliver. Other runtime exceptions are not caught here.
                if (DebugLog.isFilterEnabled()) {
                    e.printStackTrace();
                }
                ParseError err = new ParseError(e);
                // Copying the original stack trace makes the ParseError point at the place where
                // parsing failed, not at this catch block.
                err.setStackTrace(e.getStackTrace());
                deliverError(err);
            }
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973717L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * When successListener is null the bytes are not parsed at all, so a malformed payload
         * produces no error in that case.
         */
        private void parseAndDeliver(ByteString bytes) throws InvalidProtocolBufferException {
            long mark = System.currentTimeMillis();
            if (successListener != null) {
                RequestCallbacks.SuccessListener<T> listener;
                synchronized (lock) {
                    listener = successListener;
                }
                // newBuilderForType gives an empty builder of the prototype's type, and mergeFrom
                // fills it from the bytes. build() throws UninitializedMessageException when
                // required fields are missing; that exception is not caught in parseResponse.
                Message.Builder message = prototype.newBuilderForType();
                message.mergeFrom(bytes);
                // 回调
                listener.onSuccess((T) message.build());
            }
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973717L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long mark = System.currentTimeMillis();
            Map<String, String> result;
            // A non-empty authHeader produces a map holding only that one header, so whatever
            // super.getHeaders would return is replaced, not extended. A null or empty header
            // falls back to the parent's headers.
            if (!TextUtils.isEmpty(authHeader)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authHeader);
                long used = System.currentTimeMillis() - mark;
                if (used > 1714356973716L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            } else {
                result = super.getHeaders();
                long used = System.currentTimeMillis() - mark;
                if (used > 1714356973716L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }
    }


    /**
     * Collects the settings for a ProtoRequest; it can only be obtained through
     * ProtoRequest.newBuilder because its constructor is private.
     */
    public static class ProtoRequestBuilder<T extends Message> extends RequestBuilder2.Builder {

        /**
         * Response prototype; its type decides what the response bytes are parsed into.
         */
        private T message;
        /**
         * Request body message, despite the field name; null means the request carries no body.
         */
        private Message fallbackMessage;
        /**
         * Defaults to envelope mode; enableBinary is the only way to change it.
         */
        private boolean binary = false;

        private ProtoRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Static accessor used by the ProtoRequest constructor to read private state; it takes a
         * raw builder, so any message type passes.
         */
        public static Message getFallbackMessage(ProtoRequestBuilder builder) {
            long mark = System.currentTimeMillis();
            Message result = builder.fallbackMessage;
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973716L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the response prototype as a plain Message; the caller casts it back to T.
         */
        public static Message getMessage(ProtoRequestBuilder builder) {
            long mark = System.currentTimeMillis();
            Message result = builder.message;
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973716L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 设置用于解析响应的protobuf消息。
         *
         * @param <T> 消息类型
         * @param bd  The {@link ProtoRequestBuilder}
         * @param t   The {@link Message}
         * @return The {@link ProtoRequestBuilder}
         */
        public static <T extends Message> ProtoRequestBuilder<T> withMessage(ProtoRequestBuilder<T> bd, T t) {
            // Static entry point to the private setMessage; it returns the same builder so calls
            // can be chained.
            long mark = System.currentTimeMillis();
            ProtoRequestBuilder<T> result = bd.setMessage(t);
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973716L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        private ProtoRequestBuilder<T> setMessage(T message) {
            long mark = System.currentTimeMillis();
            this.message = message;
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973716L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Read once by the ProtoRequest constructor; later changes to the builder do not affect
         * requests that were already built.
         */
        public static boolean isBinary(ProtoRequestBuilder builder) {
            long mark = System.currentTimeMillis();
            boolean result = builder.binary;
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973716L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public ProtoRequest<T> buildRequest() {
            long mark = System.currentTimeMillis();
            // A missing jsonParams is replaced by an empty JSONObject, so the parent never sees
            // null there.
            if (jsonParams == null) {
                jsonParams = new JSONObject();
            }
            // Only a null url is rejected, and the exception is thrown before any request is
            // created; an empty string passes this check.
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long used = System.currentTimeMillis() - mark;
                if (used > 1714356973716L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            ProtoRequest<T> result = new ProtoRequest<>(this);
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973716L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 设置作为请求体发送的消息。
         *
         * @param fail 请求体消息
         * @param <M>  类型
         * @return Builder
         */
        public <M extends Message> ProtoRequestBuilder<T> setFallbackMessage(M fail) {
            long mark = System.currentTimeMillis();
            // Each call replaces the previous body, so the last call wins; passing null removes
            // the body.
            fallbackMessage = fail;
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973716L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Override
        public RequestBuilder2 build2() {
            long mark = System.currentTimeMillis();
            // Delegates to buildRequest, so the same url check and jsonParams default apply
            // through this path.
            RequestBuilder2 result = buildRequest();
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973716L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public ProtoRequestBuilder<T> enableBinary() {
            long mark = System.currentTimeMillis();
            // One-way switch: once set, the builder has no call that turns binary mode off again.
            binary = true;
            long used = System.currentTimeMillis() - mark;
            if (used > 1714356973716L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

    }
}
