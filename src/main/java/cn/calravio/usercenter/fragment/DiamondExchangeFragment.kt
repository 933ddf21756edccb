/*
 * Lets the user trade integral points for diamonds. onCreated loads the balance through
 * RechargeViewModel into mIntegral, and the "exchange all" button copies that balance into the
 * input. The exchange button checks the typed amount, asks for confirmation in a CommDialog, and
 * calls exchangeDiamonds only when the user confirms. A successful exchange posts
 * ModifyIntegralEvent on the default EventBus for its subscribers.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.base.DataActivity
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.value
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentDiamondExchangeBinding
import cn.calravio.usercenter.event.ModifyIntegralEvent
import cn.calravio.usercenter.vm.RechargeViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description: 积分兑换钻石
 */

class DiamondExchangeFragment(
    private val mLayoutId: Int = R.layout.module_usercenter_fragment_diamond_exchange
) :
    DataBindingFragment<ModuleUsercenterFragmentDiamondExchangeBinding>() {
    companion object {
        fun newInstance() = DiamondExchangeFragment()
    }

    private val viewmodel by viewModel<RechargeViewModel>()

    /**
     * Set only by a successful balance load and 0 until then, so pressing "exchange all" before
     * the load finishes writes "0".
     */
    private var mIntegral: Long = 0//积分余额

    override fun getMLayoutId(): Int {
        return mLayoutId
    }

    override fun onCreated() {
        loadData()
    }

    override fun setListener() {
        super.setListener()
        getBinding()?.tvExchangeAll?.setOnClickListener {
            // A negative balance leaves the input as it is.
            if (mIntegral >= 0) {
                getBinding()?.txtDiamondNumber?.setText(mIntegral.toString())
                // Puts the cursor after the inserted digits.
                getBinding()?.txtDiamondNumber?.setSelection(mIntegral.toString().length)
            }
        }
        getBinding()?.btnExchange?.setOnClickListener {
            val original =
                getBinding()?.txtDiamondNumber?.text.toString().trim()
            if (original.isEmpty()) {
                ToastUtils.show(getString(R.string.module_usercenter_exchange_error_prompt))
                return@setOnClickListener
            }
            // Input that does not parse as an Int, such as letters or a value above Int.MAX_VALUE,
            // becomes 0 and is then rejected by the minimum check below.
            val diamondCount = try {
                original.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }
            // Enforces a minimum of 10, so "9" is rejected here and "10" goes on to confirmation.
            if (diamondCount < 10) {
                ToastUtils.show(getString(R.string.module_usercenter_exchange_error_prompt2))
                return@setOnClickListener
            }
            val dialog = CommDialog.newInstance().apply {
                // The format string receives the same amount twice.
                val message =
                    String.format(
                        this@DiamondExchangeFragment.getString(R.string.module_usercenter_format_exchange_prompt),
                        diamondCount, diamondCount
                    )
                setListener(
                    this@DiamondExchangeFragment.getString(R.string.module_usercenter_exchange_diamonds_prompt),
                    message,
                    {
                        // Cancelling only closes the dialog, and no request is sent.
                        dismissAllowingStateLoss()
                    },
                    {
                        // The confirm action is the only path that starts the exchange.
                        exchangeDiamonds(diamondCount)
                    })

            }
            // commitAllowingStateLoss lets the dialog be added even after the fragment's state has
            // been saved, at the cost of this transaction not being kept in that state.
            childFragmentManager.beginTransaction().add(dialog, "CommDialog").commitAllowingStateLoss()
        }
    }

    /**
     * 兑换钻石
     */
    fun exchangeDiamonds(diamondCount: Int) {
        // The loading overlay is shown only when the host is a DataActivity, and both callbacks
        // dismiss it under the same check.
        if (requireActivity() is DataActivity) {
            (requireActivity() as DataActivity).showLoading()
        }
        viewmodel.exchangeDiamonds(
            diamonds = diamondCount,
            success = {
                ToastUtils.show(getString(R.string.module_usercenter_exchange_successful))
                if (requireActivity() is DataActivity) {
                    (requireActivity() as DataActivity).dismissLoadingDialog()
                }
                EventBus.getDefault().post(ModifyIntegralEvent())
            },
            error = {
                if (requireActivity() is DataActivity) {
                    (requireActivity() as DataActivity).dismissLoadingDialog()
                }
                ToastUtils.show(it.errorMessage)
            })
    }

    /**
     * 获取钻石余额
     */
    private fun loadData() {
        viewmodel.getDiamondBalance(
            {
                // The balance is stored only while the view binding still exists.
                if (getBinding() != null) {
                    mIntegral = it?.integral.value()
                }
            },
            {
                // A failed load leaves mIntegral at its previous value.
                ToastUtils.show(it.errorMessage)
            })
    }


}
