package unnamed;

import lombok.Data;

/**
 * One load statistic of an ad position: its config, strategy and cache type, as the load reports send it.
 */
@Data
public class StatRecord {
    private String configId;
    private String positionId;
    private String sourceConfigId;
    private String extraInfo;
    private String cpAdPosId;
    private String vAdPosId;
    private String vAdPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String label;
    private String code;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private int ecpmLimit;
    private String statTag;
    private String requestId;
    private int cacheType;
    private String remark;
}
