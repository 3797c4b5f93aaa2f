/*
 * Something that reports its content type and is told when it is destroyed.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

public interface ContentLifecycle {

    ContentType getType();

    void onDestroy();
}
