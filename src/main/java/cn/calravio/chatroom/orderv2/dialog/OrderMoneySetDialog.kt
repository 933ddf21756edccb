/*
 * Shows a bottom sheet for entering a per-order price as digits followed by a fixed unit suffix.
 * The caller sets skillPrice, which prefills the field when positive, and onSubmit before showing.
 * onViewCreated calls setListener. setListener prefills the field and installs a TextWatcher that
 * strips non-digits, re-appends the suffix and restores the cursor. It also wires the clear,
 * cancel and confirm buttons. Confirm closes the sheet, validates the digits and passes the Int to
 * onSubmit.
 */
package cn.calravio.chatroom.orderv2.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogOrderMoneySetV2Binding
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ToastUtils

class OrderMoneySetDialog(
    override val mlayoutId: Int = R.layout.dialog_order_money_set_v2
) : DataBindingDialogFragment<DialogOrderMoneySetV2Binding>() {
    /**
     * Called only with an amount that passed every check in the confirm handler.
     */
    var onSubmit: ((Int) -> Unit)? = null
    /**
     * Zero or negative leaves the field empty at open.
     */
    var skillPrice: Int = 0

    private val unit = "钻石/每单"

    init {
        // Runs at construction, before onCreate.
        setDialogNavBarColor(Color.parseColor("#231B42"))
    }

    companion object {
        fun newInstance() = OrderMoneySetDialog()
    }

    private fun setListener() {
        if (skillPrice > 0) {
            val info = "$skillPrice$unit"
            binding?.txtMoney?.setText(info)
            // Places the cursor just before the suffix: for 50 the text is "50" plus the unit, and
            // the cursor sits at 2.
            binding?.txtMoney?.setSelection(info.length - unit.length)
        }

        binding?.txtMoney?.addTextChangedListener(object : TextWatcher {
            // Guards against re-entry, because setText inside onTextChanged fires this watcher
            // again.
            private var isEditing = false
            private var lastCursorPosition = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (isEditing) return
                // A pure deletion records where it started so the cursor can return there after
                // reformatting.
                if (count > 0 && after == 0) {
                    lastCursorPosition = start
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isEditing) return
                // Second guard, held on the dialog rather than the watcher.
                if (isUpdating) {
                    return
                }
                isUpdating = true
                val inputText = s.toString()
                // An empty field or a bare suffix is left untouched, apart from hiding the clear
                // button.
                if (inputText != unit && inputText.isNotEmpty()) {
                    isEditing = true
                    // The unit has no digits, so it is stripped too and re-appended exactly once:
                    // "7a8" plus the unit becomes "78" plus the unit.
                    val numberPart = inputText.replace(Regex("\\D"), "")
                    val formattedText = if (numberPart.isNotEmpty()) "$numberPart$unit" else ""
                    // Text that is already well formed skips setText and keeps the user's cursor.
                    if (formattedText != inputText) {
                        binding?.txtMoney?.setText(formattedText)
                        val cursorPosition = if (before > 0 && count == 0) {
                            // 删除操作
                            Math.min(lastCursorPosition, formattedText.length)
                        } else if (count > 0) {
                            // 输入操作
                            start + count
                        } else {
                            // Fallback when the change was neither a pure insert nor a pure
                            // delete: the end of the digits, before the suffix.
                            numberPart.length
                        }
                        binding?.txtMoney?.setSelection(cursorPosition)
                    }
                    // 更新关闭按钮的可见性
                    binding?.imgClose?.visibility = if (numberPart.isNotEmpty()) View.VISIBLE else View.GONE
                    isEditing = false
                } else {
                    binding?.imgClose?.visibility = View.GONE
                }
                isUpdating = false
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding?.imgClose?.setOnClickListener {
            // This empty text reaches the watcher, which hides the clear button.
            binding?.txtMoney?.setText("")
        }

        binding?.tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.tvDelGuildMember?.setOnClickListener {
            dismissAllowingStateLoss()
            // Keeps digits only, dropping the suffix and anything else.
            val money =binding?.txtMoney?.text.toString().replace(Regex("[^\\d]"), "")
            if (money.isEmpty()) {
                ToastUtils.showCenter("金额没有设置")
                return@setOnClickListener
            }
            // A leading zero rejects both "0" and values like "05".
            if (money.startsWith("0")) {
                ToastUtils.showCenter("金额不能设置为0")
                return@setOnClickListener
            }
            // Digit strings beyond the Int range are rejected.
            val amount = money.toIntOrNull()
            if (amount == null) {
                ToastUtils.showCenter("金额过大")
                return@setOnClickListener
            }
            onSubmit?.invoke(amount)
        }
    }

    /**
     * Shared by the watcher across calls and declared at class level, so it outlives each text
     * change.
     */
    private var isUpdating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style_v2)
    }

    override fun onStart() {
        super.onStart()
        // The !! requires that the dialog and its window already exist in onStart.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)

        val screenWidth = ScreenDisplayUtils.getPhoneScreenWidth(context)
        DimensionUtils.dp2px(150)
        // Full screen width, with height set by content.
        dialog!!.window!!.setLayout(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT)

        // The sheet closes only through cancel or confirm, never by an outside touch or back.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListener()
    }
}
