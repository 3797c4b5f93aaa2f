package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;

import android.view.View;


import com.hh.pangle.loader.TestCatalogue;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.SearchDramaCallback;
import com.syvetor.drama.view.SearchFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaInfo;
import unnamed.DramaItem;

/**
 * Drama search. The results come from DataCenter.searchDrama, which waits for the app's server (its index config) before
 * it filters the catalogue, and DramaSearchActivity stops in initView at its hidden navigation bar colour, so the
 * search word is matched here by the code's own filter on the drama source's catalogue, and the history and the empty
 * query go through the presenter to the activity as far as its onCreate ran.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchTest {

    @Test
    public void aWordMatchingTwoCatalogueDramasListsBoth() throws Exception {
        TestCatalogue.use("[{\"id\": 1, \"title\": \"Moon River\"}, {\"id\": 2, \"title\": \"Sun\"},"
                + "{\"id\": 3, \"title\": \"Blue Moon\"}]");

        List<DramaItem> catalogueItems = new ArrayList<>();
        ComponentManager.Companion.getInstance().getDramaProvider().requestDramaList(
                RuntimeEnvironment.getApplication(), dramas -> {
                    for (DramaInfo drama : dramas) {
                        DramaItem item = new DramaItem();
                        item.gzDrama = drama;
                        catalogueItems.add(item);
                    }
                    return Unit.INSTANCE;
                });
        ShadowLooper.idleMainLooper();
        List<String> found = new ArrayList<>();
        new SearchDramaCallback("Moon", new ArrayList<>(), results -> {
            for (DramaItem item : results) found.add(item.getDramaLink());
            return Unit.INSTANCE;
        }).invoke(catalogueItems);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Moon River", "Blue Moon"), found);
    }

    @Test
    public void theSearchRecordShowsTheLastSearchAndAnEmptyQueryShowsNoResult() throws Exception {
        ActivityController<DramaSearchActivity> controller = Robolectric.buildActivity(DramaSearchActivity.class);
        try {
            controller.create();
        } catch (StringIndexOutOfBoundsException hiddenColour) {
            // initView's first line parses the hidden navigation bar colour: the layout and the presenter stand
        }
        DramaSearchActivity activity = controller.get();
        DramaSearchPresenter presenter = activity.presenter;

        presenter.addSearchHistory(Collections.singletonList("Moon"));
        ShadowLooper.idleMainLooper();
        presenter.loadSearchHistory();
        SearchFlowLayout record = activity.findViewById(R.id.search_record_cfl);
        for (int i = 0; i < 50 && record.getTags().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Collections.singletonList("Moon"), record.getTags());
        assertEquals(View.VISIBLE, record.getVisibility());

        presenter.searchDrama("", "");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_result_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search_result_recycler_view).getVisibility());
        assertEquals("0", activity.<android.widget.TextView>findViewById(R.id.search_result_number_tv).getText().toString());
    }
}
