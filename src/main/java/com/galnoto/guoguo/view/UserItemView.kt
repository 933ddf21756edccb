/*
 * Binds a game-partner list row (ItemHomeGameV2Binding) from either of two bean types and drives
 * one voice-sample player for those rows. Each setUserItemViewData overload fills in the avatar,
 * gender, tag, order count, price and voice chip. Its tap handler either stops the sample that is
 * playing, or records that sample's duration and label and hands the skill to playCallback.
 * startPlayAudio switches icons and status on AudioPlayer events and starts a one-second countdown
 * that writes into the recorded label, and changeToStopStatus restores the row. One instance
 * shares its timer, duration and label across all rows it binds, so only the row tapped most
 * recently is tracked.
 */
package com.galnoto.guoguo.view

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cn.calravio.common.core.data.GameCategoryBean
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.extension.value
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.usercenter.data.GameMasterRecommendInfoBean
import cn.calravio.usercenter.data.MasterRecommendInfoBean
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.SearchAllUserAdapter
import com.galnoto.guoguo.databinding.ItemHomeGameV2Binding

class UserItemView {
    /**
     * Width caps for the name, in pixels: 110dp when the user tag image is shown beside the name
     * and 120dp when it is hidden. Only the MasterRecommendInfoBean binding applies them.
     */
    private val tvNameMaxWidth = SizeUtils.dp2px(110f)
    private val tvNameMaxWidth1 = SizeUtils.dp2px(120f)
    /**
     * Left-to-right two-colour gradient with 12dp corners, built once and set as the voice chip
     * background in the GameMasterRecommendInfoBean binding. Every row bound there shares this
     * same instance.
     */
    private val drawable = ShapeDrawableUtil.getShapeDrawable(intArrayOf(Color.parseColor("#FE46B4"), Color.parseColor("#FE63EA")), DimensionUtils.dp2px(12), GradientDrawable.Orientation.LEFT_RIGHT)
    /**
     * Length in seconds of the sample tapped most recently. The countdown starts from it, and
     * every stop resets the label to it; it stays 0 until the first tap.
     */
    private var currentVoiceDuration = 0

    /**
     * At most one countdown exists, because starting a new one cancels the previous one first.
     */
    private var playCountDownTimer: CountDownTimer? = null
    var lastPlayAnim: AppCompatImageView? = null

    var lastPlayKeyboard: AppCompatImageView? = null

    /**
     * Duration label of the row tapped most recently. The countdown and every reset write to it,
     * and until a tap assigns it those writes do nothing.
     */
    private var showDurationTextView: TextView? = null

    var lastPlayingPosition: Int = 0

    var source: String? = null

    /**
     * Appends a double quote as a seconds mark, so 12 is shown as 12".
     */
    private fun setTextTime(time: Any) {
        showDurationTextView?.text = String.format("%s\"", time)
    }

    private fun startCountDownTimer() {
        stopCountDownTimer()
        // Runs for the full duration with one tick per second. Each tick shows the whole seconds
        // left by integer division, so 9500 ms left shows 9, and on finish the label returns to
        // the full length.
        playCountDownTimer = object : CountDownTimer(currentVoiceDuration * 1000L, 1000) {
            override fun onFinish() {
                setTextTime(currentVoiceDuration)
            }

            override fun onTick(millisUntilFinished: Long) {
                setTextTime(millisUntilFinished / 1000)
            }
        }
        playCountDownTimer?.start()
    }

    private fun stopCountDownTimer() {
        playCountDownTimer?.cancel()
    }

    private fun stopPlayAudio() {
        AudioPlayer.getInstance().stopPlay()
    }

    /**
     * Marks every exact, case-sensitive occurrence of key in content. Both strings are encoded the
     * same way, so a key such as a&b still matches, because it becomes a&amp;b in both.
     */
    private fun toHtml(key: String, content: String, tv: TextView) {
        // escape user text so only the highlight tag is interpreted as markup
        val safeKey = TextUtils.htmlEncode(key)
        tv.text = Html.fromHtml(TextUtils.htmlEncode(content).replace(safeKey, "<font color=\"#FF525B\">$safeKey</font>"))
    }

