package com.syvetor.drama.video;

/** A quiz video that has already been resumed, with its place in the play order. */
public class AlreadyResumeVideoBean {
    private final String examId;
    private final long videoOrder;

    public AlreadyResumeVideoBean(String examId, long videoOrder) {
        this.examId = examId;
        this.videoOrder = videoOrder;
    }

    public String getExamId() {
        return examId;
    }

    public long getVideoOrder() {
        return videoOrder;
    }
}
