/*
 * Static helpers that read device, SIM, screen, package and network properties from an Android
 * Context and return them as plain strings, numbers or flags. Every system service name, settings
 * key, format pattern, separator and label is produced at call time by StringDecoder.decode rather
 * than written as a literal. The methods are mostly independent: getMacAddress relies on
 * getLocalIpAddress to pick the interface. checkLargeScreen and the stored value each keep static
 * state shared by all callers, and no instance is ever needed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo2 {

	/**
	 * Evaluated once at class load; true on API level 19 and above.
	 */
	public static final boolean kitKatOrLater = Build.VERSION.SDK_INT >= 19;

	/**
	 * Together with largeScreenCached this is an unsynchronized one-shot cache, so concurrent
	 * first calls may each compute the value before it is stored.
	 */
	private static boolean initialized = false;
	private static boolean largeScreenCached = false;
	private static String cachedValue = null;

	private static boolean isLargeScreen(Context context) {
		boolean ret = false;
		Configuration config = context.getResources().getConfiguration();
		int screenLayout = config.screenLayout;
		// Masking keeps only the size bits. The size constants rise from small through normal and
		// large to xlarge, so the comparison below accepts both large and xlarge.
		screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

		if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE)
			ret = true;
		return ret;
	}

	/**
	 * Returns an empty string only when context is null; otherwise it passes through whatever
	 * getLine1Number returns, which may be null. Exceptions from the service lookup or the call
	 * propagate to the caller.
	 */
	public static String getPhoneNumber(Context context) {
		String line1Number = "";
		if (context != null) {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(StringDecoder
							.decode(new byte[] {}, new byte[] {}));
			line1Number = telephonyManager.getLine1Number();
		}
		return line1Number;
	}

	/**
	 * Formats the lowercase default language with the lowercase SIM country ISO code using a
	 * decoded pattern; for example, language "en" and SIM "US" pass "en" and "us" to the pattern.
	 */
	public static String getLocale(Context context) {
		Locale current = Locale.getDefault();
		String locale = null;
		try {
			TelephonyManager mTm = (TelephonyManager) context
					.getSystemService(StringDecoder
							.decode(new byte[] {}, new byte[] {}));
			if (mTm != null) {
				locale = mTm.getSimCountryIso();
				// An empty or null SIM country leaves locale unformatted, so the fallback below
				// runs.
				if (locale != null && !locale.equals("")) {
					locale = String.format(
							StringDecoder
									.decode(new byte[] {}, new byte[] {}),
							current.getLanguage().toLowerCase(),
							locale.toLowerCase());
				}
			}
		} catch (Throwable e) {
		}
		// Reached when the SIM lookup failed, threw (any Throwable is swallowed above) or gave no
		// country; the default locale's own country replaces the SIM country.
		if ((locale == null || locale.equals(""))) {
			locale = String
					.format(StringDecoder
							.decode(new byte[] {}, new byte[] {}),
							current.getLanguage().toLowerCase(),
							current.getCountry().toLowerCase());
		}
		if (locale == null) {
			locale = StringDecoder.decode(new byte[] {}, new byte[] {});
		}
		return locale;
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics metric = context.getResources().getDisplayMetrics();
		return metric.widthPixels;
	}

	/**
	 * The decoded default is returned when context is null or the lookup throws; a null from
	 * getSimOperator replaces it.
	 */
	public static String getSimOperator3(Context context) {
		String simOperator3 = StringDecoder.decode(new byte[] {}, new byte[] {});
		if (context != null) {
			try {
				TelephonyManager telephonyManager = (TelephonyManager) context
						.getSystemService(StringDecoder
								.decode(new byte[] {}, new byte[] {}));
				simOperator3 = telephonyManager.getSimOperator();
			} catch (Throwable e) {
			}
		}
		return simOperator3;
	}

	/**
	 * 是否是大屏幕
	 */
	public static boolean checkLargeScreen(Context context) {
		// After the first call the stored result is returned regardless of the Context passed or
		// any later configuration change.
		if (initialized) {
			return largeScreenCached;
		} else {
			initialized = true;
			largeScreenCached = isLargeScreen(context);
			return largeScreenCached;
		}
	}

	/**
	 * 获取vesion_name
	 */
	public static String getVersionName(Context context) {
		// Stays empty if the package lookup throws, for example when the package name is not
		// found.
		String apkVersionName = "";
		try {
			apkVersionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apkVersionName;
	}

	/**
	 * 获取屏幕分辨率尺寸
	 */
	public static String getScreenSize(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(StringDecoder.decode(
						new byte[] {},
						new byte[] {}));
		// Fills dm from the default display; the result is width, a decoded separator, then
		// height, e.g. 1080, separator, 1920.
		windowManager.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		String mScreenSize = screenWidth
				+ StringDecoder
						.decode(new byte[] {},
								new byte[] {})
				+ screenHeight;
		return mScreenSize;
	}

	/**
	 * Only NoSuchFieldError is caught here; other exceptions from the service lookup propagate.
	 */
	public static boolean isNetworkConnected(Context context) {
		boolean isconnected = false;
		if (context != null) {
			try {
				ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(StringDecoder.decode(
								new byte[] {},
								new byte[] {}));
				if (connectivityManager != null) {
					NetworkInfo networkInfo = connectivityManager
							.getActiveNetworkInfo();
					if (networkInfo != null && networkInfo.isConnected()) {
						isconnected = true;
					}
				}
			} catch (NoSuchFieldError e) {
				e.printStackTrace();
			}
		}
		return isconnected;
	}

	/**
	 * Null when context is null; otherwise the secure setting named by the decoded key.
	 */
	public static String getAndroidId(Context context) {
		String androidId = null;
		if (context != null) {
			androidId = Settings.Secure
					.getString(
							context.getContentResolver(),
							StringDecoder
									.decode(new byte[] {},
											new byte[] {}));
		}
		return androidId;
	}

	/**
	 * Returns an empty string rather than null when nothing has been stored yet.
	 */
	public static String getCachedValue(Context context) {
		if (TextUtils.isEmpty(cachedValue)) {
			return "";
		} else {
			return cachedValue;
		}
	}

	/**
	 * Write-once: the first non-empty value sticks and later calls are ignored; storing null or an
	 * empty string leaves the slot open for the next call.
	 */
	public static void setCachedValue(String value) {
		if (TextUtils.isEmpty(cachedValue)) {
			cachedValue = value;
		}
	}

	/**
	 * Finds the interface owning the address from getLocalIpAddress and formats each hardware byte
	 * as ":%02X". For bytes 0x0A and 0x1B this builds ":0A:1B", and the leading colon is then
	 * removed to give "0A:1B". Any exception along the way, such as no address or interface being
	 * found, yields null.
	 */
	public static String getMacAddress() {
		String macAddress = null;
		StringBuffer buf = new StringBuffer();
		NetworkInterface networkInterface = null;
		try {
			networkInterface = NetworkInterface
					.getByInetAddress(getLocalIpAddress());
			byte[] addr = networkInterface.getHardwareAddress();
			for (byte b : addr) {
				buf.append(String.format(":%02X", b));
			}
			if (buf.length() > 0) {
				buf.deleteCharAt(0);
			}
			macAddress = buf.toString().toUpperCase();
		} catch (Exception e) {
		}
		return macAddress;
	}

	/**
	 * True only when the active network is connected and its type is TYPE_WIFI; other exceptions
	 * are printed and give false.
	 */
	public static boolean isWifiConnected(Context context) {
		boolean isconnected = false;
		if (context != null) {
			try {
				ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(StringDecoder.decode(new byte[] {},
								new byte[] {}));

				if (connectivityManager != null) {
					NetworkInfo networkInfo = connectivityManager
							.getActiveNetworkInfo();

					if (networkInfo != null && networkInfo.isConnected()) {
						if (ConnectivityManager.TYPE_WIFI == networkInfo
								.getType()) {
							isconnected = true;
						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isconnected;
	}

	/**
	 * Returns 0 if the package lookup throws.
	 */
	public static int getVersionCode(Context context) {
		int apkVersionCode = 0;
		try {
			apkVersionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apkVersionCode;

	}

	/**
	 * Walks interfaces in enumeration order and returns the first address that is not loopback and
	 * whose text form does not contain the decoded substring; null if none qualifies or a
	 * SocketException occurs.
	 */
	public static InetAddress getLocalIpAddress() {
		InetAddress tmpinetAddress = null;
		try {
			Enumeration<NetworkInterface> enNetI = NetworkInterface
					.getNetworkInterfaces();
			while (enNetI.hasMoreElements()) {
				Enumeration<InetAddress> enumIpAddr = enNetI.nextElement()
						.getInetAddresses();
				while (enumIpAddr.hasMoreElements()) {
					InetAddress inetAddress = enumIpAddr.nextElement();

					if (inetAddress.isLoopbackAddress()
							|| inetAddress
									.getHostAddress()
									.indexOf(StringDecoder
											.decode(new byte[] {}, new byte[] {})) != -1) {
						inetAddress = null;
						continue;
					} else {
						tmpinetAddress = inetAddress;
						// This break leaves only the inner loop; the check below then returns the
						// address found.
						break;
					}
				}
				if (null != tmpinetAddress) {
					return tmpinetAddress;
				}
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}
		return tmpinetAddress;
	}

	/**
	 * 获取联网方式
	 */
	public static String getNetworkType(Context context) {
		// Returns an empty string when there is no active network or any exception occurs.
		// Otherwise it returns one of six decoded labels: Wi-Fi, non-Wi-Fi non-mobile, or one of
		// four mobile groups chosen by subtype.
		String netType = "";
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(
							StringDecoder.decode(new byte[] {},
									new byte[] {}));
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			if (networkInfo == null) {
				return netType;
			}
			int nType = networkInfo.getType();
			if (nType == ConnectivityManager.TYPE_WIFI) {
				netType = StringDecoder.decode(
						new byte[] {},
						new byte[] {});
			} else if (nType == ConnectivityManager.TYPE_MOBILE) {
				int nSubType = networkInfo.getSubtype();
				// UMTS, HSPA and EVDO family subtypes plus eHRPD share one label.
				if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
						|| nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
						|| nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
						|| nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
						|| nSubType == TelephonyManager.NETWORK_TYPE_HSUPA
						|| nSubType == TelephonyManager.NETWORK_TYPE_HSPA
						|| nSubType == TelephonyManager.NETWORK_TYPE_EVDO_B
						|| nSubType == TelephonyManager.NETWORK_TYPE_EHRPD
						|| nSubType == TelephonyManager.NETWORK_TYPE_HSPAP) {
					netType = StringDecoder.decode(
							new byte[] {},
							new byte[] {});
				} else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
						|| nSubType == TelephonyManager.NETWORK_TYPE_EDGE
						|| nSubType == TelephonyManager.NETWORK_TYPE_CDMA
						|| nSubType == TelephonyManager.NETWORK_TYPE_1xRTT
						|| nSubType == TelephonyManager.NETWORK_TYPE_IDEN) {
					netType = StringDecoder.decode(
							new byte[] {},
							new byte[] {});
				} else if (nSubType == TelephonyManager.NETWORK_TYPE_LTE) {
					netType = StringDecoder.decode(new byte[] {}, new byte[] {});
				} else {
					// Any mobile subtype not listed above, including unknown ones, gets this
					// label.
					netType = StringDecoder
							.decode(new byte[] {},
									new byte[] {});
				}
			} else {
				netType = StringDecoder
						.decode(new byte[] {},
								new byte[] {});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return netType;
	}

	/**
	 * Neither context nor the service result is checked; exceptions from getDeviceId reach the
	 * caller and a null ID is returned as is.
	 */
	public static String getDeviceId2(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
		String newDevId = telephonyManager.getDeviceId();
		return newDevId;
	}

	/**
	 * Unlike getLocale, the SIM value is returned without lowercasing; only the fallback is
	 * lowercased, e.g. an empty SIM country with default locale en_US gives "us".
	 */
	public static String getSimCountry(Context context) {
		String sim_country = null;
		try {
			TelephonyManager mTm = (TelephonyManager) context
					.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
			if (mTm != null) {
				sim_country = mTm.getSimCountryIso();
			}
		} catch (Throwable e) {
		}
		if ((sim_country == null || sim_country.equals(""))) {
			sim_country = Locale.getDefault().getCountry().toLowerCase();
		}
		return sim_country;
	}

	public static String getBaseUrl(AdSdk2 config) {
		// Reads the base URL from the shared AppConfigHolder singleton's current config.
		return AppConfigHolder.getInstance().getConfig().getBaseUrl();
	}

	public static boolean isPrimaryEnv() {
		// True exactly when DebugFlags.isDebug() returns false.
		return !DebugFlags.isDebug();
	}

}
