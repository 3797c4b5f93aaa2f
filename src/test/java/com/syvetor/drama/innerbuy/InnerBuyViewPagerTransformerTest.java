/*
 * Checks InnerBuyViewPagerTransformer's scale and pivot for pages half a page to each side of the
 * centre and three pages away.
 */
package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InnerBuyViewPagerTransformerTest {

    private View page(int width) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, width, width);
        return view;
    }

    @Test
    public void goodsPagesShrinkTowardsTheCentreAsTheyLeaveIt() {
        InnerBuyViewPagerTransformer transformer = new InnerBuyViewPagerTransformer();
        View left = page(200), right = page(200), far = page(200);
        transformer.transformPage(left, -0.5f);
        transformer.transformPage(right, 0.5f);
        transformer.transformPage(far, 3f);
        assertEquals(0.85f, left.getScaleX(), 1e-4);
        // The left page pivots on its right edge (x equals its width, 200) and the right page on
        // its left edge (0), so both shrink toward the centre.
        assertEquals(200f, left.getPivotX(), 0f);
        assertEquals(0.85f, right.getScaleY(), 1e-4);
        assertEquals(0f, right.getPivotX(), 0f);
        // At position 3 the scale is 0.7, below the 0.85 seen at half a page.
        assertEquals(0.7f, far.getScaleX(), 1e-4);
    }
}
