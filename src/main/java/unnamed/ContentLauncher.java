/*
 * Contract for starting content from an Activity, given a request and a configuration.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 启动者接口
 */
public interface ContentLauncher {
    void launch(Activity activity, ContentRequest request, ContentConfig config);
}
