/*
 * Feeds a two-drama catalogue through TestCatalogue, then checks how a page request maps the
 * dramas and how lookup by id behaves, including a miss.
 */
package com.hh.pangle.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaInfo;

/** The drama source: DramaLoader turns the Pangrowth catalogue's dramas into the app's DramaInfo. */
@RunWith(RobolectricTestRunner.class)
public class DramaLoaderTest {

    @Test
    public void catalogueDramasBecomeDramaInfoByPageAndById() throws Exception {
        // The second drama has no total or index, and only its title is asserted.
        TestCatalogue.use("[{\"id\": 7, \"title\": \"First\", \"total\": 20, \"index\": 3},"
                + "{\"id\": 8, \"title\": \"Second\"}]");
        DramaLoader loader = new DramaLoader();

        List<DramaInfo> page = new ArrayList<>();
        // The callback is a Kotlin function, so the Java lambda has to return Unit.INSTANCE.
        loader.requestAllDramaPage(1, 10, dramas -> { page.addAll(dramas); return Unit.INSTANCE; });
        // No looper is idled, so these asserts pass only if the loader calls back before it
        // returns.
        assertEquals(2, page.size());
        // The numeric id 7 arrives as the string "7" in dramaId, and index 3 becomes current.
        assertEquals("7", page.get(0).dramaId);
        assertEquals("First", page.get(0).title);
        assertEquals(3, page.get(0).current);
        assertEquals(20, page.get(0).total);
        assertEquals("Second", page.get(1).title);

        DramaInfo[] found = new DramaInfo[2];
        loader.requestDramaById(8, drama -> { found[0] = drama; return Unit.INSTANCE; });
        // The array slots let the lambdas hand back results; the unknown id must leave its slot
        // null.
        loader.requestDramaById(99, drama -> { found[1] = drama; return Unit.INSTANCE; });
        assertEquals("Second", found[0].title);
        assertNull(found[1]);
    }
}
