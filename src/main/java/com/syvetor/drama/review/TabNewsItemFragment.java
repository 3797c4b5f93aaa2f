/*
 * Shows one channel's news list inside a pager page. newInstance puts the channel and a refresh
 * flag into the arguments, and onViewCreated reads them back. onViewCreated then asks the
 * component provider to build a news fragment for the channel, passing a callback. The callback
 * gives that fragment to showDpFragment. If this fragment is still added, showDpFragment
 * configures the news fragment with the refresh flag and swaps it into the content container. Any
 * exception is swallowed.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.ChannelParams;
import unnamed.OneArgFunction;
import unnamed.StringDecoder;
import kotlin.Unit;

/**
 * 把新闻列表的其中一个内容UI做成个组件。
 */
public class TabNewsItemFragment extends LayoutBaseFragment {
    /**
     * Argument keys shared by newInstance and onViewCreated.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final byte[] DECODE_KEY = "DECODE_KEY_PLACEHOLDER".getBytes();
    private boolean needRefresh;
    private boolean hasDoneReplaceDpRefresh;
    private int retryCount;

    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //将fragment装载到布局中，并处理任何状态下的异常
    private void showDpFragment(Fragment dpFragment) {
        // The callback may arrive after this fragment has been detached, when
        // getChildFragmentManager would throw. The isAdded check skips the work in that case.
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                new StringBuilder().append(this).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
                // The fragment is configured with needRefresh and 1 before the transaction adds
                // it. needRefresh is only set in onViewCreated, which runs before the callback is
                // registered.
                ComponentManager.Companion.getInstance().getDpProvider().setupDpFragment(dpFragment, needRefresh, 1);
                // commitNowAllowingStateLoss applies the swap at once and does not throw after
                // state is saved. A later call replaces whatever fragment is in the container.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, dpFragment).commitNowAllowingStateLoss();
                StringDecoder.decode(new byte[]{-48, -86, -116, -33, -84, -85}, DECODE_KEY);
                new StringBuilder().append(this).append(StringDecoder.decode(new byte[]{97, 80, 84, 118, 85,
                        67, 69, 112, 77, 80,
                        92, 112, 74, 81, 83,
                        91, 92, 87, 65, 17,
                        87, 92, 84, 20, 69,
                        81, 86, 66, 117, 70,
                        126, 66, 85, 81, 84,
                        92, 91, 69, 22, 92,
                        95, 90, 83, 23}, DECODE_KEY)).toString();
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // When not added, no transaction is attempted, whether or not a view exists.
            if (getView() != null) {
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = this + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    //视图创建之后调用
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        String channelName = getArguments().getString(CHANNEL);
        // A missing channel comes back as null and is passed on unchanged. A missing flag reads as
        // false.
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getView() == null).toString();

        // The provider hands the built fragment to the callback, possibly later. The callback
        // returns null for Unit.
        ComponentManager.Companion.getInstance().getDpProvider().createNewsFragment(getContext(), channelName, new ChannelParams("", ""), new OneArgFunction<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = TabNewsItemFragment.this + channelName + StringDecoder.decode(new byte[]{}, new byte[]{});
                showDpFragment(fragment);
                return null;
            }
        });
    }

    /**
     * The empty body ignores any saved state the pager adapter tries to restore, so a recreated
     * page always starts fresh.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
    }
}
