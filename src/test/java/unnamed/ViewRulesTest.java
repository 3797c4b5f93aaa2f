/*
 * Runs under Robolectric so Android views can be measured and laid out in a plain JVM test. The
 * first test puts a FrameLayout in a weighted LinearLayout and passes it to NativeAdHolder2
 * through a proxy delegate. It then lays the parent out and checks the wrapper's slot and the ad
 * box's size. The second test compares RoundedCornersTransformation instances by equals, hashCode
 * and a SHA-256 of their disk cache key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.load.Key;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.util.Arrays;

/** Rules of the shared view helpers: wrapping an ad's container and rounding an image's corners. */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    @Test
    public void aWrappedAdContainerKeepsItsPlaceAndSizeInItsParent() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(context);
        FrameLayout adBox = new FrameLayout(context);
        parent.addView(new View(context), 50, 50);
        // Width 0 with weight 1 takes what the fixed 50-pixel siblings leave, so 300 - 50 - 50 =
        // 200 pixels wide, while the height stays 120.
        parent.addView(adBox, new LinearLayout.LayoutParams(0, 120, 1f));
        parent.addView(new View(context), 50, 50);
        // The dynamic proxy answers every NativeAdHolder method with adBox, so the delegate needs
        // no real implementation.
        NativeAdHolder delegate = (NativeAdHolder) Proxy.newProxyInstance(NativeAdHolder.class.getClassLoader(),
                new Class<?>[]{NativeAdHolder.class}, (proxy, method, args) -> adBox);

        // Wrapping happens before measuring, and the assertions expect the wrapper to have taken
        // adBox's index and its weighted share of the row.
        ViewGroup wrapper = new NativeAdHolder2(delegate).getContainer();
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 200);

        assertSame(wrapper, parent.getChildAt(1));
        assertEquals(200, adBox.getWidth());
        assertEquals(120, adBox.getHeight());
    }

    @Test
    public void cornersOfAnotherRadiusMakeAnotherCacheKey() throws Exception {
        RoundedCornersTransformation small = new RoundedCornersTransformation(8);
        RoundedCornersTransformation large = new RoundedCornersTransformation(16);

        assertNotEquals(small, large);
        assertNotEquals(small.hashCode(), large.hashCode());
        // Glide keys write themselves into a MessageDigest, so differing SHA-256 results show that
        // the radius reaches the disk key.
        assertFalse(Arrays.equals(diskCacheKey(small), diskCacheKey(large)));
        assertEquals(small, new RoundedCornersTransformation(8));
    }

    /**
     * A fresh digest is used on each call, so one key's bytes never mix with another's.
     */
    private static byte[] diskCacheKey(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }
}
