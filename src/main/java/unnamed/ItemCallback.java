/*
 * Callback interface that receives one debug model item of type T.
 */
package unnamed;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public interface ItemCallback<T extends DebugModelItem> {

    void onItem(T item);
}
