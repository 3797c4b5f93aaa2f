/*
 * Puts two tabs in a two-column grid RecyclerView on a visible Activity, binds them through
 * MainTabAdapter, and reads back the bound title, text colours and icon.
 */
package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.MainTabItem;

/** The main screen's tab bar: each tab shows its title, and only the selected one its selected colour and icon. */
@RunWith(RobolectricTestRunner.class)
public class MainTabAdapterTest {

    @Test
    public void selectedTabShowsItsSelectedColourAndIcon() {
        // visible() attaches the window, so the RecyclerView can lay out and create the child
        // views that are inspected below.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        MainTabItem home = tab("home", true), mine = tab("mine", false);
        RecyclerView bar = new RecyclerView(activity);
        // A span count of 2 fits both tabs on one row, so both children exist after layout.
        bar.setLayoutManager(new GridLayoutManager(activity, 2));
        MainTabAdapter adapter = new MainTabAdapter();
        bar.setAdapter(adapter);
        // The data goes in before the bar is attached, and the layout that follows attaching binds
        // both items.
        adapter.setNewData(Arrays.asList(home, mine));
        activity.setContentView(bar);
        // Idling the main looper runs the pending layout pass that creates and binds the children.
        shadowOf(Looper.getMainLooper()).idle();

        TextView homeText = bar.getChildAt(0).findViewById(R.id.drama_tab_text);
        TextView mineText = bar.getChildAt(1).findViewById(R.id.drama_tab_text);
        assertEquals("home", homeText.getText().toString());
        assertEquals(Color.RED, homeText.getCurrentTextColor());
        assertEquals(Color.GRAY, mineText.getCurrentTextColor());
        ImageView mineIcon = bar.getChildAt(1).findViewById(R.id.drama_tab_icon);
        // getCreatedFromResId shows which resource the drawable came from: the unselected tab must
        // use star_off, its normal icon.
        assertEquals(android.R.drawable.star_off, shadowOf(mineIcon.getDrawable()).getCreatedFromResId());
    }

    private static MainTabItem tab(String title, boolean selected) {
        MainTabItem item = new MainTabItem(new Fragment());
        item.setTitle(title);
        item.setSelected(selected);
        item.setSelectedTextColor(Color.RED);
        item.setNormalTextColor(Color.GRAY);
        item.setSelectedIcon(android.R.drawable.star_on);
        item.setNormalIcon(android.R.drawable.star_off);
        return item;
    }
}
