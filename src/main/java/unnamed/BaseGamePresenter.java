/*
 * Base for presenters bound to an ActivityHost: the Application is captured once in the
 * constructor, so it stays available after destroy() drops the host, while getActivity() returns
 * null from then on.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class BaseGamePresenter {
    public ActivityHost mGamePage;
    private Application mApplication;

    public BaseGamePresenter(ActivityHost gamePage) {
        this.mGamePage = gamePage;
        mApplication = mGamePage.getActivity().getApplication();
    }

    public void destroy() {
        mGamePage = null;
    }

    public Activity getActivity() {
        return mGamePage != null ? mGamePage.getActivity() : null;
    }

    public Application getApplication() {
        return mApplication;
    }
}
