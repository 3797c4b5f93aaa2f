/*
 * Data holder for a JSON ad-bid response, filled by fastjson through the JSONField names. The top
 * level carries a request id and a nested origin response. That response holds the result and
 * error text, a list of bids and several further string fields passed along as received.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KsAdResponse {

    @JSONField(name = "requestId")
    public String requestId;

    @JSONField(name = "ksOriginResponse")
    public OriginResponse originResponse;

    public static class OriginResponse {
        @JSONField(name = "result")
        public String result;
        @JSONField(name = "errorMsg")
        public String errorMsg;
        @JSONField(name = "adBids")
        public List<BidInfo> adBids;
        @JSONField(name = "egid")
        public String egid;
        @JSONField(name = "impAdInfo")
        public String impAdInfo;
        @JSONField(name = "cookie")
        public String cookie;
        @JSONField(name = "extra")
        public String extra;
        @JSONField(name = "llsid")
        public String llsid;

        /**
         * One bid entry; ecpm values and the win and loss notice URLs are kept as strings exactly
         * as received.
         */
        public static class BidInfo {
            @JSONField(name = "creativeId")
            public String creativeId;
            @JSONField(name = "ecpm")
            public String ecpm;
            @JSONField(name = "bidEcpm")
            public String bidEcpm;
            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;
        }
    }
}
