/*
 * Receives file-transfer progress, success, failure and network-record events; empty default
 * bodies let implementers override only what they need.
 */
package unnamed

import com.didichuxing.doraemonkit.kit.network.bean.NetworkRecord

interface FileTransferCallback {
    fun onProgress(progress: Float, filePath: String) {}
    fun onSuccess(progress: Float, filePath: String) {}
    fun onFailure(progress: Float, filePath: String) {}
    fun onNetworkRecord(record: NetworkRecord) {}
}
