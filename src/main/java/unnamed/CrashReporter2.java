/*
 * Turns crash reporting on or off from a boolean default-preference value. It also listens for
 * later changes to that key. init must run first, because appContext and preferences stay null
 * until then. When the flag is on, the shared CrashReporter is configured from the overridable
 * getters and installed. When it is switched off later, the default handler is restored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReporter2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SERVER_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENDPOINT_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARAM_APP = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARAM_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARAM_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARAM_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARAM_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARAM_SIGN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_DISABLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PREF_KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only by init; setupReporter and the log calls dereference it, so calling them before
     * init throws a NullPointerException.
     */
    private Context appContext = null;

    /**
     * Applies the URI, mode and extras to the singleton before install, then starts the upload
     * thread last. The public getters below act as hooks, so a subclass can change what is applied
     * here.
     */
    private void setupReporter() {
        Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CrashReporter reporter = CrashReporter.getInstance();

        reporter.setReportUri(getReportUri());
        reporter.setReportMode(getInteractionMode());
        reporter.setExtras(createExtras());
        reporter.install(appContext.getApplicationContext());
        reporter.startUploadThread();
    }

    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public SharedPreferences preferences = null;

    public void init(Context context) {
        appContext = context;
        // Registering the listener means every later change to PREF_KEY_ENABLED in the default
        // preferences reaches onSharedPreferenceChanged.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        preferences.registerOnSharedPreferenceChangeListener(this);

        boolean enabled = false;
        try {
            // A missing key defaults to true, so reporting starts on a fresh install. Any
            // exception while reading, such as a non-boolean stored value, leaves enabled false
            // and the reporter is not set up.
            enabled = preferences.getBoolean(PREF_KEY_ENABLED, true);
        } catch (Exception ignore) {
        }

        if (enabled) {
            setupReporter();
        } else {
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * The URI is built from a decoded prefix, then getBaseUrl(), then a decoded suffix. Overriding
     * getBaseUrl changes only the middle part.
     */
    public Uri getReportUri() {
        return Uri.parse(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getBaseUrl()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * A new empty Bundle is returned on each call, so no extras are attached unless a subclass
     * overrides this.
     */
    public Bundle createExtras() {
        return new Bundle();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other key are ignored.
        if (PREF_KEY_ENABLED.equals(key)) {
            Boolean enabled = false;
            try {
                // Reads through the preferences field rather than the callback parameter, with the
                // same true default and exception fallback as init.
                enabled = preferences.getBoolean(PREF_KEY_ENABLED, true);
            } catch (Exception ignore) {
            }

            if (enabled) {
                // Each switch back to true runs the full setup again on the singleton.
                setupReporter();
            } else {
                CrashReporter.getInstance().restoreDefaultHandler();
            }
        }
    }
}
