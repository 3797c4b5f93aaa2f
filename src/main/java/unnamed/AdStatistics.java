/*
 * Holds one snapshot of ad statistics as public fields. Fastjson maps these fields to and from
 * JSON under the key named in each JSONField annotation. Counts are longs, while ARPU and eCPM
 * values are kept as strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdStatistics {
    //统计数据时间
    @JSONField(name = "dataTime")
    public long dataTime;

    //今日累计完播激励视频数
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    //ARPU
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;


    //累计激励视频完播数
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;
    //第一次激励视频的ecpm
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    //最近几次激励视频的ecpm
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;
    //开屏广告展示次数
    @JSONField(name = "splashShowCount")
    public long splashShowCount;

    @Override
    public String toString() {
        // Joins a decoded label before each field value, puts a quote after each of the three
        // String fields and ends with a brace; a null String field prints as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dataTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + '\'' +
                '}';
    }


}
