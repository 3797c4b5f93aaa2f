/*
 * Keeps the app's persisted settings behind one lazily created singleton, reading and writing each
 * value under a key produced by StringDecoder.decode. Values are spread over three stores:
 * PreferenceStore for most flags, ints, longs and strings; an MMKV instance named by prefsName for
 * the launch counter and some strings and booleans; and MediaStoreKeyValueStore for two
 * string-backed numbers. A plain HashMap holds values kept only in memory for the life of the
 * instance. Some getters combine sources: isRestricted lets a config override from
 * ComponentManager win before falling back to stored flags, and isActiveAndNotBlocked builds on
 * isRestricted.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppPrefs {
	private static final String intCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private final String boolCacheKey = StringDecoder.decode(new byte[]{},
			new byte[]{});
	private final String flagCacheKey = StringDecoder.decode(new byte[]{},
			new byte[]{});
	/**
	 * In-memory values that no store ever receives, so they start empty again in a new process.
	 * setCachedInt and setCachedBoolean fill it, and the cached getters return -1, false or true
	 * when a key is missing.
	 */
	private HashMap<String, Object> cache = new HashMap<>();

	/**
	 * Name of the MMKV instance requested from MmkvProvider by every MMKV-backed method here.
	 */
	private static final String prefsName = StringDecoder.decode(new byte[]{},
			new byte[]{});
	private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	// Parity of the character code of the device id's last character
	public static boolean isLastDigitEven(Context context) {
		String deviceId = DeviceInfo3.getDeviceId(context);
        // charAt yields a char, which Integer.valueOf widens to its character code, so '4' (52)
        // gives true and '7' (55) or 'a' (97) give false. A null or empty id short-circuits to
        // false before charAt runs.
        return !TextUtils.isEmpty(deviceId) && Integer.valueOf(deviceId.charAt(deviceId.length() - 1)) % 2 == 0;
    }

	private static volatile AppPrefs instance;

	public static AppPrefs getInstance() {
		// Double-checked locking: the outer check skips the lock once the instance exists, and the
		// inner check stops two threads that both passed the first from building two instances.
		// The volatile field makes the finished object visible to other threads.
		if (instance == null) {
			synchronized (AppPrefs.class) {
				if (instance == null) {
					instance = new AppPrefs();
				}
			}
		}
		return instance;
	}

	public static long getLaunchCount() {
		MMKV kv = MmkvProvider.getInstance().getMmkv(prefsName);
		MMKV mmkv =kv;
		// MMKV's decodeLong returns the 0 default when the key was never written, and a null MMKV
		// from the provider also yields 0.
		return mmkv != null ? kv.decodeLong(launchCountKey, 0L) : 0L;
	}

	public static void incrementLaunchCount() {
		MMKV kv = MmkvProvider.getInstance().getMmkv(prefsName);
		if (kv != null) {
			// Reads through getLaunchCount, then stores one more: a stored 4 becomes 5, and a
			// missing count reads as 0, so the first call stores 1.
			long current = getLaunchCount();
			kv.encode(launchCountKey, current + 1L);
		}
	}

	public long getStoredLong() {
		return PreferenceStore.getInstance(AppHelper.getContext())
				.getLong(StringDecoder.decode(new byte[]{},
						new byte[]{}), 0L);
	}

	public boolean getStoredBoolean() {
		return MmkvProvider.getInstance().getMmkv(prefsName)
				.getBoolean(StringDecoder.decode(new byte[]{},
						new byte[]{}), false);
	}

	public String getMmkvString() {
		return MmkvProvider.getInstance().getMmkv(prefsName)
				.decodeString(StringDecoder.decode(new byte[]{},
						new byte[]{}));
	}

	public boolean getCachedBoolean() {
		// Returns false when the key was never put. The value is unboxed from the map as a
		// Boolean.
		return this.cache.containsKey(boolCacheKey) ? (Boolean) this.cache.get(boolCacheKey)
				: false;
	}

	public void setStoredInt(int value) {
		PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getContext());
		preferenceStore.putInt(StringDecoder.decode(new byte[]{},
				new byte[]{}), value);
		preferenceStore.commit();
	}

	/**
	 * Reads the stored string with an empty default and returns false only when it equals the
	 * decoded comparison value. Anything else, including a missing entry read as the default,
	 * returns true.
	 */
	public boolean hasCustomValue() {
		String value = PreferenceStore.getInstance(AppHelper.getContext())
				.getString(StringDecoder.decode(new byte[]{},
						new byte[]{}), "");
		if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(value)) {
			StringDecoder.decode(new byte[]{},new byte[]{});
			StringDecoder.decode(new byte[]{},new byte[]{});
			return false;
		} else {
			StringDecoder.decode(new byte[]{},new byte[]{});
			StringDecoder.decode(new byte[]{},new byte[]{});
			return true;
		}
	}

	public boolean isActiveAndNotBlocked() {
		// True only when the key checked by isStoredKeyPresent exists, whatever its value, and
		// isRestricted reports false, so a config override can block this on its own.
		return getInstance().isStoredKeyPresent() && !getInstance().isRestricted();
	}

	public boolean isFlagEnabled() {
		return PreferenceStore.getInstance(AppHelper.getContext())
				.getBoolean(StringDecoder.decode(new byte[]{},
						new byte[]{}), false);
	}

	/**
	 * Seeds or migrates one stored string. When it is missing or empty, a decoded value is written
	 * and committed. When it equals one specific decoded value, it is overwritten with another.
	 * Any other stored value is left untouched.
	 */
	public void initDefaultValue() {
		PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getContext());
		final String authInfo = preferenceStore
				.getString(StringDecoder.decode(new byte[]{},
						new byte[]{}), "");

		if (TextUtils.isEmpty(authInfo)) {
			preferenceStore
					.putString(
							StringDecoder.decode(new byte[]{},
									new byte[]{}),
							StringDecoder.decode(new byte[]{},
									new byte[]{}));
			preferenceStore.commit();
			StringDecoder.decode(new byte[]{}, new byte[]{});
			StringDecoder.decode(new byte[]{}, new byte[]{});
		} else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(authInfo)) {
			preferenceStore
					.putString(
							StringDecoder.decode(new byte[]{},
									new byte[]{}),
							StringDecoder.decode(new byte[]{},
									new byte[]{}));
			preferenceStore.commit();
			StringDecoder.decode(new byte[]{}, new byte[]{});
			StringDecoder.decode(new byte[]{}, new byte[]{});
		}
	}

	public void setMmkvString(String mmkvString) {
		MmkvProvider.getInstance().getMmkv(prefsName)
				.encode(StringDecoder.decode(new byte[]{},
						new byte[]{}), mmkvString);
	}

	public void enableFlag() {
		PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getContext());
		preferenceStore.putBoolean(StringDecoder.decode(new byte[]{},
				new byte[]{}), true);
		preferenceStore.commit();
	}

	public void saveIntAsString(int value) {
		MediaStoreKeyValueStore.getInstance().put(StringDecoder.decode(new byte[]{},
				new byte[]{}), String.valueOf(value));
	}

	public String getScoreString() {
		return MediaStoreKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{},
				new byte[]{}), "");
	}

	public void setFlagEnabled(boolean flag) {
		PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getContext());
		preferenceStore
				.putBoolean(
						StringDecoder.decode(new byte[]{},
								new byte[]{}), flag);
		preferenceStore.commit();
	}

	public void setMmkvBoolean(boolean bool) {
		MmkvProvider.getInstance().getMmkv(prefsName)
				.encode(StringDecoder.decode(new byte[]{},
						new byte[]{}), bool);
	}

	public int getCachedInt() {
		// Starts at -1, which is returned when the key is absent, maps to null, or holds something
		// other than an Integer; the cast failure is swallowed by the catch.
		int value = -1;
		if (this.cache.containsKey(intCacheKey)) {
			Object obj = this.cache.get(intCacheKey);
			if (obj != null) {
				try {
					value = (Integer) obj;
				} catch (Exception e) {
				}
			}
		}
		return value;
	}

	public void setStoredString(String dateString) {
		PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getContext());
		preferenceStore
				.putString(StringDecoder.decode(new byte[]{},
						new byte[]{}), dateString);
		preferenceStore.commit();
	}

	public void setStoredStringAndApply(String value) {
		PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getContext());
		preferenceStore.putString(StringDecoder.decode(new byte[]{},
				new byte[]{}), value);
		// Ends with commitPending rather than the commit used by the neighbouring setters.
		preferenceStore.commitPending();
	}

	public void setStoredLong(long milLong) {
		PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getContext());
		preferenceStore.putLong(StringDecoder.decode(new byte[]{},
				new byte[]{}), milLong);
		preferenceStore.commit();
	}


	/**
	 * Writes flagCacheKey, which getCachedBooleanOrTrue reads, not the boolCacheKey read by
	 * getCachedBoolean.
	 */
	public void setCachedBoolean(boolean skipFlag) {
		this.cache.put(flagCacheKey, skipFlag);
	}

	public void setMmkvTextValue(String loginInfoBean) {
		MmkvProvider.getInstance().getMmkv(prefsName)
				.encode(StringDecoder.decode(new byte[]{},
						new byte[]{}), loginInfoBean);
	}

	public boolean isStoredFlagOn() {
		return PreferenceStore.getInstance(AppHelper.getContext())
				.getBoolean(StringDecoder.decode(new byte[]{},
						new byte[]{}), true);
	}


	public boolean isStoredFlagDefaultOn() {
		return PreferenceStore.getInstance(AppHelper.getContext())
				.getBoolean(StringDecoder.decode(new byte[]{},
						new byte[]{}), true);
	}


	public void setStoredFlag(boolean skipAdAfterCompress2) {
		PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getContext());
		preferenceStore
				.putBoolean(
						StringDecoder.decode(new byte[]{},
								new byte[]{}), skipAdAfterCompress2);
		preferenceStore.commit();
	}


	public void saveStringValue(String abTestAll) {
		PreferenceStore.getInstance(AppHelper.getContext())
				.putString(StringDecoder.decode(new byte[]{},
						new byte[]{}), abTestAll);
	}

	public void setFlagAndNotify(boolean flag) {
		PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getContext());
		preferenceStore
				.putBoolean(
						StringDecoder.decode(new byte[]{},
								new byte[]{}), flag);
		// Committing before the check lets isFlagEnabled read what is now stored. The sticky event
		// is posted only when that read is true, and EventBus keeps the latest sticky event for
		// subscribers that register later.
		preferenceStore.commit();

		if (isFlagEnabled()) {
			EventBus.getDefault().postSticky(new FlagChangedEvent(flag));
		}
	}


	public String getStoredString() {
		return PreferenceStore.getInstance(AppHelper.getContext())
				.getString(StringDecoder.decode(new byte[]{},
						new byte[]{}), "");
	}



	public boolean isStoredKeyPresent() {
		return PreferenceStore.getInstance(AppHelper.getContext())
				.contains(StringDecoder.decode(new byte[]{},
						new byte[]{}));
	}


	@Nullable
	public String getStoredNullableString() {
		// Passes null as the default, so callers can tell a missing key apart from a stored
		// string; getStoredStringOrEmpty returns an empty string instead.
		return PreferenceStore.getInstance(AppHelper.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
	}

	public String getStoredStringOrEmpty() {
		return PreferenceStore.getInstance(AppHelper.getContext())
				.getString(StringDecoder.decode(new byte[]{},
						new byte[]{}), "");
	}

	public int getStoredInt() {
		return PreferenceStore.getInstance(AppHelper.getContext())
				.getInt(StringDecoder.decode(new byte[]{},
						new byte[]{}), 0);
	}



	public boolean isExpired() {
		String savedDate = PreferenceStore.getInstance(AppHelper.getContext())
				.getString(StringDecoder.decode(new byte[]{},
						new byte[]{}), "");
		String todayDate = DateUtils3.toDateStringFromDate(new Date());

		// A missing saved date, or a failure to format today, counts as expired.
		if (TextUtils.isEmpty(savedDate) || TextUtils.isEmpty(todayDate)) {
			return true;
		} else {
			int daysDifference = DateUtils3.daysBetweenStrings(todayDate, savedDate);
			// With a difference of 56 this returns true and with 55 false; zero or a negative
			// difference never counts as expired.
			return daysDifference > 55;
		}
	}

	public void setFlagValue(boolean newFlowPriceAppId) {
		PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getContext());
		preferenceStore
				.putBoolean(
						StringDecoder.decode(new byte[]{},
								new byte[]{}), newFlowPriceAppId);
		preferenceStore.commit();
	}

	public boolean isVersionCodeOverLimit() {
		boolean code = false;
		try {
			// The version code arrives as a string: "10001" gives true and "10000" false. A value
			// that cannot be parsed, or any other exception on the way, leaves the false set
			// above.
			code = Integer.parseInt(
			        ComponentManager.Companion.getInstance().getAppProvider()
					.getAppInfo().getVersionCode()) > 10000;
		} catch (Exception ignored) {
		}
		return code;
	}

	public boolean isRestricted() {
		Boolean result = ComponentManager.Companion.getInstance()
				.getConfigProvider().getRestrictedOverride();

		// A non-null override from the config provider decides the result before any stored flag
		// is consulted.
		if (result != null) {
			return result;
		}

		if (isFlagEnabled()) {
			// When isFlagEnabled is true, the stored flag decides, with true as its default; for
			// example, with no override and the flag never written, this returns true.
			boolean value = PreferenceStore.getInstance(AppHelper.getContext())
					.getBoolean(StringDecoder.decode(new byte[]{},
							new byte[]{}), true);

			String LOG_TAG = StringDecoder.decode(new byte[]{},
					new byte[]{});
			String msg = StringDecoder.decode(new byte[]{},
					new byte[]{}) + value;

			return value;
		} else {
			String LOG_TAG = StringDecoder.decode(new byte[]{},
					new byte[]{});
			StringDecoder.decode(new byte[]{},
					new byte[]{});

			// With no override and isFlagEnabled false, the result is never restricted.
			return false;
		}
	}

	public boolean getCachedBooleanOrTrue() {
		// Returns true until setCachedBoolean has stored a value for this instance.
		return this.cache.containsKey(flagCacheKey) ? (Boolean) this.cache.get(flagCacheKey)
				: true;
	}

	public boolean isFlagOn() {
		return PreferenceStore.getInstance(AppHelper.getContext())
				.getBoolean(StringDecoder.decode(new byte[]{},
						new byte[]{}), false);
	}

	public String getMmkvStringValue() {
		return MmkvProvider.getInstance().getMmkv(prefsName)
				.decodeString(StringDecoder.decode(new byte[]{},
						new byte[]{}));
	}

	public boolean isFlagOff() {
		return PreferenceStore.getInstance(AppHelper.getContext())
				.getBoolean(StringDecoder.decode(new byte[]{},
						new byte[]{}), false);
	}

	public void setMmkvStoredString(String loginToken) {
		MmkvProvider.getInstance().getMmkv(prefsName)
				.encode(StringDecoder.decode(new byte[]{},
						new byte[]{}), loginToken);
	}

	public String getMmkvStringRaw() {
		return MmkvProvider.getInstance().getMmkv(prefsName)
				.decodeString(StringDecoder.decode(new byte[]{},
						new byte[]{}));
	}

	public void setFlagState(boolean state) {
		PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getContext());
		preferenceStore
				.putBoolean(
						StringDecoder.decode(new byte[]{},
								new byte[]{}), state);
		preferenceStore.commit();
	}

	public void setCachedInt(int value) {
		// Stores a boxed Integer, so getCachedInt reads the same value back without hitting its
		// cast fallback.
		this.cache.put(intCacheKey, value);
	}

	public int getParsedIntConfig() {
		// The string read here, or the decoded default when the key is absent, is parsed as a
		// decimal int.
		String config = MediaStoreKeyValueStore.getInstance()
				.get(StringDecoder.decode(new byte[]{},
								new byte[]{}),
						StringDecoder.decode(new byte[]{},
								new byte[]{}));
		int splitTime = Integer.parseInt(config);
		// Zero is treated as unset and replaced with AppConstants.VERSION_CODE, so "0" returns
		// VERSION_CODE while "30" returns 30.
		return splitTime == 0 ? AppConstants.VERSION_CODE : splitTime;
	}
	public boolean isStoredFlagDisabled() {
		return PreferenceStore.getInstance(AppHelper.getContext())
				.getBoolean(StringDecoder.decode(new byte[]{},
						new byte[]{}), false);
	}

	public boolean isDisabled() {
		// Always false, regardless of anything stored.
		return false;
	}
}
