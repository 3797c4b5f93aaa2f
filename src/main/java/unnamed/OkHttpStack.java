/*
 * Lets Volley run requests over OkHttp. performRequest derives a client with the request's
 * timeout, copies both header maps, and maps Volley's method code onto the builder. It then
 * executes the call synchronously and rebuilds the result as an Apache BasicHttpResponse: a status
 * line, an entity wrapping the body stream, and every named header. The response is not closed
 * here, because the entity still holds its live body stream.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
  private final OkHttpClient okHttpClient;

  public OkHttpStack(OkHttpClient okHttpClient) {
    this.okHttpClient = okHttpClient;
  }

  /**
   * Volley method codes: -1 posts only when getPostBody is non-null and otherwise keeps the
   * builder's default GET. 0 through 4 are GET, POST, PUT, DELETE and HEAD. 5 and 6 send decoded
   * method names with no body, and 7 is PATCH. Any other code throws.
   */
  private static void applyMethod(Request.Builder builder, com.android.volley.Request<?> request) throws IOException, AuthFailureError {
    switch(request.getMethod()) {
      case -1:
        byte[] postBody = request.getPostBody();
        if (postBody != null) {
          builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
        }
        break;
      case 0:
        builder.get();
        break;
      case 1:
        builder.post(buildRequestBody(request));
        break;
      case 2:
        builder.put(buildRequestBody(request));
        break;
      case 3:
        builder.delete();
        break;
      case 4:
        builder.head();
        break;
      case 5:
        builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        break;
      case 6:
        builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        break;
      case 7:
        builder.patch(buildRequestBody(request));
        break;
      default:
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Returns null when the request has no body; otherwise it wraps the bytes with the request's
   * content type.
   */
  private static RequestBody buildRequestBody(com.android.volley.Request<?> request) throws AuthFailureError {
    byte[] body = request.getBody();
    return body == null ? null : RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
  }

  /**
   * Maps OkHttp's Protocol to an Apache ProtocolVersion with explicit major and minor numbers,
   * such as 1 and 1 for HTTP_1_1. Any constant not listed throws IllegalAccessError, which fails
   * performRequest.
   */
  private static ProtocolVersion toProtocolVersion(Protocol protocol) {
    switch (protocol) {
      case HTTP_2:
        return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
      case HTTP_1_0:
        return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
      case HTTP_1_1:
        return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
      case SPDY_3:
        return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
      default:
        throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * contentLength is -1 when OkHttp does not know the length. Only the top-level type is kept: for
   * "text/html; charset=utf-8", type() yields "text".
   */
  private static HttpEntity toHttpEntity(Response response) throws IOException {
    BasicHttpEntity entity = new BasicHttpEntity();
    ResponseBody body = response.body();
    entity.setContent(body.byteStream());
    entity.setContentLength(body.contentLength());
    entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
    if (body.contentType() != null) {
      entity.setContentType(body.contentType().type());
    }

    return entity;
  }

  @Override
  public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
    // Volley's per-request timeout drives all three OkHttp timeouts; for example, 2500 ms sets
    // connect, read and write to 2500 ms each. newBuilder derives a client from the shared one
    // rather than changing it.
    int timeoutMs = request.getTimeoutMs();
    OkHttpClient client = this.okHttpClient.newBuilder().readTimeout((long)timeoutMs, TimeUnit.MILLISECONDS).connectTimeout((long)timeoutMs, TimeUnit.MILLISECONDS).writeTimeout((long)timeoutMs, TimeUnit.MILLISECONDS).build();
    Request.Builder okHttpRequestBuilder = new Request.Builder();

    // addHeader appends rather than replaces, so a name in both maps is sent twice, with the
    // request's own headers first.
    for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
      okHttpRequestBuilder.addHeader(header.getKey(), header.getValue());
    }

    for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
      okHttpRequestBuilder.addHeader(header.getKey(), header.getValue());
    }

    applyMethod(okHttpRequestBuilder, request);
    // The URL is set last, after the method. execute blocks the calling thread until the response
    // headers arrive or a timeout fires.
    Call call = client.newCall(okHttpRequestBuilder.url(request.getUrl()).build());
    Response response = call.execute();
    StatusLine statusLine = new BasicStatusLine(toProtocolVersion(response.protocol()), response.code(), response.message());
    BasicHttpResponse apacheResponse = new BasicHttpResponse(statusLine);
    apacheResponse.setEntity(toHttpEntity(response));
    Headers responseHeaders = response.headers();
    int i = 0;

    // Copies headers by index, so repeated names and their order are kept.
    for(int len = responseHeaders.size(); i < len; ++i) {
      String name = responseHeaders.name(i);
      String value = responseHeaders.value(i);
      if (name != null) {
        apacheResponse.addHeader(new BasicHeader(name, value));
      }
    }

    return apacheResponse;
  }
}
