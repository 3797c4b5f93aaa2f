/*
 * Parcelable data for one video of a quiz group, with a nested Parcelable answer type. Both
 * classes write their fields to a Parcel in a fixed order and read them back in the same order in
 * their Parcel constructors, so the two lists must change together whenever a field is added or
 * moved. @Keep stops code shrinkers from removing or renaming these classes.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/** One video of a quiz group: its video, cover, answers and whether it has been answered. */
@Keep
public class VideoShowBean implements Parcelable {

    /**
     * One answer option: answerId plus correct and selected flags.
     */
    @Keep
    public static class AnswerVosBean implements Parcelable {
        /**
         * Has no setter; the shown code assigns it only in the Parcel constructor.
         */
        private int answerId;
        private boolean correct;
        private boolean selected;

        /**
         * Leaves answerId at 0 and both flags false.
         */
        public AnswerVosBean() {
        }

        protected AnswerVosBean(Parcel in) {
            answerId = in.readInt();
            // Each boolean travels as one byte, and any non-zero byte reads as true, matching the
            // 1 or 0 that writeToParcel writes.
            correct = in.readByte() != 0;
            selected = in.readByte() != 0;
        }

        public int getAnswerId() {
            return answerId;
        }

        public boolean isCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            // 0 means the contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order answerId, correct, selected must match the Parcel constructor's read
            // order.
            dest.writeInt(answerId);
            dest.writeByte((byte) (correct ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        /**
         * The Parcel framework looks up the static field named CREATOR to rebuild instances and
         * arrays, so the name must stay.
         */
        public static final Creator<AnswerVosBean> CREATOR = new Creator<AnswerVosBean>() {
            @Override
            public AnswerVosBean createFromParcel(Parcel in) {
                return new AnswerVosBean(in);
            }

            @Override
            public AnswerVosBean[] newArray(int size) {
                return new AnswerVosBean[size];
            }
        };
    }

    private int examId;
    private int type;
    private boolean hasAd;
    private int adIconType;
    private String playUrl;
    private String coverUrl;
    /**
     * May be null; writeTypedList writes a null marker and createTypedArrayList reads it back as
     * null.
     */
    private List<AnswerVosBean> answerVos;
    private boolean alreadyAnswer;
    private boolean resetAnswer;
    private boolean skipReward;

    /**
     * Leaves numbers at 0, flags false, and strings and list null.
     */
    public VideoShowBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; reading one field out of place shifts
     * every later field and garbles the object.
     */
    protected VideoShowBean(Parcel in) {
        examId = in.readInt();
        type = in.readInt();
        hasAd = in.readByte() != 0;
        adIconType = in.readInt();
        // readString returns null where writeString wrote null, so both URLs may come back null.
        playUrl = in.readString();
        coverUrl = in.readString();
        // Each answer is rebuilt through AnswerVosBean.CREATOR.
        answerVos = in.createTypedArrayList(AnswerVosBean.CREATOR);
        alreadyAnswer = in.readByte() != 0;
        resetAnswer = in.readByte() != 0;
        skipReward = in.readByte() != 0;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getHasAd() {
        return hasAd;
    }

    public void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }

    public int getAdIconType() {
        return adIconType;
    }

    public void setAdIconType(int adIconType) {
        this.adIconType = adIconType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<AnswerVosBean> getAnswerVos() {
        return answerVos;
    }

    /**
     * Stores the caller's list without copying it, so the caller's later changes show here.
     */
    public void setAnswerVos(List<AnswerVosBean> answerVos) {
        this.answerVos = answerVos;
    }

    public boolean isAlreadyAnswer() {
        return alreadyAnswer;
    }

    public void setAlreadyAnswer(boolean alreadyAnswer) {
        this.alreadyAnswer = alreadyAnswer;
    }

    public boolean isResetAnswer() {
        return resetAnswer;
    }

    public void setResetAnswer(boolean resetAnswer) {
        this.resetAnswer = resetAnswer;
    }

    public boolean isSkipReward() {
        return skipReward;
    }

    public void setSkipReward(boolean skipReward) {
        this.skipReward = skipReward;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(examId);
        dest.writeInt(type);
        dest.writeByte((byte) (hasAd ? 1 : 0));
        dest.writeInt(adIconType);
        dest.writeString(playUrl);
        dest.writeString(coverUrl);
        // Writes the size, then calls each answer's writeToParcel in list order.
        dest.writeTypedList(answerVos);
        dest.writeByte((byte) (alreadyAnswer ? 1 : 0));
        dest.writeByte((byte) (resetAnswer ? 1 : 0));
        dest.writeByte((byte) (skipReward ? 1 : 0));
    }

    /**
     * Rebuilds beans from a Parcel; newArray gives typed arrays for the Parcel framework.
     */
    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel in) {
            return new VideoShowBean(in);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };
}
