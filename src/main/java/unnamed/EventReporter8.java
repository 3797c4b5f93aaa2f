/*
 * Records analytics events and sends them as JSON through JsonRequestManager, using one shared
 * instance. Every public tracking method goes through send and then dispatch, which does one of
 * two things: while PrivacyManager reports agreement it queues the event, and otherwise it builds
 * a request body and posts it to an action, posts it, or puts it, depending on a decoded mode
 * string. Device properties are collected in the constructor only when agreement is not reported,
 * and again in flushQueue(false), which then replays and clears the queue. Every access to the
 * persistent JsonConfigStore locks on the store, so each load-modify-save sequence runs as one
 * unit.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter8 {

	/**
	 * Tag passed to DebugLog when collectDeviceInfo cannot read the package version.
	 */
	private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

	public interface ConfigKeys {
		String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});

		String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
		String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});

	}

	/**
	 * Null until the constructor or flushQueue(false) sets it. It must be assigned before
	 * collectDeviceInfo runs, because that method adds it to the map only when it is non-empty.
	 */
	private String deviceId = null;

	/**
	 * Unmodifiable map built by collectDeviceInfo and replaced as a whole on each refresh.
	 * dispatch copies it into each request body for the first send mode.
	 */
	private Map<String, Object> deviceInfo;

	/**
	 * 配置数据存储
	 */
	private final JsonConfigStore store;
	/**
	 * 日期记录存储
	 */
	private final TokenStore timeStore;

	/**
	 * 待发送的事件
	 */
	public class PendingEvent {
		/**
		 * 发送方式
		 */
		public String name;
		/**
		 * 事件的目标
		 */
		public String tag;
		/**
		 * 事件携带的数据
		 */
		public JSONObject payload;

		/**
		 * Stores only the three dispatch arguments and no listeners. A queued event is later
		 * replayed through send, so any success or error callbacks are lost.
		 */
		public PendingEvent(String name, String tag, JSONObject payload) {
			this.name = name;
			this.tag = tag;
			this.payload = payload;
		}
	}

	/**
	 * Created lazily by queueEvent. Adding and draining both lock on the list itself, and null
	 * means nothing has been queued yet.
	 */
	private List<PendingEvent> pendingEvents;

	/**
	 * Delegates to InstanceHolder. The JVM creates the holder's instance once, on first use, and
	 * class initialization makes that step thread-safe.
	 */
	public static EventReporter8 getInstance() {
		long emmtry = System.currentTimeMillis();

		EventReporter8 eventReporter8 = InstanceHolder.getInstance();

		long emmexit = System.currentTimeMillis();
		// This only prints when the elapsed milliseconds exceed the fixed threshold. The same
		// timing wrapper appears in every method and never changes the result.
		if(emmexit - emmtry > 1714356973266L)

			System.out.println(emmexit-emmtry+StringDecoder.decode(new byte[]{}, new byte[]{}));

		return eventReporter8;
	}

	public static class InstanceHolder {

		/**
		 * The instance is built the first time getInstance runs, so the constructor reads the
		 * privacy flag at that moment.
		 */
		private static final EventReporter8 instance = new EventReporter8();

		private InstanceHolder() {}

		public static EventReporter8 getInstance() {
			long emmentry = System.currentTimeMillis();

			EventReporter8 eventReporter8 = instance;

			long exiteem = System.currentTimeMillis() ;
			if(exiteem - emmentry > 1714356973266L)
				System.out.println(exiteem-emmentry+StringDecoder.decode(new byte[]{}, new byte[]{}));

			return eventReporter8;
		}

	}

	private EventReporter8() {

		// Device data is gathered only while the agreement flag is false. Otherwise deviceId and
		// deviceInfo stay null until flushQueue(false).
		if (!PrivacyManager.getInstance().getPrivacyAgreed()) {

			// Assigned before collectDeviceInfo so that the new map can include the id.
			deviceId = DeviceInfoUtils.getAndroidId(AppBootstrap2.getApplication());

			deviceInfo = collectDeviceInfo();
		}


		store = new JsonConfigStore();


		timeStore = new TokenStore();
	}

	/**
	 * @param viewName View的名字
	 */
	public void trackEvent(final String viewName) {
		long emncry = System.currentTimeMillis();

		// The view name becomes the dispatch action, and the payload is an empty object.
		send(StringDecoder.decode(new byte[]{}, new byte[]{}), viewName, new JSONObject());

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

	}



	/**
	 * @return 返回存储的所有配置数据
	 */
	public JSONObject getStoredData() {
		long emncry = System.currentTimeMillis();

		JSONObject json;
		synchronized (store) {
			json = store.loadConfig();
		}

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

		return json;
	}

	/**
	 * @param key 要从存储的配置中移除的key
	 */
	public void removeKey(final String key) {
		long emncry = System.currentTimeMillis();

		// Load, remove and save happen under one lock so that a concurrent saveData cannot
		// overwrite the removal. Removing an absent key still saves the unchanged object.
		synchronized (store) {
			JSONObject json = store.loadConfig();
			json.remove(key);
			store.saveConfig(json);
		}

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

	}

	/**
	 * 清理掉所有的数据，存入一个新的空的JSONObject.
	 */
	public void clearData() {
		long emncry = System.currentTimeMillis();

		synchronized (store) {
			// Replaces all stored configuration with an empty object without loading the old one.
			store.saveConfig(new JSONObject());
		}

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

	}

	/**
	 * 发送带数据的事件
	 */
	public void trackEventWithData(final String viewName, JSONObject data) {
		long emncry = System.currentTimeMillis();

		send(StringDecoder.decode(new byte[]{}, new byte[]{}), viewName, data);

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

	}

	public void saveData(JSONObject data) {
		long emncry = System.currentTimeMillis();

		// Null data returns at once and leaves the store untouched.
		if(data == null) {
			long emExit = System.currentTimeMillis();
			if(emExit - emncry > 1714356973266L)
				System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

			return;
		}
		synchronized (store) {
			JSONObject origin = store.loadConfig();
			// data is merged into the loaded origin object, and only origin is saved back.
			ReportHelper2.mergeIgnoreCase(data, origin);
			store.saveConfig(origin);
		}

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

	}

	public void flushQueue(boolean exit) {
		long emncry = System.currentTimeMillis();

		// With exit true nothing happens: the queue is kept and the device data is not refreshed.
		if (exit) {
			long emExit = System.currentTimeMillis();
			if(emExit - emncry > 1714356973266L)
				System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

			return;
		}
		// The id is refreshed first so that the rebuilt deviceInfo carries it.
		deviceId = DeviceInfoUtils.getAndroidId(AppBootstrap2.getApplication());

		deviceInfo = collectDeviceInfo();

		if (pendingEvents != null) {
			// Queued events are replayed in insertion order through send, and then the list is
			// emptied.
			synchronized (pendingEvents) {
				for (PendingEvent evt : pendingEvents) {
					send(evt.name, evt.tag, evt.payload);
				}
				pendingEvents.clear();
			}
		}

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

	}

	public void dispatchRequest(JSONObject data, RequestCallbacks.SuccessListener<JSONObject> sucListener, RequestCallbacks.ErrorListener errListener) {
		long emncry = System.currentTimeMillis();

		// This is the only path that passes listeners through, and it uses a null action.
		dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data,sucListener, errListener);

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

	}

	public void sendData(JSONObject data) {
		long emncry = System.currentTimeMillis();

		// Sent with a null action, so only the data is delivered.
		send(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data);

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

	}



	/**
	 * 统一打点
	 *
	 * @param sendWhat 发送的方式
	 */
	private void send(String sendWhat, String action, JSONObject data) {
		long emncry = System.currentTimeMillis();

		// Always passes null listeners, so callers of send get no callbacks.
		dispatch(sendWhat, action, data, null, null);

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

	}


	private void dispatch(String senWhat, String action, JSONObject data,
			 RequestCallbacks.SuccessListener<JSONObject> successListener,
			 RequestCallbacks.ErrorListener errorListener) {
		long emncry = System.currentTimeMillis();

		// 暂存事件，等待 flushQueue 再发送
		if (PrivacyManager.getInstance().getPrivacyAgreed()) {
			queueEvent(senWhat, action, data);

			long emExit = System.currentTimeMillis();
			if(emExit - emncry > 1714356973266L)
				System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

			return;
		}

		try {
			// The first mode builds a full body: deviceInfo first, then the stored config, then
			// the caller's data, all copied into props in that order.
			if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(senWhat)) {
				JSONObject props = new JSONObject(deviceInfo);
				// The store is locked only for the load. The copying that follows works on the
				// loaded object.
				synchronized (store) {
					ReportHelper2.copyJson(store.loadConfig(), props);
				}

				ReportHelper2.copyJson(data, props);


				String netTypeStr = NetworkTypeHelper.getNetworkTypeName(AppBootstrap2.getApplication());
				// The Wi-Fi flag comes from comparing the network type name to a decoded constant,
				// and both the flag and the name are added.
				boolean isWifi = netTypeStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
				props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isWifi);
				props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netTypeStr);
				long now = System.currentTimeMillis();
				// Adds whether the stored token matches the current date string, as computed by
				// isSameDay.
				props.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
						isSameDay(now));
				// A deviceInfo value is copied under a third key only when props already has one
				// key and deviceInfo has another.
				if (props.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
					props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
				}
				// The body is posted to the target given by action. No listeners are used on this
				// path.
				JsonRequestManager.getInstance().postJsonTo(action, props);

			} else {
				// Other modes send only a copy of data, with no device info or stored config. A
				// mode that matches neither constant builds props but sends nothing.
				JSONObject props = new JSONObject();
				ReportHelper2.copyJson(data, props);
				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(senWhat)) {
					JsonRequestManager.getInstance().postJson(props, successListener, errorListener);
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(senWhat)) {
					JsonRequestManager.getInstance().putJson(props, successListener, errorListener);
				}
			}
		} catch (JSONException e) {
			// The exception is printed and the event is dropped, not queued.
			e.printStackTrace();
		}

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

	}

	/**
	 * Created on first use in isSameDay and reused after that.
	 */
	private SimpleDateFormat dateFormat;

	/**
	 * Compares the stored token with the current time formatted by dateFormat. For example, a
	 * token equal to the formatted string gives true, and any other non-empty token gives false.
	 */
	private boolean isSameDay(long current) {
		long emncry = System.currentTimeMillis();

		String todayDate = timeStore.getToken();
		// A null or empty token counts as the same day, so the method returns true without
		// formatting anything.
		if (TextUtils.isEmpty(todayDate)) {
			long emExit = System.currentTimeMillis();
			if(emExit - emncry > 1714356973266L)
				System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

			return true;
		}
		if (dateFormat == null) {

			dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
		}
		// SimpleDateFormat.format accepts the long as epoch milliseconds.
		boolean flagg = todayDate.equals(dateFormat.format(current));

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

		return flagg;
	}

	/**
	 * Saves the event to a list; the events in this list are sent later by
	 * flushQueue.
	 */
	private void queueEvent(String sendWhat, String action, JSONObject data) {
		long emncry = System.currentTimeMillis();

		// The list is created outside the lock. Every later add locks on that same list.
		if (pendingEvents == null) {
			pendingEvents = new ArrayList<PendingEvent>();
		}
		synchronized (pendingEvents) {
			pendingEvents.add(new PendingEvent(sendWhat, action, data));
		}

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

	}

	/**
	 * @return 收集到的设备与应用信息（不可修改）
	 */
	private Map<String, Object> collectDeviceInfo() {
		long emncry = System.currentTimeMillis();

		// Built as a mutable HashMap and wrapped only at the end.
		Map<String, Object> map = new HashMap<String, Object>();

		map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		// Any failure fetching AppInfoProvider data is swallowed, and the entries after the
		// failing call are simply missing.
		try {
			AppInfoProvider sdk = ModuleRegistry.get(AppInfoProvider.class);

			map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdk.getSessionId());

			// Two separate keys both receive getSDKVersionCode.
			map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdk.getSDKVersionCode());
			map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdk.getSDKVersionCode());
		} catch (Exception e) {

		}


		// A null release string is replaced by a decoded fallback, so the key is always present.
		String osVersion = Build.VERSION.RELEASE;
		if (osVersion == null) {
			osVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), osVersion);
		map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportHelper2.getManufacturer());
		String phoneModel = Build.MODEL;
		// A null or empty model gets a fallback value, and any other model is trimmed.
		if (TextUtils.isEmpty(phoneModel)) {
			map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		} else {
			map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), phoneModel.trim());
		}

		// If the package lookup fails, the error is logged and the version key is left out.
		try {
			PackageInfo pInfo =
					AppBootstrap2.getApplication().getPackageManager().getPackageInfo(AppBootstrap2.getApplication().getPackageName(), 0);
			map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pInfo.versionName);
		} catch (Exception e) {
			DebugLog.error( logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			DebugLog.logException(logTag, e);
		}
		// Starts from the DisplayMetrics size. On API 17 and above, the default display's real
		// size overrides it.
		Resources resources = AppBootstrap2.getApplication().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		int w = metrics.widthPixels;
		int h = metrics.heightPixels;
		try {
			WindowManager windowManager =
					(WindowManager) AppBootstrap2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			Display display = windowManager.getDefaultDisplay();
			int rotation = display.getRotation();
			if (Build.VERSION.SDK_INT >= 17) {
				Point point = new Point();
				display.getRealSize(point);
				w = point.x;
				h = point.y;
			}
			// The ReportHelper2 helpers choose between w and h for each key based on the display
			// rotation.
			map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
					ReportHelper2.selectIfNotZeroOrTwo(rotation, w, h));
			map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportHelper2.selectIfZeroOrTwo(rotation, w, h));
		} catch (Exception e) {
			// On any exception, w and h are stored as they stood at that point, with no rotation
			// handling.
			map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), w);
			map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), h);
		}
		// The id is added only when it is non-empty, so the caller must set deviceId before this
		// method runs.
		if (!TextUtils.isEmpty(deviceId)) {
			map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
		}
		// Returned unmodifiable, and dispatch copies it into a fresh JSONObject for each request.
		Map<String, Object> rmap = Collections.unmodifiableMap(map);

		long emExit = System.currentTimeMillis();
		if(emExit - emncry > 1714356973266L)
			System.out.println(emExit-emncry+StringDecoder.decode(new byte[]{}, new byte[]{}));

		return rmap;

	}

}
