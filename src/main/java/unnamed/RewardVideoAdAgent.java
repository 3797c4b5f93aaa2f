/*
 * Wraps a com.qq.e reward video ad for a bidding ad base class. onLoadFinished builds the SDK ad
 * with an anonymous listener and starts loadAD. That listener's onADLoad reports eCPM and extra
 * info and marks the agent ready, and showAd displays the ad at most once per agent. SDK events
 * are relayed to the shared adListener. onError, onVideoCached and onADExpose skip the null check
 * on it; the others check it first. Bid results go back to the SDK through finishLoad2 (win) and
 * applyBidParams (loss). The static one-field accessors let the listener read the agent's
 * adLoaded, videoShown, rewardVideoAd and inherited state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * One agent holds at most one SDK ad object at a time. Each onLoadFinished call replaces
 * rewardVideoAd, so callbacks and bid notifications always act on the latest ad created.
 */
public class RewardVideoAdAgent extends RewardVideoBidAd {
    /**
     * Set to true by the first onADLoad only. It stops later load events from reporting price and
     * notifying again. It also picks onError's path: after a load the failure goes to the
     * listener, before one the agent records it and calls loadAd again.
     */
    private boolean adLoaded = false;
    /**
     * Built once in the constructor from a prefix, the position type and this object's hashCode,
     * so agents of the same position type normally get different keys. showAd registers it with
     * AdActivityLifecycle, and both onADShow and the loaded branch of onError remove it.
     */
    private String adKey;
    /**
     * Null until onLoadFinished runs. applyBidParams, finishLoad2, isRewardShown and showAd check
     * for null; extractExtraInfo and the listener's onADLoad dereference it directly.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set to true just before showAD is called. It blocks a second showAd call and makes
     * isRewardShown report true even before the SDK's own hasShown does.
     */
    private boolean videoShown = false;
    /**
     * Holds the four entries added in the constructor, in that order. showAd passes it to
     * AdActivityLifecycle under adKey.
     */
    private ArrayList<String> reportTags;

