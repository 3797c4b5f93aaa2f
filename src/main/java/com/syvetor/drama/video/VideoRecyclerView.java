/*
 * Shows a vertical, one-page-at-a-time video feed inside a pull-to-refresh layout, moving one
 * shared MyVideoView into whichever page is current. A RecyclerView driven by
 * ViewPagerLayoutManager reports page selections, and command calls ask for the next or previous
 * page. Both paths go through pausePage for the old position and resumePage for the new one, which
 * reattaches the player, updates mCurPos and builds VideoActionBeans through getVideoOrder. Items
 * come from DramaNetModel requests: a refresh replaces the list and a load-more appends to it.
 * When isSaveList is set, the unanswered tail of the list is saved on pause and restored at
 * construction.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.MainThreadPoster;
import unnamed.StringDecoder;
import unnamed.DebugFlags;
import unnamed.ToastHelper;
import unnamed.PageSelectionListener;
import unnamed.PreferenceStore;
import unnamed.VideoPlayerCallback;
import unnamed.ResultCallback;
import unnamed.AppHelper;
import unnamed.VideoPlayerUtil;
import unnamed.RequestCallbacks;
import unnamed.ImagePreloader;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Being the SwipeRefreshLayout itself, its spinner and refresh listener belong to this view. The
 * listener interfaces let the player, the layout manager and the host call back into it.
 */
