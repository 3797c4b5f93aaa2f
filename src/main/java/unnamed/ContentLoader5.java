/*
 * Single-method contract that loads content for an Activity from request parameters and a content
 * configuration.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoader5 {
    void loadContent(Activity context, ContentParams requestConfig, ContentConfig contentConfig);
}
