// Stand-in for the Kuaishou content (tube) SDK (not served): it has no dramas, so lists come back empty.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.util.List;

/**
 * Both requests succeed at once with an empty list, and the listener setter ignores its argument.
 */
public class KsTubePage {
    private final Fragment fragment = new Fragment();

    public interface PageInteractListener {
    }

    public void setPageInteractListener(PageInteractListener listener) {
    }

    public void requestTube(int page, int pageSize, KSTubeLoadListener listener) {
        listener.onSuccess(new KSTubeResult());
    }

    public void requestTube(List<Long> tubeIds, KSTubeLoadListener listener) {
        listener.onSuccess(new KSTubeResult());
    }

    public KsContentPage loadTubeContentPage(KSTubeChannelData tube) {
        return new KsContentPage();
    }

    public Fragment getFragment() {
        return fragment;
    }
}
