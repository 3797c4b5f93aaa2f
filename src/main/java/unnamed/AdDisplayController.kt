/*
 * Wraps one ad slot's request around an AdController2. It builds view state from the request,
 * hands that state to the manager, and relays the manager's events to the request's callback
 * through the nested AdEventBridge. Loading and reshowing run through ActionGate.runOrQueue, keyed
 * by slot id. Both first check the ad policy and the RuleCache frequency rule, and post an error
 * instead of calling the manager when either one blocks. The bridge shares the controller's
 * displayed flag and keeps an AdCacheEntry on TaskStack from request to close. For reward-video
 * sources, ActionGate's active flag is set on request and cleared before each show and on
 * completion or close.
 */
package unnamed

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * The manager is created once in init, but showAdWithRequest can supply fresh view state for a
 * single show.
 */
class AdDisplayController(request: AdRequest) : AdComponent(request) {
    /**
     * True from the bridge's onAdRequested until the first following onAdClosed; it makes sure
     * only one close per request removes the task entry.
     */
    private var displayed = false
    /**
     * Every lifecycle override below forwards to this manager, so its state is the source of truth
     * for getAdInfo and isAdLoaded.
     */
    private val adManager: AdController2

    init {
        // The text holder is keyed only by the slot id, taken once at construction.
        val textHolder = TextHolder2(request.getSlotId())
        val viewState = ViewState()
        // A container is set only when the request has one; otherwise ViewState keeps its own
        // default.
        request.getContainer()?.let { container -> viewState.setContainer(container) }
        // The holder lambda ignores its first and fourth arguments and builds a new
        // FeedAdViewBuilder view on each call from the factory captured here.
        request.getViewFactory()?.let { factory ->
            viewState.setHolder { _, ctx, parent, _ ->
                FeedAdViewBuilder(ctx, parent, factory).build()
            }
        }
        // Any Throwable from isReady is swallowed, so construction still completes and the ready
        // state stays at ViewState's default.
        try {
            viewState.setReady(request.isReady())
        } catch (ignored: Throwable) {
        }

        // Create event bridge for the controller
        val eventBridge = AdEventBridge(request, this)

        adManager = AdController2(
            request.getContext(), textHolder, viewState, eventBridge
        )
    }

    /**
     * Translates TaskEventHandler events into calls on the request's callback; request, close and
     * completion events also update the controller's shared state.
     */
    class AdEventBridge(val request: AdRequest, val controller: AdDisplayController) :
        TaskEventHandler {
        /**
         * Holds the exact entry pushed in onAdRequested, so onAdClosed removes that same object
         * from TaskStack.
         */
        private var cacheEntry: AdCacheEntry? = null

        override fun onAdRequested() {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val tag: String =
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + request.getSlotId() + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            // AdCacheEntry.from can return null; in that case apply is skipped, cacheEntry stays
            // null and pushTask receives null.
            cacheEntry = AdCacheEntry.from(controller.getAdInfo())?.apply {
                adSlot = request.getAdSlot()
            }
            TaskStack.getInstance().pushTask(cacheEntry)
            // Set after the push, so onAdClosed knows an entry was pushed for this request.
            controller.displayed = true
            // enableRewardFlag calls getAdInfo, so it reads the manager's current material at this
            // moment to decide whether the source is reward video.
            controller.enableRewardFlag()
            request.getCallback()?.onAdRequested()
            // The show count goes up once per request event, not per onAdShown.
            ShowCountCache.getInstance().increaseShowCount(request.getSlotId())
        }

        override fun onAdLoaded() {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val tag: String =
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + request.getSlotId() + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            // The slot id is released on both load and failure, pairing with the runOrQueue calls
            // in preloadAd and reloadAd.
            ActionGate.getInstance().release(request.getSlotId())
            request.getCallback()?.onAdLoaded()
        }

        override fun onAdFailed(
            error: String?
        ) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val tag: String =
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + request.getSlotId() + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ActionGate.getInstance().release(request.getSlotId())
            request.getCallback()?.onError(error)
        }

