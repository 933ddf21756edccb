/*
 * Binds the sender's own voice message in a room chat. The avatar is hidden, colors and the bubble
 * background are fixed, and the JSON content gives a duration label and a bubble width. Tapping
 * the voice icon plays the URL through the shared AudioPlayer, and its callbacks swap the icon
 * between a static frame and an animation. The adapter's playingPosition records which row is
 * playing, so the row that played before can be rebound. The time label appears for the first row
 * or after a gap of five minutes or more from the previous adapter item.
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
import com.bralazo.chat.databinding.ModuleChatItemSendAudioBinding
import com.bralazo.chat.view.viewholder.MessageBaseHolder
import com.solvimex.im.framework.imbase.widget.gone
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date

class RoomSendAudioMessageHolder(onItemView: View) : MessageBaseHolder(onItemView) {

    var mBinding: ModuleChatItemSendAudioBinding? = null

    init {
        // The binding is made once and serves every message the recycled view shows, so each bind
        // resets colors, icon and listeners.
        mBinding = DataBindingUtil.bind(itemView)
    }

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.apply {
            imgAvatar.gone()

            tvTime.setTextColor(Color.parseColor("#BBBBBB"))
            tvVoiceTime.setTextColor(Color.parseColor("#FFFFFF"))
            llMsgContent.setBackgroundResource(R.drawable.module_room_chat_bg_text_send_msg)

            // Resets the icon to the static frame first, so a recycled row does not keep an
            // animation from the message it showed before.
            imgVoiceAnim.setImageResource(R.drawable.module_chart_room_img_voice_playing00)

            try {
                val content = msg.content ?: ""
                val messageBean = Gson().fromJson(content, MessgeVoiceBean::class.java)

                // A duration of 7 shows as 7 followed by a double quote.
                var text: String? = messageBean.duration.toString() + "\""
                tvVoiceTime.text = text

                if (imgVoiceAnim.drawable != null && imgVoiceAnim.drawable is AnimationDrawable) {
                    (imgVoiceAnim.drawable as AnimationDrawable).stop()
                    imgVoiceAnim.clearAnimation()
                    imgVoiceAnim.setImageResource(R.drawable.module_chart_room_img_voice_playing00)
                }

                var duration = messageBean.duration
                // Durations above 10 get a bubble 168 dp wide (twice 84 dp); all others, including
                // null, get 104 dp. For example, 11 gives the wide bubble and 10 the narrow one,
                // both 41 dp high.
                if (duration != null && duration > 10) {
                    var layoutParams = llMsgContent.layoutParams
                    layoutParams?.width = (DimensionUtils.dp2px(84) * 2)
                    layoutParams?.height = (DimensionUtils.dp2px(41))
                    llMsgContent.layoutParams = layoutParams
                } else {
                    var layoutParams = llMsgContent.layoutParams
                    layoutParams?.width = (DimensionUtils.dp2px(104))
                    layoutParams?.height = (DimensionUtils.dp2px(41))
                    llMsgContent.layoutParams = layoutParams
                }
                imgVoiceAnim.setOnClickListener {
                    // Nothing is played when the parsed message has no URL.
                    if (messageBean.url.isNullOrEmpty()){
                        return@setOnClickListener
                    }
                    AudioPlayer.getInstance().startPlay(messageBean.url, object : AudioPlayer.OnAudioPlayListener {
                        override fun onStart() {
                            val lastPlayPos = adapter?.playingPosition
                            if (lastPlayPos != null) {
                                // A row is rebound only when a different row was marked as
                                // playing, which returns its icon to the static frame set on bind;
                                // -1 means no row is playing.
                                if (lastPlayPos != -1 && lastPlayPos != position) {
                                    adapter?.notifyItemChanged(lastPlayPos)
                                }
                            }
                            // Records the position captured at bind time, so a later start on
                            // another row can rebind this one.
                            adapter?.playingPosition = position
                            imgVoiceAnim.setImageResource(R.drawable.module_chart_room_anim_chat_audio_playing)
                            (imgVoiceAnim.drawable as AnimationDrawable).start()
                        }

                        override fun onCompletion(s: Boolean?) {
                            if (imgVoiceAnim.drawable != null && imgVoiceAnim.drawable is AnimationDrawable) {
                                (imgVoiceAnim.drawable as AnimationDrawable).stop()
                            }

                            // Clears the drawable before setting the static frame, so the stopped
                            // animation is dropped from the view.
                            imgVoiceAnim.setImageDrawable(null)
                            imgVoiceAnim.clearAnimation()
                            imgVoiceAnim.setImageResource(R.drawable.module_chart_room_img_voice_playing00)
                        }
                    })
                }
            } catch (e: Exception) {
                // A parse failure skips the width setup and clears the duration and tap handling;
                // the timestamp logic below still runs.
                e.printStackTrace()
                tvVoiceTime.text = ""
                imgVoiceAnim.setOnClickListener(null)
            }

            // 显示时间
            if (adapter != null) {
                // With an adapter attached, the label shows for row 0 with a positive time, or
                // when this item and the previous one differ by 300000 ms or more. Without an
                // adapter, the label keeps whatever state the recycled view had.
                if (position > 0) {
                    val previousMsg = adapter?.getItem(position - 1)
                    if (previousMsg != null && msg.getUpdateTime() > 0)
                        // 5 minutes
                        if (Math.abs(msg.getUpdateTime() - previousMsg.getUpdateTime()) >= 300000L) {
                            tvTime.visibility = View.VISIBLE
                            tvTime.text = TimeUtils.getTimeFormatText(Date(msg.getUpdateTime()))
                        } else {
                            tvTime.visibility = View.GONE
                        }
                    else {
                        tvTime.visibility = View.GONE
                    }
                } else if (msg.getUpdateTime() > 0) {
                    tvTime.visibility = View.VISIBLE
                    tvTime.text = TimeUtils.getTimeFormatText(Date(msg.getUpdateTime()))
                } else {
                    tvTime.visibility = View.GONE
                }
            }
        }
    }
}
