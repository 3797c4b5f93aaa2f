package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieTask;
import com.syvetor.drama.R;
import com.syvetor.drama.view.NewUserRedPocketSuccessView;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Executor;

import unnamed.AdResult;

/** The start: the manifest's launcher, through the Application, is MainActivity, which hosts the drama main screen
 * that the main business service creates; the screen lays out its pages and tab bar. MainActivity is taken through
 * its resume, where the main business service starts the resident notification. Its tabs come from the app's server config
 * (DataCenter.requestIndexNeedConfig), which can't be had here, so the tab bar stays empty. */
@RunWith(RobolectricTestRunner.class)
public class DramaMainFragmentTest {

    @Test
    public void launcherStartsMainActivityShowingTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof DramaMainFragment);
        assertEquals(Lifecycle.State.RESUMED, fragment.getLifecycle().getCurrentState());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.view_pager).getVisibility());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.weather_tab_container).getVisibility());
    }

    /** The weak-net award view shown again while the first is still up replaces it, and only one stays attached.
     * The view's animation name is hidden, so Lottie's load of it is held back here. */
    @Test
    public void weakNetSuccessViewShownTwiceStaysOnce() {
        Executor lottie = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = command -> { };
        try {
            showWeakNetSuccessViewTwice();
        } finally {
            LottieTask.EXECUTOR = lottie;
        }
    }

    private void showWeakNetSuccessViewTwice() {
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        DramaMainFragment fragment = (DramaMainFragment) activity.getSupportFragmentManager().getFragments().get(0);

        fragment.showWeakNetEarnNewUserRedPocketSuccessView(new AdResult());
        shadowOf(Looper.getMainLooper()).idle();
        fragment.showWeakNetEarnNewUserRedPocketSuccessView(new AdResult());
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup root = (ViewGroup) fragment.requireView();
        int shown = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof NewUserRedPocketSuccessView) shown++;
        }
        assertEquals(1, shown);
    }
}
