/*
 * Groups the page and callback types that the Kuaishou drama methods of the content SDK service
 * take and return. Most are chains of empty subinterfaces over one base. Page, PageListener,
 * VideoListener and PageInteractCallback carry the members; ContentPage, PageConfig, Style and
 * Params add none. Implementing the last link of a chain therefore means implementing only its
 * base. InteractListener stands alone and nests RewardCallback.
 */
package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.DramaContentItem;
import unnamed.TubeDetail;

/** The Kuaishou drama content page and its listeners, as the content SDK service hands them out. */
public interface GZKsContentPage {

    interface Page {
        Fragment getFragment();
    }

    /**
     * PageHolder, TubeContentPage and ContentPage add nothing, so each exposes only getFragment.
     */
    interface PageHolder extends Page {
    }

    interface TubeContentPage extends PageHolder {
    }

    interface ContentPage extends TubeContentPage {
    }

    interface PageListener {
        void onPageEnter(DramaContentItem drama);

        void onPageResume(DramaContentItem drama);

        void onPagePause(DramaContentItem drama);

        void onPageLeave(DramaContentItem drama);
    }

    interface PageCallback extends PageListener {
    }

    /**
     * A PageConfig passed to createKsPage is therefore just the four page enter, resume, pause and
     * leave events.
     */
    interface PageConfig extends PageCallback {
    }

    interface VideoListener {
        void onVideoPlayStart(DramaContentItem drama);

        void onVideoPlayPaused(DramaContentItem drama);

        void onVideoPlayResume(DramaContentItem drama);

        void onVideoPlayCompleted(DramaContentItem drama);

        void onVideoPlayError(DramaContentItem drama, int what, int extra);
    }

    interface InteractCallback extends VideoListener {
    }

    interface Style extends InteractCallback {
    }

    interface InteractListener {
        void showAdIfNeeded(Activity context, DramaContentItem drama, RewardCallback callback);

        boolean isEpisodeEnabled(DramaContentItem drama);

        interface RewardCallback {
            void onRewardArrived();

            /**
             * Has an empty default, so an implementation needs only onRewardArrived, and a failure
             * code is ignored unless this is overridden.
             */
            default void onRewardFail(int code) {
            }
        }
    }

    /** Told which episode the user opened on a content page. */
    interface PageInteractCallback {
        void onEpisodeSelected(TubeDetail episode);
    }

    interface PlayerPageCallback extends PageInteractCallback {
    }

    interface Params extends PlayerPageCallback {
    }
}