public class VideoRecyclerView extends SwipeRefreshLayout
        implements VideoPlayerCallback, MyVideoView.OnStateChangeListener, MyVideoView.OnInfoListener, PageSelectionListener {
    /**
     * Only one player instance exists; startPlayVideo detaches it from the old page and adds it to
     * the new page's container.
     */
    private MyVideoView<AndroidMediaPlayer> mVideoView;
    /**
     * Set as the player's controller; each page's videoControlView is added to it when that page
     * starts playing.
     */
    private TikTokController mController;
    /**
     * Its public videoList is read and changed directly here, and indexes into it are the adapter
     * positions used throughout.
     */
    private ListVideoAdapter listVideoAdapter;

    /**
     * Building the view tree and starting the first data load both happen during construction.
     */
    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean initBean) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.transparent, null));
        initView(webView, initBean);
    }

    /**
     * The flags are copied from initBean before initRecyclerView and getData run, because getData
     * reads isSaveList. The adapter must exist before getData writes into it.
     */
    private void initView(@NonNull WebView webView, @NonNull VideoInitBean initBean) {
        this.webView = webView;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + initBean;

        answerInterval = initBean.getAnswerInterval();
        isNewly = initBean.getNewly();
        isSaveList = initBean.getSaveList();

        // Turns off the pull-down gesture; refreshes still happen through requestData calls.
        setEnabled(false);
        initRecyclerView(initBean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    /**
     * Guard allowing one request at a time; every outcome path of requestData clears it.
     */
    private boolean isRequestData;
    private boolean isSaveList;
    private boolean isNewly;
    /**
     * Set by onPause and cleared by onResume; while it is set, a transition to playing is paused
     * again at once.
     */
    private boolean isOnPause;
    /**
     * Set only after the first page has started following app init; until then onResume does
     * nothing.
     */
    private boolean isLaunchStatus;

    /**
     * With isSaveList, restores the list that setNonAnswerListSp stored as JSON, and goes to the
     * network only if the list is still empty. For example, three stored items are inserted at
     * positions 0 to 2 and no request is made, while an empty stored string leads to
     * requestData(true).
     */
    private void getData() {
        if (isSaveList) {
            PreferenceStore defaultSharedPreference = PreferenceStore.getSession(AppHelper.getApplication());
            String nonAnswerListStr = defaultSharedPreference.getString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!TextUtils.isEmpty(nonAnswerListStr)) {
                List<VideoShowBean> showBeans = JSON.parseArray(nonAnswerListStr, VideoShowBean.class);
                if (showBeans != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    showBeans.size();
                    listVideoAdapter.videoList.addAll(showBeans);
                    listVideoAdapter.notifyItemRangeInserted(0, showBeans.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }

    /**
     * Answer clicks from the adapter are forwarded to callBackVideoAnswerToWebView, and the layout
     * manager reports page events to this class.
     */
    private void initRecyclerView(@NonNull VideoInitBean initBean) {
        addRecyclerView();
        listVideoAdapter = new ListVideoAdapter(getContext(), initBean);
        listVideoAdapter.setAnswerClickListener((videoShowBean, guideAnswer, isShowFinger,
                                                 skipReward) -> callBackVideoAnswerToWebView(videoShowBean, guideAnswer,
                isShowFinger, skipReward));

        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        layoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(listVideoAdapter);
        // Safe to declare because the RecyclerView is sized MATCH_PARENT, not by its content.
        mRecyclerView.setHasFixedSize(true);
    }

    private void initRefreshLayout() {
        // A pull-down refresh replaces the whole list rather than appending to it.
        setOnRefreshListener(() -> requestData(true));
        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    private RecyclerView mRecyclerView;

    /**
     * The RecyclerView fills this layout as its child, which is the view the refresh gesture works
     * against.
     */
    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, layoutParams);
    }

    /**
     * The config is passed to the static VideoViewManager before the view is created, so the new
     * view is built with the Ijk player factory and the debug log flag.
     */
    private void initMyVideoView() {
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setLogEnabled(DebugFlags.isLogEnabled())
                .setPlayerFactory(IjkPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(config);

        mVideoView = new MyVideoView<>(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView.setScreenScaleType(6);
        // With looping off, the end of playback reaches onPlayStateChanged as state 5.
        mVideoView.setLooping(false);
        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);

        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
    }

    private WebView webView;
    /**
     * Keeps the exam ids of the last 100 fetched items, oldest first, and is guarded by
     * recentVideoIdLock.
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();
    private final Object recentVideoIdLock = new Object();
    /**
     * Looked up by exam id compared as a string; getVideoOrder trims it to at most 100 entries,
     * and it is guarded by alreadyResumeVideoIdLock.
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();
    private final Object alreadyResumeVideoIdLock = new Object();

    /**
     * The size check runs before each add, so the list never grows past 100. Starting from 99 ids
     * and adding 3, the first add reaches 100, and each later add drops the oldest id first,
     * leaving 100.
     */
    private void saveRecentVideoIds(List<VideoShowBean> list) {
        synchronized (recentVideoIdLock) {
            for (VideoShowBean videoShowBean : list) {
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(videoShowBean.getExamId());
            }
        }
    }

    /**
     * Writes the unanswered tail through setNonAnswerListSp, then commits the store.
     */
    private void saveVideoMessage() {
        PreferenceStore defaultSharedPreference = PreferenceStore.getSession(AppHelper.getApplication());
        setNonAnswerListSp(defaultSharedPreference);
        defaultSharedPreference.commit();
    }

    /**
     * Returns at once for a position outside the list. Otherwise, when waitPlayVideoPos is not -1,
     * it scans the resume list under its lock for the exam id at curPos, matched as a string.
     */
    private void addResumeBean(int waitPlayVideoPos, int curPos) {
        if (curPos < 0 || curPos >= listVideoAdapter.videoList.size()) {
            return;
        }

        if (waitPlayVideoPos != -1) {
            int curExamId = listVideoAdapter.videoList.get(curPos).getExamId();
            synchronized (alreadyResumeVideoIdLock) {
                boolean alreadyResumed = false;
                for (AlreadyResumeVideoBean resumedId : alreadyResumeVideoBeanList) {
                    if (Objects.equals(resumedId.getExamId(), String.valueOf(curExamId))) {
                        alreadyResumed = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Walks backwards from the newest entry and removes up to answerInterval entries. With an
     * interval of 3, a list of 5 keeps its 2 oldest entries, and a list of 2 ends up empty.
     */
    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            Iterator it = alreadyResumeVideoBeanList.descendingIterator();
            for (int i = 0; i < answerInterval && it.hasNext(); i++) {
                it.next();
                it.remove();
            }
        }
    }

    private boolean isAlreadyResumeVideoId(int curPos) {
        if (curPos < 0 || curPos >= listVideoAdapter.videoList.size()) {
            return false;
        }

        int curExamId = listVideoAdapter.videoList.get(curPos).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(curExamId);
        }
    }

    /**
     * Copies the ids while holding the lock, so building the array never overlaps with
     * saveRecentVideoIds.
     */
    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            return new JSONArray(recentVideoIds);
        }
    }

    // Position of the earliest unanswered video once answerInterval of them precede selectPosition, or -1.
    private int getReturnPos(int selectPosition) {
        int returnPosition = -1;
        int unansweredCount = 0;
        // Scans backwards from the item just before selectPosition, counts only type 1 items, and
        // stops at the first answered one. With answerInterval 2, items 0 to 4 all of type 1, item
        // 1 answered and selectPosition 5, the count reaches 2 at i=3 (returnPosition 3) and 3 at
        // i=2 (returnPosition 2), then item 1 returns 2.
        for (int i = selectPosition - 1; i >= 0; i--) {
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(i);
            if (videoShowBean.getType() == 1) {
                if (videoShowBean.isAlreadyAnswer()) {
                    // Returns whatever has been set so far, which is -1 if fewer than
                    // answerInterval unanswered items came first.
                    return returnPosition;
                }
                unansweredCount++;
                if (unansweredCount >= answerInterval) {
                    returnPosition = selectPosition - unansweredCount;
                }
            }
        }
        return returnPosition;
    }

    /**
     * When isRefresh is true the list is replaced through setVideoList; otherwise new items are
     * appended. Every list change is posted through MainThreadPoster.
     */
    public void requestData(boolean isRefresh) {
        // A call made while a request is pending is dropped, not queued.
        if (isRequestData) {
            return;
        }

        try {
            isRequestData = true;
            DramaNetModel.COMPANION.getDramaNetModelLazy().fetchWithToken(new RequestCallbacks.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    isNewly = false;
                    JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    NextGroupResp nextGroupResp = JSON.parseObject(String.valueOf(data), NextGroupResp.class);
                    // A missing or empty group leaves the list unchanged and skips
                    // saveRecentVideoIds; only the spinner is stopped, and only for a refresh.
                    if (nextGroupResp == null || nextGroupResp.getVideoExamVos() == null
                            || nextGroupResp.getVideoExamVos().isEmpty()) {
                        MainThreadPoster.post(() -> completeRefresh(isRefresh));
                    } else {
                        if (isRefresh) {
                            // mCurPos is -1 until a first page has been entered.
                            if (mCurPos != -1) {
                                ViewHolder vh = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                if (vh instanceof VideoViewHolder) {
                                    ((VideoViewHolder) vh).isShowFinger();
                                }
                                getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                                    @Override
                                    public void onResult(VideoActionBean params) {
                                    }
                                });
                            }
                            // Pending preloads are cancelled because the list they were for is
                            // about to be replaced.
                            ImagePreloader.getInstance(getContext()).cancelAll();
                            MainThreadPoster.post(() -> setVideoList(nextGroupResp));
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // The size is captured before posting, so the insert range starts
                            // where the list ended when the response arrived.
                            int curSize = listVideoAdapter.videoList.size();

                            MainThreadPoster.post(() -> appendVideos(nextGroupResp, curSize));
                        }
                        saveRecentVideoIds(nextGroupResp.getVideoExamVos());
                    }
                    // Cleared after the list update has been posted, so the update may run after a
                    // new request is allowed.
                    isRequestData = false;
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    isRequestData = false;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    volleyError.getMessage();

                    // The spinner is stopped only for a refresh, while the error message is shown
                    // in both cases.
                    MainThreadPoster.post(() -> {
                        if (isRefresh) {
                            onRefreshComplete();
                        }
                        ToastHelper.show(getContext(), volleyError.getMessage());
                    });
                }
            });
        } catch (Exception tr) {
            tr.printStackTrace();
            isRequestData = false;
            MainThreadPoster.post(this::onRefreshComplete);
        }
    }

    private void setVideoList(NextGroupResp nextGroupResp) {
        listVideoAdapter.setData(nextGroupResp.getVideoExamVos());
        onRefreshComplete();
    }

    /**
     * The items are appended and curSize is used as the start of the inserted range, so the
     * adapter is told about exactly the new positions.
     */
    private void appendVideos(NextGroupResp nextGroupResp, int curSize) {
        listVideoAdapter.videoList.addAll(nextGroupResp.getVideoExamVos());

        listVideoAdapter.notifyItemRangeInserted(curSize, nextGroupResp.getVideoExamVos().size());
    }

    private void completeRefresh(boolean isRefresh) {
        if (isRefresh) {
            onRefreshComplete();
        }
    }

    private void onRefreshComplete() {
        setRefreshing(false);
    }

    @Override
    public void myDispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event); // 将事件分派给 RecyclerView
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 3: // playing
                // If the host paused while playback was still starting, the playback that has just
                // begun is paused again.
                if (isOnPause) {
                    pauseVideo();
                }

                // waitPlayVideo is set by enterVideo's callback. The first playing or error state
                // after a page is entered builds an action bean for that page and clears the flag.
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean params) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 5: // playback completed
                // resumeVideo does nothing while isVideoShow is false.
                resumeVideo();
                break;
            case -1: // error
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean params) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onInfoRenderingStart() {
    }

    @Override
    public void videoCanAnswer(boolean canAnswer) {
        listVideoAdapter.setCanAnswer(canAnswer);
    }

    @Override
    public void videoGuideAnswer(boolean show) {
        // Acts only on the current page's holder; if mCurPos has no bound VideoViewHolder, such as
        // -1, nothing happens.
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            if (show) {
                ((VideoViewHolder) viewHolder).showGuideAnswer();
            } else {
                ((VideoViewHolder) viewHolder).hideGuideAnswer();
            }
        }
    }

    @Override
    public void resetVideoAnswer() {
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).resetAnswer();
        }
    }

    @Override
    public void setUserLabel(String userAge, String userGender) {

    }

    /**
     * Number of unanswered type 1 items that getReturnPos counts toward, and how many resume
     * entries removeLastIntervalResumeIds drops.
     */
    private int answerInterval;
    private void callBackVideoAnswerToWebView(VideoShowBean videoShowBean, boolean guideAnswer, boolean isShowFinger,
                                              boolean skipReward) {
        // Chooses answer 0 if it is marked correct, otherwise answer 1. The list needs one answer,
        // and a second when the first is not correct, or get throws.
        int index = videoShowBean.getAnswerVos().get(0).isCorrect() ? 0 : 1;
        videoShowBean.getAnswerVos().get(index).getAnswerId();
        getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean params) {
            }
        });
    }

    private boolean waitPlayVideo = false;
    /**
     * Position recorded by enterVideo's callback and reused when later action beans are built.
     */
    private int waitPlayVideoPos = 0;
    /**
     * The flags change only when the callback runs; if getVideoOrder queues it, they stay as they
     * were until then.
     */
    private void enterVideo(int pos) {
        getVideoActionBean(pos, new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean params) {
                waitPlayVideo = true;
                waitPlayVideoPos = pos;
            }
        });
    }

    private void getVideoActionBean(int pos, ResultCallback<VideoActionBean> callback) {
        // The callback receives the item's order, and from that the bean is built and passed on.
        getVideoOrder(pos, new ResultCallback<Long>() {
            @Override
            public void onResult(Long videoOrder) {
                int resultWaitPlayVideoPos = pos;
                // A negative position is clamped to 0 for the item lookup. For pos -1,
                // getVideoOrder answers 0 at once, and the bean uses item 0's exam id and hasAd.
                if (resultWaitPlayVideoPos < 0) {
                    resultWaitPlayVideoPos = 0;
                }
                String actionName = StringDecoder.decode(new byte[]{}, new byte[]{});
                String actionCategory = StringDecoder.decode(new byte[]{}, new byte[]{});
                Boolean hasAd = null;
                String videoTitle = "";
                // Past the end of the list the title stays empty and hasAd stays null; the same
                // title fills two constructor arguments.
                if (resultWaitPlayVideoPos < listVideoAdapter.videoList.size()) {
                    VideoShowBean videoShowBean = listVideoAdapter.videoList.get(resultWaitPlayVideoPos);
                    videoTitle = StringDecoder.decode(new byte[]{}, new byte[]{})
                            + videoShowBean.getExamId();
                    hasAd = videoShowBean.getHasAd();
                }
                VideoActionBean videoActionBean = new VideoActionBean(
                        actionName, videoTitle, actionCategory, videoTitle, videoOrder, hasAd);
                callback.onResult(videoActionBean);
            }
        });
    }
    /**
     * Callbacks waiting for an order, keyed by adapter position, used when the item has no entry
     * in the resume list.
     */
    private final Map<Integer, List<ResultCallback<Long>>> waitgetVideoOrder = new HashMap<>();
    /**
     * A position outside the list answers 0 at once. Otherwise, under the lock, the oldest entry
     * is trimmed when there are 100 or more, then the exam id is looked up. A match calls back at
     * once with its stored order, while the callback is still holding the lock; no match queues
     * the callback.
     */
    private void getVideoOrder(int videoPosition, ResultCallback<Long> va) {
        if (videoPosition < 0 || videoPosition >= listVideoAdapter.videoList.size()) {
            va.onResult(0L);
            return;
        }
        synchronized (alreadyResumeVideoIdLock) {
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }
            int curExamId = listVideoAdapter.videoList.get(videoPosition).getExamId();
            AlreadyResumeVideoBean alreadyResumeVideoBean = null;
            for (AlreadyResumeVideoBean resumedIds : alreadyResumeVideoBeanList) {
                if (Objects.equals(resumedIds.getExamId(), String.valueOf(curExamId))) {
                    alreadyResumeVideoBean = resumedIds;
                    break;
                }
            }
            if (alreadyResumeVideoBean == null) {
                List<ResultCallback<Long>> waitList;
                // Both branches leave a non-null list mapped to the position before the callback
                // is added.
                if (!waitgetVideoOrder.containsKey(videoPosition)) {
                    waitList = new ArrayList<>();
                    waitgetVideoOrder.put(videoPosition, waitList);
                } else {
                    waitList = waitgetVideoOrder.get(videoPosition);
                    if (waitList == null) {
                        waitList = new ArrayList<>();
                        waitgetVideoOrder.put(videoPosition, waitList);
                    }
                }
                waitList.add(va);
            } else {
                va.onResult(alreadyResumeVideoBean.getVideoOrder());
            }
        }
    }

    /**
     * Reads whether the outgoing page's holder reports isShowFinger before that page is paused,
     * and passes the result to the incoming page. With mCurPos -1 no holder is found and the
     * result stays false.
     */
    private void pageSelect(boolean isNext, int selectedPosition) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mCurPos
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedPosition;

        boolean alreadyAnswer = false;
        ViewHolder viewHolder;
        if (mCurPos < listVideoAdapter.videoList.size()) {
            viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (viewHolder instanceof VideoViewHolder) {
                alreadyAnswer = ((VideoViewHolder) viewHolder).isShowFinger();
            }
        }
        // The old page is paused before the new one resumes because both use the single player.
        pausePage(mCurPos, true);
        resumePage(selectedPosition, true, alreadyAnswer);
    }

    @Override
    public void setVideoShow(boolean videoShow) {
        // The flag is set first so that resumeVideo respects it. This is not a page change, so the
        // player is not reattached and mCurPos stays the same.
        isVideoShow = videoShow;
        if (videoShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    @Override
    public void pageSelect(boolean nextPage, boolean lastPage, int selectPos) {
        pageSelectByCmd(nextPage, lastPage, selectPos);
    }

    @Override
    public void onInitComplete() {
        if (isScrollReturn) {
            isScrollReturn = false;
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            ComponentManager.Companion.getInstance().getAppComponent().runAfterInit(
                    () -> MainThreadPoster.post(() -> {
                        resumePage(0, true, false);
                        isLaunchStatus = true;
                    })
            );
        }
    }

    @Override
    public void onPause() {
        isOnPause = true;
        pausePage(mCurPos, false);
        saveVideoMessage();
    }

    @Override
    public void onResume() {
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    /**
     * When false, resumeVideo does nothing, so playback stays paused while the feed is hidden.
     */
    private boolean isVideoShow = true;
    /**
     * Positions past the end are ignored. The player is paused only when a VideoViewHolder is
     * bound at that position.
     */
    private void pausePage(int pausePos, boolean isPageChange) {
        if (pausePos >= listVideoAdapter.videoList.size()) {
            return;
        }
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pausePos);
        if (viewHolder instanceof VideoViewHolder) {
            pauseVideo();
            ((VideoViewHolder) viewHolder).onPause(isPageChange);
        }
    }

    /**
     * On a page change the holder is resumed and the player is reattached and started; otherwise
     * playback just continues. onPageChanged runs for every page change, even when no holder is
     * bound.
     */
    private void resumePage(int resumePos, boolean isPageChange, boolean isShowFinger) {
        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(resumePos);
        if (viewHolder instanceof VideoViewHolder) {
            if (isPageChange) {
                ((VideoViewHolder) viewHolder).onResume(isPageChange);
                startPlayVideo(resumePos);
            } else {
                resumeVideo();
            }
        }
        if (isPageChange) {
            onPageChanged(mCurPos, resumePos, isShowFinger);
        }
    }

    /**
     * At startup the call is (-1, 0): no action bean is built, mCurPos becomes 0 and page 0 is
     * entered. For (1, 2) a bean is built for waitPlayVideoPos, mCurPos becomes 2 and page 2 is
     * entered. For (0, 0), page 0 is entered again and the method returns.
     */
    private void onPageChanged(int lastPos, int selectPos, boolean lastVideoIsShowFinger) {
        addResumeBean(lastPos, selectPos);
        if (lastPos == 0 && selectPos == 0) {
            enterVideo(mCurPos);
        }
        if (lastPos == selectPos) {
            return;
        }
        if (lastPos != -1) {
            getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean params) {

                }
            });
        }
        // mCurPos changes only here after its initial -1.
        mCurPos = selectPos;
        enterVideo(mCurPos);
    }

    private void scrollToPosByCmd(int position, boolean smooth) {
        // Ignores the current position and anything outside 0 to itemCount-1; for example, a
        // request to go forward from the last item is ignored.
        if (mCurPos == position || position < 0 || position > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
            return;
        }

        // The finger state is read before pausing, then the list is scrolled and the target
        // resumed. If the target holder is not bound when resumePage runs, playback does not start
        // there, but mCurPos still moves.
        int curPos = mCurPos;
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(curPos);
        boolean isShowFinger = false;
        if (viewHolder instanceof VideoViewHolder) {
            isShowFinger = ((VideoViewHolder) viewHolder).isShowFinger();
        }
        pausePage(curPos, true);
        if (smooth) {
            mRecyclerView.smoothScrollToPosition(position);
        }else {
            mRecyclerView.scrollToPosition(position);
        }
        resumePage(position, true, isShowFinger);

        // With PRELOAD_NUM 2 and 10 items, any position of 7 or more asks for more data.
        if (position >= (listVideoAdapter.getItemCount() - 1 - PRELOAD_NUM)) {
            requestData(false);
        }
    }

    /**
     * Walks from the last item back to the current page and stops at the first answered item. It
     * collects type 1 items with addFirst, which keeps the list order. With 6 items, mCurPos 2 and
     * item 3 answered, items 5 and 4 are collected and [4, 5] is saved. An empty result stores "",
     * which getData treats as nothing to restore.
     */
    private void setNonAnswerListSp(PreferenceStore defaultSharedPreference) {
        if (listVideoAdapter == null || listVideoAdapter.videoList.isEmpty()) {
            return;
        }

        LinkedList<VideoShowBean> saveList = new LinkedList<>();
        // A current position of -1 is treated as 0.
        int curPos = Math.max(mCurPos, 0);
        if (isSaveList) {
            for (int i = listVideoAdapter.videoList.size() - 1; i >= curPos; i--) {
                if (listVideoAdapter.videoList.get(i).isAlreadyAnswer()) {
                    break;
                }

                if (listVideoAdapter.videoList.get(i).getType() == 1) {
                    saveList.addFirst((VideoShowBean) listVideoAdapter.videoList.get(i));
                }
            }

            if (saveList.isEmpty()) {
                defaultSharedPreference.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            } else {
                String saveJson = JSON.toJSONString(saveList);
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + saveJson;
                defaultSharedPreference.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), saveJson);
            }
        }
    }

    private int mCurPos = -1;
    private int returnPos = 0;
    private boolean isScrollReturn;
    @Override
    public void onPageSelected(boolean isNext, int selectPosition, boolean needLoadMore) {
        if (mCurPos != selectPosition) {
            pageSelect(isNext, selectPosition);

            if (needLoadMore) {
                requestData(false);
            }
        }
    }

    /**
     * Positions with no bound VideoViewHolder are skipped. The play URL goes through
     * ImagePreloader.getImagePath and the result is used as the URL, while the unchanged URL is
     * kept as the origin.
     */
    private void startPlayVideo(int position) {
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof VideoViewHolder) {
            // Release comes before removal so the previous page's playback has stopped before the
            // player moves.
            mVideoView.release();
            VideoPlayerUtil.removeFromParent(mVideoView);

            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
            String playUrl = ImagePreloader.getInstance(getContext()).getImagePath(videoShowBean.getPlayUrl());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl;
            mVideoView.setUrl(playUrl);
            mVideoView.setOriginUrl(videoShowBean.getPlayUrl());
            mController.addControlComponent(((VideoViewHolder) viewHolder).videoControlView, true);
            ((VideoViewHolder) viewHolder).mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    private void resumeVideo() {
        if (isVideoShow) {
            mVideoView.resume();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }

    /**
     * toNext takes precedence when both flags are set, and nothing happens when neither is. From
     * mCurPos 4, toNext scrolls to 5.
     */
    public void pageSelectByCmd(boolean toNext, boolean toLast, int position) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + toNext
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + toLast
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + position;

        if (toNext) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (toLast) {
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    /**
     * How many items before the end a command scroll starts loading more.
     */
    private static final int PRELOAD_NUM = 2;
}
