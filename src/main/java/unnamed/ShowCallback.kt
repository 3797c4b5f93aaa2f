package unnamed

/** 调试工具入口显示时的回调 */
interface ShowCallback