    /**
     * Plays audioUrl for a GameMasterRecommendInfoBean row. On start it sets voicePlayStatus to 1,
     * which the tap handlers read to choose between stop and play, and it starts the countdown
     * from currentVoiceDuration. That field and showDurationTextView should already hold this
     * row's values.
     */
    fun startPlayAudio(audioUrl: String, playKeyboard: AppCompatImageView, playAnim: AppCompatImageView, item: GameMasterRecommendInfoBean, isRed: Boolean? = true) {
        AudioPlayer.getInstance().startPlay(audioUrl, object : AudioPlayer.OnAudioPlayListener {
            override fun onStart() {
                playKeyboard.setImageResource(R.mipmap.icon_voice_playering_red)
                item.voicePlayStatus = 1
                startCountDownTimer()
            }

            override fun onCompletion(success: Boolean?) {
                // A true result resets the whole row. A false or null result resets only this
                // row's state and icons and leaves the shared countdown alone.
                if (success == true) {
                    changeToStopStatus(playKeyboard, playAnim, item, isRed)
                } else {
                    item.voicePlayStatus = 0
                    (playAnim.drawable as? AnimationDrawable)?.stop()
                    playAnim.setImageResource(R.mipmap.app_home_voice_00)
                    playKeyboard.setImageResource(R.mipmap.icon_voice_player_red)
                }
            }

        })
    }

    /**
     * Returns a GameMasterRecommendInfoBean row to idle: status 0, frame animation stopped, first
     * voice frame and play icon restored, countdown cancelled and label reset to the full
     * duration. A null view is skipped, but the item and label are still reset.
     */
    fun changeToStopStatus(playKeyboard: AppCompatImageView?, playAnim: AppCompatImageView?, item: GameMasterRecommendInfoBean, red: Boolean? = false) {
        item.voicePlayStatus = 0
        // Only an AnimationDrawable has frames to stop; any other drawable is simply replaced
        // below.
        playAnim?.drawable?.let {
            if (it is AnimationDrawable) {
                it.stop()
                playAnim.clearAnimation()
            }
        }
        playAnim?.setImageResource(R.mipmap.app_home_voice_00)
        playKeyboard?.setImageResource(R.mipmap.icon_voice_player_red)
        // The countdown is cancelled before the label is written, so a pending tick cannot
        // overwrite the reset value.
        stopCountDownTimer()
        setTextTime(currentVoiceDuration)
    }

    /**
     * Same flow as the GameMasterRecommendInfoBean overload, applied to a MasterRecommendInfoBean
     * row.
     */
    fun startPlayAudio(audioUrl: String, playKeyboard: AppCompatImageView, playAnim: AppCompatImageView, item: MasterRecommendInfoBean, isRed: Boolean? = false) {
        AudioPlayer.getInstance().startPlay(audioUrl, object : AudioPlayer.OnAudioPlayListener {
            override fun onStart() {
                playKeyboard.setImageResource(R.mipmap.icon_voice_playering_red)
                item.voicePlayStatus = 1
                startCountDownTimer()
            }

            override fun onCompletion(success: Boolean?) {
                if (success == true) {
                    changeToStopStatus(playKeyboard, playAnim, item, isRed)
                } else {
                    item.voicePlayStatus = 0
                    (playAnim.drawable as? AnimationDrawable)?.stop()
                    playAnim.setImageResource(R.mipmap.app_home_voice_00)
                    playKeyboard.setImageResource(R.mipmap.icon_voice_player_red)
                }
            }
        })
    }

    /**
     * Same reset as the GameMasterRecommendInfoBean overload, applied to a MasterRecommendInfoBean
     * row.
     */
    fun changeToStopStatus(playKeyboard: AppCompatImageView?, playAnim: AppCompatImageView?, item: MasterRecommendInfoBean, red: Boolean? = false) {
        item.voicePlayStatus = 0
        playAnim?.drawable?.let {
            if (it is AnimationDrawable) {
                it.stop()
                playAnim.clearAnimation()
            }
        }
        playAnim?.setImageResource(R.mipmap.app_home_voice_00)
        playKeyboard?.setImageResource(R.mipmap.icon_voice_player_red)
        stopCountDownTimer()
        setTextTime(currentVoiceDuration)
    }

