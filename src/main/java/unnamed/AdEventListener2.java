/*
 * Fans each framework event out to an optional main listener and a list of extra handlers, then
 * calls empty hook methods that a subclass overrides to hear the event under the name it prefers.
 * The each() helper visits the main listener first, if it is non-null, then the items in list
 * order. String, CodeMessage and StatusMessage failures take separate paths. Only the
 * StatusMessage path reaches the wrapped handlers; the CodeMessage overload only calls hooks.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/** An ad listener with every event optional: the framework's events reach each name a caller overrides. */
public class AdEventListener2 implements TaskEventHandler {
    private final TaskEventHandler listener;
    private final List<? extends TaskEventHandler> items;

    /**
     * Has no main listener and an empty immutable list, so events reach only the hooks.
     */
    public AdEventListener2() {
        this(null, Collections.emptyList());
    }

    public AdEventListener2(TaskEventHandler listener, List<? extends TaskEventHandler> items) {
        this.listener = listener;
        this.items = items;
    }

    /**
     * items must not be null, since the loop iterates it without a check.
     */
    private void each(Consumer<TaskEventHandler> call) {
        if (listener != null) call.accept(listener);
        for (TaskEventHandler item : items) call.accept(item);
    }

    @Override
    public void onAdRequested() {
        each(l -> l.onAdRequested());
    }

    @Override
    public void onAdPreloaded() {
        each(l -> l.onAdPreloaded());
    }

    @Override
    public void onAdLoaded() {
        // Wrapped handlers hear the event before any hook runs; the hooks then run in this fixed
        // order, so onLoaded comes first and onAdReady last.
        each(l -> l.onAdLoaded());
        onLoaded();
        onSuccess();
        onShow();
        onAdReady();
    }

    /**
     * An alias that goes through onAdFailed, so it also notifies the wrapped handlers.
     */
    public void onError(String message) {
        onAdFailed(message);
    }

    @Override
    public void onAdFailed(String message) {
        each(l -> l.onAdFailed(message));
        onFailed(message);
        onFailure(message);
        onFail(message);
        onAdError(message);
        // Runs on every onAdFailed call; nothing counts sources before calling it.
        onAllAdsFailed();
    }

    @Override
    public void onAdShown() {
        each(l -> l.onAdShown());
        onAdShowed();
        onAdShow();
        onAdStarted();
        onAdReadyToShow();
        onAdDisplayed();
        onAdExposed();
        onAdImpression();
    }

    @Override
    public void onAdClicked() {
        each(l -> l.onAdClicked());
        onAdClick();
    }

    @Override
    public void onAdClosed() {
        each(l -> l.onAdClosed());
        onClose();
        onAdClose();
        onComplete();
        onAdDismissed();
        onAdDismiss();
    }

    public void onRewardEarned() {
        // Because onProgress calls this, each progress event also gives every wrapped handler an
        // onAdCompleted call and fires the completion hooks.
        onAdCompleted();
    }

    @Override
    public void onAdCompleted() {
        each(l -> l.onAdCompleted());
        onVideoFinished();
        onAdRewarded();
        onAdFinished();
        onAdFinish();
    }

    @Override
    public void onProgress(AdRewardInfo progress) {
        each(l -> l.onProgress(progress));
        // Trace: one onProgress call delivers onProgress and then onAdCompleted to each wrapped
        // handler, followed by onVideoFinished through onAdFinish.
        onRewardEarned();
    }

    @Override
    public void onAdExpired() {
        each(l -> l.onAdExpired());
        onAdStatusChanged();
    }

    @Override
    public void onSkippedVideo() {
        each(l -> l.onSkippedVideo());
        onAdSkipped();
    }

    public void onFailure(CodeMessage error) {
        // Calls the six CodeMessage hooks in this order and never reaches the wrapped handlers,
        // unlike onFailure(StatusMessage).
        onAdShowFailed(error);
        onAdError(error);
        onAdFailed(error);
        onAdFailedWithError(error);
        onError(error);
        onFailed(error);
    }

    @Override
    public void onFailure(StatusMessage status) {
        each(l -> l.onFailure(status));
    }

    @Override
    public void onRangeUpdate(StatusMessage status) {
        each(l -> l.onRangeUpdate(status));
    }

    public void onRangeUpdate(AdError3 error) {
        // The cast selects the overriding StatusMessage method, which forwards to the wrapped
        // handlers; without it this call would resolve to itself and recurse.
        onRangeUpdate((StatusMessage) error);
    }

    /**
     * Default hooks do nothing, so an override needs no super call.
     */
    public void onLoaded() {}
    public void onSuccess() {}
    public void onAdReady() {}
    public void onFailed(String message) {}
    public void onFailure(String message) {}
    public void onFail(String message) {}
    public void onAdError(String message) {}
    public void onAdShowed() {}
    public void onShow() {}
    public void onAdStarted() {}
    public void onAdReadyToShow() {}
    public void onAdDisplayed() {}
    public void onAdExposed() {}
    public void onAdImpression() {}
    public void onAdClick() {}
    public void onClose() {}
    public void onAdDismissed() {}
    public void onVideoFinished() {}
    public void onAdRewarded() {}
    public void onAdFinished() {}
    public void onComplete() {}
    public void onAdSkipped() {}
    public void onAdShowFailed(CodeMessage error) {}
    public void onAdError(CodeMessage error) {}
    public void onAdFailed(CodeMessage error) {}
    public void onAdFailedWithError(CodeMessage error) {}
    public void onError(CodeMessage error) {}
    public void onFailed(CodeMessage error) {}
    public void onAllAdsFailed() {}
    public void onAdShow() {}
    public void onAdClose() {}
    public void onAdStatusChanged() {}
    public void onAdFinish() {}
    public void onAdDismiss() {}
    public void onAdLoadedWithMessage(String message) {}
    public void onPause() {}
    public void onResume() {}
    public void onAdPaused() {}
    public void onAdResumed() {}
}
