/*
 * Bottom sheet that asks whether to open the guizu page. initView wires its two buttons: cancel
 * only dismisses the sheet, while OK calls PageJumpUtils.goGuiZu and then dismisses.
 */
package cn.calravio.usercenter.dialog

import cn.calravio.common.base.BaseBottomSheetDialogFragment
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogGuizuKaitongBinding

class GuiZhuKaiTongDialogFragment(override val mlayoutId: Int = R.layout.module_usercenter_dialog_guizu_kaitong) :
    BaseBottomSheetDialogFragment<ModuleUsercenterDialogGuizuKaitongBinding>() {
    companion object {
        fun newInstance(): GuiZhuKaiTongDialogFragment {
            return GuiZhuKaiTongDialogFragment()
        }
    }

    private fun setListener() {
        // If the binding is null, no click listeners are attached.
        binding?.let {
            it.btnCancel.setOnClickListener {
                dismiss()
            }
            it.btnOk.setOnClickListener {
                PageJumpUtils.goGuiZu()
                dismiss()
            }
        }
    }

    override fun initView() {
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
