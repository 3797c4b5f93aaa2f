package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Text files and response bodies: a write says whether it wrote, and a short body reads without a crash. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void textFileWriteReportsWhetherItWrote() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(FileUtils5.appendMediaText(context, "tokens", "key=value", "\n"));
        assertFalse(FileUtils5.writeTextFile(context, "tokens/inside", "text"));
    }

    @Test
    public void shortBodiesReadAsText() {
        assertEquals("", FileStorageUtil.unzipToString(new byte[0]));
        assertEquals("", FileUtils5.gunzipToString(new byte[]{'x'}));
    }
}
