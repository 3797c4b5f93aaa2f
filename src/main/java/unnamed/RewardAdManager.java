/*
 * Decides whether a reward ad may be requested, waits for a delay value, loads the ad and reports
 * the outcome to the unlock and ad providers. A caller runs resolveAd. The delay arrives through
 * setDelayResult either before that call, when it is stored in pendingDelay, or after it, while
 * the waiting flag is set and a five-second timer runs. Once a delay is known the flow goes
 * requestAd, then the component listener, then reportAdData and the network report, ending in
 * notifyResult; a timeout ends in notifyFinished instead. All callers share one lazily built
 * instance, so pendingDelay, waiting, adRequest and the cached adAllowed carry over between
 * requests.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardAdManager {


    /**
     * 不需要进行解锁操作
     */
    public static final long NO_VALUE = -1;

    /**
     * Component for the most recent ad load; requestAd releases and replaces it, and only
     * releaseAdRequest sets it back to null, so it stays set after a load completes.
     */
    public AdComponent adRequest;
    /**
     * Handle of the five-second wait started by resolveAd; disposeTimer cancels it when a delay
     * arrives in time.
     */
    private Disposable delayDisposable;

    /**
     * 存储异步执行的延迟参数
     */
    private final AtomicLong pendingDelay = new AtomicLong(0);

    /**
     * Cached verdict of isAdAllowed: null until the first check, then kept for the life of the
     * instance, since nothing here resets it.
     */
    private Boolean adAllowed;

    /**
     * Volatile so the double-checked lock in getInstance does not publish a partly constructed
     * instance to another thread.
     */
    private volatile static RewardAdManager instance;
    /**
     * True while resolveAd has found no delay and is waiting for setDelayResult or the timer to
     * end the wait.
     */
    private AtomicBoolean waiting = new AtomicBoolean(false);

    /**
     * 禁止从外部创建、继承;
     */
    private RewardAdManager() {
    }

    /**
     * 当前是否允许请求广告
     */
    public boolean isAdAllowed() {
        //没有判断过时，需要判断是否能请求广告
        if (adAllowed == null) {
            //应用处于黑名单、应用没有激活状态，禁止请求广告
            if (!AppPrefs.getInstance().isActiveAndNotBlocked()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Blocked or inactive apps are refused first, before expiry is looked at.
                adAllowed = false;
                return false;
            }

            //超期时允许请求广告
            if (AppPrefs.getInstance().isExpired()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Expiry is checked before the review tag, so an expired app is allowed even while
                // a review tag or the flag is set.
                adAllowed = true;
                return true;
            }

            //非超期，检测是否在审核中，若属于正在审核则禁止请求广告
            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAppInfoProvider().getReviewTag()) || AppPrefs.getInstance().isFlagOn()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAllowed = false;
                return false;
            }

            // Reached only when the app is active, not blocked, not expired, has no review tag and
            // has the flag off.
            adAllowed = true;
        }
        // Later calls return the cached verdict; a first call that returned false keeps returning
        // false even if the prefs change afterwards.
        return adAllowed;
    }

    /**
     * 设置延迟时间给广告子组件请求所用
     */
    public void setDelayResult(long delayMillis) {
        // If resolveAd is already waiting, the delay is used at once. The timer is cancelled so it
        // cannot also end the request; NO_VALUE then ends with no unlock, and any other value
        // starts the load.
        if (waiting.get()) {
            waiting.set(false);
            disposeTimer();
            if (delayMillis != NO_VALUE) {
                requestAd(delayMillis);
            } else {
                //结束操作，但没有得到延迟参数，表示不需要解锁
                notifyResult(false, false);
            }
        } else {
            // Otherwise the value is kept for the next resolveAd, where 0 is read as no delay
            // received yet.
            pendingDelay.set(delayMillis);
        }
    }

    /**
     * Starts one request cycle from whatever pendingDelay holds: 0 means no delay has arrived yet,
     * NO_VALUE means none is needed, and anything else, e.g. 3000, is passed to requestAd.
     */
    public void resolveAd() {
        if (isAdAllowed()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingDelay.get();
            long delay = pendingDelay.get();
            if (delay == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before the timer starts, so a setDelayResult arriving during the wait is
                // acted on instead of stored.
                waiting.set(true);
                //等待延迟参数输入，超时后结束本次请求
                startDelayTimer();
            } else if (delay == NO_VALUE) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waiting.set(false);
                notifyResult(false, false);
            } else {
                waiting.set(false);
                requestAd(delay);
            }
        } else {
            // When ads are not allowed, the result is false with needUnlock false, so the flag is
            // reset and no load happens.
            waiting.set(false);
            notifyResult(false, false);
        }
    }

    /**
     * Does nothing when no timer has been started; a disposed handle stays in the field.
     */
    public void disposeTimer() {
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
    }

    /**
     * Creates the shared instance lazily with double-checked locking on the class object, so the
     * lock is taken only while instance is still null.
     */
    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    //region private method

    private void startDelayTimer() {
        // Fires once after 5000 ms on an io thread; unless setDelayResult disposes it first,
        // onDelayElapsed ends the wait.
        delayDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onDelayElapsed);
    }

    private void onDelayElapsed(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing waiting means a late setDelayResult is stored in pendingDelay instead of
        // starting a load.
        waiting.set(false);
        notifyFinished();
    }

    /**
     * 向广告模块发起请求
     */
    private void requestAd(long delay) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        //优先判断本地广告，如果没有本地广告再发广告请求
        if (tryLocalAd()) {
            // 成功转为本地广告后
            return;
        }

        // Any earlier component is released before the new one is built, so only one adRequest is
        // held at a time.
        releaseAdRequest();

        //通过主模块跳板查找syh组件
        AdRequest request = new AdRequest();
        request.setContext(AppHelper.getApplication());
        // The delay reaches the component as a decimal string; 3000 becomes "3000".
        request.setDelay(String.valueOf(delay));
        this.adRequest = ComponentManager.Companion.getInstance().getSyhProvider().createAdComponent(request);
        this.adRequest.setListener(new AdEventListener2() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                //从syh解锁组件中获取解锁信息
                if (adRequest == null) {
                    // A success with no component or no ad data still reports result true, but
                    // with no unlock.
                    notifyResult(true, false);
                    return;
                }
                AdData2 adData = adRequest.getAdData();
                if (adData == null) {
                    notifyResult(true, false);
                    return;
                }

                // An unlock follows only after the server report succeeds, in onAdLoaded.
                reportAdData(adData);
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A failed load also reports result true with no unlock, the same as the null
                // cases on success.
                notifyResult(true, false);
            }
        });
        this.adRequest.load();
    }

    /**
     * Sends the ad type, eCPM, timestamp and memo as one JSON object to AdNetworkClient. A success
     * goes to onAdLoaded with the same adData, and a network error goes to onRequestError.
     */
    private void reportAdData(AdData2 adData) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getAdType());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getEcpm());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getTimestamp());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getMemo());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString();
            AdNetworkClient.getInstance().reportAd(object, response -> onAdLoaded(adData, response), this::onRequestError);
        } catch (Exception e) {
            e.printStackTrace();
            // A JSON or reporting exception ends the cycle with result true and no unlock, the
            // same as a network error.
            notifyResult(true, false);
        }
    }

    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyResult(true, false);
    }

    /**
     * The only path that reports needUnlock true; it stores the flag and the eCPM's string form
     * before notifying.
     */
    private void onAdLoaded(AdData2 adData, JSONObject jsonObject) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        //请求成功存储标识
        AppPrefs.getInstance().setStoredFlag(true);
        AppPrefs.getInstance().saveStringValue(String.valueOf(adData.getEcpm()));
        //保存数据后，得到结果
        notifyResult(true, true);
    }

    private void releaseAdRequest() {
        if (adRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // The field is nulled right after release, so a released component is not reused.
            adRequest.release();
            adRequest = null;
        }
    }

    /**
     * 判断当前是否可以加载本地广告进行展现
     *
     * @return true 使用了本地广告，false 没有使用本地广告
     */
    private boolean tryLocalAd() {
        // Local ads are used only when DebugFlags is enabled; otherwise requestAd goes on to the
        // normal component load.
        if (!DebugFlags.isEnabled()) {
            return false;
        }

        String ecpmStr = InformationEdit.getManualEcpm();
        // An empty manual eCPM, or one equal to the decoded string, means no local ad.
        if (TextUtils.isEmpty(ecpmStr)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ecpmStr)) {
            return false;
        }
        // Builds a reward-video AdData2 locally and sends it through the same reportAdData path as
        // a loaded ad.
        AdData2 adData = new AdData2();
        adData.setPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adData.setPositionId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        //设置组件类型
        adData.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
        //设置广告唯一id
        adData.setAdId(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // "8.5" sets an eCPM of 8.5, while "abc" fails to parse and returns false, so requestAd
        // falls back to the component load.
        try {
            //设置底价
            double ecpm = Double.parseDouble(ecpmStr);
            adData.setEcpm(ecpm);
        } catch (NumberFormatException e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        reportAdData(adData);
        return true;
    }

    private void notifyResult(boolean result, boolean needUnlock) {
        // The flag event is posted before the unlock provider's onAdResult is called.
        notifyFlag(needUnlock);
        ComponentManager.Companion.getInstance().getUnlockProvider().onAdResult(result, needUnlock);
    }

    //还原标识flag规定的值
    private void notifyFlag(boolean flag) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + flag;
        // Refreshes the ad provider, then posts a sticky FlagHolder, so EventBus subscribers that
        // register later still receive the latest flag value.
        ComponentManager.Companion.getInstance().getAdProvider().refreshState();
        EventBus.getDefault().postSticky(new FlagHolder(flag));
    }

    /**
     * 等待延迟参数超时后结束请求
     */
    private void notifyFinished() {
        // On the timeout path the flag is reset to false, and onRequestFinished is called instead
        // of onAdResult.
        notifyFlag(false);
        ComponentManager.Companion.getInstance().getUnlockProvider().onRequestFinished();
    }

    //endregion

}
