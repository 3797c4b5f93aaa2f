/*
 * Holds a recent request count and a percentage string under fastjson keys; toString joins both
 * between decoded text fragments.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class PercentileRecord {

    @JSONField(name = "recentTimes")
    public int recentTimes; // 最近多少次的请求

    @JSONField(name = "beyondPercent")
    public String beyondPercent; // 超过多少的接口比例

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + recentTimes
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + beyondPercent +
                '\'' +
                '}';
    }
}
