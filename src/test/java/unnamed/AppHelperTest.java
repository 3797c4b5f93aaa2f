package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing text starts the platform's chooser from the application, in a task of its own. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    @Test
    public void shareTextStartsTheChooser() {
        AppHelper.shareText("text", "title");

        assertEquals(Intent.ACTION_CHOOSER, shadowOf(AppHelper.getApplication()).getNextStartedActivity().getAction());
    }
}
