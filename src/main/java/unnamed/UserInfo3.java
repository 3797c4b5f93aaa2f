/*
 * Data model for a user's profile and reward state, filled from JSON by fastjson. Fields with a
 * JSONField annotation take the key named there, for example currUnlockEpisodes fills
 * unlockedEpisodes. The fields without one use fastjson's default naming. The last group of fields
 * is not annotated and looks like client-side state, such as flags for redeem, share and dialog
 * display.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserInfo3 extends MovieTicketInfo {
    public static final String DEFAULT_KEY = StringEncryptor.getString(new byte[]{}, new byte[]{});
    @JSONField(name = "adTimes")
    public int adTimes;
    @JSONField(name = "addTimes")
    public int addTimes;
    @JSONField(name = "awardBalance")
    public double awardBalance;
    @JSONField(name = "awardMovieTicket")
    public int awardMovieTicket;
    @JSONField(name = "awardExp")
    public long awardExp;
    @JSONField(name = "balance")
    public double balance;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "currUnlockEpisodes")
    public List<Integer> unlockedEpisodes;
    @JSONField(name = "userStatisticalData")
    public UserProfileData.UserStatistics userStatisticalData;
    @JSONField(name = "userExp")
    public long userExp;
    /**
     * Fields from here without annotations depend on fastjson's default name mapping, so renaming
     * them changes the expected JSON keys.
     */
    public boolean isBound;
    public boolean isNewUser;
    public String avatarUrl;
    public String nickname;
    public String sessionToken;
    @JSONField(name = "everydayTasks")
    public List<UserProfileData.IntPair> everydayTasks;
    public int level;
    @JSONField(name = "totalBalance")
    public double totalBalance;
    public boolean isPremium;
    public boolean isVip;
    @JSONField(name = "viewDramaDetails")
    public List<UserProfileData.DramaViewRecord> viewDramaDetails;
    @JSONField(name = "userLevel")
    public int userLevel;
    public DramaItem.Episode membership;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    public DramaItem vipInfo;
    public String showTicketBalance;
    public String showBalance;

    /**
     * These two flags start false on every new instance unless the JSON sets them.
     */
    public boolean hasRedeemed = false;
    public boolean hasShared = false;
    public boolean isOver;
    public boolean movieTicketDialogShown;
    public long balanceExp;
}
