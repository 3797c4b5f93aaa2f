package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * @Type PositionFilter.java
 * @Desc 配置过滤器
 */
public interface PositionFilter {

    /**
     * 过滤策略
     */
    boolean accept(PositionConfigBean.PositionConfigItem itemBean);

}
