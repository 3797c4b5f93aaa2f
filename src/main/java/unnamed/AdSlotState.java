/*
 * Mutable holder for one ad slot's config, index, position item, listener and loader. The loading
 * flag is an AtomicBoolean so it can be flipped atomically across threads.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotState {
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public Catalog.Measurement config;
    public int index;
    public PositionConfigBean.PositionConfigItem positionItem;

    public PlaceLookup.Place listener;
    //对应的加载器
    public AdLoader loader;
}
