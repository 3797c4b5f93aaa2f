/*
 * Tests drive ViewPagerLayoutManager inside a vertical RecyclerView hosted by a Robolectric
 * activity. The first test logs listener callbacks as strings, then swipes one page height twice.
 * It expects an init event followed by a selection per swipe. The other two tests build
 * ListVideoAdapter pages through showVideoList from beans made by video. One checks that a type 2
 * bean gets a full-height holder that is not a VideoViewHolder. The other checks that clicking the
 * second answer marks it in the bean and passes the bean to the answer listener.
 */
package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PageSelectionListener;

/** The player's episode list pages one full-screen video at a time and says which page came up and when to load more. */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerLayoutManagerTest {

    @Test
    public void swipingUpSelectsTheNextEpisodeAndFlagsTheLastPages() {
        // setup().visible() gives the activity a shown window, so the list is laid out and
        // getHeight returns the height that each swipe below scrolls by.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RecyclerView list = new RecyclerView(activity);
        ViewPagerLayoutManager manager = new ViewPagerLayoutManager(activity, RecyclerView.VERTICAL);
        List<String> events = new ArrayList<>();
        // Each callback is logged as one string so order and arguments compare directly: "selected
        // true 1 false" means isNext true, position 1, isBottom false.
        manager.setOnViewPagerListener(new PageSelectionListener() {
            @Override public void onInitComplete() { events.add("init"); }
            @Override public void onPageSelected(boolean isNext, int position, boolean isBottom) {
                events.add("selected " + isNext + " " + position + " " + isBottom);
            }
        });
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                // MATCH_PARENT on both axes makes every page as tall as the list, so scrolling by
                // one list height moves exactly one page.
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 5; }
        });
        activity.setContentView(list);
        // Idling the main looper lets the first layout pass run; the first logged event must be
        // init, before any selection.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("init", events.get(0));

        // scrollBy moves the list without a touch drag, so the idle scroll state is reported to
        // the manager by hand after each scroll; the selection events asserted below follow these
        // calls.
        list.scrollBy(0, list.getHeight());
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        list.scrollBy(0, list.getHeight());
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);

        // Two swipes from page 0 land on 1 and then 2. With 5 items, isBottom is expected false at
        // 1 and already true at 2, before the last item at 4.
        assertEquals("selected true 1 false", events.get(events.size() - 2));
        assertEquals("selected true 2 true", events.get(events.size() - 1));
    }

    /** The quiz video list as VideoRecyclerView joins it: the adapter's pages in this layout manager. */
    private static RecyclerView showVideoList(ListVideoAdapter adapter, VideoShowBean... beans) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new ViewPagerLayoutManager(activity, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        adapter.setData(Arrays.asList(beans));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Both answers are left unselected and only the second is marked correct; type picks the page
     * kind, 2 for the info ad page and 1 for a video page with answer rows, as the tests below use
     * them.
     */
    private static VideoShowBean video(int type) {
        VideoShowBean.AnswerVosBean one = new VideoShowBean.AnswerVosBean();
        VideoShowBean.AnswerVosBean two = new VideoShowBean.AnswerVosBean();
        two.setCorrect(true);
        VideoShowBean bean = new VideoShowBean();
        bean.setType(type);
        bean.setPlayUrl("https://example.invalid/video.mp4");
        bean.setAnswerVos(Arrays.asList(one, two));
        return bean;
    }

    @Test
    public void anInfoAdItemFromTheServerGetsAPageOfItsOwn() {
        RecyclerView list = showVideoList(new ListVideoAdapter(null, new VideoInitBean()), video(2), video(1));

        RecyclerView.ViewHolder page = list.findViewHolderForAdapterPosition(0);
        // An ad page is a TikTokBaseViewHolder but not a VideoViewHolder, and it fills the list's
        // height like a video page.
        assertTrue(page instanceof TikTokBaseViewHolder && !(page instanceof VideoViewHolder));
        assertEquals(list.getHeight(), page.itemView.getHeight());
    }

    @Test
    public void tappingAnAnswerRecordsItAndTellsTheListener() {
        ListVideoAdapter adapter = new ListVideoAdapter(null, new VideoInitBean());
        List<VideoShowBean> answered = new ArrayList<>();
        adapter.setAnswerClickListener((bean, isLastAnswer, tipsShow, canSkip) -> answered.add(bean));
        VideoShowBean bean = video(1);
        RecyclerView list = showVideoList(adapter, bean);

        // answer2_rl is the row of the second answer, the one video marks correct; performClick
        // runs its listener at once, so no idling is needed before the checks.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.answer2_rl).performClick();

        assertEquals(1, answered.size());
        assertSame(bean, answered.get(0));
        assertTrue(bean.isAlreadyAnswer() && bean.getAnswerVos().get(1).isSelected());
    }
}
