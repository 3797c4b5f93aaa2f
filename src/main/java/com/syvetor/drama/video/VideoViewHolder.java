/*
 * Binds one page of a paged video list that lays a two-choice quiz over the video. onBind clears
 * the per-item flags, loads the cover and preloads the play URL. onAnswerClick turns a tap into
 * changes on the shared VideoShowBean and the adapter, then notifies the adapter's answer
 * listener. showGuideAnswer and hideGuideAnswer run a finger-and-light hint over the correct
 * answer. The adapter and videoShowBean fields are inherited and handed to the base holder in
 * onBind, so the other methods need onBind to have run first.
 */
package com.syvetor.drama.video;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import unnamed.ImagePreloader;

public class VideoViewHolder extends TikTokBaseViewHolder {

    public VideoControlView videoControlView;
    public ImageView thumbIv;
    public ImageView playBtn;
    public TextView questionTv;
    public RelativeLayout answerOneRl;
    public TextView answerOneTv;
    public ImageView answerOneAdIconIv;
    public ImageView answerOneResultIv;
    public RelativeLayout answerTwoRl;
    public TextView answerTwoTv;
    public ImageView answerTwoAdIconIv;
    public ImageView answerTwoResultIv;
    public ImageView answerOneLightIv, answerOneFingerIv;
    public ImageView answerTwoLightIv, answerTwoFingerIv;

    /**
     * Set to true when showGuideAnswer starts the hint and cleared only in onResume. It is passed
     * to the answer listener so the listener knows whether a hint was shown before the tap.
     */
    private boolean isShowFinger;

    private TextView giveUpRewardTipTv;

    /**
     * Both sets are inflated on the first hint and then reused for every later hint.
     */
    private AnimatorSet fingerAnimatorSet;
    private AnimatorSet lightAnimatorSet;

    private boolean lastAnswerIsCorrect;//上次答案是否正确

    private boolean isHasExcitationAd; //是否有激励广告

    /**
     * Both listeners are created once per holder and attached once in the constructor, so
     * rebinding does not add new listeners.
     */
    private final View.OnClickListener answerOneOnClickListener = view -> onAnswerOneClick(view);
    private final View.OnClickListener answerTwoOnClickListener = view -> onAnswerTwoClick(view);

    public FrameLayout mPlayerContainer;


    public VideoViewHolder(View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.container);
        videoControlView = itemView.findViewById(R.id.video_control_view);
        thumbIv = videoControlView.findViewById(R.id.thumb_iv);
        playBtn = videoControlView.findViewById(R.id.play_btn_iv);
        questionTv = videoControlView.findViewById(R.id.question_tv);
        questionTv.setVisibility(View.GONE);
        answerOneRl = videoControlView.findViewById(R.id.answer1_rl);
        answerOneTv = videoControlView.findViewById(R.id.answer1_tv);
        answerOneAdIconIv = videoControlView.findViewById(R.id.answer_ad_icon1_iv);
        answerOneResultIv = videoControlView.findViewById(R.id.result_icon1_iv);

        answerOneRl.setVisibility(View.GONE);
        answerTwoRl = videoControlView.findViewById(R.id.answer2_rl);
        answerTwoTv = videoControlView.findViewById(R.id.answer2_tv);
        answerTwoAdIconIv = videoControlView.findViewById(R.id.answer_ad_icon2_iv);
        answerTwoResultIv = videoControlView.findViewById(R.id.result_icon2_iv);
        answerTwoRl.setVisibility(View.GONE);

