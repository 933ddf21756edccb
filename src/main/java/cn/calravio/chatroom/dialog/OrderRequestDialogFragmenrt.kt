/*
 * Shows a small centered dialog that renders one RequirementsInfo as lines of text and closes
 * itself after five seconds. newInstance stores the info in request, and onViewCreated builds the
 * lines for the requirement, gender, zone, rank and note, then wires the close icon and starts the
 * timer. When request is null, nothing is rendered and neither the close icon nor the timer is set
 * up. Tapping outside or pressing back still closes the dialog.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogOrderRequestBinding
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.applicationScope
import cn.calravio.common.extension.value
import cn.calravio.common.utils.DimensionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderRequestDialogFragmenrt(override val mlayoutId: Int = R.layout.dialog_order_request
) : DataBindingDialogFragment<DialogOrderRequestBinding>() {
    /**
     * Set through newInstance and read only in onViewCreated.
     */
    var request: RequirementsInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.common_dialog_style_v2)
    }

    override fun onStart() {
        super.onStart()

        dialog!!.window!!.setGravity(Gravity.CENTER)

        //设置dialog的大小
        val width: Int = DimensionUtils.dp2px(210)
        val height: Int = DimensionUtils.dp2px(150)
        dialog!!.window!!.setLayout(width, height)

        dialog!!.setCanceledOnTouchOutside(true) //点击 Dialog 之外的地方，Dialog 消失

        dialog!!.setCancelable(true) //返回键可关闭 Dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        request?.let {
            val sb = StringBuilder()

            sb.append("需求:${it.name}").append("\n")

            // A null list, an empty list or a list of two entries means no restriction ("不限").
            // Lists longer than two give empty text, and a single entry is resolved below.
            val sex =
                when{
                    it.sex.isNullOrEmpty() -> "不限"
                    it.sex?.size.value() == 2 -> "不限"
                    else -> ""
                }

            val select_sex =
                when{
                    // A single value of 1 maps to male and any other single value maps to female,
                    // so [2] gives "女".
                    it.sex?.size.value() == 1 ->  if(it.sex?.get(0) == 1) "男" else "女"
                    else -> sex
                }

            sb.append("性别:${select_sex}").append("\n")

            // Uses the same rule as gender: null, empty or two entries mean "不限".
            val zone =
                when{
                    it.zone.isNullOrEmpty() -> "不限"
                    it.zone?.size.value()==2  -> "不限"
                    else -> ""
                }

            val select_zone =
                when{
                    // A single zone shows that zone's name.
                    it.zone?.size.value()==1 -> it.zone?.get(0)?.name.toString()
                    else -> zone
                }

            // The zone line is skipped only when zone is null; an empty list still prints "不限".
            if(it.zone != null) {
                sb.append("大区:${select_zone}").append("\n")
            }

            if(it.duan != null) {
                sb.append("段位:${it.duan?.name}").append("\n")
            }

            sb.append("备注:${it.note}")

            binding?.tvContent?.text = sb

            binding?.imgClose?.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // After five seconds the timer checks isDialogShowing before dismissing, so a dialog
            // the user has already closed is left alone.
            applicationScope.launch {
                delay(5000)
                if(isDialogShowing()){
                    dismissAllowingStateLoss()
                }
            }
        }
    }


    companion object {
        fun newInstance(info: RequirementsInfo?) = OrderRequestDialogFragmenrt().apply {
            this.request = info
        }
    }
}
