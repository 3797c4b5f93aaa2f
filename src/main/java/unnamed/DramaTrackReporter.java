/*
 * Reports drama-related analytics events to the Sensors Data SDK. Each tracking method calls
 * buildEventObject with a fixed integer type code. buildEventObject starts from
 * buildDramaItemJson, which holds drama fields plus a snapshot of the cached user profile from
 * DataCenter, and then appends the type, module name, module order and search keywords. Methods
 * add their own extra properties and pass the object to sendEvent, which records it under one
 * event name. A JSONException thrown while building is swallowed, so that event is dropped
 * silently, while other runtime exceptions reach the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/*
  剧目埋点
 */
public class DramaTrackReporter {

    /**
     * Mutable argument bundle read by trackTrack50Data and copied into Track51Data; nothing here
     * is validated, so a null field simply becomes a missing property once the event is built.
     */
    public static class TrackData {
        public DramaItem dramaItem;// 剧目
        public String moduleName;// 入口名称
        public int moduleOrder;// 入口排序位置
        public String searchKeywords;// 搜索关键词 没有传null
        public String popName;// 弹窗名称
        public String popButton;// 弹窗按钮
        /**
         * Always written by the object-based methods, so an unset flag is sent as false.
         */
        public boolean flag;
        /**
         * Always written by the object-based methods, so an unset number is sent as 0.
         */
        public int number;
    }

    /**
     * Adds an ecpm string, written only by trackTrack51Data.
     */
    public static class Track51Data extends TrackData {
        public String ecpm;

        /**
         * Copies every TrackData field one by one, so the DramaItem reference is shared with the
         * source rather than cloned; a null data throws NullPointerException, and ecpm stays null
         * until the caller sets it.
         */
        public Track51Data(TrackData data) {
            super();
            dramaItem = data.dramaItem;
            moduleName = data.moduleName;
            moduleOrder = data.moduleOrder;
            searchKeywords = data.searchKeywords;
            popName = data.popName;
            popButton = data.popButton;
            flag = data.flag;
            number = data.number;
        }
    }

