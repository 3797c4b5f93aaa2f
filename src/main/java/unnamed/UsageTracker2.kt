package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

object UsageTracker2 {
    @JvmField val instance: UsageTracker2 = this

    private val statsStoreId = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val statsJsonKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val sessionJsonKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val settingsStoreId = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val cachedNameKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val lastKeyKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val cachedNameValueKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val storedDateKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val secretValueKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val lastTimestampKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val timestampCacheStoreId = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val counterKeyPrefix = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val recentListKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val todayDateKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val nextResetTimeKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val lastNameKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val recentIdKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val refreshTokenKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val todayKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val storedUrlKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val storedNameKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val flagEnabledKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val dailyCounterKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val storedIdKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val storedTagKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private fun saveStats(stats: DailyStats) {
        MmkvProvider.get().getMmkv(statsStoreId)?.let {
            it.encode(statsJsonKey, JSON.toJSONString(stats))
        }
    }

    private fun loadSession(): SessionStats? {
        val mmkv = MmkvProvider.get().getMmkv(statsStoreId)
        if (mmkv != null) {
            try {
                val json = mmkv.decodeString(sessionJsonKey, "")
                if (!TextUtils.isEmpty(json)) {
                    return JSON.parseObject(json, SessionStats::class.java)
                }
            } catch (ignored: Exception) {
            }
        }
        return null
    }

    private fun saveSession(stats: SessionStats) {
        MmkvProvider.get().getMmkv(statsStoreId)?.let {
            it.encode(sessionJsonKey, JSON.toJSONString(stats))
        }
    }

