/*
 * Binds a received image chat message: it shows the sender's avatar, sizes and loads the picture
 * described by the message's JSON content, and opens a full-screen preview on tap. layoutViews
 * parses the content into a MessageImageBean and passes its size to limitPictureSizePx to fix the
 * view's layout size. On a tap it gathers the image URLs of the adapter's list so the preview can
 * page through them, starting at this image.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.bralazo.chat.R
import com.bralazo.chat.data.MessageImageBean
import com.bralazo.chat.databinding.ModuleChatItemReceviceImageBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.entity.Size
import com.solvimex.im.nim.message.IMKitImageMessage
import com.solvimex.im.nim.message.IMKitMessage

import kotlin.math.max

class ReceiveImageMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    val binding = DataBindingUtil.bind<ModuleChatItemReceviceImageBinding>(itemView)
    /**
     * Page source passed to the user page when the avatar is tapped; the listener reads it at
     * click time, so a value set after binding still applies.
     */
    var source: String? = null

    override fun layoutViews(
        msg: IMKitMessage,
        position: Int,
        fromUser: UserInfo?
    ) {
        binding?.let { binding ->
            GlideUtils.loadAvatar(binding.imgAvatar, fromUser?.avatar, fromUser?.isDynamicAvatar)
            binding.imgAvatar.setOnClickListener {
                val uid = fromUser?.uid.orEmpty()
                // Customer service accounts get no user page, so the tap is ignored for them.
                if (ConversationUtils.isCustomerService(uid)) return@setOnClickListener
                ARouter.getInstance()
                    .build("/usercenter/userpage_activity")
                    .withString("params_uid", fromUser?.uid)
                    .withString("params_page_source", source)
                    .navigation()
            }

            if (msg is IMKitImageMessage) {
                // A failure while parsing the content or sizing the view is caught and logged, and
                // this bind then sets no picture and no click listener on the image view.
                try {
                    val receivedMsg = Gson().fromJson(msg.content.orEmpty(), MessageImageBean::class.java)
                    val (width, height) = limitPictureSizePx(receivedMsg.size)
                    binding.img.layoutParams = LinearLayout.LayoutParams(width, height)
                    GlideUtils.loadRoundImage(
                        receivedMsg.mediaUrl,
                        8,
                        binding.img,
                        R.mipmap.img_error_holder
                    )

                    binding.img.setOnClickListener {
                        val imgList = arrayListOf<String>()
                        var initPosition = 0
                        val list = adapter?.list
                        // With no adapter list the preview holds only this image, at position 0.
                        if (list.isNullOrEmpty()) {
                            imgList.add("${receivedMsg.mediaUrl}")
                        } else {
                            // Collects the URL of each image message in list order; entries whose
                            // content fails to parse or has no URL are skipped, so preview indices
                            // count only usable images.
                            list.forEach {
                                if (it is IMKitImageMessage) {
                                    try {
                                        val imageMsg = Gson().fromJson(it.content, MessageImageBean::class.java)
                                        if (!imageMsg.mediaUrl.isNullOrEmpty()) {
                                            imgList.add(imageMsg.mediaUrl)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // The loop does not stop at a match, so a URL that appears twice opens
                            // at its last occurrence; if the URL is absent, initPosition stays 0.
                            for (index in imgList.indices) {
                                if (imgList[index] == receivedMsg.mediaUrl) {
                                    initPosition = index
                                }
                            }
                        }
                        ARouter.getInstance()
                            .build("/common/common_image_preview_activity")
                            .withSerializable("params_image_preview_url_list", imgList)
                            .withInt("params_image_preview_position", initPosition)
                            .navigation()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Scales the image so its longer side is the maximum size, without going below the minimum size.
    private fun limitPictureSizePx(size: Size?): Pair<Int, Int> {
        // Upper and lower bounds for the shown size, both passed through hwOffset.
        val max = 160.hwOffset()
        val min = 50.hwOffset()
        val width = size?.w.value()
        val height = size?.h.value()
        // A missing size or a non-positive side falls back to a max by max square.
        if (width <= 0F || height <= 0F) return Pair(max, max)

        val imgWidth: Int
        val imgHeight: Int
        if (width == height) {
            // Square images are not enlarged: a side below max keeps its own size, raised to at
            // least min, while a larger side is capped at max.
            imgWidth = if (width < max) max(min, width.toInt()) else max
            imgHeight = imgWidth
        } else if (width > height) {
            imgWidth = max
            imgHeight = max(min, (max / width * height).toInt())
        } else {
            // Portrait mirrors the landscape case: the height is max and the width scales by
            // max/height, so 100x200 with max 160 gives a width of 80.
            imgWidth = max(min, (max / height * width).toInt())
            imgHeight = max
        }
        return Pair(imgWidth, imgHeight)
    }
}
