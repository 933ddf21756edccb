/*
 * Binds a sent image row: the current user's avatar with a link to their profile, the time label,
 * and for image messages a rounded picture sized by limitPictureSizePx. Tapping the picture
 * gathers the media URLs of every image message in the adapter and opens the preview at this
 * message's URL. Parse errors only skip the picture.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.bralazo.chat.R
import com.bralazo.chat.data.MessageImageBean
import com.bralazo.chat.databinding.ModuleChatItemSendImageMessageBinding
import com.solvimex.im.nim.entity.Size
import com.solvimex.im.nim.message.IMKitImageMessage
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.abs
import kotlin.math.max

/**
 * Shows an image message sent by this user. Tapping the image opens a preview of every image
 * message in the adapter's list, as for received images.
 */
class SendImageMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    /**
     * May be null when the view has no binding, and then layoutViews does nothing.
     */
    val binding = DataBindingUtil.bind<ModuleChatItemSendImageMessageBinding>(itemView)
    var source: String? = null

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        val binding = binding ?: return
        val userInfo = UserUtils.getUserInfo()
        GlideUtils.loadAvatar(binding.imgAvatar, userInfo.avatar, userInfo.isDynamicAvatar)
        // Opens the current user's own profile page, tagged with this holder's source.
        binding.imgAvatar.setOnClickListener {
            ARouter.getInstance()
                .build("/usercenter/userpage_activity")
                .withString("params_uid", userInfo.uid)
                .withString("params_page_source", source)
                .navigation()
        }
        val lastMsg = if (position > 0) adapter?.getItem(position - 1) else null
        // The first row always shows its time; later rows show it only when at least 300000 ms
        // (five minutes) separate them from the previous item in either direction.
        if (position == 0 || (lastMsg != null && abs(msg.sendTs - lastMsg.sendTs) >= 5 * 60 * 1000)) {
            binding.tvTime.visibility = View.VISIBLE
            binding.tvTime.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
        } else {
            binding.tvTime.visibility = View.GONE
        }
        // Non-image messages keep only the avatar and the time.
        if (msg !is IMKitImageMessage) return
        try {
            val sentMsg = Gson().fromJson(msg.content.orEmpty(), MessageImageBean::class.java)
            val (width, height) = limitPictureSizePx(sentMsg.size)
            // The layout params are replaced on every bind, so a recycled holder takes the new
            // size.
            binding.img.layoutParams = LinearLayout.LayoutParams(width, height)
            GlideUtils.loadRoundImage(sentMsg.mediaUrl, 8, binding.img, R.mipmap.img_error_holder)
            binding.img.setOnClickListener {
                // URLs are collected in adapter order, and entries that fail to parse or have an
                // empty URL are skipped.
                val imgList = arrayListOf<String>()
                adapter?.list?.forEach {
                    if (it is IMKitImageMessage) {
                        runCatching { Gson().fromJson(it.content, MessageImageBean::class.java) }
                            .getOrNull()?.mediaUrl?.takeIf { url -> url.isNotEmpty() }?.let(imgList::add)
                    }
                }
                // When nothing was collected, the preview gets a list holding only this message's
                // URL.
                if (imgList.isEmpty()) imgList.add("${sentMsg.mediaUrl}")
                ARouter.getInstance()
                    .build("/common/common_image_preview_activity")
                    .withSerializable("params_image_preview_url_list", imgList)
                    .withInt("params_image_preview_position", imgList.lastIndexOf(sentMsg.mediaUrl).coerceAtLeast(0))
                    .navigation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Scales the image so its longer side is the maximum size, without going below the minimum size.
    private fun limitPictureSizePx(size: Size?): Pair<Int, Int> {
        // Both limits pass through hwOffset before any comparison.
        val max = 160.hwOffset()
        val min = 50.hwOffset()
        val width = size?.w.value()
        val height = size?.h.value()
        // An unknown or non-positive dimension gives a square of the maximum size.
        if (width <= 0F || height <= 0F) return Pair(max, max)
        return when {
            // For example, with max 160 and min 50, a 300×150 image gives 160×80, a 1000×100 strip
            // gives 160×50 after its 16 is raised to 50, and a 100×100 square stays 100×100.
            width == height -> (if (width < max) max(min, width.toInt()) else max).let { Pair(it, it) }
            width > height -> Pair(max, max(min, (max / width * height).toInt()))
            else -> Pair(max(min, (max / height * width).toInt()), max)
        }
    }
}
