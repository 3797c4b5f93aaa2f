/*
 * Both fields start null, so a reader checks which one was filled.
 */
package unnamed

/**
 * 赚钱进度查询的结果：进度红包或雷达红包，其一
 */
class EarnProgressResult {
    var progressRedpack: ProgressRedpackBean? = null
    var radarRedpack: RedPacketConfig? = null
}
