/*
 * Shows a bottom sheet with a three-column grid of fixed labels and marks the one passed to
 * newInstance as selected. The user can tap another label, and the apply button hands the choice
 * to the callback set through setOnBtnListener. The current choice lives in label: item taps
 * overwrite it and the apply button reads it.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.calravio.common.base.BaseBottomSheetDialogFragment
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.GenderLablesAdapter
import cn.calravio.usercenter.data.RoomLabelBean
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogRoomLabelBinding
import cn.calravio.usercenter.databinding.ModuleUsercenterItemGenderLabelBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ShowGenderSelectedFragment(override val mlayoutId: Int = R.layout.module_usercenter_dialog_room_label) : BaseBottomSheetDialogFragment<ModuleUsercenterDialogRoomLabelBinding>() {
    private var adapter: BaseQuickAdapter<RoomLabelBean, BaseDataBindingHolder<ModuleUsercenterItemGenderLabelBinding>>? = null
    private var onSave: ((String?) -> Unit)? = null
    private var labels: ArrayList<String> = arrayListOf("\u4e0d\u9650", "\u7537\u751f", "\u5973\u751f")
    /**
     * It is compared with each label name when the grid is filled, so a value that matches none of
     * them leaves every cell unselected.
     */
    private var label: String? = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            adapter = GenderLablesAdapter()
            val gridLayoutManager = GridLayoutManager(context, 3)
            it.recyclerView.layoutManager = gridLayoutManager
            it.recyclerView.adapter = adapter
            if (labels.isEmpty()) {
                ToastUtils.show(getString(R.string.module_usercenter_no_label))
            } else {
                val list: ArrayList<RoomLabelBean> = ArrayList()
                labels.forEach { labelName ->
                    val bean = RoomLabelBean(labelName)
                    if (labelName == label) {
                        bean.isSelected = true
                    }
                    list.add(bean)
                }
                adapter?.setList(list)
            }
            adapter?.setOnItemClickListener { adapter, _, i ->
                val roomLabelList = adapter.data as ArrayList<RoomLabelBean>
                roomLabelList.forEach {
                    it.isSelected = false
                }
                roomLabelList[i].isSelected = true
                label = roomLabelList[i].name

                adapter.notifyDataSetChanged()
                binding?.tvConfirm?.isSelected = true
            }
            binding?.btnApply?.setOnClickListener {
                // This passes the last tapped label, or the initial one if nothing was tapped. If
                // no callback was set, the sheet simply closes.
                onSave?.invoke(label)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * This replaces any earlier callback, and it has to be called before the apply button is
     * tapped for the choice to be delivered.
     */
    fun setOnBtnListener(l: (String?) -> Unit) {
        onSave = l
    }

    companion object {
        fun newInstance(label: String? = ""): ShowGenderSelectedFragment {
            return ShowGenderSelectedFragment().also {
                it.label = label
            }
        }
    }
}
