/*
 * Plain record of one ad source's bid in a session: which source answered, its ecpm, whether it
 * came from cache, when it was requested, and whether it was shown.
 */
package com.talratra.guang.pack.bean;

public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceName;
    public String sourceType;
    public int filedIndex;
    public double ecpm;
    public String extra;
    public boolean isCached;
    public long requestTime;
    public boolean isShowed;

    public BidRecordBean() {
    }

    /**
     * isShowed is not a parameter, so it starts false until it is set directly.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String sourceName, String sourceType, int filedIndex,
                         double ecpm, String extra, boolean isCached, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceName = sourceName;
        this.sourceType = sourceType;
        this.filedIndex = filedIndex;
        this.ecpm = ecpm;
        this.extra = extra;
        this.isCached = isCached;
        this.requestTime = requestTime;
    }
}
