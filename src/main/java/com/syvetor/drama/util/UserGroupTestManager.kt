/*
 * Keeps user-profile strings cached in memory and uses them to decide group membership. Each field
 * is loaded from UsageTracker2 the first time it is read, and any non-null value passed to a
 * setter is written back to it. isInGroup splits one of these strings with a regex built from
 * StringDecoder and reports whether any piece equals UserInputSource.keyStringValue.
 * resolveGroupMatch instead looks through the city value for a segment keyed by that value, parses
 * its number into groupValue, and caches the true or false result. The fields are plain vars with
 * no locking.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UsageTracker2
import unnamed.UserInputSource

/**
 * 用户分层
 */
class UserGroupTestManager private constructor() {

    /**
     * getEnabled, isAvailable and isEnabled all return the same flag, which setEnabled changes;
     * none of the group checks below read it.
     */
    fun getEnabled(): Boolean {
        return enabled
    }

    fun isAvailable():Boolean {
        return enabled
    }

    fun isEnabled(): Boolean = enabled

    private var phone: String? = null
    private var email: String? = null
    private var nickname:String? = null
    private var city:String? = null
    private var region:String? = null
    private var address:String? = null
    private var token:String? = null
    private var userId:String? = null
    private var avatar:String? = null
    /**
     * The JvmName annotations rename the generated accessors so they do not clash on the JVM with
     * the explicit getEnabled and setEnabled methods; the flag starts as true.
     */
    @get:JvmName("enabledValue") @set:JvmName("enabledValue") var enabled = true
    private var deviceId: String? = null
    /**
     * Only resolveGroupMatch writes these two fields; a null groupMatch means the city has not
     * been resolved yet.
     */
    private var groupValue:Int? = null
    private var groupMatch:Boolean? = null
    private var tag: String? = null

    companion object {
        fun getInstance(): UserGroupTestManager {
            return userGroupTestManager
        }

        /**
         * Kotlin's default lazy is synchronized, so the single instance is built once, on first
         * access from any thread.
         */
        private val userGroupTestManager by lazy { UserGroupTestManager() }

        /**
         * getInstance, instance, lazyInstance and getLazyInstance all return this same object.
         */
        val instance: UserGroupTestManager
            @JvmName("instanceValue") get() = userGroupTestManager

        val lazyInstance: UserGroupTestManager
            @JvmName("lazyInstanceValue") get() = userGroupTestManager

        fun getLazyInstance(): UserGroupTestManager = userGroupTestManager

    }

    fun getNickname(): String? {
        // Only a null cache triggers a load, so if UsageTracker2 returns null, the next call asks
        // it again; every getter below works the same way.
        if (nickname == null) nickname = UsageTracker2.getNickname()
        return nickname
    }

    fun setNickname(nickname: String?) {
        // The cache is updated even for null, but UsageTracker2 is written only for non-null
        // values. setNickname(null) followed by getNickname() therefore reloads the value
        // UsageTracker2 still holds; every setter below works the same way.
        this.nickname = nickname
        if (nickname != null) {
            UsageTracker2.setNickname(nickname)
        }
    }

