/*
 * Binds a sent voice message row and runs its playing animation. layoutViews records the bound
 * message, sizes the bubble from the duration and sets up a click that claims the adapter's shared
 * playingPosition, refreshes the row that held it before, and starts AudioPlayer. Holders are
 * reused, so the player callbacks and the timeout runnable check by identity that this holder
 * still shows the same message before touching views. They still clear playingPosition when it
 * points to that message. onRecycled drops the bound message and listener and cancels any pending
 * timeout.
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
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.TimeUtils
import com.bralazo.chat.R
import com.bralazo.chat.data.MessgeVoiceBean
import com.bralazo.chat.databinding.ModuleChatItemSendAudioBinding
import com.solvimex.im.nim.message.IMKitAudioMessage
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.abs

/**
 * 发送语音消息
 */
class SendAudioMessageHolder(onItemView: View) : MessageBaseHolder(onItemView) {
    var mBinding: ModuleChatItemSendAudioBinding? = DataBindingUtil.bind(itemView)
    /**
     * Compared with === by callbacks; a holder rebound to another message ignores events from the
     * earlier playback.
     */
    private var boundMessage: IMKitMessage? = null
    /**
     * Kept so resetVoiceAnimation can remove it before a new one is posted or when the row is
     * reset.
     */
    private var animationTimeout: Runnable? = null

    /**
     * 若当前播放的是该消息，清除 adapter 的 playingPosition
     */
    private fun clearPlayingPosition(msg: IMKitMessage) {
        val messageAdapter = adapter ?: return
        val pos = messageAdapter.playingPosition
        // Only cleared when the item at the stored position is this exact object, so another row's
        // playback is not cancelled.
        if (pos >= 0 && messageAdapter.getItem(pos) === msg) {
            adapter?.playingPosition = -1
        }
    }

    private fun isStillBoundTo(msg: IMKitMessage): Boolean = boundMessage === msg

    private fun resetVoiceAnimation() {
        val imgVoiceAnim = mBinding?.imgVoiceAnim ?: return
        animationTimeout?.let { imgVoiceAnim.removeCallbacks(it) }
        animationTimeout = null
        val ad = imgVoiceAnim.drawable as? AnimationDrawable
        ad?.stop()
        imgVoiceAnim.clearAnimation()
        imgVoiceAnim.setImageDrawable(R.drawable.img_voice_playing00.getDrawableResource())
    }

    private fun startVoiceAnimation(msg: IMKitMessage, durationSec: Int) {
        val imgVoiceAnim = mBinding?.imgVoiceAnim ?: return
        resetVoiceAnimation()
        if (SKinManager.isNightMode()) {
            imgVoiceAnim.setImageDrawable(R.drawable.module_chart_room_anim_chat_audio_playing.getDrawableResource())
        } else {
            imgVoiceAnim.setImageDrawable(R.drawable.anim_chat_audio_playing.getDrawableResource())
        }
        (imgVoiceAnim.drawable as? AnimationDrawable)?.start()
        // Fallback stop in case no completion callback arrives: a 5 s clip resets after 6000 ms.
        if (durationSec > 0) {
            val tr = Runnable {
                if (isStillBoundTo(msg)) {
                    resetVoiceAnimation()
                }
                clearPlayingPosition(msg)
            }
            imgVoiceAnim.postDelayed(tr, durationSec * 1000L + 1000L)
            animationTimeout = tr
        }
    }