    /**
     * The base class receives every argument unchanged. adPositionConfigItem must be non-null
     * here, because its position type is read to build adKey.
     */
    public RewardVideoAdAgent(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem adPositionConfigItem, AdListener adListener, ViewState clickEventListener, String str) {
        super(context, adBaseController, adPositionConfigItem, adListener, clickEventListener, str);
        // hashCode() is the instance's identity-based or overridden hash. The key therefore stays
        // fixed for the agent's lifetime even as rewardVideoAd is replaced.
        this.adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionConfigItem.getAdPositionType() + hashCode();
        // The list is created per agent, not shared, so changes made through AdActivityLifecycle
        // to one agent's tags do not reach another agent's list unless that class shares it.
        this.reportTags = new ArrayList<>();
        this.reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the inherited adListener. onADLoad uses it only as a null test before calling
     * getLoadCallback, which reads the same field again.
     */
    public static AdListener getLoadGuard(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       AdListener result = rewardVideoAdAgent.adListener;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the null test in onVideoComplete. getCompleteGuard is the matching
     * call-site accessor.
     */
    public static AdListener getCompleteCallback(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       AdListener result = rewardVideoAdAgent.adListener;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for onADShow's null test, ahead of getShowCallback.
     */
    public static AdListener getShowGuard(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       AdListener result = rewardVideoAdAgent.adListener;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited logTag. onADShow places it inside its log message, while getShowLogTag
     * supplies the tag argument itself.
     */
    public static String getShowTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns getPositionStrategy(). onADShow calls the strategy's getAdPosKey on the result to
     * get the value it registers with AdActivityLifecycle.
     */
    public static AdPositionStrategy getShowAdData(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy result = rewardVideoAdAgent.getPositionStrategy();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for onADClick's null test. getClickAdData and getClickCallback run only
     * when this is non-null.
     */
    public static AdListener getClickGuard(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       AdListener result = rewardVideoAdAgent.adListener;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls the inherited loadAd. onError uses it to retry only when no onADLoad has succeeded yet
     * for this agent.
     */
    public static void triggerLoad(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdAgent.loadAd();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited posId. onADLoad appends it to its log line; the same posId is also
     * passed to createRewardVideoAd.
     */
    public static String getLoadPosId(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.posId;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for onVideoComplete's null test.
     */
    public static AdListener getCompleteGuard(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       AdListener result = rewardVideoAdAgent.adListener;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns posId for the onADShow log line.
     */
    public static String getShowPosId(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.posId;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns getPositionStrategy() so onADClose can update its enabled flag.
     */
    public static AdPositionStrategy getCloseAdData(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy result = rewardVideoAdAgent.getPositionStrategy();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adKey. onADShow and onError use it to remove this agent's entry from
     * AdActivityLifecycle.
     */
    public static String getAdKey(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.adKey;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the onVideoCached log call, which is that callback's only action.
     */
    public static String getCachedLogTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the body of the onADLoad log message.
     */
    public static String getLoadTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns getPositionStrategy(). onADShow sets the pinned flag on the result from the
     * addUniqueEntry outcome.
     */
    public static AdPositionStrategy getExposeAdData(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy result = rewardVideoAdAgent.getPositionStrategy();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the onADClick log call.
     */
    public static String getClickLogTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns getPositionStrategy(). onADShow sets its hasStrategy flag from whether
     * removeMatchedKey found adKey.
     */
    public static AdPositionStrategy getStrategy(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy result = rewardVideoAdAgent.getPositionStrategy();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the inherited loadSuccess flag and returns the same value. onADLoad sets it to true
     * only after price and extra info have been applied.
     */
    public static boolean setReady(RewardVideoAdAgent rewardVideoAdAgent, boolean z) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdAgent.loadSuccess = z;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns logTag used as the tag of onError's log call.
     */
    public static String getErrorLogTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes adLoaded and returns the value passed in. onADLoad sets it before anything else, so a
     * second onADLoad during reporting still sees true.
     */
    public static boolean setAdLoaded(RewardVideoAdAgent rewardVideoAdAgent, boolean z) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdAgent.adLoaded = z;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns posId for onError's log line.
     */
    public static String getErrorPosId(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.posId;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns getPositionStrategy(). onADClick sets its enabled flag before the click is relayed.
     */
    public static AdPositionStrategy getClickAdData(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy result = rewardVideoAdAgent.getPositionStrategy();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the onADShow log call.
     */
    public static String getShowLogTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards str to the inherited reportLoadFailure. onError uses it on the not-yet-loaded path,
     * just before retrying with loadAd.
     */
    public static void setErrorMessage(RewardVideoAdAgent rewardVideoAdAgent, String str) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdAgent.reportLoadFailure(str);
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, on which onADShow calls onAdRequested after its null test passes.
     */
    public static AdListener getShowCallback(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       AdListener result = rewardVideoAdAgent.adListener;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener, on which onADClose calls onAdClosed after the show and enabled-flag
     * steps.
     */
    public static AdListener getCloseListener(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       AdListener result = rewardVideoAdAgent.adListener;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the current SDK ad object. onADLoad calls it three times, and all three read
     * whatever rewardVideoAd holds at that moment.
     */
    public static RewardVideoAD getRewardVideoAd(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       RewardVideoAD result = rewardVideoAdAgent.rewardVideoAd;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener, on which onADClick calls onAdClicked.
     */
    public static AdListener getClickCallback(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       AdListener result = rewardVideoAdAgent.adListener;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the first onReward log call.
     */
    public static String getRewardTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the onADLoad log call.
     */
    public static String getLoadLogTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag placed inside onError's log message.
     */
    public static String getErrorTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener, on which onADLoad calls onAdLoaded.
     */
    public static AdListener getLoadCallback(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       AdListener result = rewardVideoAdAgent.adListener;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns posId for the onADExpose log line.
     */
    public static String getExposePosId(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.posId;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the onADClose log call.
     */
    public static String getCloseLogTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag placed in the onADExpose message body.
     */
    public static String getExposeTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the second onReward log call, the one that includes the map value.
     */
    public static String getRewardLogTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards str to reportLoadFailure, like setErrorMessage. onError uses it on the
     * already-loaded path, before notifyListener.
     */
    public static void recordError(RewardVideoAdAgent rewardVideoAdAgent, String str) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdAgent.reportLoadFailure(str);
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for onReward's null test.
     */
    public static  AdListener getRewardGuard(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       AdListener result = rewardVideoAdAgent.adListener;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for onADClose's null test. All three close steps are skipped when it is
     * null.
     */
    public static AdListener getCloseGuard(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       AdListener result = rewardVideoAdAgent.adListener;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the onVideoComplete log call.
     */
    public static String getCompleteLogTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the onADExpose log call.
     */
    public static String getExposeLogTag(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       String result = rewardVideoAdAgent.logTag;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener, on which onReward calls onAdPreloaded.
     */
    public static AdListener getRewardCallback(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       AdListener result = rewardVideoAdAgent.adListener;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener, on which onADClose calls onAdShown first.
     */
    public static AdListener getCloseTracker(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
       AdListener result = rewardVideoAdAgent.adListener;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads adLoaded. onADLoad uses it as a once-only gate, and onError uses it to choose between
     * reporting the failure and retrying.
     */
    public static boolean isAdLoaded(RewardVideoAdAgent rewardVideoAdAgent) {
        long startTime = System.currentTimeMillis();
        boolean result = rewardVideoAdAgent.adLoaded;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973377L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = extractExtraInfo();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isRewardShown() {
        long startTime = System.currentTimeMillis();
        boolean z;
        if (!this.videoShown && (this.rewardVideoAd == null || !this.rewardVideoAd.hasShown())) {
            z = false;
        } else {
            z = true;
        }
        boolean result = z;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973377L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void applyBidParams(String str, int i) {
        long startTime = System.currentTimeMillis();
        if (this.rewardVideoAd != null) {
            DebugLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.rewardVideoAd.sendLossNotification(i, 1, str);
        }
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973377L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal object chain by reflection to reach its JSON payload.
    public JSONObject extractExtraInfo() throws Throwable {
        // rewardVideoAd must be non-null. Each hop calls getClass() on the previous result, so a
        // null at any hop throws NullPointerException. The first lookup uses the grandparent of
        // the SDK object's class, the next two use each value's runtime class, and the last uses
        // the superclass of the third value's class. A value that is not a JSONObject fails the
        // cast with ClassCastException.
        long startTime = System.currentTimeMillis();
       RewardVideoAD rewardVideoAD = this.rewardVideoAd;
        Object fieldValue = ReflectUtil.getFieldValue(rewardVideoAD, rewardVideoAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtil.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtil.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) ReflectUtil.getFieldValue(fieldValue3, fieldValue3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void finishLoad2() {
        long startTime = System.currentTimeMillis();
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd.sendWinNotification(this.bidPrice);
        }
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973377L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        this.rewardVideoAd = createRewardVideoAd(this.context, this.posId, new RewardVideoADListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                long startTime = System.currentTimeMillis();
                DebugLog.debugSplit(RewardVideoAdAgent.getRewardTag(RewardVideoAdAgent.this), RewardVideoAdAgent.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.debugSplit(RewardVideoAdAgent.getRewardLogTag(RewardVideoAdAgent.this), RewardVideoAdAgent.this.toString() + obj);
                if (RewardVideoAdAgent.getRewardGuard(RewardVideoAdAgent.this) != null) {
                    RewardVideoAdAgent.getRewardCallback(RewardVideoAdAgent.this).onAdPreloaded();
                }
                long consumedTime = System.currentTimeMillis() - startTime;
                if (consumedTime > 1714356973377L) {
                    System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoad() {
                long startTime = System.currentTimeMillis();
                DebugLog.debugSplit(RewardVideoAdAgent.getLoadLogTag(RewardVideoAdAgent.this), RewardVideoAdAgent.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAgent.getLoadTag(RewardVideoAdAgent.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAgent.getLoadPosId(RewardVideoAdAgent.this));
                if (!RewardVideoAdAgent.isAdLoaded(RewardVideoAdAgent.this)) {
                    RewardVideoAdAgent.setAdLoaded(RewardVideoAdAgent.this, true);
                    // rewardVideoAd is already assigned when loadAD is called, so these reads see
                    // the object that raised this event.
                    RewardVideoAdAgent.this.reportPrice(RewardVideoAdAgent.getRewardVideoAd(RewardVideoAdAgent.this).getECPM(), RewardVideoAdAgent.getRewardVideoAd(RewardVideoAdAgent.this).getECPMLevel());
                    RewardVideoAdAgent.this.applyConfigMap(RewardVideoAdAgent.getRewardVideoAd(RewardVideoAdAgent.this).getExtraInfo());
                    RewardVideoAdAgent.setReady(RewardVideoAdAgent.this, true);
                    if (RewardVideoAdAgent.getLoadGuard(RewardVideoAdAgent.this) != null) {
                        RewardVideoAdAgent.getLoadCallback(RewardVideoAdAgent.this).onAdLoaded();
                    }
                }
                long consumedTime = System.currentTimeMillis() - startTime;
                if (consumedTime > 1714356973377L) {
                    System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                DebugLog.debugSplit(RewardVideoAdAgent.getCachedLogTag(RewardVideoAdAgent.this), RewardVideoAdAgent.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long consumedTime = System.currentTimeMillis() - startTime;
                if (consumedTime > 1714356973377L) {
                    System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long startTime = System.currentTimeMillis();
                DebugLog.debugSplit(RewardVideoAdAgent.getShowLogTag(RewardVideoAdAgent.this), RewardVideoAdAgent.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAgent.getShowTag(RewardVideoAdAgent.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAgent.getShowPosId(RewardVideoAdAgent.this));
                boolean removeMatchedKey = AdActivityLifecycle.getInstance().removeMatchedKey(RewardVideoAdAgent.getAdKey(RewardVideoAdAgent.this));
                RewardVideoAdAgent.getStrategy(RewardVideoAdAgent.this).setHasStrategy(removeMatchedKey);
                boolean addUniqueEntry = AdActivityLifecycle.getInstance().addUniqueEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdAgent.getShowAdData(RewardVideoAdAgent.this).getAdPosKey());
                RewardVideoAdAgent.getExposeAdData(RewardVideoAdAgent.this).setPinned(addUniqueEntry);
                if (RewardVideoAdAgent.getShowGuard(RewardVideoAdAgent.this) != null) {
                    RewardVideoAdAgent.getShowCallback(RewardVideoAdAgent.this).onAdRequested();
                }
                long consumedTime = System.currentTimeMillis() - startTime;
                if (consumedTime > 1714356973377L) {
                    System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
                long startTime = System.currentTimeMillis();
                DebugLog.debugSplit(RewardVideoAdAgent.getCompleteLogTag(RewardVideoAdAgent.this), RewardVideoAdAgent.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdAgent.getCompleteGuard(RewardVideoAdAgent.this) != null) {
                    RewardVideoAdAgent.getCompleteCallback(RewardVideoAdAgent.this).onAdExpired();
                }
                long consumedTime = System.currentTimeMillis() - startTime;
                if (consumedTime > 1714356973377L) {
                    System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExpose() {
                long startTime = System.currentTimeMillis();
                DebugLog.debugSplit(RewardVideoAdAgent.getExposeLogTag(RewardVideoAdAgent.this), RewardVideoAdAgent.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAgent.getExposeTag(RewardVideoAdAgent.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAgent.getExposePosId(RewardVideoAdAgent.this));
                long consumedTime = System.currentTimeMillis() - startTime;
                if (consumedTime > 1714356973377L) {
                    System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
                long startTime = System.currentTimeMillis();
                DebugLog.debugSplit(RewardVideoAdAgent.getCloseLogTag(RewardVideoAdAgent.this), RewardVideoAdAgent.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdAgent.getCloseGuard(RewardVideoAdAgent.this) != null) {
                    RewardVideoAdAgent.getCloseTracker(RewardVideoAdAgent.this).onAdShown();
                    RewardVideoAdAgent.getCloseAdData(RewardVideoAdAgent.this).setEnabled(AdActivityLifecycle.getInstance().isTapRepeated());
                    RewardVideoAdAgent.getCloseListener(RewardVideoAdAgent.this).onAdClosed();
                }
                long consumedTime = System.currentTimeMillis() - startTime;
                if (consumedTime > 1714356973377L) {
                    System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClick() {
                long startTime = System.currentTimeMillis();
                DebugLog.debugSplit(RewardVideoAdAgent.getClickLogTag(RewardVideoAdAgent.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdAgent.getClickGuard(RewardVideoAdAgent.this) != null) {
                    RewardVideoAdAgent.getClickAdData(RewardVideoAdAgent.this).setEnabled(AdActivityLifecycle.getInstance().isTapRepeated());
                    RewardVideoAdAgent.getClickCallback(RewardVideoAdAgent.this).onAdClicked();
                }
                long consumedTime = System.currentTimeMillis() - startTime;
                if (consumedTime > 1714356973377L) {
                    System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError adError) {
                long startTime = System.currentTimeMillis();
                int i = 500;
                String str = "";
                if (adError != null) {
                    i = adError.getErrorCode();
                    str = adError.getErrorMsg();
                }
                DebugLog.debugSplit(RewardVideoAdAgent.getErrorLogTag(RewardVideoAdAgent.this), new StringBuilder().append(RewardVideoAdAgent.this.toString()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(RewardVideoAdAgent.getErrorTag(RewardVideoAdAgent.this)).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(RewardVideoAdAgent.getErrorPosId(RewardVideoAdAgent.this)).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adError != null ? adError.getErrorMsg() : "").toString());
                if (adError != null) {
                    if (RewardVideoAdAgent.isAdLoaded(RewardVideoAdAgent.this)) {
                        AdActivityLifecycle.getInstance().removeMatchedKey(RewardVideoAdAgent.getAdKey(RewardVideoAdAgent.this));
                        RewardVideoAdAgent.recordError(RewardVideoAdAgent.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdAgent.this.notifyListener(i, str);
                    } else {
                        // Runs before setErrorMessage and triggerLoad, so the bid URL request goes
                        // out before the failure is recorded and the reload starts.
                        RewardVideoAdAgent.this.requestBidUrl("", 0, 3);
                        RewardVideoAdAgent.setErrorMessage(RewardVideoAdAgent.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdAgent.triggerLoad(RewardVideoAdAgent.this);
                    }
                }
                long consumedTime = System.currentTimeMillis() - startTime;
                if (consumedTime > 1714356973377L) {
                    System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, this.requestId);
        // Called only after the field assignment completes, so callbacks that read rewardVideoAd
        // through getRewardVideoAd find this new object rather than null or an older one.
        this.rewardVideoAd.loadAD();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973377L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973377L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973377L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.videoShown) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (this.rewardVideoAd != null) {
                if (!this.rewardVideoAd.hasShown()) {
                    this.videoShown = true;
                    AdActivityLifecycle.getInstance().putKeywords(this.adKey, this.reportTags);
                    this.rewardVideoAd.showAD();
                } else {
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1714356973378L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