    fun getDeviceId(): String? {
        if (deviceId == null) deviceId = UsageTracker2.getDeviceId()
        return deviceId
    }

    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
        if (deviceId != null) {
            UsageTracker2.setDeviceId(deviceId)
        }
    }

    fun getRegion(): String? {
        if (region == null) region = UsageTracker2.getRegion()
        return region
    }

    fun setRegion(region: String?) {
        this.region = region
        if (region != null) {
            UsageTracker2.setRegion(region)
        }
    }

    fun setCity(city: String?) {
        this.city = city
        if (city != null) {
            UsageTracker2.setCity(city)
        }
    }
    fun getCity(): String? {
        if (city == null) city = UsageTracker2.getCity()
        return city
    }

    /**
     * Once groupMatch is set, the cached answer is returned, so a later setCity does not change
     * the result.
     */
    fun resolveGroupMatch(): Boolean {
        val value = groupMatch
        if (value != null) {
            return value
        }
        // A null or empty city caches false, and getGroupValue then stays at its fallback.
        val normalizedCity = getCity() ?: run {
            groupMatch = false
            return false
        }
        if (normalizedCity.isEmpty()) {
            groupMatch = false
            return false
        }
        val keyValue = UserInputSource.keyStringValue.toString()

        val segments = normalizedCity.split(*arrayOf<String>())
        for (segment in segments) {
            val pair = segment.split(*arrayOf<String>())
            // Segments with fewer than two parts are skipped; the first segment whose first part
            // equals the key decides the result.
            if (pair.size > 1 && keyValue == pair[0]) {
                try {
                    groupMatch = true
                    // groupMatch is set before parsing. If toInt throws, for example on "x", the
                    // loop moves to the next segment, and if nothing later matches, the final
                    // assignment resets groupMatch to false.
                    groupValue = pair[1].toInt()
                    return true
                } catch (e: Exception) {
                    continue
                }
            }
        }
        groupMatch = false
        return false
    }

    fun getAddress(): String? {
        if (address == null) address = UsageTracker2.getAddress()
        return address
    }

    fun setAddress(address: String?) {
        this.address = address
        if (address != null) {
            UsageTracker2.setAddress(address)
        }
    }

    fun getTag(): String? {
        if (tag == null) tag = UsageTracker2.getTag()
        return tag
    }

    fun setTag(tag: String?) {
        this.tag = tag
        if (tag != null) {
            UsageTracker2.setTag(tag)
        }
    }

    fun getPhone(): String? {
        if (phone == null) phone = UsageTracker2.getPhone()
        return phone
    }

    fun setPhone(phone: String?) {
        this.phone = phone
        if (phone != null) {
            UsageTracker2.setPhone(phone)
        }
    }
    fun getUserId(): String? {
        if (userId == null) userId = UsageTracker2.getUserId()
        return userId
    }

    fun setUserId(userId: String?) {
        this.userId = userId
        if (userId != null) {
            UsageTracker2.setUserId(userId)
        }
    }

    fun getAvatar(): String? {
        if (avatar == null) avatar = UsageTracker2.getAvatar()
        return avatar
    }

    fun setAvatar(avatar: String?) {
        this.avatar = avatar
        if (avatar!= null) {
            UsageTracker2.setAvatar(avatar)
        }
    }

    fun getEmail(): String? {
        if (email == null) email = UsageTracker2.getEmail()
        return email
    }

    fun setEmail(email: String?) {
        this.email = email
        if (email != null) {
            UsageTracker2.setEmail(email)
        }
    }

    fun getToken(): String? {
        if (token == null) token = UsageTracker2.getToken()
        return token
    }

    fun setToken(token: String?) {
        this.token = token
        if (token != null) {
            UsageTracker2.setToken(token)
        }
    }

    /**
     * Each of these checks passes its lazily loaded field to isInGroup, so reading a check may
     * trigger a load from UsageTracker2.
     */
    fun isTagInGroup(): Boolean {
        return isInGroup(getTag())
    }

    fun isUserIdInGroup(): Boolean {
        return isInGroup(getUserId())
    }

    fun isAvatarInGroup(): Boolean {
        return isInGroup(getAvatar())
    }

    fun isEmailInGroup(): Boolean {
        return isInGroup(getEmail())
    }

    fun isPhoneInGroup(): Boolean {
        return isInGroup(getPhone())
    }

    fun isNicknameInGroup(): Boolean {
        return isInGroup(getNickname())
    }

    fun isRegionInGroup(): Boolean {
        return isInGroup(getRegion())
    }

    fun isAddressValueInGroup(): Boolean {
        return isInGroup(getAddress())
    }

    fun isTokenInGroup(): Boolean {
        return isInGroup(getToken())
    }

    fun isDeviceIdInGroup(): Boolean = isInGroup(getDeviceId())

    /**
     * These are chained aliases; for example, isProgressResumeDisabled calls isTestGroup, which
     * checks the address value.
     */
    fun isInTestGroup(): Boolean = isPhoneInGroup()

    fun isInnerBuyGroupB(): Boolean = isEmailInGroup()

    fun isFullWidthStyle(): Boolean = isAvatarInGroup()

    fun isTestGroup(): Boolean = isAddressValueInGroup()

    fun isProgressResumeDisabled(): Boolean = isTestGroup()

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    // Value parsed by resolveGroupMatch(), 30 when nothing matched
    fun getGroupValue(): Int {
        // Returns 30 until resolveGroupMatch has parsed a number.
        return groupValue ?: 30
    }

    fun isSupported(): Boolean {
        return true
    }

    fun isAnyGroupMatch():Boolean
    {
        // The checks are made left to right and stop at the first true, so later fields may never
        // be loaded.
        return isTagInGroup() || isRegionInGroup() || isTokenInGroup() || isNicknameInGroup()
    }

    /**
     * A null or empty string gives false. Otherwise the string is split with limit 0, trailing
     * empty pieces are dropped, and each piece is compared exactly with the key; for pieces
     * ["a","b"] and key "b", the result is true. Any exception from decoding the pattern or
     * splitting is caught, and the result is false.
     */
    fun isInGroup(s:String? ) : Boolean {
        if(s == null)
          return false;

        if (TextUtils.isEmpty(s)) return false
        val keyStringValue = UserInputSource.keyStringValue.toString()
        try {
            val value = Regex(StringDecoder.decode(
                    ByteArray(0),
                        ByteArray(0)
                )
            ).split(s,0).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (v in value) {
                if (keyStringValue == v) return true
            }
        } catch (e: Exception) {
        }
        return false
    }
}
