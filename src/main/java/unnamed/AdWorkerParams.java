/*
 * Mutable holder that AdWorker reads only in its constructor. setPosition and setAdPosition write
 * the same field, so whichever runs last wins. bannerContainer may stay null, in which case the
 * worker's ViewState gets no container.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/** Where an {@link AdWorker} loads and shows: its activity, position and the container of a banner. */
public class AdWorkerParams {
    private Activity activity;
    private String adPosition;
    private ViewGroup bannerContainer;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setPosition(String position) {
        this.adPosition = position;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
}
