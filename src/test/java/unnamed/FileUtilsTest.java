package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Response bodies: a short body reads as text, without a crash. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void shortBodiesReadAsText() {
        assertEquals("", FileStorageUtil.unzipToString(new byte[0]));
        assertEquals("", FileUtils5.gunzipToString(new byte[]{'x'}));
    }
}