        answerOneLightIv = videoControlView.findViewById(R.id.finger_light1_iv);
        answerOneFingerIv = videoControlView.findViewById(R.id.finger1_iv);
        answerTwoLightIv = videoControlView.findViewById(R.id.finger_light2_iv);
        answerTwoFingerIv = videoControlView.findViewById(R.id.finger2_iv);
        answerOneRl.setOnClickListener(answerOneOnClickListener);
        answerTwoRl.setOnClickListener(answerTwoOnClickListener);


    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean videoShowBean) {
        super.onBind(adapter, videoShowBean);
        // Holders are recycled across items, so these flags are reset here to keep one item's
        // answer state from carrying over to the next.
        isHasExcitationAd = false;
        lastAnswerIsCorrect = false;
        videoControlView.setControlVisible(false);
        thumbIv.setVisibility(View.VISIBLE);
        Glide.with(thumbIv.getContext()).load(videoShowBean.getCoverUrl()).into(thumbIv);
        // The preload is keyed by the adapter position at bind time.
        ImagePreloader.getInstance(itemView.getContext()).preload(videoShowBean.getPlayUrl(), getAdapterPosition());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @SensorsDataInstrumented
    private void onAnswerOneClick(View view) {
        onAnswerClick(view, true, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAnswerTwoClick(View view) {
        onAnswerClick(view, false, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The flow runs in a fixed order: pick an answer, update the model and views if the adapter
     * allows answering, always notify the listener, then possibly hide the ad sign. The answer
     * list needs at least two entries, because isOneClick picks index 0 and otherwise get(1) is
     * called.
     */
    private void onAnswerClick(View v, boolean isOneClick, boolean isGiveUpReward) {
        final int position = getAdapterPosition();
        // Without a position, adapter.answerCorrect would get -1, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        List<VideoShowBean.AnswerVosBean> answerVosBeanList = videoShowBean.getAnswerVos();
        VideoShowBean.AnswerVosBean answerVosBean = isOneClick ? answerVosBeanList.get(0) : answerVosBeanList.get(1);
        if (isGiveUpReward) {
            // The loop keeps the last answer marked correct, whichever row was tapped. For
            // example, with [wrong, correct] it picks index 1. If no answer is correct, the tapped
            // answer stays selected.
            for (int i = 0; i < videoShowBean.getAnswerVos().size(); i++) {
                if (videoShowBean.getAnswerVos().get(i).isCorrect()) {
                    answerVosBean = videoShowBean.getAnswerVos().get(i);
                }
            }
        }
        if (adapter.getCanAnswer()) {
            hideGuideAnswer();
            answerVosBean.setSelected(true);
            videoShowBean.setAlreadyAnswer(true);

            // A give-up always counts as correct and sets the skip-reward flag, but leaves the row
            // views unchanged.
            if (isGiveUpReward) {
                adapter.answerCorrect(position);
                videoShowBean.setSkipReward(true);
            } else {
                // Selecting the row makes its background selector show its selected state.
                v.setSelected(true);
                if (isOneClick) {
                    answerOneResultIv.setVisibility(View.VISIBLE);
                } else {
                    answerTwoResultIv.setVisibility(View.VISIBLE);
                }

                if (answerVosBean.isCorrect()) {
                    lastAnswerIsCorrect = true;
                    adapter.answerCorrect(position);
                } else {
                    lastAnswerIsCorrect = false;
                }
            }
        }
        // The listener is called even when answering is disabled. It receives canAnswer so it can
        // tell a real answer from an ignored tap.
        if (adapter.getAnswerClickListener() != null)
            adapter.getAnswerClickListener().onAnswer(videoShowBean, adapter.getCanAnswer(), isShowFinger, isGiveUpReward);

        if (adapter.getCanAnswer() && !isGiveUpReward) {
            boolean hasAd = videoShowBean.getHasAd();
            // Example: with hasAd true and adIconType 2, a first wrong answer leaves the ad icon
            // showing. After resetAnswer has set isResetAnswer, any answer hides it.
            if (hasAd && videoShowBean.getAdIconType() == 2 && (answerVosBean.isCorrect() || videoShowBean.isResetAnswer())) {
                hideAdSign();
            }
        }
    }

    private void loadAdIcon(boolean hasAd, int adIconType) {

    }

    /**
     * The correct or wrong selector and icon are chosen from the answer itself. Its selected flag
     * then decides the row's selector state and whether the result icon is visible.
     */
    private void setAnswerBg(VideoShowBean.AnswerVosBean answerVosBean, RelativeLayout answerRl, ImageView answerResultIv) {
        if (answerVosBean.isCorrect()) {
            answerRl.setBackground(ContextCompat.getDrawable(answerRl.getContext(), R.drawable.video_answer_correct_selector));//正确答案
            answerResultIv.setImageResource(R.drawable.video_answer_correct_icon);//正确答案对号
        } else {
            answerRl.setBackground(ContextCompat.getDrawable(answerRl.getContext(), R.drawable.video_answer_wrong_selector));//错误答案
            answerResultIv.setImageResource(R.drawable.video_answer_wrong_icon);//错误答案叉号
        }
        if (answerVosBean.isSelected()) {
            answerRl.setSelected(true);
            answerResultIv.setVisibility(View.VISIBLE);
        } else {
            answerRl.setSelected(false);
            answerResultIv.setVisibility(View.GONE);
        }
    }

    private void showGiveUpRewardTip() {
        giveUpRewardTipTv.setVisibility(View.VISIBLE);
    }

    private void hideGiveUpRewardTip() {
        giveUpRewardTipTv.setVisibility(View.GONE);
    }

    /**
     * This clears selection on both rows and in the model, then marks the item as reset. That
     * reset flag is what lets onAnswerClick hide the ad sign even after a wrong answer.
     * lastAnswerIsCorrect is left unchanged.
     */
    public void resetAnswer() {
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        answerOneRl.setSelected(false);
        answerTwoRl.setSelected(false);
        answerOneResultIv.setVisibility(View.GONE);
        answerTwoResultIv.setVisibility(View.GONE);
        for (VideoShowBean.AnswerVosBean answerVosBean : videoShowBean.getAnswerVos()) {
            answerVosBean.setSelected(false);
        }
        videoShowBean.setAlreadyAnswer(false);
        videoShowBean.setResetAnswer(true);
    }

    private void checkAdSign() {

    }

    /**
     * The ad icon goes on the correct row: row one if index 0 is correct, otherwise row two. The
     * answer list must not be empty.
     */
    public void showAdSign() {
        if (videoShowBean.getAnswerVos().get(0).isCorrect()) {
            answerOneAdIconIv.setVisibility(View.VISIBLE);
            answerTwoAdIconIv.setVisibility(View.GONE);
        } else {
            answerOneAdIconIv.setVisibility(View.GONE);
            answerTwoAdIconIv.setVisibility(View.VISIBLE);
        }
    }

    public void hideAdSign() {
        answerOneAdIconIv.setVisibility(View.GONE);
        answerTwoAdIconIv.setVisibility(View.GONE);
    }

    public void setAnswerLayoutBottom(int marginBottom) {
        videoControlView.setBottomMargin(marginBottom);
    }

    public boolean isShowFinger() {
        return isShowFinger;
    }

    /**
     * Returns early when answering is off, the item is already answered, or either animation is
     * running, so repeated calls never restart a running hint.
     */
    public void showGuideAnswer() {
        if (!adapter.getCanAnswer() || videoShowBean.isAlreadyAnswer() ||
                (fingerAnimatorSet != null && fingerAnimatorSet.isRunning()) ||
                (lightAnimatorSet != null && lightAnimatorSet.isRunning()))
            return;
        List<VideoShowBean.AnswerVosBean> answerVosBeanList = videoShowBean.getAnswerVos();
        if (answerVosBeanList == null || answerVosBeanList.size() <= 1) return;
        // The hint goes on row one when index 0 is correct, otherwise on row two, even if neither
        // answer is marked correct.
        if (answerVosBeanList.get(0).isCorrect()) {
            answerOneLightIv.setVisibility(View.VISIBLE);
            answerOneFingerIv.setVisibility(View.VISIBLE);
            startFingerAnim(answerOneFingerIv, answerOneLightIv);
        } else {
            answerTwoLightIv.setVisibility(View.VISIBLE);
            answerTwoFingerIv.setVisibility(View.VISIBLE);
            startFingerAnim(answerTwoFingerIv, answerTwoLightIv);
        }
        isShowFinger = true;
    }

    /**
     * Targets are set only when each set is first created. Later calls restart the animation on
     * the views passed the first time.
     */
    private void startFingerAnim(View fingerIv, View lightIv) {
        if (fingerAnimatorSet == null) {
            fingerAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(fingerIv.getContext(), R.animator.finger_animator);
            fingerAnimatorSet.setTarget(fingerIv);
        }
        if (lightAnimatorSet == null) {
            lightAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(lightIv.getContext(), R.animator.light_animator);
            lightAnimatorSet.setTarget(lightIv);
        }
        fingerAnimatorSet.start();
        lightAnimatorSet.start();
    }

    public void hideGuideAnswer() {
        // Returns early when neither set has started. Otherwise it cancels both and hides the hint
        // views on both rows, because it does not track which row showed the hint. isShowFinger
        // stays unchanged.
        if ((fingerAnimatorSet == null || !fingerAnimatorSet.isStarted())
                && (lightAnimatorSet == null || !lightAnimatorSet.isStarted()))
            return;
        fingerAnimatorSet.cancel();
        lightAnimatorSet.cancel();
        answerOneFingerIv.setVisibility(View.GONE);
        answerOneLightIv.setVisibility(View.GONE);
        answerTwoFingerIv.setVisibility(View.GONE);
        answerTwoLightIv.setVisibility(View.GONE);
    }

    @Override
    public void onResume(boolean isResume) {
        super.onResume(isResume);
        checkAdSign();
        // Clearing the flag here means that after a resume it reflects only hints shown since
        // then.
        isShowFinger = false;
    }
}
