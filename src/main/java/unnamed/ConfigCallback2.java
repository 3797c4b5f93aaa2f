package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 拉取广告配置时的回调
 *
 */
public interface ConfigCallback2 {

    /**
     * 广告配置加载成功
     *
     * @param config 结果数据
     */
    void onConfigLoaded(PositionConfigBean config);

    /**
     * 广告配置拉取报错
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onError(int code, String msg);

}
