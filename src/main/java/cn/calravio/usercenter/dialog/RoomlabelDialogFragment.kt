/*
 * Bottom sheet that shows room labels in a three-column grid, selects the one equal to the current
 * label and returns the chosen label through a callback when apply is pressed. newInstance stores
 * the labels and the current label on the fragment, and onViewCreated reads them to fill the
 * adapter. label holds the choice until apply hands it to onSave.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.calravio.common.base.BaseBottomSheetDialogFragment
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.RoomLablesAdapterV2
import cn.calravio.usercenter.data.RoomLabelV2
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogRoomLabelv2Binding

/**
 * 房间标签选择：3列网格展示服务端下发的标签，点击选中，应用时把选中的标签名回传。
 */
class RoomlabelDialogFragment(override val mlayoutId: Int = R.layout.module_usercenter_dialog_room_labelv2) :
    BaseBottomSheetDialogFragment<ModuleUsercenterDialogRoomLabelv2Binding>() {
    private var adapter: RoomLablesAdapterV2? = null
    private var onSave: ((String?) -> Unit)? = null
    private var labels: List<RoomLabelV2>? = null
    /**
     * Starts as the caller's label and is replaced on each item tap. Pressing apply without a tap
     * therefore returns the original value.
     */
    private var label: String? = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            adapter = RoomLablesAdapterV2()
            it.recyclerView.layoutManager = GridLayoutManager(context, 3)
            it.recyclerView.adapter = adapter
            val list = labels
            if (list.isNullOrEmpty()) {
                // With no labels, the grid stays empty but both listeners are still set, so apply
                // returns the label that was passed in.
                ToastUtils.show(getString(R.string.module_usercenter_no_label))
            } else {
                // 当前已选的标签预先选中
                list.forEach { bean -> bean.isSelected = bean.label == label }
                adapter?.setList(list)
            }
            adapter?.setOnItemClickListener { adapter, _, i ->
                val roomLabelList = adapter.data as List<RoomLabelV2>
                // Clears every flag first so that only the tapped item stays selected. For
                // example, tapping index 2 after index 0 leaves only index 2 marked.
                roomLabelList.forEach { bean -> bean.isSelected = false }
                roomLabelList[i].isSelected = true
                label = roomLabelList[i].label
                // The whole list is redrawn because both the old and the new item change.
                adapter.notifyDataSetChanged()
                // tvConfirm becomes selected on the first tap and is never cleared again.
                binding?.tvConfirm?.isSelected = true
            }
            binding?.btnApply?.setOnClickListener {
                onSave?.invoke(label)
                // dismissAllowingStateLoss lets the sheet close even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * If no listener is set, apply only closes the sheet.
     */
    fun setOnBtnListener(l: (String?) -> Unit) {
        onSave = l
    }

    companion object {
        fun newInstance(labels: List<RoomLabelV2>?, label: String? = ""): RoomlabelDialogFragment {
            return RoomlabelDialogFragment().also {
                it.labels = labels
                it.label = label
            }
        }
    }
}
