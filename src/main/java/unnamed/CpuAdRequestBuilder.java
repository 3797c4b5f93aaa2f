/*
 * Builds Baidu CPU content-ad request objects from a ReaderSettings, a ContentConfig and a channel
 * id held as text, and exposes a few of those values through getters. The class keeps only three
 * final references, and both request builders read the settings again on every call, so a change
 * in ReaderSettings shows up in the next request built. buildAdRequest relies on getLpFontSize and
 * getChannelId, so the text-size mapping and the fallback for unparsable channel text shape the
 * list request. Every method except the constructor wraps its work in an elapsed-time check before
 * returning.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

public final class CpuAdRequestBuilder {

    // 配置项
    private final ReaderSettings settings;
    private final ContentConfig contentConfig;
    /**
     * Kept as raw text and parsed on each getChannelId call, so a non-numeric value never makes
     * the constructor fail.
     */
    private final String channelIdText;

    public CpuAdRequestBuilder(@NonNull ReaderSettings settings, @NonNull ContentConfig contentConfig, @NonNull String channelIdText) {
        this.settings = settings;
        this.contentConfig = contentConfig;
        this.channelIdText = channelIdText;
    }

    /**
     * The result is settings.isAutoScroll(), the same flag both request builders pass to
     * setLpDarkMode.
     */
    public boolean isDarkMode() {
        final long startTime = System.currentTimeMillis();
        final boolean autoScroll = settings.isAutoScroll();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356978661L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return autoScroll;
    }

    public CPUAdRequest buildAdRequest() {
        final long startTime = System.currentTimeMillis();
        // DeviceUtils.createDeviceId() is called afresh for each request built, so nothing here
        // caches the user id between builds.
        final CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        // deviceId
        builder.setCustomUserId(DeviceUtils.createDeviceId())

                // 字体大小
                .setLpFontSize(getLpFontSize())

                // 夜间模式
                .setLpDarkMode(settings.isAutoScroll());
        // An unparsable channel text comes back as 1090 and so takes the setListScene(19) branch.
        // For example "abc" gives 1090 and then list scene 19. Any number other than 1080 or 1090
        // sets neither the city nor the list scene.
        final int channelId = getChannelId();
        if (channelId == 1080) {
            // 本地频道城市
            builder.setCityIfLocalChannel(settings.getAuthor());
        } else if (channelId == 1090) {
            builder.setListScene(19); // 设置列表场景
        }
        // The sub channel id is set only for a title that is neither null nor empty, so "" leaves
        // the SDK value untouched.
        if (!TextUtils.isEmpty(settings.getTitle())) {
            builder.setSubChannelId(settings.getTitle());
        }
        final CPUAdRequest request = builder.build();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356978661L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return request;
    }

    public ContentConfig getContentConfig() {
        final long startTime = System.currentTimeMillis();
        final ContentConfig result = contentConfig;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356978661L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 构建一个CPU 轻浏览请求
     */
    public CPUWebAdRequestParam buildWebAdRequestParam() {
        final long startTime = System.currentTimeMillis();
        final String deviceId = DeviceUtils.createDeviceId();
        final boolean lpDarkMode = settings.isAutoScroll();
        final String city = settings.getAuthor();
        // Unlike buildAdRequest, the font size here is always REGULAR whatever the reader text
        // size. The city from getAuthor is also set for every channel rather than only for 1080,
        // and the channel id is never consulted.
        final CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(deviceId)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(lpDarkMode)
                .setCityIfLocalChannel(city);
        if (!TextUtils.isEmpty(settings.getTitle())) {
            builder.setSubChannelId(settings.getTitle());
        }
        final CPUWebAdRequestParam param = builder.build();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356978661L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return param;
    }

    public int getRequestCount() {
        final long startTime = System.currentTimeMillis();
        // Passes settings.getFontSize() through unchanged; nothing here bounds or checks the
        // count.
        final int yellow = settings.getFontSize();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356978661L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return yellow;
    }

    public CpuLpFontSize getLpFontSize() {
        final long startTime = System.currentTimeMillis();
        final CpuLpFontSize fontSize;
        // SMALL and LARGE map to the SDK sizes of the same name. Any other text size falls through
        // to REGULAR, so a new size added to the settings silently reads as REGULAR.
        switch (settings.getTextSize()) {
            case SMALL:
                fontSize = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                fontSize =CpuLpFontSize.LARGE;
                break;
            default:
                fontSize =CpuLpFontSize.REGULAR;
                break;
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356978661L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return fontSize;
    }

    public AdContentListener getSlotConfig() {
        final long startTime = System.currentTimeMillis();
        // Returns settings.getTheme() as an AdContentListener with no conversion.
        final AdContentListener fontSize = settings.getTheme();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356978661L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return fontSize;
    }

    public String getSourceId() {
        final long startTime = System.currentTimeMillis();
        // Reads the public sourceId field at call time, so a later change to that field on the
        // shared ContentConfig is visible here.
        final String result = contentConfig.sourceId;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356978661L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getChannelId() {
        final long startTime = System.currentTimeMillis();
        int result;
        try {
             // Any exception falls back to 1090. That covers text with spaces such as " 1080", and
             // values outside int range such as "99999999999".
             result = Integer.parseInt(channelIdText);
        } catch (Exception e) {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356978661L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 1090;
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356978661L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getAdCount() {
        final long startTime = System.currentTimeMillis();
        // Passes settings.getLineSpacing() through as the ad count.
        final int result = settings.getLineSpacing();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356978661L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
