/*
 * Shows a bottom sheet listing category words in a three-column grid and lets the user pick one.
 * newInstance stores the preselected label and the categories, which onViewCreated turns into
 * RoomLabelBean rows, marking the row whose words equal that label. Tapping a row makes it the
 * only selected one; the apply button hands the current label to the callback from
 * setOnBtnListener and closes the sheet.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.calravio.common.base.BaseBottomSheetDialogFragment
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.GenderLablesAdapter
import cn.calravio.usercenter.data.CateGory
import cn.calravio.usercenter.data.RoomLabelBean
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogRechargeSelectedBinding
import cn.calravio.usercenter.databinding.ModuleUsercenterItemGenderLabelBinding
import cn.calravio.usercenter.utils.itemdecoration.RechargeItemSpaceDecoration
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class RechargeSelectedFragment(override val mlayoutId: Int = R.layout.module_usercenter_dialog_recharge_selected) : BaseBottomSheetDialogFragment<ModuleUsercenterDialogRechargeSelectedBinding>() {
    private var adapter: BaseQuickAdapter<RoomLabelBean, BaseDataBindingHolder<ModuleUsercenterItemGenderLabelBinding>>? =
        null

    /**
     * Set by setOnBtnListener; if it is never set, apply just closes the sheet.
     */
    private var onSave: ((label: String?) -> Unit)? = null
    private var labels: ArrayList<String> = arrayListOf("全部", "房间收礼", "私聊收礼", "钻石兑换")

    /**
     * Starts as the label passed to newInstance and changes on each row tap, so apply returns the
     * preset when nothing was tapped.
     */
    private var label: String? = ""
    private var category: List<CateGory> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            adapter = GenderLablesAdapter()
            val college = GridLayoutManager(context, 3)
            recyclerView.addItemDecoration(
                RechargeItemSpaceDecoration(
                    0,
                    SizeUtils.dp2px(14f)
                )
            )
            recyclerView.layoutManager = college
            recyclerView.adapter = adapter
            // With no categories only a toast appears and the grid stays empty.
            if (category.isNullOrEmpty()) {
                ToastUtils.show(getString(R.string.module_usercenter_no_label))
            } else {
                val data = ArrayList<RoomLabelBean>()
                category.forEach {
                    var bean = RoomLabelBean(it?.words)
                    // For example, label "A" with categories A and B gives rows A (selected) and
                    // B; an unmatched label selects nothing.
                    if (it?.words== label) {
                        bean.isSelected = true
                    }
                    data.add(bean)
                }
                adapter?.setList(data)
            }

            adapter?.setOnItemClickListener { adapter, _, i ->
                val datas = adapter.data as ArrayList<RoomLabelBean>
                // Every row is cleared before the tapped one is marked, so at most one stays
                // selected; the whole list is then redrawn.
                datas.forEach {
                    it.isSelected = false
                }
                datas[i].isSelected = true
                label = datas[i].name
                adapter.notifyDataSetChanged()
                binding?.tvConfirm?.isSelected = true
            }

            binding?.apply {
                btnApply?.setOnClickListener {
                    onSave?.invoke(label)
                    this@RechargeSelectedFragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        fun newInstance(
            label: String? = "",
            map: List<CateGory>
        ) =
            RechargeSelectedFragment().apply {
                this.label = label
                // onViewCreated reads these fields, so they must be set before the sheet is shown.
                this.category = map
            }
    }

    fun setOnBtnListener(l: (label: String?) -> Unit) {
        onSave = l
    }
}
