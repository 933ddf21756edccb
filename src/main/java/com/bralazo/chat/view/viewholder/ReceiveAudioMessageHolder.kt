/*
 * Binds one received voice message row in a chat list: the sender's avatar, a duration label, a
 * bubble sized by clip length, an unread dot, a timestamp header, and tap-to-play. A tap marks the
 * message read and picks `url` or `mediaUrl`. It then stores this row as the adapter's
 * `playingPosition`, refreshes the previously playing row and starts the shared `AudioPlayer`.
 * Player callbacks and a delayed stop runnable change views only while `boundMessage` is still the
 * same object. `onRecycled` drops that link and cancels the pending stop.
 */
package com.bralazo.chat.view.viewholder

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.bralazo.chat.R
import com.bralazo.chat.data.MessgeVoiceBean
import com.bralazo.chat.databinding.ModuleChatItemReceiveAudioBinding
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.abs

class ReceiveAudioMessageHolder(onItemView:View):MessageBaseHolder(onItemView)  {

    var mBinding :ModuleChatItemReceiveAudioBinding? = DataBindingUtil.bind<ModuleChatItemReceiveAudioBinding>(onItemView)

    private var animationTimeout: Runnable? = null
    /**
     * Compared by reference, not by equality, so callbacks from an earlier binding cannot animate
     * a holder that now shows a different message.
     */
    private var boundMessage: IMKitMessage? = null

    private fun isStillBoundTo(msg: IMKitMessage): Boolean {
        return boundMessage === msg
    }

    /**
     * Clears the adapter's position only when the item at that index is this exact message, so a
     * finished clip never erases a position another row has since claimed.
     */
    private fun clearPlayingPosition(msg: IMKitMessage) {
        val playing = adapter?.playingPosition ?: -1
        if (playing < 0) return
        if (adapter?.getItem(playing) === msg) {
            adapter?.playingPosition = -1
        }
    }

    /**
     * Prefers the live `bindingAdapterPosition` when it still maps to `msg`. Otherwise it scans
     * the adapter list by identity, and returns -1 when the message is absent or there is no
     * adapter.
     */
    private fun viewHolderPositionFor(msg: IMKitMessage): Int {
        val liveAdapterPosition = bindingAdapterPosition
        if (liveAdapterPosition != RecyclerView.NO_POSITION && adapter?.getItem(liveAdapterPosition) === msg) {
            return liveAdapterPosition
        }
        return adapter?.list?.indexOfFirst { it === msg } ?: -1
    }

    private fun startVoiceAnimation(msg: IMKitMessage, durationSeconds: Int) {
        val binding = mBinding ?: return
        val anim = binding.voiceAnim ?: return

        // Cancels any stop runnable left from an earlier play, so at most one timeout is pending
        // per holder.
        resetVoiceAnimation()
        anim.setImageDrawable(
            if (SKinManager.isNightMode()) {
                getDrawableResource(R.drawable.module_chart_room_anim_chat_audio_playing)
            } else {
                getDrawableResource(R.drawable.anim_chat_audio_playing)
            }
        )

        val animationDrawable: AnimationDrawable? = anim.drawable as? AnimationDrawable
        animationDrawable?.start()

        // Fallback stop in case no completion callback arrives; for example, an 8-second clip is
        // stopped after 9000 ms. A duration of zero or less schedules nothing.
        if (durationSeconds > 0) {
            val stopAnimation = Runnable {
                if (isStillBoundTo(msg)) {
                    resetVoiceAnimation()
                }
                clearPlayingPosition(msg)
            }
            anim.postDelayed(stopAnimation, durationSeconds * 1000L + 1000L)
            animationTimeout = stopAnimation
        }
    }

