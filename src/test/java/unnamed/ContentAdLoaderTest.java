package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Baidu content feed's ad item: made outside a screen, it finds no activity for its ad and shows none. */
@RunWith(RobolectricTestRunner.class)
public class ContentAdLoaderTest {

    @Test
    public void adItemWithoutAScreenShowsNoAd() {
        ContentBaiduInfoItemXmView item = new ContentBaiduInfoItemXmView(RuntimeEnvironment.getApplication());
        item.showAd(new StringHolder("content-ad"));
        assertEquals(0, item.getChildCount());
    }
}
