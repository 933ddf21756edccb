/*
 * Binds an outgoing chat-room image message. It parses the message content as JSON into an image
 * bean and fits the reported picture size into a bounded box with limitPictureSizePx. That box
 * sizes the image view before the picture loads. Tapping the image opens a preview screen through
 * an ARouter route that carries that single URL.
 */
package com.bralazo.chat.view.roomChart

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
import com.bralazo.chat.databinding.ModuleChatRoomItemSendImageMessageBinding
import com.bralazo.chat.view.viewholder.MessageBaseHolder
import com.solvimex.im.nim.entity.Size
import com.solvimex.im.nim.message.IMKitImageMessage
import com.solvimex.im.nim.message.IMKitMessage

import java.util.ArrayList

class RoomSendImageMessageHolder(itemview: View) : MessageBaseHolder(itemview) {
    /**
     * Null when the item view has no data binding; layoutViews then returns without touching any
     * view.
     */
    val mBinding: ModuleChatRoomItemSendImageMessageBinding? =
        DataBindingUtil.bind(itemview)

    /**
     * Returns the (width, height) in pixels for the image view. The default box is 160 hwOffset
     * units square, and no computed side drops below 50 units. A missing, zero or negative width
     * or height falls back to the full square box.
     */
    private fun limitPictureSizePx(size: Size?): Pair<Int, Int> {
        //图片宽高搭配
        var pictureW = 160.hwOffset()
        var pictureH = 160.hwOffset()
        val minSizePx = 50.hwOffset()
        val picW = size?.w.value()
        val picH = size?.h.value()
        if (picW <= 0 || picH <= 0) {
            return Pair(pictureW, pictureH)
        }
        // A square image uses its own side if that is smaller than the box, raised to the minimum
        // if needed; otherwise it uses the box side. The height always equals the width here.
        if (picW == picH) {
            pictureW = if (picW < pictureW) {
                Math.max(minSizePx, picW.toInt())
            } else {
                pictureW
            }
            pictureH = pictureW
        } else if (picW > picH) {
            // 宽为固定值 高做相应处理
            pictureH = Math.max(minSizePx.toFloat(), pictureW / picW * picH).toInt()
        } else {
            // 高为固定值 宽做相应处理
            pictureW = Math.max(minSizePx.toFloat(), pictureH / picH * picW).toInt()
        }
        // In the non-square branches the longer side keeps the default box size even for small
        // images, and the other side is scaled by the ratio. For example, an 800 by 400 image gets
        // a height of half the box width, raised to the minimum if smaller. The ratio is computed
        // in floats and truncated by toInt.
        return Pair(pictureW, pictureH)
    }

    /**
     * Does nothing for any message that is not an IMKitImageMessage.
     */
    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        if (msg !is IMKitImageMessage) {
            return
        }
        val mBinding = mBinding ?: return
        // A parse or binding failure is caught and only printed; no fallback size or image is
        // applied in that case.
        try {
            val contentJson =  msg?.content ?:""
            val gson = Gson()
            val  imageEntity: MessageImageBean = gson.fromJson<MessageImageBean>(
                contentJson,
                MessageImageBean::class.java
            )

            // 根据图片尺寸设置布局尺寸
            val picSize = imageEntity.size
            val real = limitPictureSizePx(picSize)
            val realWidth = real.first
            val realHeight = real.second
            // New LinearLayout params replace whatever params the view had, fixing it to the
            // computed size.
            mBinding.imgView.layoutParams =
                LinearLayout.LayoutParams(realWidth, realHeight)
            val imageUrl = imageEntity.mediaUrl

            // Loads the URL with a corner value of 8 and passes the img_error_holder drawable
            // along.
            GlideUtils.loadRoundImage(
                imageUrl,
                8,
                mBinding.imgView,
                R.mipmap.img_error_holder
            )

            //发送图片打开预览聊天图片
            mBinding.imgView.setOnClickListener {
                // The preview receives a one-element list holding this message's URL, sent as a
                // Serializable extra under params_image_preview_url_list.
                val imgList = ArrayList<String>().apply {
                    add(imageEntity.mediaUrl.toString())
                }
                ARouter.getInstance()
                    .build("/common/common_image_preview_activity")
                    .withSerializable("params_image_preview_url_list",imgList)
                    .navigation()
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
