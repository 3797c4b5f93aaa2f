package unnamed

import com.bytedance.sdk.dp.IDPAdListener

/**
 * 不处理任何广告回调的空监听器。
 */
class AdListenerStub : IDPAdListener()
