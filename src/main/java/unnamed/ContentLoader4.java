/*
 * Declares one callback that loads content from a context, reader settings and a config.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoader4 {

    void loadInfo(Context context, ReaderSettings readerSettings, ContentConfig config);

}
