package com.syvetor.drama.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The debug panel takes the drama part's page from the main business service (found by its route); the page's
 * switch item stores the "show debug panel" flag that the player reads back through DramaDebug.isDebugSwitchOn.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaDebugTest {

    @Test
    public void panelPageBuildsItsItemsAndTheSwitchStoresTheFlag() {
        DebugModel model = ComponentManager.Companion.getInstance().getDebugComponent().getDebugModel();
        List<DebugModelItem> items = model.getItems();
        assertEquals(5, items.size());

        ISettingSwitch debugSwitch = (ISettingSwitch) items.get(0).getIDebugModelItemSetting();
        assertFalse(debugSwitch.defaultValue());
        debugSwitch.onChangeValue(RuntimeEnvironment.getApplication(), true);
        assertTrue(DramaDebug.isDebugSwitchOn());
        assertTrue(debugSwitch.defaultValue());
    }
}
