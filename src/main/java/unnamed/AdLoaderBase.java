/*
 * Base class for per-slot ad loaders that adds price parsing, a readiness check, report parameters
 * and reflective reading of the loaded ad object on top of AdLoader. parsePrice writes its outcome
 * into the shared price field, and getPriceDescription reads it later, so the description follows
 * the most recent parse, or the default value if none has run. isReady compares the inherited
 * loadStatus with 5 and feeds both the price description and the bid report map used by
 * buildRequestParameters. reportDeviceInfo reads fields only from what fetchAdObject returns, and
 * that method returns null here.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 广告sdk各种子渠道广告加载器基类，提供slot维度的常用公共属性和方法
 */
public abstract class AdLoaderBase extends AdLoader {
    /**
     * Stored and returned when the price text is null or empty, so no parse is attempted.
     */
    private static final double PRICE_UNAVAILABLE = -1;// 价格不可用
    /**
     * Double.MIN_VALUE is the smallest positive double, so it marks a price that parsePrice has
     * never set while staying apart from the two negative values.
     */
    private static final double PRICE_MIN_POSITIVE = Double.MIN_VALUE;// 默认价格值
    /**
     * Stored when the text is not a number that Double.parseDouble accepts.
     */
    private static final double PRICE_PARSE_ERROR = -2;// 价格解析失败
    /**
     * Last parsed price in yuan, or one of the values above; it starts at the default so
     * getPriceDescription can tell that no parse has happened yet.
     */
    private double price = PRICE_MIN_POSITIVE;

    public AdLoaderBase(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem slotConfig
            , AdListener adListener, ViewState inlayBase, String operation) {
        super(context, adController, slotConfig, adListener, inlayBase, operation);
    }

