/*
 * Shows a non-cancelable dialog with a just-awarded amount, the user's total balance and how much
 * more is needed to reach the withdrawal minimum. init sets the fixed labels and wires the close
 * and go buttons. onStart fills in the award and then asks DataCenter for balance info, filling
 * the totals when the result arrives. Both buttons read the red pocket view's bounds, dismiss, and
 * pass those bounds to the matching caller callback. awardNumber and the callbacks must be set
 * before the dialog starts to take effect.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DecimalUtils
import unnamed.OneArgFunction
import unnamed.StringDecoder
import unnamed.ViewBounds

class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context,
    R.style.drama_common_animation_dialog2) {

   /**
    * Each lazy view lookup caches its first result, including null, so none of these may be read
    * before the layout is set.
    */
   private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    /**
     * Read only in onStart, so a value set after the dialog has started shows on the next start.
     */
    var awardNumber: String? = null
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy { findViewById(R.id.iv_go) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_left) }
     /**
      * Both callbacks receive the red pocket's bounds, or null when that view is absent from the
      * layout.
      */
     var closeRunnable: OneArgFunction<IntArray?, Unit>? = null
     var goRunnable: OneArgFunction<IntArray?, Unit>? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    override fun init() {
        super.init()
        // With back and outside touches disabled, only the close and go buttons dismiss the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Bounds are read before dismiss() so they describe the view as it was shown.
            val rect = if (ivRedPocket != null) ViewBounds.getBounds(ivRedPocket!!) else null
            dismiss()
            closeRunnable?.invoke(rect)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val rect = if (ivRedPocket != null) ViewBounds.getBounds(ivRedPocket!!) else null
            dismiss()
            goRunnable?.invoke(rect)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        if (awardNumber != null) {
            tvBalanceNum?.text = awardNumber
        }
        // Runs on every start, and the result updates the views whenever it arrives.
        DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.showBalance + ""
            // Remaining amount = withdrawMinMoney − showBalance; for example, a minimum of 10 and
            // a balance of 3.5 give 6.5, which is shown, while a balance of 12 gives −2.
            val subtractBig =DecimalUtils.subtractBig(balanceInfo.withdrawMinMoney.toString(),balanceInfo.showBalance).toDouble();
            if (subtractBig>0){
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    DecimalUtils.formatNumber(subtractBig) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                // Clears any remaining-amount text left from an earlier start once the minimum is
                // reached.
                tvTotalBalanceDesc?.text = ""
            }
        }
    }

    /**
     * JvmName gives these setters distinct JVM names so they don't clash with the setters Kotlin
     * generates for the public properties.
     */
    @JvmName("awardNumberOf")
    fun setAwardNumber(value: String?) {
        awardNumber = value
    }

    @JvmName("closeRunnableOf")
    fun setCloseRunnable(value: OneArgFunction<IntArray?, Unit>?) {
        closeRunnable = value
    }

    @JvmName("goRunnableOf")
    fun setGoRunnable(value: OneArgFunction<IntArray?, Unit>?) {
        goRunnable = value
    }
}
