package unnamed;

import android.view.MotionEvent;

/** What a video list page offers its players and its host: touches, the answer state, labels, paging, pause and resume. */
public interface VideoPlayerCallback {
    void myDispatchTouchEvent(MotionEvent event);

    void videoCanAnswer(boolean canAnswer);

    void videoGuideAnswer(boolean show);

    void resetVideoAnswer();

    void setUserLabel(String userAge, String userGender);

    void setVideoShow(boolean videoShow);

    void pageSelect(boolean nextPage, boolean lastPage, int selectPos);

    void onPause();

    void onResume();
}
