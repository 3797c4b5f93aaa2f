/*
 * Builds a random identifier: the Android ID (empty if its lookup throws), a random UUID,
 * wall-clock millis and elapsed nanos are concatenated, then hashed by Md5Util.md5.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.UUID;

public class DeviceIdGenerator {
	
	public static String generateUniqueId() {
		String androidId = "";
		try {
			androidId = ComponentManager.instance.provider().deviceInfo().getAndroidId();
		} catch (Exception ignore) {
		}
		String deviceId = androidId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock
				.elapsedRealtimeNanos();
		return Md5Util.md5(deviceId);
	}
}