    /**
     * Builds a report map for another loader: its eCPM as whole hundredths, and a channel type
     * code chosen by matching the channel name against a fixed list. A null loader yields an empty
     * map.
     */
    public HashMap<String, Object> buildReportParams(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> params = new HashMap<>();
        if (loader != null) {
            // Multiplies by 100 and the int cast truncates toward zero, e.g. 12.345 becomes 1234;
            // values beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE.
            Integer ecpmCents = (int) (loader.getEcpm() * 100.0D);
            params.put(Base64Util.decode(new byte[]{}, new byte[]{}), ecpmCents);
            // The loader must have an ad source; its channel name alone selects the type code
            // below.
            String channelName = loader.getAdSource().fetchChannelName();
            // 按渠道名映射为渠道类型编号
            if (Base64Util.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
                Integer channelType = 1;
                params.put(Base64Util.decode(new byte[]{}, new byte[]{}), channelType);
            } else if (Base64Util.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
                Integer channelType = 2;
                params.put(Base64Util.decode(new byte[]{}, new byte[]{}), channelType);
            } else if (Base64Util.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
                Integer channelType = 3;
                params.put(Base64Util.decode(new byte[]{}, new byte[]{}), channelType);
            } else if (Base64Util.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
                Integer channelType = 4;
                params.put(Base64Util.decode(new byte[]{}, new byte[]{}), channelType);
            } else if (Base64Util.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
                Integer channelType = 5;
                params.put(Base64Util.decode(new byte[]{}, new byte[]{}), channelType);
            } else if (Base64Util.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
                Integer channelType = 9;
                params.put(Base64Util.decode(new byte[]{}, new byte[]{}), channelType);
            } else {
                Integer channelType = 10;
                params.put(Base64Util.decode(new byte[]{}, new byte[]{}), channelType);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973351L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
        return params;
    }

    /**
     * 判断是否就绪
     */
    public final boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Only status 5 counts as ready; every other value of the inherited loadStatus gives
        // false.
        boolean ready = loadStatus == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973351L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
        return ready;
    }

    /**
     * 解析价格
     *
     * @param priceText 单位分字符串
     * @return 元，如果为-1，则表示不可用，如果为-2，则表示解析失败
     */
    public final double parsePrice(@Nullable String priceText) {
        long startTime = System.currentTimeMillis();
        // Null or empty text overwrites any earlier price with -1 and returns at once.
        if (priceText == null || priceText.isEmpty()) {
            price = PRICE_UNAVAILABLE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973351L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
            return PRICE_UNAVAILABLE;
        }

        try {
            // The input is in cents, so dividing by 100 gives yuan: "1550" becomes 15.5.
            // Double.parseDouble also accepts forms like " 12 " or "1e3".
            price = Double.parseDouble(priceText);
            price = price / 100D;
        } catch (Exception e) {
            // A failed parse, e.g. "abc", replaces the previous price with -2, and that is what
            // the method returns.
            price = PRICE_PARSE_ERROR;
        }

        double result = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973351L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获取价格
     */
    public final String getPriceDescription() {
        long startTime = System.currentTimeMillis();
        String description;
        // Picks one of four decoded messages from the stored price: unavailable, never parsed
        // (split by readiness), or any other value, which includes the parse-failure value -2.
        if (price == PRICE_UNAVAILABLE) {
            description = Base64Util.decode(new byte[]{}, new byte[]{});
        } else if (price == PRICE_MIN_POSITIVE) {
            // Readiness matters only when no price has been parsed yet.
            if (isReady()) {
                description = Base64Util.decode(new byte[]{}, new byte[]{});
            } else {
                description = Base64Util.decode(new byte[]{}, new byte[]{});
            }
        } else {
            description = Base64Util.decode(new byte[]{}, new byte[]{});
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973351L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
        return description;
    }

    /**
     * 构建百度sdk的请求参数
     *
     * @return 百度sdk的请求参数
     */
    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        // Starts an empty builder, which is returned without extensions when the cache has no map
        // for this slot.
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The cache builds the map from this slot's index and current readiness; a null result
        // skips every custom extension and the bid record.
        ArrayMap<String, String> reportMap = BidRecordCache.getInstance()
                .buildReportMap(getSlotIndex(), isReady());
        DebugLog.verbose(logTag, "" + Base64Util.decode(new byte[]{}, new byte[]{}) + positionId + Base64Util.decode(new byte[]{}, new byte[]{}) + isReady() + Base64Util.decode(new byte[]{}, new byte[]{}) + sourceId + Base64Util.decode(new byte[]{}, new byte[]{}) + (reportMap != null ? reportMap.toString() : ""));
        if (reportMap != null) {
            String firstValue = reportMap.get(Base64Util.decode(new byte[]{}, new byte[]{}));
            // Each addCustExt call is made on the builder the previous call returned, adding four
            // extensions in order; a key missing from the map passes a null value.
            RequestParameters.Builder firstBuilder = builder.addCustExt(Base64Util.decode(new byte[]{}, new byte[]{}), firstValue);
            String secondValue = reportMap.get(Base64Util.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder secondBuilder = firstBuilder.addCustExt(Base64Util.decode(new byte[]{}, new byte[]{}), secondValue);
            String thirdValue = reportMap.get(Base64Util.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder thirdBuilder = secondBuilder.addCustExt(Base64Util.decode(new byte[]{}, new byte[]{}), thirdValue);
            String fourthValue = reportMap.get(Base64Util.decode(new byte[]{}, new byte[]{}));
            thirdBuilder.addCustExt(Base64Util.decode(new byte[]{}, new byte[]{}), fourthValue);
            // The whole map is also recorded as text through AdInfoHelper once the extensions are
            // added.
            AdInfoHelper.setBidRecord(reportMap.toString());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973351L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
        return builder;
    }

    /**
     * 通知展示错误
     */
    public void notifyError(int code, String message) {
        long startTime = System.currentTimeMillis();
        // Does nothing without a listener. A TaskEventHandler gets the code and message wrapped in
        // a StatusMessage; any other listener only gets onAdCompleted, so code and message are not
        // passed on.
        if (adListener != null) {
            if (adListener instanceof TaskEventHandler) {
                ((TaskEventHandler) adListener).onRangeUpdate(new StatusMessage(code, message));
            } else {
                adListener.onAdCompleted();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973351L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 通过反射读取广告对象的各字段并记录
     */
    @Override
    public void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Object adObject = null;
        // Any Throwable from fetchAdObject is logged and leaves adObject null, so the method still
        // goes on to the setters below.
        try {
            adObject = fetchAdObject();
        } catch (Throwable e) {
            DebugLog.debugSplit(logTag, Base64Util.decode(new byte[]{}, new byte[]{}));
        }

        String firstField = null;
        String secondField = null;
        String thirdField = null;
        String fourthField = null;
        String fifthField = null;
        if (adObject != null) {
            // Reads six named fields through ReflectUtils; these reads sit outside the try, so a
            // failing lookup is not caught in this method.
            ReflectUtils reflect = ReflectUtils.reflect(adObject);
            Object firstRaw = reflect.field(Base64Util.decode(new byte[]{}, new byte[]{})).get();
            Object secondRaw = reflect.field(Base64Util.decode(new byte[]{}, new byte[]{}))
                    .get();
            Object thirdRaw = reflect.field(Base64Util.decode(new byte[]{}, new byte[]{})).get();
            Object fourthRaw = reflect.field(Base64Util.decode(new byte[]{}, new byte[]{}))
                    .get();
            Object fifthRaw = reflect.field(Base64Util.decode(new byte[]{}, new byte[]{}))
                    .get();
            Object extraRaw = reflect.field(Base64Util.decode(new byte[]{}, new byte[]{}))
                    .get();
            // Only String values are kept; a null or any other type becomes null. The sixth value
            // is logged only and never stored.
            if (firstRaw instanceof String) firstField = (String) firstRaw;
            else firstField = null;
            if (secondRaw instanceof String) secondField = (String) secondRaw;
            else secondField = null;
            if (thirdRaw instanceof String) thirdField = (String) thirdRaw;
            else thirdField = null;
            if (fourthRaw instanceof String) fourthField = (String) fourthRaw;
            else fourthField = null;
            if (fifthRaw instanceof String) fifthField = (String) fifthRaw;
            else fifthField = null;
            DebugLog.debugSplit(logTag, Base64Util.decode(new byte[]{},
                    new byte[]{})
                    + firstField + Base64Util.decode(new byte[]{},
                    new byte[]{}) + secondField
                    + Base64Util.decode(new byte[]{},
                    new byte[]{}) + thirdField
                    + Base64Util.decode(new byte[]{},
                    new byte[]{}) + fourthField
                    + Base64Util.decode(new byte[]{},
                    new byte[]{}) + fifthField
                    + Base64Util.decode(new byte[]{},
                    new byte[]{}) + extraRaw);
        }

        // The five setters run even when no ad object was found, in which case each receives null.
        AdInfoHelper.setThirdField(thirdField);
        AdInfoHelper.setFifthField(fifthField);
        AdInfoHelper.setFourthField(fourthField);
        AdInfoHelper.setSecondField(secondField);
        AdInfoHelper.setFirstField(firstField);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973351L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 拼接对象各字段详情
     */
    public String dumpObjectFields(Object target) {
        long startTime = System.currentTimeMillis();
        // target must be non-null; only fields declared by its own class are listed, not inherited
        // ones.
        Class<?> type = target.getClass();
        StringBuilder builder = new StringBuilder();
        // The separator is a system property looked up by a decoded name; if the property is
        // absent, separator is null and StringBuilder appends it as "null".
        String separator = System.getProperty(Base64Util.decode(new byte[]{}, new byte[]{}));

        builder.append(type.getName()).append(Base64Util.decode(new byte[]{}, new byte[]{})).append(separator);

        for (Field field : type.getDeclaredFields()) {
            // setAccessible lets private fields be read; if access is still refused, the caught
            // exception leaves value null, which appends as "null".
            field.setAccessible(true);
            builder.append("  ");
            builder.append(field.getName());
            builder.append(Base64Util.decode(new byte[]{}, new byte[]{}));
            Object value = null;

            try {
                value = field.get(target);
            } catch (IllegalAccessException e) {
            }

            builder.append(value);
            builder.append(separator);
        }

        String result = builder.append(Base64Util.decode(new byte[]{}, new byte[]{})).toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973351L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Reports every loader of this base as enabled unless a subclass overrides it.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973351L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * 获取内部广告对象
     */
    public Object fetchAdObject() throws Throwable {
        // Returning null makes reportDeviceInfo skip all reflection; an override that returns the
        // ad object lets its fields be read and recorded.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973351L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
