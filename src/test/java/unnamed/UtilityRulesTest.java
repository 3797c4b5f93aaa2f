/*
 * Each test calls one shared utility with small fixed inputs and checks the exact result. The
 * cropping and place tests run under Robolectric, which supplies View, Bitmap and the application
 * context. The expiry test sets times relative to System.currentTimeMillis, so its result does not
 * depend on when it runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** Rules of the shared utilities: cropping a view, date formats, rounding, expiry, describing a place and parsing a params map. */
@RunWith(RobolectricTestRunner.class)
public class UtilityRulesTest {

    /**
     * For a 100 by 50 view with margins 1, 2, 3 and 4, the width drops by the third and fourth
     * margins (100−3−4=93) and the height by the first two (50−1−2=47).
     */
    @Test
    public void croppingAViewTakesEachMarginFromItsOwnSide() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 50);

        Bitmap cropped = BitmapUtils.cropView(view, 1, 2, 3, 4);

        assertEquals(93, cropped.getWidth());
        assertEquals(47, cropped.getHeight());
    }

    @Test
    public void aPatternFormatsInEachLocaleAskedFor() {
        // Forty days after the epoch is 10 February 1970 in UTC, far enough from the month's edges
        // to stay February in any time zone.
        Date february = new Date(40L * 24 * 60 * 60 * 1000);

        assertEquals("February", DateUtils5.formatDateWith(february, "MMMM", Locale.US));
        assertEquals("février", DateUtils5.formatDateWith(february, "MMMM", Locale.FRENCH));
    }

    /**
     * The double nearest 0.15 lies slightly below it, yet the result must be 0.2. Likewise 1.15
     * units of 1024⁴ bytes must format as 1.2.
     */
    @Test
    public void halvesRoundUpAlsoWhenTheirBinaryFormLiesJustBelow() {
        assertEquals(0.2, FormatUtils.roundToOneDecimal(0.15), 0);
        assertEquals("1.2", FormatUtils.formatSize(1.15 * 1024 * 1024 * 1024 * 1024, 1));
    }

    /**
     * Offsets of 60 seconds either side of now keep the check clear of clock movement during the
     * test.
     */
    @Test
    public void aTagExpiresOnlyOnceItsTimeHasPassed() {
        ExpiringTag tag = new ExpiringTag("key");
        tag.setExpireTime(System.currentTimeMillis() + 60_000);
        assertFalse(tag.isExpired());
        tag.setExpireTime(System.currentTimeMillis() - 60_000);
        assertTrue(tag.isExpired());
    }

    @Test
    public void aPlaceThatNoSectionMatchedStillDescribesItself() {
        // With null as its second argument, the description must still be produced and must start
        // with the 0.5 passed in.
        PlaceLookup.Place place = PlaceLookup.getOrCreate(1, null, 1, 0.5, "label");

        assertTrue(place.describe().startsWith("0.5"));
    }

    @Test
    public void aMapWithoutParamsGivesAParserWithoutLinks() {
        // The map holds only an unrelated key, so no landing URL is found, and the getter returns
        // null.
        ParamParser parser = new ParamParser(Collections.singletonMap("other", "value"), true);

        assertNull(parser.getLandingUrl());
    }

    @Test
    public void aCopyOfSettingsKeepsTheirLoadConfigSessionAndCacheMode() {
        Settings2 settings = new Settings2();
        settings.setLoadConfig(new AdLoadConfig());
        settings.setSessionId("session");
        settings.setCacheMode(1);

        // The copy must share the same AdLoadConfig instance, as assertSame checks, and carry over
        // the session id and cache mode.
        Settings2 copy = settings.copy();

        assertSame(settings.getLoadConfig(), copy.getLoadConfig());
        assertEquals("session", copy.getSessionId());
        assertEquals(1, copy.getCacheMode());
    }
}