    private fun viewHolderPositionFor(msg: IMKitMessage): Int {
        val bindingPos = bindingAdapterPosition
        // bindingAdapterPosition can be NO_POSITION or point at another item after list changes; a
        // linear identity search over adapter.list is then used. The result is -1 when nothing
        // matches, which equals NO_POSITION.
        if (bindingPos != RecyclerView.NO_POSITION && adapter?.getItem(bindingPos) === msg) {
            return bindingPos
        }
        return adapter?.list?.indexOfFirst { it === msg } ?: -1
    }

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        val binding = mBinding ?: return
        boundMessage = msg
        // Stops any animation or timeout left over from the message this holder showed before.
        resetVoiceAnimation()
        GlideUtils.loadAvatar(binding.imgAvatar, fromUser?.avatar, fromUser?.isDynamicAvatar)
        try {
            binding.imgMsgStatus.visibility = if (msg.getSendState() == 2) View.VISIBLE else View.GONE
            val voiceBean = GsonUtils.jsonToObj(msg.content, MessgeVoiceBean::class.java)
            val audioMsg = msg as? IMKitAudioMessage
            // Prefers the JSON duration, then the audio message's own duration, then 0.
            val duration: Int =
                voiceBean?.duration ?: if (audioMsg != null) audioMsg.duration.toInt() else 0
            // Blank JSON urls are skipped in favour of mediaUrl, then srcUrl; an empty result
            // makes the click do nothing.
            val url: String = voiceBean?.url?.takeIf { it.isNotBlank() }
                ?: voiceBean?.mediaUrl?.takeIf { it.isNotBlank() }
                ?: audioMsg?.srcUrl
                ?: ""
            binding.tvVoiceTime.text = "${duration}\""
            // An 11 s clip gets a 168 dp bubble (twice 84 dp); 10 s or less gets 104 dp.
            if (duration > 10) {
                val layoutParams = binding.llMsgContent.layoutParams
                layoutParams?.width = DimensionUtils.dp2px(84) * 2
                layoutParams?.height = DimensionUtils.dp2px(41)
                binding.llMsgContent.layoutParams = layoutParams
            } else {
                val layoutParams = binding.llMsgContent.layoutParams
                layoutParams?.width = DimensionUtils.dp2px(104)
                layoutParams?.height = DimensionUtils.dp2px(41)
                binding.llMsgContent.layoutParams = layoutParams
            }
            binding.imgVoiceAnim.setOnClickListener {
                if (url.isEmpty()) return@setOnClickListener
                val pos = viewHolderPositionFor(msg)
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val previous = adapter?.playingPosition ?: -1
                adapter?.playingPosition = pos
                // Rebinding the old row runs its resetVoiceAnimation, and its position no longer
                // matches playingPosition, so its animation stops. The itemCount check skips
                // positions that are gone.
                if (previous != -1 && previous != pos) {
                    val ad = adapter
                    if (previous < (ad?.itemCount ?: 0)) {
                        ad?.notifyItemChanged(previous)
                    }
                }
                AudioPlayer.getInstance().startPlay(url, object : AudioPlayer.OnAudioPlayListener {
                    override fun onStart() {
                        if (isStillBoundTo(msg)) {
                            startVoiceAnimation(msg, duration)
                        }
                    }

                    override fun onCompletion(success: Boolean?) {
                        if (isStillBoundTo(msg)) {
                            resetVoiceAnimation()
                        }
                        clearPlayingPosition(msg)
                    }
                })
            }
            val messageAdapter = adapter
            // Restarts the animation when a playing row is rebound, for example after scrolling
            // back. The fallback timeout then counts the full duration again.
            if (messageAdapter != null && messageAdapter.playingPosition == position && AudioPlayer.getInstance().isPlaying) {
                startVoiceAnimation(msg, duration)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adapter?.let {
            // At position 0 the header shows whenever sendTs is nonzero; with sendTs 0 its
            // visibility is left unchanged.
            if (position > 0) {
                it.getItem(position - 1)?.let { pre ->
                    if (abs(msg.sendTs - pre.sendTs) >= 300000) {
                        binding.tvTime.visibility = View.VISIBLE
                        binding.tvTime.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                    } else {
                        binding.tvTime.visibility = View.GONE
                    }
                } ?: run {
                    binding.tvTime.visibility = View.GONE
                }
            } else {
                if (msg.sendTs != 0L) {
                    binding.tvTime.visibility = View.VISIBLE
                    binding.tvTime.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                }
            }
        }
    }

    override fun onRecycled() {
        boundMessage = null
        // Removes the click closure that holds the old message and url; resetVoiceAnimation then
        // cancels the pending timeout.
        mBinding?.imgVoiceAnim?.setOnClickListener(null)
        resetVoiceAnimation()
    }
}
