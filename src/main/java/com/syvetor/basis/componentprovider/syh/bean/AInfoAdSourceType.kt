package com.syvetor.basis.componentprovider.syh.bean

/** The kind of ad a source serves, with its numeric type. */
enum class AInfoAdSourceType(val type: Int) {
    SPLASH(1), REWARD_VIDEO(2), FULL_VIDEO(3), INTERACTION(4), FEED(5), BANNER(6), NOTIFICATION(7), OTHER(0), ERROR(-1)
}
