/*
 * Base class for bidding ad loaders: it settles what this loader pays when it wins or loses a
 * price comparison against another loader. setupAd stores the request data, makes the offered
 * price the loader's eCPM, resets, stamps the start time and starts loading. A later
 * onBiddingSuccess or onBiddingFail call acts only while isBidding() is true. A win derives
 * bidPrice from the upper loader's eCPM and calls onBidWin. A loss derives finalPrice from the
 * lower loader's eCPM and calls onLowerLoaded. Each may then report its price in cents.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 竞价比价Loader基类
 */
public abstract class BiddingAdLoader extends AdLoader {
    /**
     * Offered price from the latest setupAd call, also passed to setEcpm, so getEcpm starts from
     * this value.
     */
    public Double price;
    /**
     * 竞价请求Id
     */
    public String requestId;
    /**
     * Set from setupAd's trackKey; when it is empty, a win is not price-reported.
     */
    public String reportKey;
    /**
     * When empty, a loss is not price-reported, though the loss notice may still be sent.
     */
    public String callbackUrl;
    /**
     * 竞得出价，单位：分
     */
    public int bidPrice;
    /**
     * 竞败后的最终价格，单位：分
     */
    public int finalPrice;
    /**
     * Still set on each win or loss; resultState and opponentState record the same outcome.
     */
    @Deprecated
    public boolean biddingWin;
    /**
     * Set on a win before calculateBidPrice runs, which reads its eCPM as the price to beat.
     */
    public AdLoader upperLoader;
    /**
     * Set on a loss; its eCPM is the base for finalPrice.
     */
    public AdLoader lowerLoader;
    public AdLoader nextLoader;

    /**
     * 竞价成功通知
     */
    public abstract void onBidWin();

    /**
     * 竞价失败通知
     */
    public abstract void onLowerLoaded();

    /**
     * 加载完成通知
     */
    public abstract void onLoadFinished();

    /**
     * 4 after a win and 8 after a loss, with opponentState taking the other value; both stay
     * unchanged when isBidding() is false.
     */
    public int resultState;
    public int opponentState;

    public BiddingAdLoader(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem itemBean, AdListener adListener, ViewState viewState, String trackKey) {
        super(context, adBaseController, itemBean, adListener, viewState, trackKey);
    }

    /**
     * The loader is marked loaded before the subclass hook runs, so onLoadFinished already sees
     * the loaded state.
     */
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        markLoaded();
        onLoadFinished();
        // 耗时检测
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed wall-clock time is printed only above this fixed threshold; every method here
        // ends with the same check.
        if (elapsed > 1714356973057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, with no condition, so each subclass counts as supporting bidding.
     */
    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onBiddingSuccess(AdLoader upperLoader) {
        long startTime = System.currentTimeMillis();
        // The superclass handling runs first; the win steps below apply only while isBidding() is
        // true.
        super.onBiddingSuccess(upperLoader);
        if (isBidding()) {
            biddingWin = true;
            setResultState(4);
            setOpponentState(8);
            this.upperLoader = upperLoader;
            // upperLoader must already be assigned here, because calculateBidPrice reads it.
            bidPrice = calculateBidPrice();
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onBidWin();
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            if (!TextUtils.isEmpty(reportKey)) {
                // 上报本次竞得价格
                EventReporter4.reportPrice(getStatistics(), true, bidPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader lowerLoader) {
        long startTime = System.currentTimeMillis();
        // The superclass runs first; inside the branch lowerLoader must be non-null, since its
        // eCPM is read to compute finalPrice.
        super.onBiddingFail(lowerLoader);
        if (isBidding()) {
            biddingWin = false;
            setResultState(8);
            setOpponentState(4);
            this.lowerLoader = lowerLoader;
            finalPrice = calculateDiscountedPrice(this.lowerLoader.getEcpm());
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lowerLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLowerLoaded();
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPrice);
            // The loss notice depends only on configuration and is independent of the callbackUrl
            // check below.
            if (!ConfigManager2.getInstance().isLossNoticeDisabled()) {
                notifyLoss(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(callbackUrl)) {
                // 竞败上报
                EventReporter4.reportPrice(getStatistics(), false, finalPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setResultState(int state) {
        resultState = state;
    }

    public void setOpponentState(int state) {
        opponentState = state;
    }

    public void notifyLoss(String reason) {
        reportEvent(reason);
    }

    /**
     * 更新竞价请求数据
     *
     * @param requestId   本次竞价的请求id
     * @param price       本次出价
     * @param trackKey    为空时不上报
     * @param callbackUrl 为空时不上报竞败
     */
    public void setupAd(String requestId, Double price, String trackKey, String callbackUrl) {
        // The start time is stamped with uptimeMillis after reset and just before startLoad, so
        // statistics time the load from this call.
        long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        this.price = price;
        this.reportKey = trackKey;
        this.callbackUrl = callbackUrl;
        setEcpm(price);
        reset();
        // 记录开始时间点
        getStatistics().setStartTime(SystemClock.uptimeMillis());
        DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞败广告价格加上配置的浮动值，向下取整后换算为分
     *
     * @param loserFinalPrice 竞败对方广告的价格
     * @return 单位：分
     */
    public int calculateDiscountedPrice(double loserFinalPrice) {
        long startTime = System.currentTimeMillis();
        BigDecimal discount = ConfigManager2.getInstance().getMaxRatio();
        BigDecimal loserDecimal = BigDecimal.valueOf(loserFinalPrice);
        // The ratio is added, then the sum is truncated toward zero to a whole unit before
        // scaling. For example, 3.456 + 0.5 = 3.956 becomes 3 and then 300 cents, so the result is
        // always a multiple of 100.
        int result = loserDecimal
                .add(discount)
                .setScale(0, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100))
                .intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 计算本渠道胜出时的竞价价格
     *
     * @return 胜出的竞价价格（分）
     */
    public int calculateBidPrice() {
        long startTime = System.currentTimeMillis();
        BigDecimal discount = ConfigManager2.getInstance().getMinRatio();
        // 1到5之间的随机整数
        double floor = Math.floor(Math.random() * 5 + 1);
        double lowerPrice;
        // Without an upper loader, the loader's own eCPM is the base. With a nonnegative ratio,
        // the bid then becomes its eCPM minus 0.01 to 0.05.
        if (upperLoader != null) {
            lowerPrice = upperLoader.getEcpm();
        } else {
            lowerPrice = getEcpm();
        }
        // The bid is the lower of two caps: own eCPM minus 1 to 5 cents, and the rival's eCPM plus
        // the minimum ratio. With eCPM 5.0, a rival at 4.0 and a ratio of 0.5, the caps are about
        // 4.98 and 4.5, so the bid is 4.5, which gives 450 cents.
        double simplePrice = Math.min(getEcpm() - (floor * 0.01), lowerPrice + discount.doubleValue());
        // Scaling to cents truncates any fraction, and negative results are clamped to 0.
        int bidPrice = Math.max(0, BigDecimal.valueOf(simplePrice).multiply(BigDecimal.valueOf(100)).intValue());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidPrice;
    }

    /**
     * Always true, so every subclass is treated as a bidding type.
     */
    @Override
    public boolean isBiddingType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
