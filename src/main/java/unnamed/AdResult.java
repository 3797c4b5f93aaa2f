package unnamed;

import java.util.List;

/** A server's answer on an award or a sign-in: the user's balances and levels, and the session's state. */
public class AdResult extends ContentRecord {
    public SectionInfo section;
    public List<String> keywords;
    public boolean verified;

    public String nickname;
    public String avatarUrl;
    public long awardExp;
    public long userExp;
    public int userLevel;
    public int level;
    public double awardBalance;
    public double balance;
    public double totalBalance;
    public double cash;
    public int tickets;
    public int times;
    public double price;
    public DramaItem vipInfo;
    public DramaItem dramaItem;
    public int rewardState;
    public String awardText;
    public String balanceText;
    public String resultId;
}
