/*
 * A list screen with pull-to-refresh and load-more, built in code: a ListView inside a
 * SwipeRefreshLayout, with a footer frame that stacks a loading row (spinner and label) over a
 * retry row. Pulling down forwards to LoadListener.onRefresh. When scrolling stops with the last
 * row in view, onScrollStateChanged sets the loading flag, shows the loading row and calls
 * onLoadMore. The caller then calls finishLoading on success, or updateFooter while loading is
 * still set to show the retry row instead. Tapping retry reruns the end-of-list check. The loading
 * flag, scrollEndIndex and totalItemCount are the state shared by these paths.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;
import unnamed.TimedFloatConverter;

/**
 * Registers itself as its own list's scroll listener, so onScroll and onScrollStateChanged see
 * every scroll of the list it creates.
 */
public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    private LoadListener loadListener;
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private ViewGroup footerView;
    private View loadingView;
    private View retryView;
    /**
     * Set in onScroll to one past the last visible row. When it equals totalItemCount, the bottom
     * of the list is in view. For example, first visible 7 plus 3 visible gives 10, which matches
     * 10 total items.
     */
    private int scrollEndIndex;
    private int totalItemCount;
    /**
     * True from the load-more trigger until finishLoading or updateFooter runs. While it is true,
     * further onLoadMore calls are blocked.
     */
    private boolean loading = false;

    /**
     * 加载监听器
     */
    public interface LoadListener {
        /**
         * 逻辑加载更多
         */
        void onLoadMore();

        /**
         * 逻辑刷新
         */
        void onRefresh();
    }

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initViews(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor calls this, so the whole hierarchy and its listeners exist before any
     * public method can touch the fields.
     */
    private void initViews(Context context) {
        long startTime = System.currentTimeMillis();
        LinearLayout loadingView = new LinearLayout(context);

        ProgressBar progressBar = new ProgressBar(context);
        TextView textView = new TextView(context);
        TextView reloadView = new TextView(context);
        LinearLayout reloadLayout = new LinearLayout(context);

        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerView = new FrameLayout(context);

        // The rows are kept in fields so that onScrollStateChanged and updateFooter can switch
        // which of them is shown.
        this.loadingView = loadingView;
        this.retryView = reloadLayout;

        // One color is parsed once and shared by the loading label and the retry label.
        int color = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        reloadView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reloadView.setTextColor(color);
        reloadView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        loadingView.setOrientation(HORIZONTAL);
        loadingView.setGravity(Gravity.CENTER);
        // Both rows start hidden. The footer frame itself is not hidden here, so it is present but
        // shows neither row until a load starts.
        loadingView.setVisibility(GONE);

        reloadLayout.setOrientation(HORIZONTAL);
        reloadLayout.setGravity(Gravity.CENTER);
        reloadLayout.setVisibility(GONE);

        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams reloadParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams refreshParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams listParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams reloadCoverParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set margins
        int margin = TimedFloatConverter.roundToIntTimed(6.0F);
        reloadParams.setMargins(margin, margin, margin, margin);

        // Assemble the view hierarchy
        loadingView.addView(progressBar, progressParams);
        loadingView.addView(textView, textParams);
        reloadLayout.addView(reloadView, reloadParams);
        // Both rows sit in the same FrameLayout, and the visibility toggles keep at most one of
        // them shown at a time.
        footerView.addView(reloadLayout, reloadCoverParams);
        footerView.addView(loadingView, footerParams);
        // Because it is a footer, this frame is counted in totalItemCount, so the end-of-list
        // check passes only once the footer scrolls into view.
        listView.addFooterView(footerView);
        refreshLayout.addView(listView, listParams);
        this.addView(refreshLayout, refreshParams);

        // Events
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long startTime = System.currentTimeMillis();
                if (loadListener != null) {
                    loadListener.onRefresh();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973470L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        listView.setOnScrollListener(this);
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                // Feeds the end-of-list check an idle scroll state. updateFooter has already
                // cleared loading, so a new load starts only if the list still rests at its end.
                // Scrolled away, the tap does nothing.
                onScrollStateChanged(getListView(), SCROLL_STATE_IDLE);
                // Passes the clicked view to SensorsDataAutoTrackHelper so the tap is reported as
                // a click.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973470L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置刷新状态
     * @param enabled 是否刷新
     */
    public void setRefreshing(boolean enabled) {
        long startTime = System.currentTimeMillis();
        // Turns the SwipeRefreshLayout's spinner on or off directly; the loading flag is not
        // touched.
        refreshLayout.setRefreshing(enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取刷新状态
     * @return 是否正在刷新
     */
    public boolean isRefreshing() {
        long startTime = System.currentTimeMillis();
        boolean refreshing = refreshLayout.isRefreshing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * 加载完成
     */
    public void finishLoading() {
        long startTime = System.currentTimeMillis();
        // Used on the success path: it stops the spinner, clears the flag and hides the whole
        // footer, so the next time the list reaches its end it can trigger again.
        setRefreshing(false);
        loading = false;
        footerView.setVisibility(GONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        // When disabled, the SwipeRefreshLayout no longer starts a refresh from a pull gesture.
        this.refreshLayout.setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取列表
     * @return 列表
     */
    public ListView getListView(){
        long startTime = System.currentTimeMillis();
        ListView listView = this.listView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    /**
     * 设置加载监听器
     * @param listener 加载监听器
     */
    public void setLoadListener(LoadListener listener) {
        long startTime = System.currentTimeMillis();
        loadListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If loading is still set, a load-more is pending and is treated as failed: the retry row
     * replaces the loading row. Otherwise the footer is hidden and the spinner is stopped. Both
     * paths clear loading, which a retry tap relies on.
     */
    public void updateFooter() {
        long startTime = System.currentTimeMillis();
        if (loading) {
            footerView.setVisibility(VISIBLE);
            retryView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            footerView.setVisibility(GONE);
            setRefreshing(false);
        }
        loading = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long startTime = System.currentTimeMillis();
        // scrollEndIndex and totalItemCount are only stored here; they are acted on later, in
        // onScrollStateChanged.
        this.scrollEndIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long startTime = System.currentTimeMillis();
        // Load-more fires only when the bottom is in view and scrolling has stopped. Both fields
        // start at 0, so before the first onScroll this check passes.
        if (totalItemCount == scrollEndIndex && scrollState == SCROLL_STATE_IDLE) {
            // A null listener skips the trigger entirely, so the footer is never shown without
            // someone to load.
            if (loadListener != null && !loading) {
                loading = true;
                footerView.setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                retryView.setVisibility(GONE);
                // The footer is switched to loading before the callback runs, so a listener that
                // answers at once with finishLoading or updateFooter overrides this state rather
                // than being overwritten by it.
                loadListener.onLoadMore();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