    /**
     * 广告ecpm
     */
    public static void trackAdEcpm(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, double ecpm) {
        try {
            // Uses type code 9. Android's JSONObject.put rejects a NaN or infinite double with
            // JSONException, so such an ecpm makes the next put throw and the whole event is
            // dropped by the empty catch.
            JSONObject visitInfo = buildEventObject(9, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleEntry(DramaItem info, String moduleName, int moduleOrder) {
        try {
            // Passes null search keywords; Android's JSONObject.put removes the key for a null
            // value, so entry events never carry a keywords property.
            JSONObject visitInfo = buildEventObject(1, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, info);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleLeave(DramaItem info, String moduleName, int moduleOrder) {
        try {
            // Uses type code 2, the same as trackModulePause, which forwards here.
            JSONObject visitInfo = buildEventObject(2, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, info);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 停留时长
     */
    public static void trackViewDuration(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, long viewDuration) {
        try {
            // Uses type code 4, shared with trackViewFinish; the long duration is stored as given
            // with no unit conversion.
            JSONObject visitInfo = buildEventObject(4, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), viewDuration);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleResume(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // Forwards with no extra work, so this event carries type code 57, the same as
        // trackModuleReturn.
        trackModuleReturn(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackModulePause(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // trackModuleLeave takes no keywords, so the searchKeywords argument is not reported and
        // this event carries type code 2.
        trackModuleLeave(info, moduleName, moduleOrder);
    }

    public static void trackItemLilii(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // Forwards unchanged, so the event carries type code 5 and needs a non-null info, because
        // trackItemSortKey reads info.sortKey.
        trackItemSortKey(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackEpisodeStart(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // Reported as type code 58 through trackModuleExposure.
        trackModuleExposure(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackEpisodeEnd(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // Reported as type code 8 through trackModuleSwitch.
        trackModuleSwitch(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackSelectEpisodeClick(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // Reported as type code 3 through trackModuleClick.
        trackModuleClick(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackViewFinish(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, long viewDuration) {
        // Reported as type code 4 through trackViewDuration, with the same duration value.
        trackViewDuration(info, moduleName, moduleOrder, searchKeywords, viewDuration);
    }

    public static void trackRewardArrived(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, MovieTicketInfo rewardInfo) {
        // Only a UserInfo3 carries the award fields; any other MovieTicketInfo, or null, fails
        // instanceof, becomes null, and yields an event with no award properties.
        trackMovieTicketBalance(info, moduleName, moduleOrder, searchKeywords, rewardInfo instanceof UserInfo3 ? (UserInfo3) rewardInfo : null);
    }

    public static void trackItemSortKey(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject visitInfo = buildEventObject(5, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            // Dereferences info directly, so a null item throws NullPointerException, which the
            // JSONException catch does not stop.
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.sortKey);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleClick(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject visitInfo = buildEventObject(3, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleSwitch(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Type code 8, also reached through trackEpisodeEnd.
            JSONObject visitInfo = buildEventObject(8, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleSearch(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Type code 53, reachable only by calling this method directly.
            JSONObject visitInfo = buildEventObject(53, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleTap(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject visitInfo = buildEventObject(54, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleDrop(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject visitInfo = buildEventObject(56, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleReturn(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Type code 57, also reached through trackModuleResume.
            JSONObject visitInfo = buildEventObject(57, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleExposure(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Type code 58, also reached through trackEpisodeStart.
            JSONObject visitInfo = buildEventObject(58, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleFocus(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject visitInfo = buildEventObject(59, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPopupOnly(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        try {
            // Type code 50 is shared with trackTrack50Data and trackPopupEcpmOnly; only the extra
            // properties they attach tell these apart.
            JSONObject visitInfo = buildEventObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            // A null popName removes the key, so the event then has no popup name.
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 退场机制
     */
    public static void trackQuit(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String quitState) {
        try {
            JSONObject visitInfo = buildEventObject(52, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            // The quit state string is stored as passed; null leaves the property out.
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitState);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 弹窗名称
     */
    public static void trackPopupClick(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName,
                                       String popButton) {
        try {
            // Type code 51 is shared with trackTrack51Data and trackPopupEcpm.
            JSONObject visitInfo = buildEventObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // Unlike the object-based variants, popButton is put without an emptiness check, so an
            // empty string is sent, while null removes the key.
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Reads fields from a TrackData; a null trackData throws NullPointerException before any event
     * is built.
     */
    public static void trackTrack50Data(TrackData trackData) {
        try {
            DramaItem info = trackData.dramaItem;
            String moduleName = trackData.moduleName;
            int moduleOrder = trackData.moduleOrder;
            String searchKeywords = trackData.searchKeywords;
            String popName = trackData.popName;
            String popButton = trackData.popButton;
            boolean flag = trackData.flag;
            int number = trackData.number;
            JSONObject visitInfo = buildEventObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // TextUtils.isEmpty is true for both null and "", so, for example, popButton = ""
            // sends no button property here, whereas trackPopupClick would send it.
            if (!TextUtils.isEmpty(popButton)) {
                visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            // flag and number are written unconditionally, unlike popButton.
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Mirrors trackTrack50Data under type code 51 and adds the ecpm string; only the dynamic type
     * matters, so any Track51Data built from a TrackData works.
     */
    public static void trackTrack51Data(Track51Data trackData) {
        try {
            DramaItem info = trackData.dramaItem;
            String moduleName = trackData.moduleName;
            int moduleOrder = trackData.moduleOrder;
            String searchKeywords = trackData.searchKeywords;
            String popName = trackData.popName;
            String popButton = trackData.popButton;
            boolean flag = trackData.flag;
            int number = trackData.number;
            String ecpm = trackData.ecpm;
            JSONObject visitInfo = buildEventObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // ecpm is a string here and passes straight through, so a null value is omitted
            // instead of throwing.
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            if (!TextUtils.isEmpty(popButton)) {
                visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 弹窗名称|ecpm
     */
    public static void trackPopupEcpmOnly(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName,
                                          String ecpm) {
        try {
            // Same type code 50 as trackPopupOnly, but also attaches ecpm.
            JSONObject visitInfo = buildEventObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 弹窗名称/按钮/ecpm
     */
    public static void trackPopupEcpm(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName,
                                      String popButton, String ecpm) {
        try {
            // Sends popName, popButton and ecpm unconditionally; any of them that is null is
            // dropped from the object by put.
            JSONObject visitInfo = buildEventObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 红包类型/红包金额
     */
    public static void trackRedpacket(DramaItem info, String moduleName, int moduleOrder, String searchKeywords,
                                      String floatingRedpacketType, String redpacketPrice) {
        try {
            // Type code 7. The price is written before the redpacket type, which has no effect
            // because JSON object keys are unordered.
            JSONObject visitInfo = buildEventObject(7, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatingRedpacketType);
            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 观影券变化
     */
    public static void trackMovieTicketBalance(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, UserInfo3 movieTicketBalanceBean) {
        try {
            JSONObject visitInfo = buildEventObject(6, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            // A null bean still sends the event with only the common drama, profile and event
            // properties.
            if (movieTicketBalanceBean != null) {
                // Each award field uses -1 to mean "absent": with awardMovieTicket 5, awardBalance
                // -1.0 and awardExp 20, only the ticket and experience properties are added.
                if (movieTicketBalanceBean.awardMovieTicket != -1) {
                    visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardMovieTicket);
                }
                if (movieTicketBalanceBean.awardBalance != -1.0) {
                    visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardBalance);
                }
                if (movieTicketBalanceBean.awardExp != -1L) {
                    visitInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardExp);
                }
            }

            sendEvent(visitInfo);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Always returns a fresh object that buildEventObject then extends, so events never share
     * mutable state.
     */
    private static JSONObject buildDramaItemJson(DramaItem dramaItem) throws JSONException {
        JSONObject item = new JSONObject();
        // Returning early also skips the profile and sort lookups below, so a null item gives an
        // object with no drama and no user properties.
        if (dramaItem == null) {
            return item;
        }
        item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getIdString()));
        item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaLink());
        item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaType());
        // The drama name is added only when gzDrama is set, even though it is read through
        // getDramaName.
        if (dramaItem.gzDrama != null) {
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaName());
        }
        item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getCurrentEpisodeNo());
        // Source types 1, 2 and 3 each add one fixed key and value pair; any other value adds
        // nothing.
        if (dramaItem.dramaSourceType == 1) {
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (dramaItem.dramaSourceType == 2) {
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (dramaItem.dramaSourceType == 3) {
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DataCenter.Companion companion = DataCenter.Companion;
        // Reads the profile from DataCenter's cache, not from a fresh request, so the values
        // reflect the last cached state.
        UserProfileData profileData = companion.getInstance().getDramaIndexByCache();
        if (profileData != null) {
            int movieTicket = profileData.currentMovieTickets;
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicket);
            UserProfileData.BalanceInfo balanceInfo = profileData.balanceInfo;
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                // The balance is stored in the form returned by DecimalUtils.formatDecimal, not as
                // the raw double.
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalUtils.formatDecimal(balance));
            }
            if (profileData.userStatisticalData != null) {
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profileData.userStatisticalData.userLevel);
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profileData.userStatisticalData.avatarUrl);
            }
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profileData.userExp);
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profileData.userLevel);
            // Finished-episode counts and the cached title are drama data, yet they are added only
            // when a cached profile exists.
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.countFinishedEpisodes());
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.maxFinishedEpisodeIndex());
            String title = dramaItem.cachedTitle;
            if (!TextUtils.isEmpty(title)) {
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            }
        }
        // The sort index is added only when positive, so 0 or a negative result leaves the
        // property out.
        int sortType = companion.getInstance().getDramaSortIndex(dramaItem);
        if (sortType > 0) {
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sortType);
        }
        // Added only for a positive level taken from DataCenter, separately from the profile block
        // above.
        int userLevel = companion.getInstance().getUserLevel();
        if (userLevel > 0) {
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userLevel);
        }
        return item;
    }

    private static JSONObject buildEventObject(int type, String typeName, String moduleName, int moduleOrder,
                                               String searchKeywords, DramaItem dramaItem) throws JSONException {
        // Event fields are put after the drama and profile fields into the same object, so for any
        // key they share the event value wins.
        JSONObject jsonObject = buildDramaItemJson(dramaItem);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleOrder);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
        return jsonObject;
    }

    private static void sendEvent(final JSONObject sensorsData) {
        // Every method reports under this single event name, so the integer type and type-name
        // properties are what distinguish the events.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), sensorsData);
        // Only when DebugFlags reports a debug build is the payload pretty-printed with JsonUtils
        // and joined onto a prefix string.
        if (DebugFlags.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(sensorsData.toString());
        }
    }

}