    /**
     * Binds a GameMasterRecommendInfoBean row. The game name and logo come from gameCategoryBean
     * rather than from the item, and the whole voice layout is the tap target. Most visibilities
     * are set in both branches, so a view reused for another item does not keep the earlier state.
     */
    fun setUserItemViewData(binding: ItemHomeGameV2Binding, item: GameMasterRecommendInfoBean, gameCategoryBean: GameCategoryBean?, playCallback: ((SkillInfoBean) -> Unit)) {
        binding.apply {
            // With no buddy, the name, avatar, gender, tag and online dot stay as they were.
            item.buddy?.let { buddy ->
                GlideUtils.loadImageAddHolder256x256(imgAvatar.context, buddy.avatar, 12, imgAvatar, R.mipmap.img_error_holder)
                tvName.text = buddy.name
                // Any sex value other than the female type, null included, shows the male icon.
                if (buddy.sex != Gender.FEMALE.type) imgGender.setImageResource(R.mipmap.ic_game_man)
                else imgGender.setImageResource(R.mipmap.ic_game_woman)
                if (buddy.label.isNullOrEmpty()) {
                    ivUserTag.visibility = View.GONE
                } else {
                    ivUserTag.visibility = View.VISIBLE
                    GlideUtils.loadImage(buddy.label, ivUserTag)
                }
                // Whenever a buddy exists, this binding shows the online dot.
                imgOnLine.visibility = View.VISIBLE
            }
            tvGameLevel.text = gameCategoryBean?.name
            GlideUtils.loadCircleImage(root.context, gameCategoryBean?.logo, imgGameLevel)
            // Threshold on the order count: 4 hides the count and its divider, while 5 shows the
            // count through the format text.
            if (item.orderCount >= 5) {
                tvPeopleNumber.text = String.format("开黑%s次", item.orderCount)
                tvPeopleNumber.visibility = View.VISIBLE
                viewCuttingLine.visibility = View.VISIBLE
            } else {
                tvPeopleNumber.visibility = View.GONE
                viewCuttingLine.visibility = View.GONE
            }
            // The play icon is reset before the skill check, so a row without a skill still shows
            // the idle icon.
            imgPlay.setImageResource(R.mipmap.icon_voice_player_red)
            item.skill?.let { skillInfo ->
                skillInfo.brief?.let { brief ->
                    tvSignature.text = brief
                }

                tvPrice.text = skillInfo.price.toString()
                tvUnit.text = skillInfo.priceUnit
                tvGaneDuan.text = skillInfo.duan?.name
                // Only the first sound entry is used. A null or empty list, or a first entry
                // without a URL, hides the chip with GONE, and a missing duration is shown as 0".
                if (skillInfo.sound.isNullOrEmpty()) flVoice.visibility = View.GONE
                else {
                    flVoice.background = drawable
                    val voice = skillInfo.sound?.get(0)?.sound
                    val voiceDuration = skillInfo.sound?.get(0)?.duration?.value()
                    if (voice.isNullOrEmpty()) {
                        flVoice.visibility = View.GONE
                    } else {
                        tvVoiceDuration.text = String.format("%s\"", voiceDuration ?: 0)
                        flVoice.visibility = View.VISIBLE
                    }
                    imgPlay.setImageResource(R.mipmap.icon_voice_player_red)
                    flVoice.setOnClickListener {
                        // This runs before showDurationTextView is reassigned, so it resets the
                        // previously tapped row's label, possibly on another row, to that row's
                        // full length.
                        setTextTime(currentVoiceDuration)
                        if (item.voicePlayStatus == 1) {
                            stopPlayAudio()
                            changeToStopStatus(imgPlay, imgVoiceAnim, item, true)
                        } else {
                            // The duration and label are stored before playCallback runs, so a
                            // countdown started later from startPlayAudio's onStart counts this
                            // row's sample.
                            item.skill?.let {
                                currentVoiceDuration = skillInfo.sound?.get(0)?.duration?.value() ?: 0
                                showDurationTextView = tvVoiceDuration
                                playCallback(it)
                            }
                        }
                    }
                }
            }
            // A room id that is null, empty or only whitespace opens the user page with the buddy
            // uid; any other id opens the chat room. In either case, a sample that is playing is
            // stopped after navigation is requested.
            imgAvatar.setOnClickListener {
                if (TextUtils.isEmpty(item.buddy?.roomId?.trim())) {
                    val postcard = ARouter.getInstance().build("/usercenter/userpage_activity")
                    postcard.withString("params_uid", item.buddy?.uid)
                        .withString("params_page_source", "buddyHome")
                        .navigation()
                } else {
                    ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                        .withString("params_room_id", item.buddy?.roomId)
                        .navigation()
                }
                if (item.voicePlayStatus == 1) {
                    stopPlayAudio()
                    changeToStopStatus(imgPlay, imgVoiceAnim, item, true)
                }
            }
        }
    }

