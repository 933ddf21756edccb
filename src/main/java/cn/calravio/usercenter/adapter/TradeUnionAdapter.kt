/*
 * Binds guild rows: name, either a styled fake ID or a plain ID, level icon, certification badge,
 * room and member counts, an optional background image and the avatar. The shape drawables and the
 * night-mode color are built once, when the adapter is constructed, and the same instances are
 * reused for every row. convert runs in a fixed order. The ID block sets tvID's color first, and
 * the later listBg block sets it again, so the listBg block decides the final ID color. Because
 * holders are recycled, each branch sets back the view properties that the opposite branch
 * changes.
 */
package cn.calravio.usercenter.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import cn.calravio.common.extension.setCompoundDrawable
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.app.GuildUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.GuildInfoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemTradeUnionBinding
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class TradeUnionAdapter : BaseQuickAdapter<GuildInfoBean, BaseDataBindingHolder<ModuleUsercenterItemTradeUnionBinding>>(R.layout.module_usercenter_item_trade_union) {

    /**
     * Left-to-right gradient with 5 dp corners, used as the fake-ID badge background.
     */
    private val background = ShapeDrawableUtil.getShapeDrawable(
        intArrayOf(Color.parseColor("#FFF664"), Color.parseColor("#F81D00")),
        SizeUtils.dp2px(5f),
        GradientDrawable.Orientation.LEFT_RIGHT
    )
    /**
     * Read once at construction, so switching night mode while this adapter lives keeps the old
     * color until a new adapter is made.
     */
    private val normalColor = if (SKinManager.isNightMode()) "#1AFFFFFF" else "#EFEFEF"
    private val normalBackground = ShapeDrawableUtil.getShapeDrawable(
        Color.parseColor(normalColor),
        DimensionUtils.dp2px(4)
    )

    /**
     * Semi-transparent rounded box behind the counts, used when the row has its own background
     * image.
     */
    private val rankBackground = ShapeDrawableUtil.getShapeDrawable(
        Color.parseColor("#4DFFFFFF"),
        DimensionUtils.dp2px(4)
    )
    /**
     * Horizontal padding of the fake-ID badge; the plain-ID branch sets tvID's padding to zero.
     */
    private val padding = DimensionUtils.dp2px(3)

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemTradeUnionBinding>,
        item: GuildInfoBean
    ) {
        val dataBinding = holder.dataBinding ?: return
        dataBinding.tvName.text = item.name
        // hasFakeId picks the ID style. The fake-ID path hides tvID with INVISIBLE, so tvID still
        // takes layout space.
        if(item.hasFakeId()){
            dataBinding.tvFakeId.visibility = View.VISIBLE
            dataBinding.tvID.visibility = View.INVISIBLE
            dataBinding.tvFakeId.text = item.fakeId
            dataBinding.tvFakeId.setCompoundDrawable(R.drawable.icon_good_flag)
            dataBinding.tvFakeId.setTextColor(Color.parseColor("#FFE556"))
            dataBinding.tvFakeId.setPadding(padding, 0, padding, 0)
            dataBinding.tvFakeId.background = background
        }else{
            dataBinding.tvFakeId.visibility = View.GONE
            dataBinding.tvID.visibility = View.VISIBLE
            // A null id gives "ID: " with nothing after it.
            dataBinding.tvID.text = String.format("ID: %s", item.id ?: "")
            // This color lasts only until the listBg block below, which sets tvID's color again in
            // both of its branches.
            dataBinding.tvID.setTextColor(
                AppResourcesUtil.getColor(
                    R.color.color_999999
                )
            )
            // Compound drawables and padding are cleared so a recycled tvID shows plain text.
            dataBinding.tvID.setCompoundDrawables(null, null, null, null)
            dataBinding.tvID.setPadding(0, 0, 0, 0)
        }
        dataBinding.imgLevel.setImageResource(GuildUtils.getLevelIcon(item.level))
        // Only an explicit true shows the badge; false and null hide it with INVISIBLE, keeping
        // its space.
        if (item.isCertified == true) {
            dataBinding.imgAuthenticationStatus.visibility = View.VISIBLE
        } else {
            dataBinding.imgAuthenticationStatus.visibility = View.INVISIBLE
        }
        dataBinding.tvRoomSize.text = item.countRoom.toString()     // 房间数
        dataBinding.tvPeopleSize.text = item.countMember.toString() // 人数
        // A non-empty listBg means the guild's own image is drawn behind the row, so fixed dark
        // text colors and the translucent boxes are used. An empty or null listBg uses skin-aware
        // colors and drawables that follow the current theme.
        if (!TextUtils.isEmpty(item.listBg)) {
            dataBinding.llRoomSize.background = rankBackground
            dataBinding.llPeopleSize.background = rankBackground
            dataBinding.tvRoomSize.setTextColor(Color.parseColor("#333333"))
            dataBinding.tvID.setTextColor(Color.parseColor("#333333"))
            dataBinding.tvName.setTextColor(Color.parseColor("#222222"))
            dataBinding.tvPeopleSize.setTextColor(Color.parseColor("#333333"))
            // imgBg is shown only in this branch and set to GONE in the other, so a recycled row
            // never keeps an old image visible.
            dataBinding.imgBg.visibility = View.VISIBLE
            GlideUtils.loadRoundImage(context, item.listBg, 10, dataBinding.imgBg)
            dataBinding.ivPeopleSize.setImageDrawable(
                AppResourcesUtil.getDrawable(
                    R.mipmap.module_usercenter_icon_trade_union_people
                )
            )
            dataBinding.ivRoomSize.setImageDrawable(
                AppResourcesUtil.getDrawable(
                    R.mipmap.module_usercenter_icon_trade_union_room
                )
            )
        } else {
            dataBinding.llRoomSize.background = normalBackground
            dataBinding.llPeopleSize.background = normalBackground
            dataBinding.imgBg.visibility = View.GONE

            // These skin color resources are resolved on each bind, unlike normalColor above,
            // which is fixed at construction.
            dataBinding.tvID.setTextColor(R.color.color_999999_skin_66FFFFFF.getColorResource())
            dataBinding.tvRoomSize.setTextColor(
                R.color.color_333333_fffffff_skin
                    .getColorResource()
            )
            dataBinding.tvPeopleSize.setTextColor(
                R.color.color_333333_fffffff_skin
                    .getColorResource()
            )
            dataBinding.tvName.setTextColor(R.color.color_222222_skin_ffffff.getColorResource())
            dataBinding.ivPeopleSize.setImageDrawable(
                R.mipmap.module_usercenter_icon_trade_union_people
                    .getDrawableResource()
            )
            dataBinding.ivRoomSize.setImageDrawable(
                R.mipmap.module_usercenter_icon_trade_union_room
                    .getDrawableResource()
            )
        }
        // The avatar is loaded for every row, with R.mipmap.img_error_holder passed as the
        // fallback image.
        GlideUtils.loadImage164x164(
            context,
            item.avatar,
            dataBinding.img,
            R.mipmap.img_error_holder
        )
    }
}
