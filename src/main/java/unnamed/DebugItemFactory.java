/*
 * Template for building debug model items: buildItem asks the subclass's createItem for an item,
 * then attaches the same setting to it, so subclasses only construct the item and each item built
 * this way carries its setting.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {
    public DebugModelItem buildItem(T setting){

        long begin = System.currentTimeMillis();

        DebugModelItem<T> result = createItem(setting);
        result.setIDebugModelItemSetting(setting);

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356974149L) {

            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public abstract DebugModelItem<T> createItem(T setting);
}
