/*
 * Supplies the ConfigSource values for one Application. A group of getters returns strings
 * produced by StringDecoder.decode from byte-array pairs, and getMetaValue reads a manifest
 * meta-data entry through MetaDataUtils under a decoded key. A few getters return constants owned
 * by AdConstants, Settings3 and DebugFlags, and the rest return fixed literals, empty strings or
 * null. The only instance state is the Application given to the constructor, which
 * getApplicationContext hands back. No getter caches its result, so each decoded getter runs the
 * decoder again on every call.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppConfig implements ConfigSource {

    public static final int DEFAULT_CHANNEL = 0;
    /**
     * pathToken is decoded once, when the class is initialised, unlike the getters below, which
     * decode on each call.
     */
    public static final String pathToken = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Delegates to DebugFlags, so the debug state is read at call time rather than stored in this
     * class.
     */
    public static boolean isDebug() {
        return DebugFlags.isDebug();
    }

    /**
     * Set only by the constructor and returned as is by getApplicationContext; the constructor
     * does not check it for null.
     */
    private Application application;

    public AppConfig(Application application) {
        this.application=application;
    }

    @Override
    public int getPriority() {
        // The priority is taken from AdConstants.MAX_EXPOSURE, so changing that constant also
        // changes what this source reports.
        return AdConstants.MAX_EXPOSURE;
    }

    @Override
    public int getMode() {
        // The mode comes from the constant Settings3.Mode.DEFAULT rather than from the
        // application.
        return Settings3.Mode.DEFAULT;
    }

    @Override
    public String getAppKey() {
        // Decoded again on every call from the byte pair below; the other decoded getters follow
        // the same pattern, so any change to StringDecoder affects all of them at once.
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }

    @Override
    public String getMetaValue() {
        // The meta-data key is decoded first and then looked up in the application's manifest
        // meta-data by MetaDataUtils; the result for a missing key is whatever that library
        // returns.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        ));
    }

    @Override
    public Application getApplicationContext() {
        // Returns the same Application reference passed to the constructor.
        return application;
    }

    @Override
    public String getChannelId() {
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }

    @Override
    public String getHostName() {
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }

    @Override
    public String getApiKey() {
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }

    @Override
    public String getSecretKey() {
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }


    @Override
    public int getRetryCount() {
        // The retry count reuses AdConstants.DEFAULT_ID instead of having a constant of its own.
        return AdConstants.DEFAULT_ID;
    }

    @Override
    public String getFallbackName() {
        return TextUtils.isEmpty("") ? getDefaultTag() : "";
    }

    @Override
    public String getAppName() {
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }

    @Override
    public String getAppVersion() {
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }

    @Override
    public String getUpdateUrl() {
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }

    @Override
    public String getDeviceId() {
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }

    @Override
    public String getRegion() {
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }

    @Override
    public String getDefaultTag() {
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }

    /**
     * From here down, the getters return fixed values, mostly empty strings. getScale,
     * getCertPassword, getFallbackUrl and getBackupUrl return null instead, so callers have to
     * handle both the empty case and the null case.
     */
    @Override
    public String getNotes() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getBannerUrl() {
        return "";
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public Float getScale() {
        // The boxed Float return type is what allows null here; unboxing that value to a float
        // would throw a NullPointerException.
        return null;
    }

    @Override
    public String getFooter() {
        return "";
    }

    @Override
    public String getHeader() {
        return "";
    }

    @Override
    public String getPrefix() {
        return "";
    }

    @Override
    public String getSuffix() {
        return "";
    }

    @Override
    public String getSeparator() {
        return "";
    }

    @Override
    public String getCharset() {
        return "";
    }

    @Override
    public String getLocale() {
        return "";
    }

    @Override
    public String getTheme() {
        return "";
    }

    @Override
    public String getStyle() {
        return "";
    }

    @Override
    public String getEndpoint() {
        return "";
    }

    @Override
    public String getProxy() {
        return "";
    }

    @Override
    public String getCertPath() {
        return "";
    }

    @Override
    public String getCertPassword() {
        return null;
    }

    @Override
    public String getSignature() {
        return "";
    }

    @Override
    public long getTimeoutMillis() {
        // 600000 milliseconds is 600 seconds, which is ten minutes.
        return 600000L;
    }

    @Override
    public String getRoute() {
        return "";
    }

    @Override
    public String getBucket() {
        return "";
    }

    @Override
    public String getQueue() {
        return "";
    }

    @Override
    public String getTopic() {
        return "";
    }

    @Override
    public String getSource() {
        return "";
    }

    @Override
    public String getTarget() {
        return "";
    }

    @Override
    public String getCacheDir() {
        return "";
    }

    @Override
    public String getTempDir() {
        return "";
    }

    @Override
    public String getPlaceholder() {
        return "";
    }

    @Override
    public String getGroup() {
        return "";
    }

    @Override
    public String getRealm() {
        return "";
    }

    @Override
    public String getScope() {
        return "";
    }

    @Override
    public String getAlias() {
        return "";
    }

    @Override
    public String getUsername() {
        return "";
    }

    @Override
    public String getPassword() {
        return "";
    }

    @Override
    public int getBatchSize() {
        // The batch size is a fixed 100, independent of the application or any decoded value.
        return 100;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    @Override
    public String getServerName() {
        return "";
    }

    @Override
    public String getHost() {
        return "";
    }

    @Override
    public String getLogFile() {
        return "";
    }

    @Override
    public String getPrefixPath() {
        return "";
    }

    @Override
    public String getSubdir() {
        return "";
    }

    @Override
    public String getFallbackUrl() {
        // The two URL fallbacks return null rather than the empty string that most string getters
        // in this class return.
        return null;
    }

    @Override
    public String getBackupUrl() {
        return null;
    }

    @Override
    public String getTrailer() {
        return "";
    }
}
