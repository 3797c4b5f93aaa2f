package com.syvetor.drama.home;

import static com.syvetor.drama.TestPages.recreateView;
import static com.syvetor.drama.TestPages.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.pangle.loader.TestCatalogue;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.HeatDramaItem;

/**
 * The home tab's drama list: the catalogue's dramas of one type, as the drama source serves them and DataCenter
 * puts them in that type's list (HeatDramaItem, named by its title), show on the list page that the home tab opens
 * for that type. (The types come from the app's server config; the "all" type's tip colour and the player route that
 * a tap opens are hidden strings; see README "Hidden strings".)
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeDetailFragmentTest {

    @Test
    public void listPageShowsTheCatalogueDramasOfItsType() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HeatDramaItem type = romanceType(activity);

        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance(type.getTitle());
        page.dramaListOf(Collections.singletonList(type));
        show(activity, page);

        assertEquals(List.of("First", "Second"), titlesOn(page));
    }

    /** Both list pages, kept while their view is destroyed and made again (pager or back stack), list the dramas again. */
    @Test
    public void listPagesShowTheirDramasAgainInARecreatedView() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HeatDramaItem type = romanceType(activity);
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance(type.getTitle());
        page.dramaListOf(Collections.singletonList(type));
        // newInstance puts the name and the order under two hidden keys, both "" here, so the order would replace the name
        DramaHomeDetailFragmentB pageB = new DramaHomeDetailFragmentB();
        Bundle args = new Bundle();
        args.putString(DramaHomeDetailFragmentB.TYPE_NAME, type.getTitle());
        pageB.setArguments(args);
        pageB.dramaListOf(Collections.singletonList(type));

        for (Fragment each : List.of(page, pageB)) {
            show(activity, each);
            recreateView(activity, each);
            assertEquals(List.of("First", "Second"), titlesOn(each));
        }
    }

    /** The home tab's header (both layouts) scrolls by each new drag that starts above the drama list. */
    @Test
    public void homeHeaderTakesEveryDragAboveTheList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (int layout : new int[] {R.layout.gz_drama_home_fragment, R.layout.gz_drama_home_fragment_b}) {
            View list = LayoutInflater.from(activity).inflate(layout, null).findViewById(R.id.drama_total_list_ll);
            list.layout(0, 300, 100, 900);
            ViewGroup header = (ViewGroup) list.getParent().getParent();
            for (int drag = 0; drag < 2; drag++) {
                header.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 100, 0));
                // the drag is taken, so the rest of it goes to the header's own onTouchEvent
                assertTrue(header.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 150, 0)));
            }
        }
    }

    private static HeatDramaItem romanceType(FragmentActivity activity) throws Exception {
        TestCatalogue.use("[{\"id\": 7, \"title\": \"First\", \"type\": \"Romance\"},"
                + " {\"id\": 8, \"title\": \"Second\", \"type\": \"Romance\"}]");
        List<DramaItem> dramas = new ArrayList<>();
        ComponentManager.getInstance().getDramaProvider().requestDramaList(activity, infos -> {
            for (DramaInfo info : infos) {
                DramaItem item = new DramaItem();
                item.gzDrama = info;
                item.gzType = 1;
                dramas.add(item);
            }
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HeatDramaItem type = new HeatDramaItem();
        type.setType(1);
        type.setTitle("Romance");
        type.setGzKsDrama(dramas);
        return type;
    }

    private static List<String> titlesOn(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title_tv);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }
}
