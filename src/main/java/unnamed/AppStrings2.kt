/*
 * Chooses which display strings to show from the cached ad configuration and the user's test-group
 * membership. Every string is built once by StringDecoder.decode when the object is first used.
 * The getters then choose among these strings on each call. Three of the four getters check the
 * VIP ad-type flag first, test-group membership second, and a default last.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object AppStrings2 {

    @JvmField
    val primaryLabelA: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val primaryLabelB: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val secondaryLabelA: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val secondaryLabelB: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * cacheKey has two jobs in getPrimaryLabel: it is the counter key passed to UsageTracker2 and
     * also a returned label. getResolvedTertiaryLabel returns it too, so changing it affects both
     * uses.
     */
    private val cacheKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * Only getResolvedTertiaryLabel returns this, and only for test-group users.
     */
    private val cacheKeyAlt = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val fallbackLabel = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Each vip/trial pair follows the same rule: the vip variant wins when interactionAdType is 1,
     * and the trial variant is used for test-group users.
     */
    private val vipLabel = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val trialLabel = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val tertiaryLabel = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Fallback result of getResolvedSecondaryLabel.
     */
    private val defaultKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val vipSecondaryLabel = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val trialSecondaryLabel = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val quaternaryLabel = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val defaultLabel = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val vipQuaternaryLabel = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val trialQuaternaryLabel = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * 根据条件获取主要标签
     * interactionAdType == 1 时返回 vipLabel
     * 测试组用户返回 trialLabel
     * redPocketAmount == 7 时按 cacheKey 的计数返回 cacheKey 或 fallbackLabel
     *
     * @return 根据条件返回对应的标签字符串
     */
    fun getPrimaryLabel(): String {
        // If dramaIndexByCache or any link in the chain is null, the comparison becomes null == 1,
        // which is false, so a missing config counts as non-VIP.
        val config = DataCenter.getInstance().dramaIndexByCache
        val shouldShowVip = config?.fastAdConfig?.interactionAdType == 1

        // Branch order sets precedence: a test-group user whose config has interactionAdType 1
        // still gets vipLabel. redPocketAmount is checked only when neither earlier branch
        // applies.
        return when {
            shouldShowVip -> vipLabel
            UserGroupTestManager.getLazyInstance().isInTestGroup() -> trialLabel
            DataCenter.getInstance().redPocketAmount == 7 -> {
                // Example: with redPocketAmount 7 and a counter of 0, this returns cacheKey. Once
                // the counter reaches 1 or more, it returns fallbackLabel.
                val usageCount = UsageTracker2.getCounter(cacheKey)
                if (usageCount >= 1L) fallbackLabel else cacheKey
            }
            else -> fallbackLabel
        }
    }

    /**
     * 根据条件获取次要标签
     */
    fun getResolvedSecondaryLabel(): String {
        val config = DataCenter.getInstance().dramaIndexByCache
        val shouldShowVip = config?.fastAdConfig?.interactionAdType == 1

        // Same precedence as getPrimaryLabel, but with no redPocketAmount branch.
        return when {
            shouldShowVip -> vipSecondaryLabel
            UserGroupTestManager.getLazyInstance().isInTestGroup() -> trialSecondaryLabel
            else -> defaultKey
        }
    }

    /**
     * 获取第三个标签
     */
    fun getResolvedTertiaryLabel(): String {
        // This getter ignores the VIP ad-type setting and depends only on test-group membership.
        return if (UserGroupTestManager.getLazyInstance().isInTestGroup()) {
            cacheKeyAlt
        } else {
            cacheKey
        }
    }

    /**
     * 获取第四个标签
     */
    fun getQuaternaryLabel(): String {
        val config = DataCenter.getInstance().dramaIndexByCache
        val shouldShowVip = config?.fastAdConfig?.interactionAdType == 1

        return when {
            shouldShowVip -> vipQuaternaryLabel
            UserGroupTestManager.getLazyInstance().isInTestGroup() -> trialQuaternaryLabel
            else -> defaultLabel
        }
    }

    /**
     * 默认条目列表
     */
    val defaultItems: ArrayList<String> = arrayListOf(
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ),
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ),
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    )
}
