/*
 * Shows a non-cancellable dialog with a red envelope amount, the user's total balance and how far
 * that balance is from the withdrawal minimum. Callers set the amount bean, the button text and
 * the two callbacks before the dialog starts. init() wires the close and go buttons. onStart()
 * fills in the amounts and asks DataCenter for balance info asynchronously. Each button reads the
 * red envelope's on-screen bounds, dismisses the dialog and then hands those bounds to its
 * callback.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalUtils
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBounds

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(
    context, R.style.drama_common_animation_dialog2
) {
    /**
     * Each view is looked up the first time it is used, so it must not be touched before the
     * layout is set; any view missing from the layout stays null and its updates are skipped.
     */
    private val ivRedPocket: View? by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }

    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }

    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }

    private val tvBalanceNumDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }

    private val ivGo: TextView? by lazy { findViewById<TextView>(R.id.iv_go) }

    var progressRedpackBean: ProgressRedpackBean? = null

    /**
     * Both callbacks get the red envelope's bounds from ViewBounds.getBounds, or null if that view
     * is missing.
     */
    var closeRunnable: ((IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?) -> Unit)? = null

    /**
     * 按钮文案
     */
    var goTvText:String = ""

    override fun init() {
        super.init()
        // Back presses and taps outside are ignored, so only the two buttons can dismiss the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are read before dismiss(), while the dialog is still showing.
            val location = ivRedPocket?.let {
                ViewBounds.getBounds(it)
            }
            dismiss()
            closeRunnable?.invoke(location)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val location = ivRedPocket?.let {
                ViewBounds.getBounds(it)
            }
            dismiss()
            goRunnable?.invoke(location)
        }
    }

    override fun onStart() {
        super.onStart()
        // An empty value keeps the button text set in init(). A value set after onStart only
        // appears the next time the dialog starts.
        if(goTvText.isNotEmpty()){
            findViewById<TextView>(R.id.iv_go)?.text = goTvText
        }
        // With no bean, tvBalanceNum keeps whatever text the layout gives it.
        progressRedpackBean?.let {
            tvBalanceNum?.text = DecimalUtils.formatNumber(it.amount).toString()
        }

        DataCenter.getDataCenterHolder().fetchBalanceInfo { t ->
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + t.showBalance + ""
            // Remaining amount = withdrawMinMoney − showBalance. For example, a minimum of 10 and
            // a balance of "3.5" give 6.5, so the hint is shown; a balance of "12" gives −2, so
            // the hint is cleared.
            val diffMoney = DecimalUtils.subtractBig(t.withdrawMinMoney.toString(), t.showBalance).toDouble()
            if (diffMoney > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatNumber(diffMoney) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }

        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }


    /**
     * These named functions give Java callers goTvTextOf-style setters that only assign the
     * matching property.
     */
    @JvmName("goTvTextOf")
    fun setGoTvText(value: String) {
        goTvText = value
    }

    @JvmName("progressRedpackBeanOf")
    fun setProgressRedpackBean(value: ProgressRedpackBean?) {
        progressRedpackBean = value
    }

    @JvmName("closeRunnableOf")
    fun setCloseRunnable(value: ((IntArray?) -> Unit)?) {
        closeRunnable = value
    }

    @JvmName("goRunnableOf")
    fun setGoRunnable(value: ((IntArray?) -> Unit)?) {
        goRunnable = value
    }
}
