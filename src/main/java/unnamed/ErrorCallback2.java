/*
 * Takes the activity to open in, plus the ContentParams and ContentConfig that pick the content.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 打开内容场景页
 */
public interface ErrorCallback2 {
    void loadContent(Activity activity, ContentParams contentParams, ContentConfig contentConfig);
}
