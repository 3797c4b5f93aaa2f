package unnamed

/** The drama content SDK's settings: the content page that the Kuaishou home tab opens (none configured: 0). */
class DramaSdkConfig private constructor() {

    class ContentConfig(private val contentPageId: Long = 0L) {
        fun getContentPageId(): Long = contentPageId
    }

    private val contentConfig = ContentConfig()

    fun getContentConfig(): ContentConfig = contentConfig

    companion object {
        private val instance = DramaSdkConfig()

        @JvmStatic
        fun getInstance(): DramaSdkConfig = instance
    }
}
