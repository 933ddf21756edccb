/*
 * Binds a received image message in the room chat list. It parses the content JSON, sizes the
 * image view from the stored width and height, loads the image with rounded corners, and opens a
 * preview screen on tap. Sizing scales the longer side to a fixed maximum, keeps the aspect ratio,
 * and puts a floor on the shorter side. Messages that are not IMKitImageMessage are left
 * untouched, and parse errors are only printed.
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
import com.bralazo.chat.databinding.ModuleChatRoomItemReceviceImageBinding
import com.bralazo.chat.view.viewholder.MessageBaseHolder
import com.solvimex.im.nim.entity.Size
import com.solvimex.im.nim.message.IMKitImageMessage
import com.solvimex.im.nim.message.IMKitMessage

import java.util.ArrayList

import kotlin.math.max

class RoomReceiveImageMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    val binding: ModuleChatRoomItemReceviceImageBinding? = DataBindingUtil.bind(itemView)

    private fun limitPictureSizePx(size: Size?): Pair<Int, Int> {
        var defaultSize = (80 * 2).hwOffset()// 最大宽高
        val minSize = (25 * 2).hwOffset()// 最小宽高
        val srcWidth = size?.w.value()
        val srcHeight = size?.h.value()
        // Missing, zero or negative dimensions fall back to a square of the maximum size.
        if (srcWidth <= 0 || srcHeight <= 0) {//错误图片处理
            return Pair(defaultSize, defaultSize)
        } else {
            var toWidth = defaultSize
            var toHeight = defaultSize
            if (srcWidth == srcHeight) { // 原始宽高相同 正方形
                // A square smaller than the maximum keeps its own size but never drops below the
                // minimum; a square at or above the maximum is set to the maximum.
                if (srcWidth < defaultSize) {//原始宽高不超过最大宽高
                    toWidth = max(minSize, srcWidth.toInt())//不能小于最小值
                    toHeight = toWidth
                }
            } else if (srcWidth > srcHeight) {//宽>高
                toWidth = defaultSize
                // Height follows the aspect ratio: if the maximum were 160, a 400x200 source would
                // give 160/400*200 = 80, raised to the minimum if smaller.
                toHeight = max(minSize.toFloat(), (toWidth / srcWidth) * srcHeight).toInt()
            } else {// 高>宽
                toHeight = defaultSize
                toWidth = max(minSize.toFloat(), (toHeight / srcHeight) * srcWidth).toInt()
            }
            return Pair(toWidth, toHeight)
        }
    }

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {

        if (msg is IMKitImageMessage) {
            binding?.let { view ->
                try {
                    val content = msg.content ?: ""
                    val model = Gson().fromJson(content, MessageImageBean::class.java)
                    val pair = limitPictureSizePx(model.size)
                    view.imgView.layoutParams =
                        LinearLayout.LayoutParams(pair.first, pair.second)
                    GlideUtils.loadRoundImage(
                        model.mediaUrl,
                        8,
                        view.imgView,
                        R.mipmap.img_error_holder
                    )
                    view.imgView.setOnClickListener {
                        val dataSource = ArrayList<String>().apply {
                            // The preview gets a one-item list, and a null mediaUrl becomes the
                            // text null.
                            add(model.mediaUrl.toString())
                        }
                        ARouter.getInstance()
                            .build("/common/common_image_preview_activity")
                            .withSerializable("params_image_preview_url_list", dataSource)
                            .navigation()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
