/*
 * Models a bid request as plain public fields that fastjson maps to JSON keys through the
 * @JSONField names. The root carries an id, the app, the device, a list of impressions, an
 * extension object and optional currencies. Each impression may nest a video spec, and the device
 * nests geo and extension objects. Fields marked @Nullable may be left unset, while primitive ints
 * such as sizes and connection type default to 0 when nothing assigns them.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "id")
    public String requestId;

    /**
     * Each entry describes one slot being bid on, with its own id, tag id, floor currency and
     * optional video spec.
     */
    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "ext")
    public Extension extension;

    /**
     * Optional list of currency codes, so a request may carry no cur value at all.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    /**
     *     广告位置信息
     */
    public static class Impression{

        @JSONField(name = "id")
        public String impressionId;

        @JSONField(name = "tagid")
        public String tagId;

        /**
         * Nullable, so an impression can be sent with no video spec.
         */
        @JSONField(name = "video")
        @Nullable
        public Video video;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        public static class Video{

            /**
             * Width and height are primitives, so an unset video size is 0 rather than absent.
             */
            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;

            /**
             * Boxed so that a missing duration bound stays null and stays distinct from a bound of
             * zero.
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;

        }
    }

    /**
     *    App对象
     */
    public static class App{

        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "bundle")
        public String bundle;

        @JSONField(name = "name")
        @Nullable
        public String appName;
    }

    /**
     *    设备对象
     */
    public static class Device{

        @JSONField(name = "make")
        @Nullable
        public String make;

        @JSONField(name = "model")
        @Nullable
        public String model;

        /**
         * Initialised from a decoded string when each Device is constructed, so every new device
         * starts with an os value unless a caller overwrites it.
         */
        @JSONField(name = "os")
        @Nullable
        public String os =  StringDecoder.decode(new byte[]{},
                new byte[]{});

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        /**
         * Height and width are primitives, so a device whose screen size is never filled in
         * reports 0 for both.
         */
        @JSONField(name = "h")
        public int height;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "language")
        @Nullable
        public String language;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ua")
        public String userAgent;

        /**
         * Primitive int, so a device with no connection type set sends 0.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "ext")
        public DeviceExt ext;

        @JSONField(name = "ifa")
        public String ifa;

        /**
         * Geo对象
         */
        public static class Geo{

            /**
             * Stored under the JSON key long, which is a Java keyword and so cannot be the field
             * name itself.
             */
            @JSONField(name = "long")
            public String lon;

            @JSONField(name = "lat")
            public String lat;

            @JSONField(name = "country")
            public String country;
        }

        /**
         * Device的Ext对象
         */
        public static class DeviceExt{
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }

    /**
     * 请求的Ext对象
     */
    public static class Extension{
        /**
         * buyerId is a plain String, while the flags and version below are boxed and nullable so
         * each can be left unset.
         */
        @JSONField(name = "buyer_id")
        public String buyerId;
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportsSplashZoomout;
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String openSdkVersion;
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportsH265;
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;
    }
}