    /**
     * Binds a search or recommend row. Here the tap target is imgPlay, not the whole voice
     * layout.
     */
    fun setUserItemViewData(binding: ItemHomeGameV2Binding, item: MasterRecommendInfoBean, searchKey: String?, playCallback: ((SkillInfoBean) -> Unit)) {
        // Unlike the other binding, this one hides the chip with INVISIBLE, so the row keeps its
        // space when there is no sample.
        binding.apply {
            item.buddyInfo?.let { buddyInfo ->
                GlideUtils.loadImage164x164(imgAvatar.context, buddyInfo.avatar, imgAvatar, R.mipmap.img_error_holder)
                if (buddyInfo.sex != Gender.FEMALE.type) imgGender.setImageResource(R.mipmap.ic_game_man)
                else imgGender.setImageResource(R.mipmap.ic_game_woman)
                if (buddyInfo.label.isNullOrEmpty()) {
                    ivUserTag.visibility = View.GONE
                } else {
                    ivUserTag.visibility = View.VISIBLE
                    GlideUtils.loadImage(buddyInfo.label, ivUserTag)
                }
                // This must follow the tag decision: a label URL gives the name 110dp and an empty
                // label gives it 120dp.
                if (ivUserTag.visibility == View.VISIBLE) {
                    tvName.maxWidth = tvNameMaxWidth
                } else {
                    tvName.maxWidth = tvNameMaxWidth1
                }
                // When the adapter's static searchKey is set, the name is shown with matches of
                // the searchKey argument highlighted; otherwise it is shown as plain text. A null
                // argument becomes an empty string.
                if (SearchAllUserAdapter.searchKey != null) toHtml(searchKey
                    ?: "", buddyInfo.name ?: "", tvName)
                else tvName.text = buddyInfo.name
                // Only an explicit true shows the dot; false or null makes it INVISIBLE, so its
                // space is kept.
                if (item.isOnline == true) imgOnLine.visibility = View.VISIBLE
                else imgOnLine.visibility = View.INVISIBLE
            }
            // Without countInfo, the count views keep whatever state they had before.
            item.countInfo?.let { countInfo ->
                if (countInfo.countOrder.value() >= 5) {
                    tvPeopleNumber.text = String.format("开黑%s次", countInfo.countOrder)
                    tvPeopleNumber.visibility = View.VISIBLE
                    viewCuttingLine.visibility = View.VISIBLE
                } else {
                    tvPeopleNumber.visibility = View.GONE
                    viewCuttingLine.visibility = View.GONE
                }
            }
            imgPlay.setImageResource(R.mipmap.icon_voice_player_red)
            item.skillInfo?.let { skillInfo ->
                skillInfo.brief?.let { brief ->
                    tvSignature.text = brief
                }

                tvPrice.text = skillInfo.price.toString()
                tvUnit.text = skillInfo.priceUnit
                // In this binding, the game logo and level name come from the skill itself.
                GlideUtils.loadCircleImage(root.context, skillInfo.logo, imgGameLevel)
                skillInfo.duan?.let {
                    tvGameLevel.text = it.name
                }
                if (skillInfo.sound.isNullOrEmpty()) flVoice.visibility = View.INVISIBLE
                else {
                    val voice = skillInfo.sound?.get(0)?.sound
                    val voiceDuration = skillInfo.sound?.get(0)?.duration?.value()
                    if (voice.isNullOrEmpty()) {
                        flVoice.visibility = View.INVISIBLE
                    } else {
                        tvVoiceDuration.text = String.format("%s\"", voiceDuration ?: 0)
                        flVoice.visibility = View.VISIBLE
                    }
                    imgPlay.setImageResource(R.mipmap.icon_voice_player_red)
                    // Same toggle as the other binding: stop if playing, otherwise store this
                    // row's duration and label and pass the skill to playCallback.
                    imgPlay.setOnClickListener {
                        setTextTime(currentVoiceDuration)
                        if (item.voicePlayStatus == 1) {
                            stopPlayAudio()
                            changeToStopStatus(imgPlay, imgVoiceAnim, item)
                        } else {
                            item.skillInfo?.let {
                                currentVoiceDuration = skillInfo.sound?.get(0)?.duration?.value() ?: 0
                                showDurationTextView = tvVoiceDuration
                                LogUtils.i("currentVoiceDuration:$currentVoiceDuration")
                                playCallback(it)
                            }
                        }
                    }
                }
            }
            imgAvatar.setOnClickListener {
                // The room id comes from mikeInfo rather than buddyInfo, and the page source is
                // the source field, which may be null.
                if (TextUtils.isEmpty(item.mikeInfo?.roomId?.trim())) {
                    val postcard = ARouter.getInstance().build("/usercenter/userpage_activity")
                    postcard.withString("params_uid", item.buddyInfo?.uid)
                        .withString("params_page_source", source)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                        .withString("params_room_id", item.mikeInfo?.roomId)
                        .navigation()
                }
                if (item.voicePlayStatus == 1) {
                    stopPlayAudio()
                    changeToStopStatus(imgPlay, imgVoiceAnim, item)
                }
            }
        }
    }

    /**
     * Stops the recorded animation, the player and the countdown. Clearing the timer reference
     * means a later start creates a fresh timer. Exceptions are caught and printed, so teardown
     * does not pass them on.
     */
    fun onDestroy() {
        try {
            // The animation is stopped only if a caller has set lastPlayAnim.
            lastPlayAnim?.drawable?.let {
                if (it is AnimationDrawable) {
                    it.stop()
                    lastPlayAnim?.clearAnimation()
                }
            }
            stopPlayAudio()
            playCountDownTimer?.cancel()
            playCountDownTimer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
