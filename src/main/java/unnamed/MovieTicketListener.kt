/*
 * Declares the callbacks a screen implements to receive red-packet configuration, the outcomes of
 * movie-ticket checks and claims, and ad and reward results. It also requires the screen to supply
 * its Activity.
 */
package unnamed

import android.app.Activity
import unnamed.DramaItem.Episode

interface MovieTicketListener {

    /**
     * Receives a progress-based red-packet bean; radar red-packet config arrives separately
     * through applyRadarRedpackBean.
     */
    fun applyProgressRedpackBean(progressRedpackBean: ProgressRedpackBean);

    fun applyRadarRedpackBean(redPacketConfig: RedPacketConfig)

    /**
     * The return type is non-null, so implementers must always have an Activity to hand back.
     */
    fun getActivity():Activity;

    /**
     * 用户可以使用小电影体验券
     */
    fun canUserMovieTicket(episode: Episode,userInfo: UserInfo3?);

    /**
     * 用户不可以使用小电影体验券
     */
    fun canNotUserMovieTicket(episode: Episode);

    /**
     * 领取小电影体验券失败
     */
    fun addMovieTicketError (msg:String,errorCode:Int,episode:Episode);

    /**
     * 领取小电影体验券成功
     */
    fun addMovieTicketSuccess(userInfo: UserInfo3,movieTicketNum:Int,episode:Episode);

    /**
     * 领取小电影体验券成功,且超出上限
     */
    fun addMovieTicketByOverSuccess(userInfo: UserInfo3,movieTicketNum:Int);

    /**
     * 暂停时展示广告
     */
    fun showAOnPause(adPositionDramaPauseVideoSplashScreen:String)

    /**
     * 新用户领取奖励成功
     */
    fun receiveAwardNewUserSuccess(adReward:AdResult)

    /**
     * 领取奖励成功
     */
    fun receiveAward1Success(advert:Int,adReward:AdResult)

}
