/*
 * Keeps user profile fields, usage counters and per-drama resume timestamps in three key-value
 * stores obtained from MmkvProvider. Profile values such as id, token, contact details and a flag
 * go to the settings store. Visit and session statistics, named counters, the recent list, the
 * reset time and the saved date go to the stats store, and resume timestamps go to a third store.
 * Statistics objects are kept as JSON strings, so each record call loads the whole object, changes
 * it and writes all of it back. Accessors fetch the store on every call, and most of them return
 * null, zero or a default, or skip the write, when no store comes back.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

object UsageTracker2 {
    /**
     * Exposes the singleton as a static field, so Java callers can write UsageTracker2.instance
     * instead of going through INSTANCE.
     */
    @JvmField val instance: UsageTracker2 = this

    /**
     * Store ids and entry keys are decoded once, when the object is first initialised. The three
     * store ids decide which store a method touches, and the remaining values name entries inside
     * those stores.
     */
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
    private val avatarKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val addressKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val userIdKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val phoneKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val deviceIdKey = StringDecoder.decode(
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
    /**
     * Prepended to the caller's key in getCounter and incrementCounter, so each distinct caller
     * key gets its own long entry.
     */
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
    private val tagKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val regionKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val tokenKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val nicknameKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val cityKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val flagEnabledKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val todayMarkerKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val emailKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val dailyCounterKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Replaces the whole serialized DailyStats entry. Nothing is merged, so callers must start
     * from loadStats output to keep the existing fields.
     */
    private fun saveStats(stats: DailyStats) {
        MmkvProvider.get().getMmkv(statsStoreId)?.let {
            it.encode(statsJsonKey, JSON.toJSONString(stats))
        }
    }

    /**
     * Returns null when the store is missing, the entry is empty, or parsing throws. recordSession
     * treats that null as a fresh SessionStats.
     */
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

    fun getUserId(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(userIdKey, null)
        }
    }

    fun getToken(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(tokenKey, null)
        }
    }

    /**
     * Same contract as loadSession, but for the daily-visit JSON entry. Corrupt JSON is swallowed
     * and reported as null.
     */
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

    fun getRegion(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(regionKey, null)
        }
    }

    fun getCity(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(cityKey, null)
        }
    }

    fun getNickname(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(nicknameKey, null)
        }
    }

    fun setNickname(nickname: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(nicknameKey, nickname)
        }
    }

    /**
     * Reads the JSON array written by saveRecentList. It returns an empty list rather than null
     * when the store, the entry or the parse fails.
     */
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

    /**
     * An unset value (0) or a missing store schedules a reset one hour ahead and returns now plus
     * 3,600,000 ms. Example: at now = 1,000,000 it returns 4,600,000. The stored value is computed
     * by a separate clock read, so it can differ by a few milliseconds.
     */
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

    /**
     * Returns the count saved by the last recordSession. A day change does not reset it until
     * recordSession runs again.
     */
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

    fun setEmail(email: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.let {
            it.encode(emailKey, email)
        }
    }

    /**
     * Sets the counter back to 0; getDailyCounter reads this entry and incrementDailyCounter
     * counts up from it.
     */
    fun resetDailyCounter() {
        MmkvProvider.get().getMmkv(statsStoreId).encode(dailyCounterKey, 0)
    }

    fun getAvatar(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(avatarKey, null)
        }
    }

    fun setDeviceId(deviceId: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(deviceIdKey, deviceId)
        }
    }

    fun setTag(tag: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(tagKey, tag)
        }
    }

    fun setAvatar(avatar: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(avatarKey, avatar)
        }
    }

    fun saveRecentList(list: List<String>) {
        MmkvProvider.get().getMmkv(statsStoreId)?.run {
            encode(recentListKey, JSON.toJSONString(list))
        }
    }

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, which fits in Int before it is added to the Long time.
     */
    fun scheduleNextReset() {
        setNextResetTime(System.currentTimeMillis() + 60 * 60 * 1000)
    }

    fun setRegion(region: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(regionKey, region)
        }
    }

    fun setCity(city: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(cityKey, city)
        }
    }

    fun setNextResetTime(time: Long) {
        MmkvProvider.get().getMmkv(statsStoreId)?.run {
            encode(nextResetTimeKey, time)
        }
    }

    fun getPhone(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(phoneKey, null)
        }
    }

    fun getTag(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(tagKey, null)
        }
    }

    fun getDailyCounter(): Int {
        return MmkvProvider.get().getMmkv(statsStoreId)?.run {
            decodeInt(dailyCounterKey, 0)
        } ?: 0
    }

    /**
     * Returns false only when the stored marker contains the current device id from DeviceInfo3,
     * which saveTodayMarker writes. With no store it reports true. Example: if the marker equals
     * the id, this returns false.
     */
    fun isNewDay(): Boolean {
        val mmkv = MmkvProvider.get().getMmkv(settingsStoreId)
        if (mmkv != null) {
            val uuid = DeviceInfo3.getDeviceId(AppHelper.getApplication())
            val local = mmkv.decodeString(todayMarkerKey, "")
            return !local.contains(uuid)
        }
        return true
    }

    fun setToken(token: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.let {
            it.encode(tokenKey, token)
        }
    }

    fun setLastTimestamp(now: Long) {
        MmkvProvider.get().getMmkv(statsStoreId)?.let {
            it.encode(lastTimestampKey, now)
        }
    }

    /**
     * Takes the drama id and current episode from gzDrama when dramaSourceType is 1, or from
     * gzZpDrama when it is 3. The stored timestamp is returned only when the saved position
     * matches the current one. Otherwise, or when the store or item is null, the result is 0.
     */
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
                    // A limit of 0 means no limit on the split. Example: "12,1700" becomes ["12",
                    // "1700"], and position "12" yields 1700. A missing second part or a
                    // non-numeric one throws, the throw is swallowed below, and 0 is returned.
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

    /**
     * The daily count restarts at 1 when the last visit was not today by the device's local date,
     * as judged by DateUtils.isToday. The total always grows. Example: dailyCount 3, totalCount 10
     * and lastTime yesterday become 1 and 11.
     */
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
        // lastTime is updated after the isToday check, so the next call compares against this
        // visit and not the previous one.
        stats.lastTime = System.currentTimeMillis()

        saveStats(stats)
    }

    fun setPhone(phone: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(phoneKey, phone)
        }
    }

    fun setLastName(lastName: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(lastNameKey, lastName)
        }
    }

    fun getAddress(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(addressKey, null)
        }
    }

    /**
     * A read-then-write of the stats-store int; a missing entry counts as 0, so the first call
     * stores 1.
     */
    fun incrementDailyCounter() {
        MmkvProvider.get().getMmkv(statsStoreId)?.let {
            val oldCount = it.decodeInt(dailyCounterKey, 0)
            val newCount = oldCount + 1
            it.encode(dailyCounterKey, newCount)
        }
    }

    /**
     * Stores the device id as the marker that isNewDay later looks for.
     */
    fun saveTodayMarker() {
        val mmkv = MmkvProvider.get().getMmkv(settingsStoreId)
        if (mmkv != null) {
            val uuid = DeviceInfo3.getDeviceId(AppHelper.getApplication())
            mmkv.encode(todayMarkerKey, uuid)
        }
    }

    /**
     * Compares the date string saved by saveTodayDate with today formatted as YYYY_MM_DD. If no
     * date was ever saved, the stored value is null and the result is false.
     */
    fun isToday(): Boolean {
        val todayString = getTodayKey()
        val todayFormated = DateUtils3.formatDateWithStyle(Date(), DateStyle.YYYY_MM_DD)

        return todayFormated == todayString
    }

    fun getDeviceId(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(deviceIdKey, null)
        }
    }

    /**
     * Reads the value written by setLastName.
     */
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

    /**
     * The key is the prefix plus the caller key. An unset counter or a missing store gives 0.
     */
    fun getCounter(key: String): Long {
        return MmkvProvider.get().getMmkv(statsStoreId)?.run {
            decodeLong(counterKeyPrefix + key, 0)
        } ?: 0
    }

    /**
     * Defaults to true when the flag was never set. The result is null only when the settings
     * store is missing.
     */
    fun getFlagEnabled(): Boolean? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeBool(flagEnabledKey, true)
        }
    }

    /**
     * Mirrors recordDailyVisit on SessionStats: sessionCount restarts at 1 on a new local day, and
     * totalCount always increments.
     */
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

    /**
     * Stores "position,timestamp" under the drama id. Example: position 5 with timestamp 1200
     * stores "5,1200", which getSavedTimestamp returns only while the episode is still 5. A null
     * store or item skips the write.
     */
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

    fun setUserId(userId: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(userIdKey, userId)
        }
    }

    /**
     * getCounter fetches the store again and applies the same prefix. Example: a stored 4 becomes
     * 5.
     */
    fun incrementCounter(key: String) {
        MmkvProvider.get().getMmkv(statsStoreId)?.let {
            val newCount = getCounter(key) + 1
            it.encode(counterKeyPrefix + key, newCount)
        }
    }

    /**
     * Writes today's date in the same YYYY_MM_DD style that isToday compares against.
     */
    fun saveTodayDate() {
        MmkvProvider.get().getMmkv(statsStoreId)?.run {
            encode(todayDateKey, DateUtils3.formatDateWithStyle(Date(), DateStyle.YYYY_MM_DD))
        }
    }

    fun getEmail(): String? {
        return MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            decodeString(emailKey, null)
        }
    }

    fun setAddress(address: String) {
        MmkvProvider.get().getMmkv(settingsStoreId)?.run {
            encode(addressKey, address)
        }
    }

    /**
     * Falls back to the current time when nothing was stored or the store is missing. So elapsed
     * time measured from this value starts near zero on first use.
     */
    fun getLastTimestamp(): Long {
        return MmkvProvider.get().getMmkv(statsStoreId)?.run {
            decodeLong(lastTimestampKey, System.currentTimeMillis())
        } ?: System.currentTimeMillis()
    }
}
