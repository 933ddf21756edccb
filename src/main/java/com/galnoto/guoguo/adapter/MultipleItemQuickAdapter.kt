/*
 * Binds recommended-room cards of item type 3 for a multi-type quick adapter and keeps track of
 * each card's scrolling avatar strip. The full convert fills the names, labels, room ID badge, hot
 * count, cover and overlay images. It then hands the mic users' avatar URLs to the
 * MikeAutoFrameLayout and records that layout in a SparseArray keyed by layout position. The
 * payload convert reacts only to an "isStart" payload, starting or stopping that strip, and skips
 * this when the emulator check reports an emulator. cancel and clear let the owner stop every
 * recorded strip, and cancel also forgets them.
 */
package com.galnoto.guoguo.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.util.forEach
import androidx.lifecycle.LifecycleOwner

import cn.calravio.common.Constants
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.extension.setCompoundDrawable
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvimex.im.framework.imbase.widget.gone
import com.solvimex.im.framework.imbase.widget.visible
import com.galnoto.guoguo.R
import com.galnoto.guoguo.entity.QuickMultipleEntity
import com.snail.antifake.jni.EmulatorDetectUtil

import java.math.BigDecimal
import java.util.LinkedList

import unnamed.setTextToDinABold

class MultipleItemQuickAdapter(
    val viewLifecycleOwner: LifecycleOwner,data: MutableList<QuickMultipleEntity>?) :
    BaseMultiItemQuickAdapter<QuickMultipleEntity, BaseViewHolder>(data) {
    /**
     * Avatar strips recorded by layout position. Binding the same position again replaces the
     * earlier entry, and only cancel empties the map.
     */
    private var mikeAutoFrameLayouts = SparseArray<MikeAutoFrameLayout>()
    /**
     * Default overlay fetched once per adapter and shared by every card. It stays in place until a
     * configured overlay URL replaces it.
     */
    private val drawable = AppResourcesUtil.getDrawable(R.mipmap.img_room_layer2)

    init {
        // Only view type 3 has a layout, and convert below binds nothing for any other type.
        addItemType(3, R.layout.item_recom_image_text_view)
    }
    /**
     * Stops and cancels every recorded strip, then forgets them all, so clear has nothing to stop
     * until cards are bound again.
     */
    fun cancel(){
        if(mikeAutoFrameLayouts.size()!=0){
            mikeAutoFrameLayouts.forEach { key, value ->
                value.stopAutoScrolling()
                value.cancelAutoScrolling()
            }
            mikeAutoFrameLayouts.clear()
        }

    }
    /**
     * Only stops the recorded strips and leaves them in the map, unlike cancel.
     */
    fun clear(){
        if(mikeAutoFrameLayouts.size()!=0){
            mikeAutoFrameLayouts.forEach { _, value ->
                value.stopAutoScrolling()
            }
        }


    }
    /**
     * Partial rebind that handles only the "isStart" payload and ignores any other payload.
     * Auto-scrolling starts only when the item is flagged to start and has at least four avatar
     * entries. For example, three mic users keep the strip stopped.
     */
    override fun convert(holder: BaseViewHolder, item: QuickMultipleEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val isStart = item.isStart
        val content = item.content
        val mikeUser = content?.mikeUser
        var imageUrlList: MutableList<String> = if (mikeUser != null) {
            // Null avatars become empty strings, so they still count toward the four-entry
            // threshold.
            mikeUser.map { it.avatar ?:"" }.toMutableList()
        } else {
            mutableListOf()
        }
        val hotUserView = holder.getView<MikeAutoFrameLayout>(R.id.hotUser2)
        // On an emulator the whole payload loop is skipped, and the strip keeps whatever state it
        // had.
        if (!EmulatorDetectUtil.isEmulator(AppUtils.getContext())) {
            payloads.forEach {
                when (it.toString()) {
                    "isStart" -> {
                        if (isStart) {
                            if (imageUrlList.size >= 4) {
                                hotUserView.startAutoScrolling()
                            } else {
                                hotUserView.stopAutoScrolling()
                            }
                        } else {
                            hotUserView.stopAutoScrolling()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: QuickMultipleEntity) {
        when (holder.itemViewType) {
            3 -> {
                val content = item.content
                holder.setText(
                    R.id.roomName,
                    content?.name ?: ""
                )
                holder.setText(
                    R.id.roomType,
                    content?.label ?: ""
                )
                holder.setText(
                    R.id.userName,
                    content?.hostName ?: ""
                )
                // imgLayer and imgLayerView are the same view. The shared default goes in first,
                // and Glide replaces it only when the app config supplies an overlay URL.
                val imgLayer = holder.getView<ImageView>(R.id.imgLayer)
                imgLayer.setImageDrawable(drawable)
                val imgLayerView = holder.getView<ImageView>(R.id.imgLayer)
                AppSwitchConfig.appContent?.home?.imgRoomLayer?.let {
                    GlideUtils.loadImageWithHolder180xRatioH(
                        it,
                        imgLayerView
                    )
                }
                val ivClbRankGuildLogo = holder.getView<ImageView>(R.id.ivClbRankGuildLogo)
                val clbRankGuildLogo = content?.getClbRankGuildLogo()
                // A null or empty logo hides the view and skips the image load.
                ivClbRankGuildLogo.visibility = if (TextUtils.isEmpty(clbRankGuildLogo)) View.GONE else View.VISIBLE
                if (ivClbRankGuildLogo.visibility == View.VISIBLE) {
                    GlideUtils.loadImage(
                        context,
                        clbRankGuildLogo,
                        ivClbRankGuildLogo,
                    )
                }
                val animationDrawable =
                    holder.getView<ImageView>(R.id.itemLoadingImage).background as? AnimationDrawable
                // Started on every bind. With the as? cast, a background that is not an
                // AnimationDrawable leaves nothing to start.
                animationDrawable?.start()
                // hot must be a decimal string that BigDecimal can parse, and a missing value is
                // treated as "0".
                val hot = content?.hot ?: "0"
                // Values strictly above 10000 are shown in units of 10000 with one decimal,
                // rounded half-up. For example, "123456" becomes 12.3456 and then "12.3w", while
                // exactly "10000" stays as it is. Dividing by 10000 always terminates, so divide
                // needs no rounding mode.
                val txt = if (BigDecimal(hot) > BigDecimal("10000")) {
                    BigDecimal(hot)
                        .divide(BigDecimal("10000")).setScale(1, BigDecimal.ROUND_HALF_UP)
                        .toString() + "w"
                } else {
                    hot
                }

                holder.getView<TextView>(R.id.hotCount).setTextToDinABold(txt)

                val roomPKIcon = holder.getView<ImageView>(R.id.roomPKIcon)
                val tipRecom = holder.getView<ImageView>(R.id.tipRecom)
                val guizhutuijian = holder.getView<ImageView>(R.id.guizhutuijian)
                val roomIdString = holder.getView<TextView>(R.id.roomIdString)

                // When the personalization switch (default on) is off, the fake ID, PK icon,
                // recommend tag image and recommend tip are all suppressed in favour of the plain
                // ID layout.
                val viewIDTag = holder.getView<View>(R.id.viewIDTag)
                // 个性推荐功能开关
                val isPersonalityOpen =
                    MmkvHelper.getBool(Constants.PARAMS_SP_PERSONALIZATION_RECOMMEND, true)
                // 设置房间号
                if (content?.hasFakeId() == true && isPersonalityOpen) {
                    // Fake ID is shown in yellow with a flag drawable.
                    roomIdString.setTextToDinABold(content.fakeId)
                    roomIdString.setCompoundDrawable(R.drawable.icon_good_flag)
                    roomIdString.setTextColor(Color.parseColor("#FFE556"))
                } else {
                    // The plain path must reset the colour and drawables, because a recycled
                    // holder may still carry a fake-ID card's styling.
                    roomIdString.setTextToDinABold("ID：" + content?.roomId)
                    roomIdString.setTextColor(Color.parseColor("#FFFFFF"))
                    roomIdString.setCompoundDrawables(null, null, null, null)
                }
                // 是否开启 PK
                if (content?.isPk == true && isPersonalityOpen) {
                    roomPKIcon.visible()
                } else {
                    roomPKIcon.gone()
                }
                // 是否是归主推荐
                if (!content?.recommendTag.isNullOrEmpty() && isPersonalityOpen) {
                    guizhutuijian.visible()
                    GlideUtils.loadImage(context, content?.recommendTag, guizhutuijian)
                } else {
                    guizhutuijian.gone()
                }

                // 个性推荐
                if (content?.isRecommend == true && isPersonalityOpen) {
                    tipRecom.visible()
                    viewIDTag.gone()
                    // The left padding widens from 28 dp to 45 dp when a fake ID is shown, and the
                    // tip takes viewIDTag's place in this branch.
                    roomIdString.setPadding(
                        SizeUtils.dp2px(if (content?.hasFakeId() == true) 45f else 28f),
                        SizeUtils.dp2px(2f), SizeUtils.dp2px(6f), SizeUtils.dp2px(2f)
                    )
                } else {
                    tipRecom.gone()
                    viewIDTag.visible()
                    // Both branches set all four paddings, so a recycled view never keeps the
                    // other branch's values.
                    roomIdString.setPadding(
                        SizeUtils.dp2px(6f),
                        SizeUtils.dp2px(2f), SizeUtils.dp2px(6f), SizeUtils.dp2px(2f)
                    )
                }
                GlideUtils.loadImageAddHolder256x256(
                    context,
                    content?.cover,
                    12,
                    holder.getView<ImageView>(R.id.roomImage),
                    R.mipmap.img_error_holder
                )
                val hotUserView = holder.getView<MikeAutoFrameLayout>(R.id.hotUser2)
                val mikeUser = content?.mikeUser
                var imageUrlList: MutableList<String> = if (mikeUser != null) {
                    mikeUser.map { it.avatar ?: "" }.toMutableList()
                } else {
                    mutableListOf()
                }
                // A strip still running from the card this holder showed before is stopped,
                // cancelled and emptied before it receives the new list.
                if (hotUserView.running) {
                    hotUserView.stopAutoScrolling()
                    hotUserView.cancelAutoScrolling()
                    hotUserView.removeAllViews()
                }
                // The strip gets its own LinkedList copy rather than the list built here.
                val imageUrls = LinkedList(imageUrlList)
                hotUserView.setList(imageUrls)

                // Recorded so that cancel and clear can reach it later. Another holder bound at
                // the same position overwrites this key.
                mikeAutoFrameLayouts.put(holder.layoutPosition, hotUserView)
            }
        }
    }
}
