/*
 * Adds to the content callbacks a launch method taking an activity, a content request and its
 * config.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoader3 extends BaseContentCallback {

    void launch(Activity activity, ContentRequest request, ContentConfig config);
}
