/*
 * Fastjson model binding the JSON keys lastLetter, firstTime and firstDay to public fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class LaunchInfo {
    @JSONField(name = "lastLetter")
    public String lastLetter;

    @JSONField(name = "firstTime")
    public Integer firstTime;

    @JSONField(name = "firstDay")
    public Integer firstDay;
}
