package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The drama main screen, created as MainActivity creates it (the main business service, else the route
 * "/Drama/DramaMainFragment"), lays out its pages and tab bar and starts its main flow. Its tabs come from the app's
 * server config (DataCenter.requestIndexNeedConfig), which can't be had here, so the tab bar stays empty. */
@RunWith(RobolectricTestRunner.class)
public class DramaMainFragmentTest {

    @Test
    public void mainScreenIsCreatedByItsServiceAndShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);

        IMainBusinessService service =
                (IMainBusinessService) ARouter.getInstance().build("/main_business/service/main").navigation();
        Fragment fragment = service.createFragment(null);
        if (fragment == null) {
            fragment = (Fragment) ARouter.getInstance().build("/Drama/DramaMainFragment").navigation(activity);
        }
        assertTrue(fragment instanceof DramaMainFragment);
        activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(Lifecycle.State.RESUMED, fragment.getLifecycle().getCurrentState());
        assertTrue(fragment.requireView().findViewById(R.id.view_pager).isShown());
        assertTrue(fragment.requireView().findViewById(R.id.weather_tab_container).isShown());
    }
}
