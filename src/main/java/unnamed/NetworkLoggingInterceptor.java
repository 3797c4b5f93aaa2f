/*
 * OkHttp interceptor that may rewrite one JSON-valued request header and logs the exchange through
 * LogUtil2 when that logger is enabled. intercept parses the header as a JSON object and removes
 * one key if it is present. It then writes the shorter JSON back into a rebuilt request, and that
 * request is the one sent down the chain. Both log calls describe the original request, read with
 * readRequestBody. readResponseBody reads the response body through a cloned buffer so it can
 * still be consumed later. No state is kept between calls.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkLoggingInterceptor implements Interceptor {

    /**
     * Returns the whole response body as text without consuming it, or an empty string for a null
     * body or a declared length of 0.
     */
    private String readResponseBody(@Nullable ResponseBody body) {
        long _s = System.currentTimeMillis();
        if (body == null) {
            long _e = System.currentTimeMillis() - _s;
            if (_e > 1714356978631L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        BufferedSource source = body.source();
        long contentLength = body.contentLength();
        try {
            // Requesting Long.MAX_VALUE bytes buffers the entire body; an IOException is ignored,
            // so whatever was read before it is still used.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            // ignore
        }
        Buffer buffer = source.getBuffer();
        Charset charset = null;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            // Uses the charset from Content-Type, or UTF-8 when the type names none; with no
            // Content-Type at all, charset stays null and UTF-8 is chosen below.
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        
        // contentLength is -1 when unknown, so only an explicit 0 returns early; a body of unknown
        // length is still read.
        if (contentLength == 0) {
            long _e = System.currentTimeMillis() - _s;
            if (_e > 1714356978631L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
            
        // Reading from a clone leaves the source buffer intact, so the caller of intercept can
        // still read the response body.
        String content = buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset);
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1714356978631L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return content;
    }

    /**
     * Writes one debug line with the method, URL, one request header, request body and response
     * body; does nothing when LogUtil2 is disabled.
     */
    private void logResponse(Request request, Response response) {
        long _s = System.currentTimeMillis();
        if (!LogUtil2.isEnabled()) {
            long _e = System.currentTimeMillis() - _s;
            if (_e > 1714356978630L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        HttpUrl url = request.url();
        // request.header returns null when the header is absent, and string concatenation prints
        // that as null.
        String authHeader = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());
        String responseBody = readResponseBody(response.body());
        
        LogUtil2.debugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method 
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + authHeader
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long _e = System.currentTimeMillis() - _s;
        if (_e > 1714356978631L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Like logResponse but without a response body; intercept calls it before the request is sent.
     */
    private void logRequest(Request request) {
        long _s = System.currentTimeMillis();
        if (!LogUtil2.isEnabled()) {
            long _e = System.currentTimeMillis() - _s;
            if (_e > 1714356978631L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        HttpUrl url = request.url();
        String authHeader = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());

        LogUtil2.debugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method 
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + url 
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + authHeader
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long _e = System.currentTimeMillis() - _s;
        if (_e > 1714356978631L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the request body into a fresh buffer and decodes it with the body's charset or UTF-8;
     * a null body gives an empty string.
     */
    private String readRequestBody(@Nullable RequestBody body) {
        long _s = System.currentTimeMillis();
        if (body == null) {
            long _e = System.currentTimeMillis() - _s;
            if (_e > 1714356978631L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        Buffer buffer = new Buffer();
        Charset charset = null;
        try {
            // A write failure is logged, not rethrown, and whatever reached the buffer before the
            // failure is still returned.
            body.writeTo(buffer);
        } catch (IOException e) {
            LogUtil2.logThrowableError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        String content = buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset);
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1714356978631L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return content;
    }


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        long _s = System.currentTimeMillis();
        Request originalRequest = chain.request();

        Request modifiedRequest = null;
        Headers originalHeaders = originalRequest.headers();
        // Headers.get returns null when the header is absent; a null or empty value is then
        // replaced by a default from StringDecoder before parsing.
        String sdkModeHeaderValue = originalHeaders.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            if (sdkModeHeaderValue == null || sdkModeHeaderValue.isEmpty()) {
                sdkModeHeaderValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // A value that is not a JSON object throws JSONException, which is caught below so
            // that the original request goes out unchanged.
            JSONObject sdkModeJson = new JSONObject(sdkModeHeaderValue);
            // Only when the key is present is anything rebuilt; set replaces every existing value
            // of the header, so a header holding two keys, one of them this key, is sent with just
            // the other.
            if (sdkModeJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sdkModeJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Headers newHeaders = originalHeaders.newBuilder()
                                                    .set(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                                                            sdkModeJson.toString())
                                                    .build();
                modifiedRequest = originalRequest.newBuilder()
                                                 .headers(newHeaders)
                                                 .build();
            }
        } catch (JSONException e) {
            LogUtil2.logThrowableError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        // modifiedRequest is still null when the key was absent or parsing failed, and then the
        // original request is sent.
        Request request = modifiedRequest != null ? modifiedRequest : originalRequest;

        // Both log calls get originalRequest, so the logs show the header before the key was
        // removed, not what was actually sent.
        logRequest(originalRequest);
        // An IOException from proceed goes to the caller, and logResponse is then skipped.
        Response response = chain.proceed(request);
        logResponse(originalRequest, response);
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1714356978630L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return response;
    }
}
