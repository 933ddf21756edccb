/*
 * Lists distribution results as rows showing each entry's avatar, name, ID and a count line
 * prefixed with shangpin. Tapping helpHolderMic passes the entry's uid and name to the listener
 * registered through setOnBtnClickListener. The click handler reads the listener field at tap
 * time, so it can be registered before or after rows are bound.
 */
package cn.calravio.chatroom.adapter

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DistributionResultListBinding
import cn.calravio.chatroom.entity.OrderCount
import cn.calravio.common.utils.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 分单结果弹窗列表页适配器
 * @param shangpin 显示在单数前的文字
 */
class DistributionResultDialogAdapter(
    val shangpin : String? = "",
) :
    BaseQuickAdapter<OrderCount, BaseDataBindingHolder<DistributionResultListBinding>>(R.layout.distribution_result_list) {
    /**
     * Holds at most one listener, and a later call replaces it. Until one is set, taps do nothing.
     */
    private var onBtnClickListener : OnBtnClickListener? = null
    interface OnBtnClickListener {
        fun onInvite(uid: String, name:String)
    }

    //    点击事件
    fun setOnBtnClickListener(onBtnClickListener: OnBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener
    }

    override fun convert(holder: BaseDataBindingHolder<DistributionResultListBinding>, item: OrderCount) {
        val binding = holder.dataBinding
        if (binding != null){
            GlideUtils.loadCircleImage(
                item.avatar,
                binding.peiwanhead
            )
            binding.peiwanName.text = item.name.toString()
            // The ID line is "ID:" followed by uid. The count line joins shangpin, "x" and count,
            // so shangpin "A" with count 2 gives "Ax2".
            binding.peiwanId.text = "ID:" + item.uid
            //        多少单
            binding.name2.text = "${shangpin}"+ "x"+item.count
//            点击事件
            binding.helpHolderMic.setOnClickListener {
                // Taps are ignored for entries without a uid.
                item.uid?.let{
                    if (onBtnClickListener != null) {
                        onBtnClickListener!!.onInvite(it, item.name!!)
                    }
                }
            }

        }
    }
}
