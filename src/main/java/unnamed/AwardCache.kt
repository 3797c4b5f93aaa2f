package unnamed

/** Keeps the amount of the new-user award the user has received. */
object AwardCache {
    private const val STORE_ID = "award_cache"
    private const val NEW_USER_AWARD_KEY = "new_user_award"

    @JvmStatic
    fun saveNewUserAward(amount: Double) {
        MmkvProvider.get().getMmkv(STORE_ID).encode(NEW_USER_AWARD_KEY, amount.toString())
    }
}