        override fun onAdShown() {
            request.getCallback()?.onAdShown()
        }

        override fun onAdClicked() {
            request.getCallback()?.onAdClicked()
        }

        override fun onAdExpired() {
            request.getCallback()?.onAdExpired()
        }

        override fun onAdPreloaded() {
            request.getCallback()?.onAdPreloaded()
        }

        /**
         * The reward details in progress are dropped; the callback only learns that a reward was
         * earned.
         */
        override fun onProgress(progress: AdRewardInfo?) {
            request.getCallback()?.onRewardEarned()
        }

        override fun onRangeUpdate(reason: StatusMessage?) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringBuilder()
                .append(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                .append(request.getSlotId())
                .append(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                .append(
                    if (reason == null) "" else StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + reason
                ).toString()
            // A range update reaches the callback as onFailure; the message is read null-safely,
            // but setCode uses !!, so a null reason throws NullPointerException here.
            request.getCallback()?.onFailure(CodeMessage().apply {
                setMessage(reason?.message)
                setCode(reason?.status!!)
            })
        }

        override fun onSkippedVideo() {
            request.getCallback()?.onSkippedVideo()
        }

        /**
         * Ignored, so the callback hears about failures only through onAdFailed and onRangeUpdate.
         */
        override fun onFailure(reason: StatusMessage?) {}

        override fun onAdCompleted() {
            // Completion clears only the reward flag; displayed and the TaskStack entry are left
            // for onAdClosed.
            controller.disableRewardFlag()
        }

        override fun onAdClosed() {
            // Only the first close after a request removes the entry and resets displayed. The
            // reward flag is cleared and the callback is told on every close.
            if (controller.displayed) {
                cacheEntry?.run { TaskStack.getInstance().removeTask(this) }
                controller.displayed = false
            }
            controller.disableRewardFlag()
            request.getCallback()?.onAdClosed()
        }
    }


