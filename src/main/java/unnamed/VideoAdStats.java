package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoAdStats {
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;

    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;

    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        return I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}) +
                startVideoTimes + I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}) +
                endVideoTimes + I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}) +
                ecpm + '\'' +
                '}';
    }
}
