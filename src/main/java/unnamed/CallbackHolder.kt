/*
 * A namespace holding one marker interface that declares no methods.
 */
package unnamed

/** 调试工具的文件传输回调 */
object CallbackHolder {
    interface FileTransferCallback
}
