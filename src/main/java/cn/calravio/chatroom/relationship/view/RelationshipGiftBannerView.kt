/*
 * Shows a relationship-invite banner. setData builds a background address and a detail-image
 * address from the relationship name, loads both images and the avatar, and writes a styled title
 * and description. Tapping the detail image passes the uid to callBack. clear blanks the images
 * and texts and hides the avatar so the view can be filled again by a later setData.
 */
package cn.calravio.chatroom.relationship.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.calravio.chatroom.databinding.ModuleCartroomDialogGiftRelativeTipsBinding
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import com.blankj.utilcode.util.SpanUtils

/**
 * 亲密关系 banner view
 */
class RelationshipGiftBannerView : FrameLayout {

    /**
     * Inflated lazily with no parent; the constructor's addView is what attaches the root to this
     * layout.
     */
    private val binding: ModuleCartroomDialogGiftRelativeTipsBinding by lazy {
        ModuleCartroomDialogGiftRelativeTipsBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Receives the uid from the most recent setData when the detail image is tapped; while null,
     * taps do nothing.
     */
    var callBack: ((String) -> Unit)? = null
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        this.addView(binding.root)
    }

    /**
     * The two addresses differ only by the _detail suffix. For relatives "X" they end in
     * panel_X.png and panel_X_detail.png. The name is placed into the path as given, without
     * encoding.
     */
    private fun getBannerBg(relatives: String): Pair<String, String> {
        return Pair(
            "https://h5.chatapp.example/static/domain/concern/img/panel_$relatives.png",
            "https://h5.chatapp.example/static/domain/concern/img/panel_${relatives}_detail.png"
        )
    }

    /**
     * In the span chains below, each setForegroundColor colors only the segment appended just
     * before it. So the bracketed relationship name in both texts and the gift name are
     * highlighted. The user name is cut by truncateName to 7 and the gift name to 5.
     */
    fun setData(avatar: String, userName: String, uid: String, relatives: String, giftName: String) {
        val imgs = getBannerBg(relatives)
        GlideUtils.loadImage(context, imgs.first, binding.ivBannerBg)
        GlideUtils.loadImage(context, imgs.second, binding.ivGoDetail)
        binding.ivUserAvatar.visibility = View.VISIBLE
        GlideUtils.loadImage(context, avatar, binding.ivUserAvatar)
        // 设置标题部分的文本
        SpanUtils.with(binding.relativesTitle)
            .append(AppStringUtils.truncateName(userName, 7)) // 开头文本
            .append("与你成为") // 开头文本
            .append("【${relatives}】") // 特殊部分
            .setForegroundColor(Color.parseColor("#FCDC7A")) // 设置颜色
            .create()
        // 设置描述部分的文本
        SpanUtils.with(binding.relativesDesc)
            .append("赠送") // 开头文本
            .append(AppStringUtils.truncateName(giftName, 5)) // 开头文本
            .setForegroundColor(Color.parseColor("#FCDC7A")) // 设置礼物名称的颜色
            .append("发起申请，对方接受后解锁") // 结尾文本
            .append("【${relatives}】") // 特殊部分
            .setForegroundColor(Color.parseColor("#FCDC7A")) // 设置颜色
            .append("关系")
            .create()
        // Each setData call replaces this listener, so the callback always gets the uid from the
        // latest call.
        binding.ivGoDetail.clickWithTrigger {
            callBack?.invoke(uid)
        }
    }

    fun clear() {
        binding.ivBannerBg.setImageDrawable(null)
        binding.ivGoDetail.setImageDrawable(null)
        binding.ivUserAvatar.setImageDrawable(null)
        // Hiding the avatar pairs with setData making it visible again.
        binding.ivUserAvatar.visibility = View.GONE
        binding.relativesTitle.text = ""
        binding.relativesDesc.text = ""
    }
}
