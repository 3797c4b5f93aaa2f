/*
 * Each test calls a static file helper on Robolectric's application storage and checks its return
 * value: a boolean for writes, a File or null for lookups, and a String for decoded bodies. Files
 * are created in the cache directory before the lookups so the search has real entries to match
 * against.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Text files and response bodies: a write says whether it wrote, a short body reads without a crash, and a file is found by its whole name. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    /**
     * The second write's name nests under the first write's name, and the write must report false
     * rather than throw.
     */
    @Test
    public void textFileWriteReportsWhetherItWrote() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(FileUtils5.appendMediaText(context, "tokens", "key=value", "\n"));
        assertFalse(FileUtils5.writeTextFile(context, "tokens/inside", "text"));
    }

    /**
     * The directory holds go.png, which is a trailing part of logo.png, so a name match by suffix
     * would wrongly return it.
     */
    @Test
    public void aFileIsFoundByItsWholeNameNotByATrailingPart() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "found");
        dir.mkdirs();
        assertTrue(new File(dir, "go.png").createNewFile());
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        assertTrue(logo.createNewFile());

        assertNull(ResourceFileFinder.getInstance().findFileByUrl(dir, "file:///img/logo.png"));
        assertEquals(logo, ResourceFileFinder.getInstance().findFileByUrl(logo, "file:///img/logo.png"));
    }

    /**
     * An empty array and a single byte that is not gzip data both decode to an empty string
     * instead of throwing.
     */
    @Test
    public void shortBodiesReadAsText() {
        assertEquals("", FileStorageUtil.unzipToString(new byte[0]));
        assertEquals("", FileUtils5.gunzipToString(new byte[]{'x'}));
    }
}
