/*
 * Shows bank cards as rows with a masked card number, a selection icon, and a background color
 * picked by matching the bank name against a fixed table of name fragments. The two-argument
 * convert builds the whole row. The payload convert redraws only the icon when a "select" payload
 * arrives, so selection can change without rebinding the row. The edit flag is plain state:
 * setEditStatus does not refresh any rows, so a redraw is needed after calling it.
 */
package cn.calravio.usercenter.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.BankBean

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

class BankListAdapter(val list: MutableList<BankBean>) :
    BaseQuickAdapter<BankBean, BaseViewHolder>(R.layout.module_usercenter_item_bank, list) {
    /**
     * Maps name fragments to hex colors; mutableMapOf keeps insertion order, and that order
     * decides which fragment wins in searchBankKey.
     */
    private var bankBg = mutableMapOf<String, String>()

    init {
        bankBgs()
    }

    private fun bankBgs() {
        bankBg.clear()
        bankBg["中国银行"] = "#C64159"
        bankBg["农业"] = "#009E7E"
        bankBg["建设"] = "#305399"
        bankBg["工商"] = "#F34D68"
        bankBg["交通"] = "#494CA4"
        bankBg["浦发"] = "#23599E"
        bankBg["中信"] = "#FF6B7C"
        bankBg["平安"] = "#F79160"
        bankBg["邮政"] = "#17A774"
        bankBg["广发"] = "#FF4A6A"
        bankBg["兴业"] = "#196AA2"
        bankBg["上海银行"] = "#5064AB"
        bankBg["宁波银行"] = "#FDA160"
        // This fallback entry is used when no fragment matches or the bank name is empty.
        bankBg["未知银行"] = "#7A8AE3"
    }

    /**
     * Scans every key and keeps the last one, in table order, that the name contains. For example,
     * "中国农业银行" holds "农业" but not "中国银行", so it gets "#009E7E". With no match, the result stays
     * "未知银行".
     */
    private fun searchBankKey(bankName: String): String {
        var key = "未知银行"
        bankBg.keys.forEach {
            if (bankName.contains(it)) {
                key = it
            }
        }
        return key
    }

    /**
     * Masks all but the last four characters. Empty input gives "", and four or fewer characters
     * come back unchanged; for example, "1234567890" becomes "******7890".
     */
    fun bankCardTo(cardNum: String): String {
        if (TextUtils.isEmpty(cardNum)) return ""
        if (cardNum.length <= 4) {
            return cardNum
        }
        val builder: StringBuilder = StringBuilder()
        for (c in cardNum.substring(0, cardNum.length - 4).toCharArray()) {
            if (!TextUtils.isEmpty(c.toString())) {
                builder.append("*")
            } else {
                builder.append(" ")
            }
        }
        builder.append(cardNum.substring(cardNum.length - 4))
        return builder.toString()
    }

    private var editStatus = false
    fun getEditStatus() = editStatus
    fun setEditStatus(editStatus: Boolean) {
        this.editStatus = editStatus
    }

    fun View.setViewBackground(
        context: Context,
        cornerRectF: RectF,
        tintColor: Int,
        shadowColor: Int = 0,
        translationZ: Float = 0F,
        elevation: Float = 0F
    ) {

        // The RectF holds four corner radii, not a rectangle: left sets top-left, right sets
        // top-right, top sets bottom-left and bottom sets bottom-right.
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setTopLeftCornerSize(cornerRectF.left)
            .setTopRightCornerSize(cornerRectF.right)
            .setBottomLeftCornerSize(cornerRectF.top)
            .setBottomRightCornerSize(cornerRectF.bottom)
            .build()

        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.setTint(tintColor)
        shapeDrawable.setPaintStyle(Paint.Style.FILL)
        shapeDrawable.shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
        shapeDrawable.initializeElevationOverlay(context)
        shapeDrawable.setShadowColor(shadowColor)
        shapeDrawable.translationZ = translationZ
        shapeDrawable.elevation = elevation

        // The parent is told not to clip only when a shadow color is given, so a shadow drawn
        // outside the view's bounds stays visible.
        if (shadowColor != 0 && parent != null) {
            (parent as ViewGroup).clipChildren = false
        }

        ViewCompat.setBackground(this, shapeDrawable)
    }

    override fun convert(holder: BaseViewHolder, item: BankBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val iv = holder.getView<ImageView>(R.id.selectImg)
        // Payloads come from partial notify calls; only the string "select" is handled, and any
        // other payload leaves the row as it is.
        payloads.forEach {
            if ("select" == it.toString()) {
                if (editStatus) {
                    if (item.select) {
                        iv.setImageResource(R.drawable.module_usercenter_icon_select_bank)
                    } else {
                        iv.setImageResource(R.drawable.module_usercenter_icon_unselect_bank)
                    }
                } else {
                    if (item.select) {
                        iv.setImageResource(R.drawable.module_usercenter_icon_select_bank)
                    } else {
                        iv.setImageDrawable(null)
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: BankBean) {
        val ll = holder.getView<LinearLayout>(R.id.bankLayout)
        val tvName = holder.getView<TextView>(R.id.bankName)
        val card = holder.getView<TextView>(R.id.card)
        val iv = holder.getView<ImageView>(R.id.selectImg)
        tvName.text = item.bankName
        var bCard = item.card
        bCard = bankCardTo(bCard ?: "")
        LogUtils.e(bCard)
        // Inserts a space after each full group of four and trims the trailing one, so
        // "******7890" becomes "**** **78 90".
        bCard = bCard.replace("(.{4})".toRegex(), "$1 ").trim()
        LogUtils.e(bCard)
        LogUtils.e(bCard.length.toString())
        card.text = bCard
        // In edit mode, unselected rows show an empty-selection icon; outside edit mode, only
        // selected rows show any icon.
        if (editStatus) {
            if (item.select) {
                iv.setImageResource(R.drawable.module_usercenter_icon_select_bank)
            } else {
                iv.setImageResource(R.drawable.module_usercenter_icon_unselect_bank)
            }
        } else {
            if (item.select) {
                iv.setImageResource(R.drawable.module_usercenter_icon_select_bank)
            } else {
                iv.setImageDrawable(null)
            }
        }
        when {
            // An empty or null name skips the lookup and uses the fallback color; both branches
            // use a 10dp radius on every corner.
            item.bankName.isNullOrEmpty() -> {
                ll.setViewBackground(
                    context,
                    RectF(SizeUtils.dp2px(10F).toFloat(), SizeUtils.dp2px(10F).toFloat(), SizeUtils.dp2px(10F).toFloat(), SizeUtils.dp2px(10F).toFloat()),
                    Color.parseColor(bankBg["未知银行"]),
                )
            }
            else -> {
                val key = searchBankKey(item.bankName)
                ll.setViewBackground(
                    context,
                    RectF(SizeUtils.dp2px(10F).toFloat(), SizeUtils.dp2px(10F).toFloat(), SizeUtils.dp2px(10F).toFloat(), SizeUtils.dp2px(10F).toFloat()),
                    Color.parseColor(bankBg[key]),
                )
            }
        }
    }
}
