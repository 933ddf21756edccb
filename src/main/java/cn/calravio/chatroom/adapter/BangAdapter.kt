/*
 * Binds the top three rows of a room contribution ranking. Each row shows a rank-specific frame,
 * background and text colour, the contributor's avatar, and a diamond count that is hidden when it
 * is zero. Full binds go through the two-argument convert. Partial rebinds go through the payload
 * overload, which handles either a "refImage" string or the Bundle built by the diff callback. The
 * callback is installed as an async differ config in init, so list updates compare rows by
 * position and redraw only the changed avatar or count.
 */
package cn.calravio.chatroom.adapter

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.common.utils.GlideUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.BigDecimal
import unnamed.setTextToDinABold

/**
 * Description 房间贡献榜  前三
 */
class BangAdapter(private val bangList: MutableList<Cabin?>? = null) :
    BaseQuickAdapter<Cabin?, BaseViewHolder>(R.layout.module_chatroom_bangdan_3, bangList) {


    /**
     * Empty payloads mean a full rebind. Otherwise each payload is applied in turn to the avatar
     * and the count text only, leaving the rank styling from the full bind as it was.
     */
    override fun convert(holder: BaseViewHolder, item: Cabin?, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val headCircleImageView = holder.getView<ImageView>(R.id.bangImage)
        val cabinNumberTv: TextView = holder.getView(R.id.text01)
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            for (payload in payloads) {
                if (payload is String) {
                    // "refImage" refreshes both the count and the avatar at once. Unlike the full
                    // bind, it loads the image through loadAvatar and passes the dynamic-avatar
                    // flag.
                    if (payload == "refImage") {
                        var nums = if (item?.diamonds==null){
                            "0"
                        }else{
                            item.diamonds
                        }
                        // compareTo ignores scale, so "0" and "0.00" both count as zero and hide
                        // the label. nums must parse as a decimal string.
                        if (BigDecimal(nums).compareTo(BigDecimal.ZERO) == 0) {
                            cabinNumberTv.visibility = View.INVISIBLE
                        } else {
                            cabinNumberTv.visibility = View.VISIBLE
                            val sd = String.format("%s", item?.diamondsStr)
                            cabinNumberTv.setTextToDinABold(sd)
                        }
                        if (!TextUtils.isEmpty(item?.avatar)) {
                            GlideUtils.loadAvatar(headCircleImageView, item?.avatar, item?.isDynamicAvatar)
                        } else {
                            headCircleImageView.setImageResource(R.drawable.ic_shafa)
                        }
                    }
                } else if (payload is Bundle) {
                    // Keys come from getChangePayload, so only the fields that differ between the
                    // old and new Cabin are present.
                    for (key in payload.keySet()) {
                        when (key) {
                            "KEY_AVA" -> {
                                if (!TextUtils.isEmpty(item?.avatar)) {
                                    GlideUtils.loadAvatar(headCircleImageView, item?.avatar, item?.isDynamicAvatar)
                                } else {
                                    headCircleImageView.setImageResource(R.drawable.ic_shafa)
                                }
                            }
                            "KEY_DIAMONDSSTR" -> {
                                var nums = if (item?.diamonds==null){
                                    "0"
                                }else{
                                    item.diamonds
                                }
                                if (BigDecimal(nums).compareTo(BigDecimal.ZERO) == 0) {
                                    cabinNumberTv.visibility = View.INVISIBLE
                                } else {
                                    cabinNumberTv.visibility = View.VISIBLE
                                    val sd = String.format("%s", item?.diamondsStr)
                                    cabinNumberTv.setTextToDinABold(sd)
                                }
                            }
                            "KEY_DIAMONDS" -> {
                                // visibility is refreshed after the loop
                            }
                        }
                    }
                    // Visibility is recomputed once per Bundle whatever keys it held, so a count
                    // that drops to zero hides the label even when only KEY_DIAMONDS was set.
                    var nums = if (item?.diamonds==null){
                        "0"
                    }else{
                        item.diamonds
                    }
                    if (BigDecimal(nums).compareTo(BigDecimal.ZERO)== 0) {
                        cabinNumberTv.visibility = View.INVISIBLE
                    } else {
                        cabinNumberTv.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: Cabin?) {
        // layoutPosition selects the rank styling. For example, position 0 loads ic_bangkuang_1
        // and bg_shape_bang1, and position 2 loads the _3 variants.
        val position = helper.layoutPosition
        val headCircleImageView = helper.getView<ImageView>(R.id.bangImage)
        val bakImg = helper.getView<ImageView>(R.id.kuangImage)
        val names = helper.getView<TextView>(R.id.text01)
        bakImg.setImageResource(ResourceUtils.getDrawableIdByName("ic_bangkuang_" + (position + 1)))
        names.setBackgroundResource(ResourceUtils.getDrawableIdByName("bg_shape_bang" + (position + 1)))
        // Positions past 2 reuse the third-place colour.
        when (position) {
            0 -> names.setTextColor(Color.parseColor("#C76624"))
            1 -> names.setTextColor(Color.parseColor("#595D6A"))
            2 -> names.setTextColor(Color.parseColor("#9D4119"))
            else -> names.setTextColor(Color.parseColor("#9D4119"))
        }
        // A null count is treated as "0", so the label is hidden instead of BigDecimal being given
        // null.
        var nums = if (item?.diamonds==null){
            "0"
        }else{
            item.diamonds
        }
        if (BigDecimal(nums).compareTo(BigDecimal.ZERO)== 0) {
            names.visibility = View.INVISIBLE
        } else {
            names.visibility = View.VISIBLE
            val sd = String.format("%s", item?.diamondsStr)
            names.setTextToDinABold(sd)
        }
        if (!TextUtils.isEmpty(item?.avatar)) {
            GlideUtils.loadCircleImage72x72(item?.avatar, headCircleImageView)
        } else {
            headCircleImageView.setImageResource(R.drawable.ic_shafa)
        }

    }

    /**
     * Must stay above init. Property initializers and init blocks run in source order, so
     * setDiffConfig would otherwise receive null.
     */
    private val DIFF_CALLBACK: DiffUtil.ItemCallback<Cabin?> =
        object : DiffUtil.ItemCallback<Cabin?>() {
            // DiffUtil calls this only when areContentsTheSame returns false. For example, if only
            // diamondsStr changed, the Bundle holds just KEY_DIAMONDSSTR.
            override fun getChangePayload(oldItem: Cabin, newItem: Cabin): Any? {
                val diff = Bundle()
                if (!oldItem.avatar.equals(newItem.avatar)) diff.putString(
                    "KEY_AVA",
                    newItem.avatar
                )
                if (!oldItem.diamondsStr.equals(newItem.diamondsStr)) diff.putString(
                    "KEY_DIAMONDSSTR",
                    newItem.diamondsStr
                )
                if (!oldItem.diamonds.equals(newItem.diamonds)) diff.putString(
                    "KEY_DIAMONDS",
                    newItem.diamonds
                )
                return diff
            }

            // Always true, so each old row is paired with the new row at the same position and
            // never treated as moved. Any difference is reported as a change at that position.
            override fun areItemsTheSame(oldItem: Cabin, newItem: Cabin): Boolean {
                return true
            }

            // uid is compared here but not put in the payload. A change to uid alone therefore
            // yields an empty Bundle, and the payload path only refreshes visibility.
            override fun areContentsTheSame(oldItem: Cabin, newItem: Cabin): Boolean {
                if (!oldItem.avatar.equals(newItem.avatar)) return false
                if (!oldItem.diamondsStr.equals( newItem.diamondsStr)) return false
                return if (!oldItem.uid.equals(newItem.uid)) false else true
            }
        }

    init {
        setDiffConfig(BrvahAsyncDifferConfig.Builder(DIFF_CALLBACK)
            .build())
    }

}
