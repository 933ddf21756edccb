/*
 * Asks the user to confirm buying keys with diamonds and reports a confirm through
 * confirmBuyCallback. newInstance stores the key count in the arguments, and onViewCreated reads
 * it back to build the message, pricing each key at 100 diamonds. The no-tip checkbox stores a
 * per-user value in MMKV: the current time when checked, 0 when cleared. Cancel, close and confirm
 * all dismiss with state loss allowed; only confirm runs the callback.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogBuyConfirmBinding
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.UserUtils

import com.blankj.utilcode.util.SizeUtils

class BuyConfirmDialog(override val mlayoutId: Int = R.layout.dialog_buy_confirm) :
    DataBindingDialogFragment<DialogBuyConfirmBinding>() {


    private var buyKeyNum = 0

    companion object {
        private const val KEY_KEY_NUM = "key_num"
        fun newInstance(keyNum: Int): BuyConfirmDialog {
            val dialog = BuyConfirmDialog()
            dialog.arguments = bundleOf(KEY_KEY_NUM to keyNum)
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // The non-null assertion throws if the dialog has no window; the height is fixed at
            // 258 dp converted to pixels, while the width matches the phone screen.
            val window = this.window!!
            window.setGravity(Gravity.CENTER)
            val width = ScreenDisplayUtils.getPhoneScreenWidth(context)
            val height = SizeUtils.dp2px(258f)
            window.setLayout(width, height)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to 0, so the message then shows 0 for every count.
        buyKeyNum = arguments?.getInt(KEY_KEY_NUM) ?: 0
        binding?.run {
            tvCancel.setOnClickListener { dismissAllowingStateLoss() }
            btnClose.setOnClickListener { dismissAllowingStateLoss() }
            tvConfirm.setOnClickListener {
                // The dialog is dismissed before the callback runs; a null callback just closes
                // the dialog.
                dismissAllowingStateLoss()
                confirmBuyCallback?.invoke()
            }
            // The first placeholder is the diamond cost, so keyNum 3 gives 300, then 3 and 3 for
            // the two item counts.
            tvContent.text = String.format(
                "你确认消耗%s钻石购买%s个棒棒糖并获得%s个钥匙锦囊",
                buyKeyNum * 100,
                buyKeyNum,
                buyKeyNum
            )
            cbNoTip.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // The key joins a fixed prefix with the current user's uid, so each account
                    // keeps its own value.
                    MmkvHelper.put(
                        "params_sp_buy_key_show_time_" + UserUtils.getUserInfo().uid,
                        System.currentTimeMillis()
                    )
                } else {
                    MmkvHelper.put("params_sp_buy_key_show_time_" + UserUtils.getUserInfo().uid, 0L)
                }
            }
        }
    }

    var confirmBuyCallback: (() -> Unit)? = null

}
