/*
 * Keeps a single selection over a list of draw-time options and styles the selected row. The only
 * shared state is each DrawtimeBean's selected flag inside the adapter's data. submitTimes makes
 * sure one entry is flagged before display. select and selectMinutes move the flag, and
 * selectedMinutes reads it back as an integer.
 */
package cn.calravio.chatroom.dialog.redbag.adapter

import android.graphics.Color
import android.graphics.Typeface

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRylotteryDrawtimeItemBinding
import cn.calravio.chatroom.dialog.redbag.bean.DrawtimeBean
import cn.calravio.common.view.radius.widget.RadiusTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class LotteryDrawTimeAdapter : BaseQuickAdapter<DrawtimeBean, BaseDataBindingHolder<DialogRylotteryDrawtimeItemBinding>>(R.layout.dialog_rylottery_drawtime_item) {

    /**
     * Out-of-range positions leave the current selection as it is. Otherwise every other flag is
     * cleared, so at most one item stays selected. All rows are redrawn because two rows change.
     */
    fun select(position: Int) {
        if (position < 0 || position >= data.size) return
        data.forEachIndexed { index, item -> item.selected = index == position }
        notifyDataSetChanged()
    }

    /**
     * Matches by parsing each item's time as an integer: for minutes 5 with times "1", "5", index
     * 1 is selected. No match or an unparsable time falls back to index 0, which select ignores on
     * an empty list.
     */
    fun selectMinutes(minutes: Int) {
        val index = data.indexOfFirst { it.time?.toIntOrNull() == minutes }.takeIf { it >= 0 } ?: 0
        select(index)
    }

    /**
     * Returns 3 when nothing is selected or the selected time is not an integer.
     */
    fun selectedMinutes(): Int = data.firstOrNull { it.selected }?.time?.toIntOrNull() ?: 3

    fun submitTimes(times: List<DrawtimeBean>) {
        // This mutates the caller's beans, and an empty list leaves nothing selected.
        if (times.none { it.selected }) {
            times.firstOrNull()?.selected = true
        }
        setList(times)
    }

    /**
     * Every styled property is set in both branches, so a recycled row never keeps the previous
     * row's selected look.
     */
    override fun convert(holder: BaseDataBindingHolder<DialogRylotteryDrawtimeItemBinding>, item: DrawtimeBean) {
        holder.dataBinding?.drawTimeText?.apply {
            text = item.timeStr.orEmpty()
            setBackgroundColor(if (item.selected) Color.parseColor("#FFEFF1") else Color.parseColor("#FFFFFF"))
            setSolidColor(if (item.selected) Color.parseColor("#FC2E4E") else Color.parseColor("#D8D8D8"))
            setTextColor(if (item.selected) Color.parseColor("#FC2E4E") else Color.parseColor("#333333"))
            typeface = if (item.selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
