/*
 * Holds one of two balance-view implementations and forwards every BalanceViewApi call to it. The
 * choice is made once, at construction. Operate mode 5 picks DramaBalanceView2. Otherwise,
 * DataCenter's check picks DramaBalanceView2 when it reports show with type 2, and
 * DramaBalanceView1 in every other case. Until the choice arrives, forwarded calls do nothing and
 * onBackPressed returns false. While attached to a window, the view listens on EventBus and
 * refreshes on the main thread for each BalanceEventHandler event.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceEventHandler
import unnamed.BalanceViewApi
import unnamed.MovieTicketInfo

/**
 * 剧情余额view
 */
class DramaBalanceView @JvmOverloads constructor(context: Context,attributeSet:AttributeSet? = null): FrameLayout(context,attributeSet), BalanceViewApi {
    private var innerView: BalanceViewApi? = null

    init {
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                DramaBalanceView2(context).apply {
                    this@DramaBalanceView.innerView = this
                    this@DramaBalanceView.addView(this)
                }
            } else {
                DataCenter.getDataCenterHolder().checkLotteryAndLevelWithdrawVersion { show ,type->
                    if (show && type == 2) {
                        DramaBalanceView2(context).apply {
                            this@DramaBalanceView.innerView = this
                            this@DramaBalanceView.addView(this)
                        }
                    } else {
                        DramaBalanceView1(context).apply {
                            this@DramaBalanceView.innerView = this
                            this@DramaBalanceView.addView(this)
                        }
                    }
                }
            }
        }

    }

    override fun hide() {
        innerView?.hide()
    }

    override fun setAnimating(isAnimating: Boolean) {
        innerView?.setAnimating(isAnimating)
    }

    override fun show(parent: ViewGroup?, startBounds: IntArray?, endBounds: IntArray?, info: MovieTicketInfo) {
        // The wrapper is made visible before the inner view shows, so the inner view's show is not
        // inside a hidden container.
        visibility = VISIBLE
        innerView?.show(parent, startBounds, endBounds, info)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        return innerView?.onBackPressed()?:false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        innerView?.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: BalanceEventHandler) {
        refresh()
    }
}
