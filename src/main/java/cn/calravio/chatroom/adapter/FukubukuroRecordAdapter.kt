/*
 * Shows records as rows, each with a title, a creation time and a nested list of prizes. The outer
 * convert fills the row's text, then builds a child adapter, attaches it to the row's RecyclerView
 * and hands it the record's result list. The inner adapter draws each prize's round cover, gift
 * name, diamond amount and count.
 */
package cn.calravio.chatroom.adapter

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChatroomItemFukubukuroRecordBinding
import cn.calravio.chatroom.databinding.ModuleChatroomItemFukubukuroRecordChildBinding
import cn.calravio.chatroom.entity.FukubukuroRecordBean
import cn.calravio.chatroom.entity.TipsBagItem
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 福袋记录适配器
 * 
 * 展示用户的福袋中奖记录
 */
class FukubukuroRecordAdapter : BaseQuickAdapter<FukubukuroRecordBean, BaseDataBindingHolder<ModuleChatroomItemFukubukuroRecordBinding>>(
    R.layout.module_chatroom_item_fukubukuro_record
) {
    
    override fun convert(holder: BaseDataBindingHolder<ModuleChatroomItemFukubukuroRecordBinding>, item: FukubukuroRecordBean) {
        // A holder with no data binding is left as it is.
        val binding = holder.dataBinding ?: return
        
        binding.tvTitle.text = "${item.name}"
        binding.tvTime.text = "${item.createTime}"
        
        // 初始化奖品列表
        val childAdapter = FukubukuroRecordChildAdapter()
        binding.recyclerView.adapter = childAdapter
        // setList replaces the child's whole list with this record's results.
        childAdapter.setList(item.result)
    }
    
    /**
     * 福袋记录子项适配器
     */
    inner class FukubukuroRecordChildAdapter : BaseQuickAdapter<TipsBagItem, BaseDataBindingHolder<ModuleChatroomItemFukubukuroRecordChildBinding>>(
        R.layout.module_chatroom_item_fukubukuro_record_child
    ) {
        override fun convert(holder: BaseDataBindingHolder<ModuleChatroomItemFukubukuroRecordChildBinding>, item: TipsBagItem) {
            val binding = holder.dataBinding ?: return
            
            GlideUtils.loadCircleImage96x96(context, item.coverUrl, binding.img)
            binding.tvGiftName.text = "${item.giftName}"
            // The diamond amount gets the 钻石 suffix and the count gets an x prefix.
            binding.tvGiftMoeny.text = "${item.diamonds.value()}钻石"
            binding.tvGiftNum.text = "x${item.num.value()}"
        }
    }
}
