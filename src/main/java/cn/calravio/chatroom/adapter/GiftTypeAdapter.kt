/*
 * Lists gift categories by name, colouring the selected row in a highlight colour and the rest in
 * translucent white.
 */
package cn.calravio.chatroom.adapter

import android.graphics.Color
import android.widget.TextView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.GiftTag
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GiftTypeAdapter(giftCombineList: MutableList<GiftTag>) : BaseQuickAdapter<GiftTag, BaseViewHolder>(
    R.layout.item_gift_type,
    giftCombineList
){
    private var mSelectePosition=0

    fun setSelect(pos:Int){
        // Selection starts at 0. Changing it rebinds every row, because both the old and the new
        // selected rows must change colour.
        mSelectePosition=pos
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: GiftTag) {
        val text = holder.getView<TextView>(R.id.tvGiftType)
        if(holder.bindingAdapterPosition==mSelectePosition){
            text.setTextColor(Color.parseColor("#FEE95C"))
        }else{
            text.setTextColor(Color.parseColor("#80FFFFFF"))
        }
        text.text = item.name
    }
}
