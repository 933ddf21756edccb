/*
 * Binds a received voice message in the room chat list. It restyles the bubble, parses the content
 * JSON for the duration and the audio URL, and sizes the bubble by duration. A tap on the voice
 * icon plays the audio through the shared AudioPlayer, whose start and completion callbacks switch
 * the icon between a still frame and a running animation. A parse error resets the holder to a
 * blank bubble of short size that does nothing on tap. Last, the send time is compared with the
 * previous adapter item to decide on a time header.
 */
package com.bralazo.chat.view.roomChart

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.View

import androidx.databinding.DataBindingUtil

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.TimeUtils

import com.google.gson.Gson
import com.bralazo.chat.R
import com.bralazo.chat.data.MessgeVoiceBean
import com.bralazo.chat.databinding.ModuleChatItemReceiveAudioBinding
import com.bralazo.chat.fragment.HideEvent
import com.bralazo.chat.view.viewholder.MessageBaseHolder
import com.solvimex.im.framework.imbase.widget.gone
import com.solvimex.im.nim.message.IMKitMessage

import java.util.Date

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus

class RoomReceiveAudioMessageHolder(onItemView: View) : MessageBaseHolder(onItemView) {

    var mBinding: ModuleChatItemReceiveAudioBinding? = DataBindingUtil.bind(itemView)

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {

        mBinding?.let { v ->
            v.avatar.gone()
            v.voiceTime.setTextColor(Color.parseColor("#FFFFFF"))
            v.msgContent.setBackgroundResource(R.drawable.module_room_chat_bg_text_receive_msg)
            // The still frame is set on every bind, so a recycled holder does not keep the
            // animation of an earlier message.
            v.voiceAnim.setImageResource(R.drawable.module_chart_room_img_voice_playing00)
            try {
                val content = msg.content ?: ""
                // Empty content makes Gson return null, which fails the non-null declaration.
                // That, or any parse error, drops to the catch, which clears the duration text and
                // tap handling and sets the short size.
                val voiceBean: MessgeVoiceBean = Gson().fromJson(content, MessgeVoiceBean::class.java)
                // A duration of 7 shows as 7" and a null duration prints as null".
                val finalContent = "${voiceBean.duration}\""
                val params = v.msgContent.layoutParams
                // Clips longer than 10 seconds get double width: a duration of 15 gives 168dp,
                // while 10 or null keeps 84dp.
                if ((voiceBean.duration ?: 0) > 10) {
                    params?.width = DimensionUtils.dp2px(84) * 2
                    params?.height = DimensionUtils.dp2px(41)
                    v.msgContent.layoutParams = params
                } else {

                    params?.width = DimensionUtils.dp2px(84)
                    params?.height = DimensionUtils.dp2px(41)
                    v.msgContent.layoutParams = params
                }
                v.voiceTime.text = finalContent
                v.voiceAnim.setOnClickListener {
                    // HideEvent is posted on every tap before the URL check, so subscribers
                    // receive it even when nothing plays.
                    EventBus.getDefault().post(HideEvent())
                    var playUrl = voiceBean.url
                    // url is preferred and mediaUrl is the fallback; with neither, the tap ends
                    // here.
                    if (playUrl.isNullOrEmpty()) playUrl = voiceBean.mediaUrl
                    if (playUrl.isNullOrEmpty()) return@setOnClickListener
                    AudioPlayer.getInstance().startPlay(playUrl, object : AudioPlayer.OnAudioPlayListener {
                        override fun onCompletion(success: Boolean?) {
                            v.voiceAnim.setImageResource(R.drawable.module_chart_room_img_voice_playing00)
                        }

                        override fun onStart() {
                            v.voiceAnim.setImageResource(R.drawable.module_chart_room_anim_chat_audio_playing)
                            val drawable = v.voiceAnim.drawable
                            (drawable as AnimationDrawable).start()
                        }

                    })

                }
            } catch (e: Exception) {
                e.printStackTrace()
                v.voiceTime.text = ""
                // Clearing the listener stops a recycled holder from replaying the audio of an
                // earlier message.
                v.voiceAnim.setOnClickListener(null)
                v.msgContent.layoutParams?.let { p ->
                    p.width = DimensionUtils.dp2px(84)
                    p.height = DimensionUtils.dp2px(41)
                    v.msgContent.layoutParams = p
                }
            }

            adapter?.apply {
                var showTime = false
                if (position > 0) {
                    val prevItem: IMKitMessage? = getItem(position - 1)
                    if (prevItem != null && msg.sendTs > 0) {
                        // The time shows when this message and the previous one are at least
                        // 300000 ms (five minutes) apart in either order; a send time of 0 or less
                        // never shows it.
                        showTime = abs(msg.sendTs - prevItem.sendTs) >= 300000L //两条消息间隔大于5分钟，显示时间
                    }
                } else if (msg.sendTs > 0) {
                    showTime = true //first msg
                }
                if (showTime) {
                    v.time.visibility = View.VISIBLE
                    v.time.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                } else {
                    v.time.visibility = View.GONE
                }
            }
        }
    }
}