    /**
     * The view state comes from the passed request, while the reward-source check in
     * disableRewardFlag still goes through the manager's current material.
     */
    override fun showAdWithRequest(
        activity: Activity?,
        request: AdRequest
    ) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val tag: String =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getRequest().getSlotId() + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        // Cleared before showing; it is set again only when the bridge receives onAdRequested for
        // a reward-video source.
        disableRewardFlag()
        val viewState = ViewState()
        request.getContainer()?.let { container -> viewState.setContainer(container) }
        request.getViewFactory()?.let { factory ->
            viewState.setHolder { _, ctx, parent, _ ->
                FeedAdViewBuilder(ctx, parent, factory).build()
            }
        }
        // As in init, a throwing isReady leaves this fresh ViewState at its default ready state.
        try {
            viewState.setReady(request.isReady())
        } catch (ignored: Throwable) {
        }
        adManager.show(activity, viewState)
    }

    override fun showAd(
        activity: Activity?
    ) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val tag: String =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getRequest().getSlotId() + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        // Unlike showAdWithRequest, no new view state is built, so the manager shows with whatever
        // state it already holds.
        disableRewardFlag()
        adManager.showOnActivity(activity)
    }

    override fun isAdLoaded(): Boolean {
        // Returns false when the manager has no loader yet.
        return adManager.getAdLoader()?.isLoaded() ?: false
    }

    override fun preloadAd() {
        // The load runs under ActionGate for this slot id; the bridge releases the slot when the
        // load succeeds or fails.
        ActionGate.getInstance().runOrQueue(
            getRequest().getSlotId()
        ) {
            loadAdInternal()
        }
    }

    private fun loadAdInternal() {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val tag: String =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getRequest().getSlotId()
        // Disabled or frequency-limited slots report an error on the main thread instead of loading
        if (ComponentManager.getInstance().getAdPolicy().isAdDisabled(getRequest().getSlotId())) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val tag2: String =
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + getRequest().getSlotId()
            MainThreadPoster.post {
                val callback = getRequest().getCallback()
                callback?.onError(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        } else {
            // Reached only when the policy allows the slot; a true result from checkFrequency
            // blocks the load the same way.
            if (RuleCache.getInstance().checkFrequency(getRequest().getSlotId())) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                val tag3: String =
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + getRequest().getSlotId()
                MainThreadPoster.post {
                    val callback = getRequest().getCallback()
                    callback?.onError(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
            } else {
                // Only when both checks pass does the manager get called, through its stop method.
                adManager.stop()
            }
        }
    }

    /**
     * Each of these lifecycle overrides forwards to exactly one manager method, with no state of
     * its own: closeAd to resume, pauseAd to reload, stopAd to clear and destroyAd to pause. Check
     * the manager before changing this mapping.
     */
    override fun closeAd() {
        adManager.resume()
    }

    override fun pauseAd() {
        adManager.reload()
    }

    /**
     * Runs the same two checks as loadAdInternal but ends in adManager.start(); it is reached only
     * through reloadAd.
     */
    private fun showAdInternal() {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val tag: String =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getRequest().getSlotId()
        if (ComponentManager.getInstance().getAdPolicy().isAdDisabled(getRequest().getSlotId())) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val tag2: String =
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + getRequest().getSlotId()
            // The error callback is posted through MainThreadPoster instead of being called
            // directly, and it reads getCallback when it runs, not at posting time.
            MainThreadPoster.post {
                val callback = getRequest().getCallback()
                callback?.onError(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        } else {
            if (RuleCache.getInstance().checkFrequency(getRequest().getSlotId())) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                val tag3: String =
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + getRequest().getSlotId()
                MainThreadPoster.post {
                    val callback = getRequest().getCallback()
                    callback?.onError(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
            } else {
                adManager.start()
            }
        }
    }

    override fun stopAd() {
        adManager.clear()
    }

    /**
     * Clears the reward flag before attaching, as the show methods do.
     */
    override fun resumeAd(
        activity: Activity?
    ) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val tag: String =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getRequest().getSlotId() + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        disableRewardFlag()
        adManager.attachActivity(activity)
    }

    override fun destroyAd() {
        adManager.pause()
    }

    private fun disableRewardFlag() {
        // An identity check on the enum constant; any other source type, or one left unset because
        // no material exists, leaves ActionGate untouched.
        if (getAdInfo().getSourceType() === AInfoAdSourceType.REWARD_VIDEO) {
            ActionGate.getInstance().setActive(false)
        }
    }

    /**
     * Null until the manager has material.
     */
    override fun getSource(): AdSourceConfig? = adManager.getAdMaterial()

    /**
     * Builds a new snapshot on every call. Loader fields are filled only when a loader exists and
     * token or type only when material exists, so callers may get a partly filled object.
     */
    override fun getAdInfo(): AdData2 {
        val info = AdData2()

        adManager.getAdLoader()?.let { adLoader ->
            info.setChannelName(adLoader.getAdSource()?.fetchChannelName())
            info.setPriority(adLoader.getPriority())
            info.setCount(adLoader.getLoadCount())
            info.setChannel(adLoader.getSourceConfig()?.getChannelName())
            info.setPlacementId(adLoader.getPlacementId())
            info.setAdUnitId(adLoader.getAdUnitId())
            info.setExtra(adLoader.getExtraInfo())
        }

        adManager.getAdMaterial()?.let { material ->
            info.setToken(material.getToken())
            // A null source type skips the mapping entirely rather than mapping to ERROR or OTHER.
            material.getSourceType()?.let { sType ->
                info.setSourceType(
                    when (sType) {
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    }
                )
            }
        }

        return info
    }

    override fun reloadAd() {
        // Reshowing uses the same per-slot gate as preloadAd, so reloads and loads for one slot go
        // through the same runOrQueue path.
        ActionGate.getInstance().runOrQueue(
            getRequest().getSlotId()
        ) {
            showAdInternal()
        }
    }

    private fun enableRewardFlag() {
        // Called from the bridge's onAdRequested; it mirrors disableRewardFlag and likewise
        // depends on the manager's material at call time.
        if (getAdInfo().getSourceType() === AInfoAdSourceType.REWARD_VIDEO) {
            ActionGate.getInstance().setActive(true)
        }
    }
}
