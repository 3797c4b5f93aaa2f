/*
 * Describes what a screen hosting a web page must provide: access to its Activity and ad
 * container, page actions such as close and reload, switches for refresh, back handling,
 * statistics and lifecycle callbacks, loading indicators, and getters for identifiers, title and
 * on-screen layout. Most state changes go in through setters and enable methods that return
 * nothing.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONObject;

public interface WebPageHost {

    Activity getActivity();

    void close();

    void reload();

    void enablePullToRefresh(boolean enable);

    void pullToRefresh();

    void onRefreshComplete();

    void enableUploadAdSdkStatistic(boolean enable);

    void enableOnBackPressed(boolean enable);

    void setActionButtons(String actionButtonsData);

    void enableReloadWhenLogin(boolean enable);

    void updateCoveredActionBar(JSONObject data);

    String getPathId();

    String getWebviewTitle();

    String getPushArriveId();

    FeedAdContainerView getFeedAdContainer();

    int[] getWebViewLocationOnScreen();

    void showLoadingPage();

    void hideLoadingPage();

    String getContainerSize();

    void updateTipStatus(int status);

    void showLoadingDialog();

    void hideLoadingDialog();

    void enableOnResumeOnPause(boolean enable);

}
