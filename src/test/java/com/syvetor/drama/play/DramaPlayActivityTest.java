package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The drama player's route: the app opens the player through ARouter, which must start the declared
 * DramaPlayActivity with the drama id. (The Activity's own start stops where it builds its play fragment on a
 * hidden route path; see README "Hidden strings".)
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest {

    @Test
    public void routeStartsThePlayerWithTheDramaId() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/Drama/DramaPlayActivity")
                .withString(DramaPlayActivity.DRAMA_ID, "1001")
                .navigation(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaPlayActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
        assertEquals("1001", started.getStringExtra(DramaPlayActivity.DRAMA_ID));
    }
}
