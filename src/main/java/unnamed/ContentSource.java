/*
 * Loads content through requestData and exposes a CpuAdView that may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.CpuAdView;

public interface ContentSource {
    void requestData();

    @Nullable
    CpuAdView getContentView();
}
