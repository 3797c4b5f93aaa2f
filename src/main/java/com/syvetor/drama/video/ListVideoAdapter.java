/*
 * Feeds a RecyclerView a list of VideoShowBean items, each shown as a full-page video item or, for
 * bean types 2 and 3, a full-page ad container. Layout settings are copied from a VideoInitBean
 * once in the constructor, and setData swaps the whole list and sends the matching remove and
 * insert notifications. Bind, attach, detach and recycle events are cast to TikTokBaseViewHolder
 * and forwarded, so every holder made in onCreateViewHolder must extend that class. Answer
 * handling is held as a listener and a canAnswer flag that callers set and read.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VIEW_TYPE_VIDEO = 1;
    public static final int VIEW_TYPE_INFO_AD = 2;
    /**
     * Read by position in getItemViewType and onBindViewHolder; it is final, so setData clears and
     * refills this same instance, and any outside change to it needs its own notify call before
     * the RecyclerView sees it.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();
    private AnswerClickListener onAnswerClickListener;
    /**
     * Starts true and is only stored here; callers toggle and read it through the accessors.
     */
    private boolean canAnswer = true;

    /**
     * These settings all stay 0 when the constructor gets a null VideoInitBean.
     */
    private int adDrawId1, adDrawId2;
    private int adDrawStart, adDrawInterval;
    private int answerBottom;

    /**
     * Copies five values out of videoInitBean; when it is null nothing is read.
     */
    public ListVideoAdapter(Context context, VideoInitBean videoInitBean) {
        if (videoInitBean != null) {
            adDrawId1 = videoInitBean.getAdDrawId1();
            adDrawId2 = videoInitBean.getAdDrawId2();
            adDrawStart = videoInitBean.getAdDrawStart();
            adDrawInterval = videoInitBean.getAdDrawInterval();
            answerBottom = videoInitBean.getAnswerBottom();
        }
    }

    public void onDestroy() {
    }

    public boolean getCanAnswer() {
        return canAnswer;
    }

    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public AnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    public void setAnswerClickListener(AnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Throws IndexOutOfBoundsException when position is outside videoList, so the list and the
        // notifications sent for it must stay in step.
        VideoShowBean showBean = videoList.get(position);
        int showType = showBean.getType();
        // Types 2 and 3 share the ad page; any other type, such as 1 or 0, falls through to the
        // video layout.
        if (showType == 2 || showType == 3) return VIEW_TYPE_INFO_AD;
        return VIEW_TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_INFO_AD, including an unknown one, gets a video
        // holder.
        if (viewType != VIEW_TYPE_INFO_AD) {
            VideoViewHolder holder = new VideoViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.drama_item_video, parent, false));
            // 设置答案的位置
            if (answerBottom != 0) {
                // answerBottom is fixed in the constructor, so it is applied once when the holder
                // is created rather than on each bind; 0, also the value with no VideoInitBean,
                // keeps the layout's own position.
                holder.setAnswerLayoutBottom(answerBottom);
            }
            return holder;
        }
        // 信息流广告位的整页容器
        FrameLayout adContainer = new FrameLayout(parent.getContext());
        // MATCH_PARENT on both sides makes the ad take a whole page like a video item;
        // RecyclerView.LayoutParams is set because the view is built in code instead of inflated
        // against parent.
        adContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // TikTokBaseViewHolder is abstract, so an empty anonymous subclass is made; the ad holder
        // keeps only the base bind and recycle behaviour.
        return new TikTokBaseViewHolder(adContainer) {
        };
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The cast throws ClassCastException for any holder not extending TikTokBaseViewHolder;
        // the detach, recycle and bind hooks below make the same cast.
        super.onViewAttachedToWindow(holder);
        ((TikTokBaseViewHolder) holder).onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((TikTokBaseViewHolder) holder).onDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // After the super call, the holder drops its adapter and bean references until its next
        // onBind.
        super.onViewRecycled(holder);
        ((TikTokBaseViewHolder) holder).onRecycled();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TikTokBaseViewHolder) holder).onBind(this, videoList.get(position));
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    /**
     * Example: with 5 old items and 3 new, it reports positions 0 to 4 removed and then 0 to 2
     * inserted; with an empty old list only the insert is sent.
     */
    public void setData(@NonNull List<VideoShowBean> newVideoList) {
        // Taken before clear(), since afterwards the size would read 0 and the old rows would
        // never be reported removed.
        int previousSize = videoList.size();

        videoList.clear();
        videoList.addAll(newVideoList);

        if (previousSize == 0) {
            notifyItemRangeInserted(0, newVideoList.size());
            // Only the first fill runs the ad check, starting at position 1 with a count of 1.
            checkAndAddInfoAd(1, 1);
        } else {
            notifyItemRangeRemoved(0, previousSize);
            notifyItemRangeInserted(0, newVideoList.size());
        }
    }

    public boolean checkAndAddInfoAd(int notifyPosStart, int itemCount) {
        return false;
    }

    public boolean addInfoAdToList(int addPosition, int notifyPosStart, int itemCount) {
        if (addPosition > getItemCount()) addPosition = getItemCount();
        return false;
    }

    /**
     * @param pos 当前回答正确的视频位置
     */
    public void answerCorrect(int pos) {
        checkAddAdDraw(pos);
    }

    private void checkAddAdDraw(int pos) {

    }

    /**
     * Set by the caller through setAnswerClickListener; it receives the answered bean plus three
     * flags.
     */
    public interface AnswerClickListener {
        void onAnswer(VideoShowBean answerBean, boolean isLastAnswer, boolean tipsShow, boolean canSkip);
    }
}
