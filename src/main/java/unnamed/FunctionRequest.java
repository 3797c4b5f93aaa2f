/*
 * Sends small JSON reports to an endpoint whose URL is built from a base URL, a function name and
 * a path. getUrl takes these parts from getBaseUrl and getFunName and passes them with the path to
 * UrlHelper.buildSignature. postStatus and postMessage each fill a two-field JSON body, build a
 * JsonApiRequest2 with a retry count of 1, and send it; their listeners only run a timing block.
 * Every method wraps its work in the same elapsed-time block, which prints only when a fixed
 * threshold is passed.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionRequest extends BaseHttpApi {
	public FunctionRequest(Context ctx) {
		super(ctx);
	}
	
	@Override
	public String getFunName() {
		// This timing block recurs through the class: the elapsed milliseconds are compared with
		// the constant, and a message is printed only when they are larger; the returned value
		// never changes.
		long xmlUtils = System.currentTimeMillis();
		String functionName = StringDecoder.decode(new byte[]{}, new byte[]{});
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973262L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		return functionName;
	}
	
	/**
	 * Chooses between two decoded base URLs: the first when AppInfoProvider reports a timeout of
	 * exactly 0, the second for any other value.
	 */
	private String getBaseUrl() {
		long xmlUtils = System.currentTimeMillis();
		AppInfoProvider appInfoCenter = ModuleRegistry.get(AppInfoProvider.class);
		String url;
		if (appInfoCenter.getTimeoutMillis() == 0) {
			url = StringDecoder.decode(new byte[]{}, new byte[]{});
			long expressAd = System.currentTimeMillis();
			xmlUtils = expressAd - xmlUtils;
			if (xmlUtils > 1714356973262L) {
				String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
				System.out.println(versionName);
			}
			return url;
		}
		url = StringDecoder.decode(new byte[]{}, new byte[]{});
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973262L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		return url;
	}
	
	@Override
	public String getUrl(String path) {
		long xmlUtils = System.currentTimeMillis();
		// getBaseUrl and getFunName are evaluated on each call, so the signed URL follows the
		// timeout setting in effect at that moment.
		String signature = UrlHelper.buildSignature(getBaseUrl(), getFunName(), path);
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973262L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		return signature;
	}
	
	/**
	 * Posts a status together with the mode name that EventReporter.modeName derives from from;
	 * neither listener uses the reply.
	 */
	public void postStatus(String status, int from) {
		long xmlUtils = System.currentTimeMillis();
		JSONObject params = new JSONObject();
		try {
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventReporter.modeName(from));
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String postUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
		JsonApiRequest2 request2 = (JsonApiRequest2) JsonApiRequest2.newBuilder(mContext)
			.setUrl(postUrl)
			.setBody(params)
			.setRetryCount(1)
			.setSuccessListener(new RequestCallbacks.SuccessListener<JSONObject>() {
				// Discards the response and only runs the timing block.
				@Override
				public void onSuccess(JSONObject response) {
					long xmlUtils = System.currentTimeMillis();
					long expressAd = System.currentTimeMillis();
					xmlUtils = expressAd - xmlUtils;
					if (xmlUtils > 1714356973262L) {
						String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
						System.out.println(versionName);
					}
				}
			})
			.setErrorListener(new RequestCallbacks.ErrorListener() {
				@Override
				public void onError(VolleyError error) {
					long xmlUtils = System.currentTimeMillis();
					long expressAd = System.currentTimeMillis();
					xmlUtils = expressAd - xmlUtils;
					if (xmlUtils > 1714356973261L) {
						String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
						System.out.println(versionName);
					}
				}
			})
			.build();
		// send() runs inside the outer timing block, so the measured time covers building and
		// sending the request.
		request2.send();
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973262L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
	}
	
	/**
	 * Follows the same flow as postStatus, but the first field is the constant 2 instead of a mode
	 * name, and the second holds message.
	 */
	public void postMessage(String message) {
		long xmlUtils = System.currentTimeMillis();
		JSONObject params = new JSONObject();
		try {
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String postUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
		JsonApiRequest2 request2 = (JsonApiRequest2) JsonApiRequest2.newBuilder(mContext)
			.setUrl(postUrl)
			.setBody(params)
			.setRetryCount(1)
			.setSuccessListener(new RequestCallbacks.SuccessListener<JSONObject>() {
				@Override
				public void onSuccess(JSONObject response) {
					long xmlUtils = System.currentTimeMillis();
					long expressAd = System.currentTimeMillis();
					xmlUtils = expressAd - xmlUtils;
					if (xmlUtils > 1714356973261L) {
						String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
						System.out.println(versionName);
					}
				}
			})
			.setErrorListener(new RequestCallbacks.ErrorListener() {
				@Override
				public void onError(VolleyError error) {
					long xmlUtils = System.currentTimeMillis();
					long expressAd = System.currentTimeMillis();
					xmlUtils = expressAd - xmlUtils;
					if (xmlUtils > 1714356973261L) {
						String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
						System.out.println(versionName);
					}
				}
			})
			.build();
		request2.send();
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973262L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
	}
}
