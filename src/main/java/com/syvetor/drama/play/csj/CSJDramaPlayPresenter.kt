/*
 * Fetches drama detail data and builds the drama detail widget, passing both results back to the
 * optional DramaDetailCallback. Each request finishes in an asynchronous callback from DataCenter
 * or the drama service. The listener is read only when a callback runs, so setting it to null
 * before then drops the result silently. The pause, resume and destroy hooks do nothing, so no
 * request is cancelled.
 */
package com.syvetor.drama.play.csj

import android.content.Context

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import unnamed.BasePresenter
import unnamed.DimenUtils
import unnamed.DownloadLogWriter
import unnamed.DramaDetailCallback
import unnamed.DramaItem
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var listener: DramaDetailCallback?): BasePresenter{
    /**
     * Resource dimensions are converted from px to dp once, when the presenter is built, and
     * reused for every widget.
     */
    private val dp10Px = SizeUtils.px2dp(DimenUtils.getDimension2(R.dimen.gz_dp_10).toFloat())
    private val dp20Px = SizeUtils.px2dp(DimenUtils.getDimension2(R.dimen.gz_dp_20).toFloat())
    private val dp62Px = SizeUtils.px2dp(DimenUtils.getDimension2(R.dimen.gz_dp_62).toFloat())
    override fun pause() {

    }

    override fun resume() {

    }

    fun requestDramaDetail(dramaId: String){
        DataCenter.getInstance().requestDramaDetailById(dramaId){
            DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Logs whether the listener is null, so a dropped result can be traced.
            DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${listener == null}")
            listener?.requestDramaDetailResult(it)
        }
    }

    override fun destroy() {

    }

    fun createDramaDetail(mContext: Context, dramaItem: DramaItem){
        val n = 2
        DataCenter.getInstance().checkLotteryAndLevelWithdrawVersion { s, i ->
            // the wider width applies only when the flag is set and the type is 2
            var ecWidth = dp20Px
            // For example, s true and i 2 gives 62dp, while s true and i 1 gives 20dp.
            if(s && i == n){
                ecWidth = dp62Px
            }

            ComponentManager.getInstance().getDramaService()
                .createDramaDetailWidget(
                    mContext,
                    dramaItem.gzDrama,
                    dp10Px,
                    ecWidth,
                    null,
                    listener?.requestDramaDetailOnIGZDPDramaListener(dramaItem),
                    {
                        // Delivers the finished widget to whatever listener is set when the
                        // service calls back.
                        listener?.requestDramaDetailResultDpWidget(it)
                    }
                )
        }
    }
}
