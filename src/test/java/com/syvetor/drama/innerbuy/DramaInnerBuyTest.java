package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.util.DramaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DramaItem;
import unnamed.UserProfileData;

/**
 * The purchase page pays through its presenter and the payment service, which answers unpaid: the answer comes back
 * to the page on the main thread, no success dialog shows, and the page then closes unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyTest {

    @Test
    public void payingThroughTheServiceEndsUnpaid() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaInnerBuyFragment page = (DramaInnerBuyFragment) ARouter.getInstance().build("/Drama/DramaInnerBuyFragment").navigation();
        List<Boolean> closed = new ArrayList<>();
        page.setMInnerBuyCallback((fragment, success) -> closed.add(success));
        // The page's view is built and wired; onViewCreated then stops at the customer dialog's hidden route.
        assertThrows(HandlerException.class, () ->
                activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow());
        Looper looper = Looper.getMainLooper();
        shadowOf(looper).idle();

        page.getPresenter().startPay(activity, "week", 2);
        assertFalse(shadowOf(looper).isIdle());
        shadowOf(looper).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse(shown instanceof DramaPaySuccessDialog);

        page.onBackPressed();
        assertEquals(Collections.singletonList(false), closed);
    }

    /** A carousel drama of the first source without an id is built from its recommendation; name and heat may be missing. */
    @Test
    public void carouselDramaWithoutNameOrHeatIsBuilt() {
        DramaItem drama = DramaUtil.INSTANCE.buildDrama(1, new UserProfileData.ConfigInfo.RecommendDrama());
        assertEquals(DramaItem.hashToId(0), drama.heatNum);
    }
}
