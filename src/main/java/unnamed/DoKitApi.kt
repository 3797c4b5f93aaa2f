/*
 * Singleton that groups the kit-install, server, panel and configuration entry points as JVM
 * statics, so Java can call DoKitApi.install(app) directly. Because nothing is stored, settings
 * such as setHttpPort or addInterceptor have no effect on startServer or showKitPanel, and
 * isInstalled returns false even after install or installKits.
 */
package unnamed

import android.app.Application

import kotlin.jvm.JvmStatic

/**
 * No-op stand-in; every call is ignored.
 */
object DoKitApi {

    /**
     * Returns false on every read, whatever install calls came earlier.
     */
    @JvmStatic
    val isInstalled: Boolean
        get() = false

    @JvmStatic
    fun setAlwaysShowIcon(alwaysShow: Boolean) {
    }

    @JvmStatic
    fun clearKits() {
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
    }

    @JvmStatic
    fun setShowCallback(callback: ShowCallback) {
    }

    @JvmStatic
    fun setExtInterceptor(extInterceptorProxy: InterceptorHolder.ExtInterceptorProxy) {
    }

    @JvmStatic
    fun setExtraParams(map: Map<String, String>) {
    }

    @JvmStatic
    fun addInterceptor(interceptor: KitInterceptor) {
    }

    @JvmStatic
    fun setHttpPort(port: Int) {
    }

    @JvmStatic
    fun setInstallCallback(callback: CallbackHolder.FileTransferCallback?) {
    }

    @JvmStatic
    fun startServer() {
    }

    @JvmStatic
    fun initWithProductId(app: Application, productId: String) {
    }

    /**
     * The parameter types allow null kits in listKits and null keys or lists in the map variants;
     * none of them are read.
     */
    @JvmStatic
    fun installKits(app: Application, listKits: List<BaseKit?>) {
    }

    @JvmStatic
    fun install(app: Application) {
    }

    @JvmStatic
    fun installWithProduct(app: Application, listKits: List<BaseKit?>, productId: String) {
    }

    @JvmStatic
    fun installKitMap(app: Application, mapKits: LinkedHashMap<String?, List<BaseKit?>?>) {
    }

    @JvmStatic
    fun installKitMapWithProduct(
        app: Application,
        mapKits: LinkedHashMap<String?, List<BaseKit?>?>,
        productId: String
    ) {
    }

    @JvmStatic
    fun showDebugPanel() {
    }

    @JvmStatic
    fun showKitPanel() {
    }

    @JvmStatic
    fun hideFloatingIcon() {
    }

    @JvmStatic
    fun dismissAll() {
    }
}