    fun getPrimaryToken(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(cachedNameValueKey, null)
        }
    }

    fun getSecondaryToken(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(todayKey, null)
        }
    }

    fun loadStats(): DailyStats? {
        val mmkv = MmkvProvider.get().getMmkv(statsStoreId)
        if (mmkv != null) {
            try {
                val json = mmkv.decodeString(statsJsonKey, "")
                if (!TextUtils.isEmpty(json)) {
                    return JSON.parseObject(json, DailyStats::class.java)
                }
            } catch (ignored: Exception) {
            }
        }
        return null
    }

    fun getRefreshToken(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(refreshTokenKey, null)
        }
    }

    fun getStoredUrl(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(storedNameKey, null)
        }
    }

    fun getStoredName(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(storedUrlKey, null)
        }
    }

    fun setStoredUrl(url: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(storedUrlKey, url)
        }
    }

    fun getRecentList(): List<String> {
        MmkvProvider.get().getMmkv(statsStoreId)?.let {
            val json = it.decodeString(recentListKey, "")
            if (!TextUtils.isEmpty(json)) {
                try {
                    return JSON.parseArray(json, String::class.java)
                } catch (ignored: Exception) {
                }
            }
        }

        return emptyList()
    }

    fun getNextResetTime(): Long {
        var time = MmkvProvider.get().getMmkv(statsStoreId)?.run {
            decodeLong(nextResetTimeKey, 0)
        } ?: 0

        if (time == 0L) {
            scheduleNextReset()
            time = System.currentTimeMillis() + 60 * 60 * 1000
        }

        return time
    }

    fun getSessionCount(): Int {
        return loadSession()?.run {
            sessionCount
        } ?: 0
    }

    fun setFlagEnabled(enabled: Boolean) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(flagEnabledKey, enabled)
        }
    }

    fun setCachedIdentifier(identifier: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.let {
            it.encode(storedIdKey, identifier)
        }
    }

    fun resetSessionCount() {
        MmkvProvider.get().getMmkv(statsStoreId).encode(storedTagKey, 0)
    }

    fun getPendingKey(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(cachedNameKey, null)
        }
    }

    fun setSecretValue(secret: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(secretValueKey, secret)
        }
    }

    fun setLastUsed(lastGa: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(recentIdKey, lastGa)
        }
    }

    fun setPrimaryToken(lastAd: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(cachedNameKey, lastAd)
        }
    }

    fun saveRecentList(list: List<String>) {
        MmkvProvider.get().getMmkv(statsStoreId)?.run {
            encode(recentListKey, JSON.toJSONString(list))
        }
    }

    fun scheduleNextReset() {
        setNextResetTime(System.currentTimeMillis() + 60 * 60 * 1000)
    }

    fun setRefreshToken(refreshToken: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(refreshTokenKey, refreshToken)
        }
    }

    fun setStoredName(name: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(storedNameKey, name)
        }
    }

    fun setNextResetTime(time: Long) {
        MmkvProvider.get().getMmkv(statsStoreId)?.run {
            encode(nextResetTimeKey, time)
        }
    }

    fun getStoredDate(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(storedDateKey, null)
        }
    }

    fun getStoredTag(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(recentIdKey, null)
        }
    }

    fun getDailyCounter(): Int {
        return MmkvProvider.get().getMmkv(statsStoreId)?.run {
            decodeInt(storedTagKey, 0)
        } ?: 0
    }

    fun isNewDay(): Boolean {
        val mmkv = MmkvProvider.get().getMmkv(settingsStoreId)
        if (mmkv != null) {
            val uuid = DeviceInfo3.getDeviceId(AppHelper.getApplication())
            val local = mmkv.decodeString(dailyCounterKey, "")
            return !local.contains(uuid)
        }
        return true
    }

    fun setStoredDate(todayDate: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.let {
            it.encode(todayKey, todayDate)
        }
    }

    fun setLastTimestamp(now: Long) {
        MmkvProvider.get().getMmkv(statsStoreId)?.let {
            it.encode(lastTimestampKey, now)
        }
    }

    fun getSavedTimestamp(dramaItem: DramaItem?): Long {
        val mmkv = MmkvProvider.get().getMmkv(timestampCacheStoreId)
        var dramaId = ""
        var position: String? = ""
        if (mmkv != null && dramaItem != null) {
            if (dramaItem.dramaSourceType == 1) {
                val dramaInfo = dramaItem.gzDrama
                if (dramaInfo != null) {
                    dramaId = dramaInfo.dramaId.toString()
                    position = dramaInfo.current.toString()
                }
            } else if (dramaItem.dramaSourceType == 3) {
                val gzZpDrama = dramaItem.gzZpDrama
                if (gzZpDrama != null) {
                    dramaId = gzZpDrama.dramaId
                    position = gzZpDrama.current.toString()
                }
            }

            // Stored as "position,timestamp"
            val savedTimeStamp = mmkv.decodeString(dramaId, "")
            if (!TextUtils.isEmpty(savedTimeStamp)) {
                if (savedTimeStamp != null) {
                    val split = savedTimeStamp.split(",", ignoreCase = true, limit = 0)
                    if (split[0] == position) {
                        try {
                            return split[1].toLong()
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }
        return 0
    }

    fun recordDailyVisit() {
        var stats = loadStats()
        if (stats == null) {
            stats = DailyStats()
        }

        val dailyCount = stats.dailyCount
        val totalCount = stats.totalCount
        if (DateUtils.isToday(stats.lastTime)) {
            stats.dailyCount = dailyCount + 1
        } else {
            stats.dailyCount = 1
        }
        stats.totalCount = totalCount + 1
        stats.lastTime = System.currentTimeMillis()

        saveStats(stats)
    }

    fun setStoredTag(visitDate: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(storedDateKey, visitDate)
        }
    }

    fun setLastName(lastName: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(lastNameKey, lastName)
        }
    }

    fun getLastName(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(lastKeyKey, null)
        }
    }

    fun incrementDailyCounter() {
        MmkvProvider.get().getMmkv(statsStoreId)?.let {
            val oldCount = it.decodeInt(storedTagKey, 0)
            val newCount = oldCount + 1
            it.encode(storedTagKey, newCount)
        }
    }

    fun saveTodayMarker() {
        val mmkv = MmkvProvider.get().getMmkv(settingsStoreId)
        if (mmkv != null) {
            val uuid = DeviceInfo3.getDeviceId(AppHelper.getApplication())
            mmkv.encode(dailyCounterKey, uuid)
        }
    }

    fun isToday(): Boolean {
        val todayString = getTodayKey()
        val todayFormated = DateUtils3.formatDateWithStyle(Date(), DateStyle.YYYY_MM_DD)

        return todayFormated == todayString
    }

    fun getSecretValue(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(secretValueKey, null)
        }
    }

    fun getFallbackName(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(lastNameKey, null)
        }
    }

    fun getTodayKey(): String? {
        return MmkvProvider.get().getMmkv(statsStoreId)?.run {
            decodeString(todayDateKey, null)
        }
    }

    fun getCounter(key: String): Long {
        return MmkvProvider.get().getMmkv(statsStoreId)?.run {
            decodeLong(counterKeyPrefix + key, 0)
        } ?: 0
    }

    fun getFlagEnabled(): Boolean? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeBool(flagEnabledKey, true)
        }
    }

    fun recordSession() {
        var stats = loadSession()
        if (stats == null) {
            stats = SessionStats()
        }

        val sessionCount = stats.sessionCount
        val totalCount = stats.totalCount
        if (DateUtils.isToday(stats.lastTime)) {
            stats.sessionCount = sessionCount + 1
        } else {
            stats.sessionCount = 1
        }
        stats.totalCount = totalCount + 1
        stats.lastTime = System.currentTimeMillis()

        saveSession(stats)
    }

    fun saveTimestamp(dramaItem: DramaItem?, timestamp: Long) {
        val mmkv = MmkvProvider.get().getMmkv(timestampCacheStoreId)
        var dramaId = ""
        var position = 0
        if (mmkv != null && dramaItem != null) {
            if (dramaItem.dramaSourceType == 1) {
                val dramaInfo = dramaItem.gzDrama
                if (dramaInfo != null) {
                    dramaId = dramaInfo.dramaId.toString()
                    position = dramaInfo.current
                }
            } else if (dramaItem.dramaSourceType == 3) {
                val gzZpDrama = dramaItem.gzZpDrama
                if (gzZpDrama != null) {
                    dramaId = gzZpDrama.dramaId
                    position = gzZpDrama.current
                }
            }

            val value = position.toString() + "," + timestamp
            mmkv.encode(dramaId, value)
        }
    }

    fun setCachedName(name: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(cachedNameValueKey, name)
        }
    }

    fun incrementCounter(key: String) {
        MmkvProvider.get().getMmkv(statsStoreId)?.let {
            val newCount = getCounter(key) + 1
            it.encode(counterKeyPrefix + key, newCount)
        }
    }

    fun saveTodayDate() {
        MmkvProvider.get().getMmkv(statsStoreId)?.run {
            encode(todayDateKey, DateUtils3.formatDateWithStyle(Date(), DateStyle.YYYY_MM_DD))
        }
    }

    fun getRecentId(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(storedIdKey, null)
        }
    }

    fun setLastKey(lastUa: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(lastKeyKey, lastUa)
        }
    }

    fun getLastTimestamp(): Long {
        return MmkvProvider.get().getMmkv(statsStoreId)?.run {
            decodeLong(lastTimestampKey, System.currentTimeMillis())
        } ?: System.currentTimeMillis()
    }
}