    private fun resetVoiceAnimation() {
        val binding = mBinding ?: return
        val anim = binding.voiceAnim ?: return
        animationTimeout?.let { anim.removeCallbacks(it) }
        animationTimeout = null
        val animationDrawable: AnimationDrawable? = anim.drawable as? AnimationDrawable
        animationDrawable?.stop()
        anim.clearAnimation()
        // Restores the static first frame as the idle icon.
        anim.setImageDrawable(getDrawableResource(R.drawable.img_voice_playing00))
    }

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        val binding = mBinding ?: return
        boundMessage = msg
        // A recycled holder may still be animating for its previous message, so every bind starts
        // from the idle state.
        resetVoiceAnimation()
        //封禁用户展示默认头像
        if(fromUser?.isBan == true){
            GlideUtils.loadImage(R.mipmap.img_error_holder_circle, binding.avatar)
        }else{
            GlideUtils.loadAvatar(binding.avatar,fromUser?.avatar,fromUser?.isDynamicAvatar)
        }
        try {
            // If parsing or reading the bean throws, the catch skips sizing, the labels and the
            // click listener, while the avatar and timestamp still bind.
            val content = Gson().fromJson(msg.content?:"",MessgeVoiceBean::class.java)
            val time = StringBuilder("")
            time.append(content.duration).append("\"")

            val duration = content.duration
            // Clips over 10 seconds get a 168dp bubble instead of 84dp; the height is 41dp either
            // way.
            if (duration != null && duration > 10) {
                val lp = binding.msgContent.layoutParams
                lp?.width = DimensionUtils.dp2px(84) * 2
                lp?.height = DimensionUtils.dp2px(41)
                binding.msgContent.layoutParams = lp
            } else {
                val lp = binding.msgContent.layoutParams
                lp?.width = DimensionUtils.dp2px(84)
                lp?.height = DimensionUtils.dp2px(41)
                binding.msgContent.layoutParams = lp
            }

            val isRead = msg.hasRead()
            binding.voiceUnread.visibility = if (isRead) View.GONE else View.VISIBLE
            binding.voiceTime.text = time
            // When an adapter is attached, the timestamp block below replaces or hides this text.
            binding.time.text = time.toString()
//设置语音点击播放
            binding.voiceAnim.setOnClickListener{
                // Read state is saved on the first tap, before the URL check, so even an
                // unplayable message loses its unread dot.
                if (!msg.hasRead()){
                    msg.markReadState()
                    msg.updateToDb(true)
                    binding.voiceUnread.visibility = View.GONE
                }
                var url = content.url
                if(url.isNullOrEmpty()){
                    url = content.mediaUrl
                }
                if(url.isNullOrEmpty()){
                    return@setOnClickListener
                }
                val currentPosition = viewHolderPositionFor(msg)
                if (currentPosition == -1) {
                    return@setOnClickListener
                }
                val previousPosition = adapter?.playingPosition ?: -1
                adapter?.playingPosition = currentPosition
                // Rebinding the old row lets its `layoutViews` see a `playingPosition` that no
                // longer matches, which leaves it idle. The bound check skips indices past the
                // current item count.
                if (previousPosition != -1 && previousPosition != currentPosition && previousPosition < (adapter?.itemCount ?: 0)) {
                    adapter?.notifyItemChanged(previousPosition)
                }
                val player = AudioPlayer.getInstance()
                player.startPlay(url, object : AudioPlayer.OnAudioPlayListener {
                    override fun onStart() {
                        if (isStillBoundTo(msg)) {
                            startVoiceAnimation(msg, content.duration ?: 0)
                        }
                    }
                    // The position is cleared even after rebinding, because it is adapter state,
                    // but the views are reset only if they still show `msg`.
                    override fun onCompletion(success: Boolean?) {
                        if (isStillBoundTo(msg)) {
                            resetVoiceAnimation()
                        }
                        clearPlayingPosition(msg)
                    }
                })

            }

            // Resumes the animation when the playing row is rebound, for example after scrolling
            // back; the timeout restarts with the full duration.
            if (adapter?.playingPosition == position && AudioPlayer.getInstance().isPlaying) {
                startVoiceAnimation(msg, content.duration ?: 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        adapter?.let {
            // The first row always shows its time. Later rows show it only when the gap to the
            // previous message is at least 300000 ms, so a 4-minute gap hides it.
            if (position > 0) {
                val lastItem = adapter?.getItem(position - 1)
                if (lastItem != null) {
                    val diff = abs(msg.sendTs - lastItem.sendTs)
                    if (diff >= 5 * 60000) {
                        binding.time.visibility = View.VISIBLE
                        binding.time.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                    } else {
                        binding.time.visibility = View.GONE
                    }
                } else {
                    binding.time.visibility = View.GONE
                }
            } else {
                binding.time.visibility = View.VISIBLE
                binding.time.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
            }
        }
        //语音接收消息点击头像
        binding.avatar.setOnClickListener{
            // Opens the sender's user page, passing `chat` as the page source and the sender's
            // uid.
            ARouter.getInstance().build("/usercenter/userpage_activity").withString("params_page_source", "chat").withString("params_uid", fromUser?.uid).navigation()
        }
    }

    override fun onRecycled() {
        // With `boundMessage` null, late player callbacks skip view changes, and the reset removes
        // the pending stop runnable.
        boundMessage = null
        mBinding?.voiceAnim?.setOnClickListener(null)
        resetVoiceAnimation()
    }
}
