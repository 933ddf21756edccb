/*
 * Shows a full-width bottom dialog where the user types an order amount and confirms it.
 * setListener runs from onViewCreated and wires the edit-text watcher, the clear icon and both
 * buttons. The confirm button first dismisses the dialog, then checks the text and passes the
 * parsed Int to onSubmit, which the caller assigns. Touching outside the dialog or pressing back
 * is disabled in onStart, so the user can close it only with its own buttons.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogOrderMoneySetBinding
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ToastUtils

/**
 * Bottom sheet for entering an order amount; onSubmit gets the value only when the text is neither
 * empty nor made only of zeros.
 */
class OrderMoneySetDialogFragment(override val mlayoutId: Int = R.layout.dialog_order_money_set) :
    DataBindingDialogFragment<DialogOrderMoneySetBinding>() {
    /**
     * When this is null, confirming a valid amount only dismisses the dialog.
     */
    var onSubmit: ((Int) -> Unit)? = null

    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    private fun setListener() {
        binding?.moneyEdit?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The unit label and clear icon are visible only while there is text; clearing
                // through closeImage hides them again because setText("") also triggers this
                // watcher.
                if(binding?.moneyEdit?.text.toString().isNotEmpty()){
                    binding?.unitText?.visibility = View.VISIBLE
                    binding?.closeImage?.visibility = View.VISIBLE
                }else{
                    binding?.unitText?.visibility = View.GONE
                    binding?.closeImage?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        binding?.closeImage?.setOnClickListener {
            binding?.moneyEdit?.setText("")
        }

        binding?.cancelText?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding?.delGuildMemberText?.setOnClickListener {
            dismissAllowingStateLoss()

            // The text is read after dismissal; for example "007" passes the zero check and
            // toIntOrNull turns it into 7.
            val money = binding?.moneyEdit?.text.toString()


            if(money.isEmpty()) {
                ToastUtils.showCenter("金额没有设置")
                return@setOnClickListener
            }

            // Text made only of zeros, such as "0" or "00", is rejected.
            if(money.trimStart('0').isEmpty()) {
                ToastUtils.showCenter("金额不能设置为0")
                return@setOnClickListener
            }

            // Text that is not a decimal Int, e.g. above 2147483647, is rejected.
            val amount = money.toIntOrNull()
            if (amount == null) {
                ToastUtils.showCenter("金额过大")
                return@setOnClickListener
            }
            onSubmit?.invoke(amount)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, for it to take
        // effect.
        setStyle(0, R.style.common_dialog_style)
    }

    override fun onStart() {
        super.onStart()

        dialog!!.window!!.setGravity(Gravity.BOTTOM)

        val widthPixels = ScreenDisplayUtils.getPhoneScreenWidth(context)

        val height: Int = DimensionUtils.dp2px(150)
        // The width spans the screen, and the height follows the layout's content.
        dialog!!.window!!.setLayout(widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT)

        dialog!!.setCanceledOnTouchOutside(false) //点击 Dialog 之外的地方，Dialog 不消失

        dialog!!.setCancelable(false) //返回键不关闭 Dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners need the binding's views, so they are wired only once the view exists.
        setListener()
    }

    companion object {
        /**
         * Uses the default layout; the caller sets onSubmit on the returned instance.
         */
        fun newInstance() = OrderMoneySetDialogFragment()
    }
}
