/*
 * Callbacks for an ad's lifecycle events; onAdTick and beforeAdClosed default to empty bodies, so
 * implementers may skip them.
 */
package unnamed;

public interface AdListener {
    void onAdShown();

    void onAdCompleted();

    void onAdExpired();

    void onAdPreloaded();

    void onAdRequested();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String message);

    void onAdLoaded();

    void onSkippedVideo();

    default void onAdTick() {
    }

    default void beforeAdClosed() {
    }
}
