/*
 * Shows a bottom sheet with a target user's avatar, name, gender icon and wealth/charm badges,
 * lets the viewer edit a short note, and sends a friend request with it. newInstance packs every
 * display value plus one randomly picked default note into the fragment arguments, and initView
 * and loadData read them back into the views. On submit, a coroutine first checks the relation; if
 * both sides are already friends the sheet just closes, otherwise it calls apply, posts a refresh
 * event and invokes onApplied. Skin backgrounds are rebuilt on start and on each theme switch
 * while subscribed between onStart and onStop.
 */
package com.bralazo.chat.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.base.BaseBottomSheetDialogFragment
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatDialogFriendApplyBinding
import com.bralazo.chat.friend.FriendLevelBadgeBinder
import com.bralazo.chat.friend.FriendListRefreshEvent
import com.bralazo.chat.friend.model.FriendUser
import com.bralazo.chat.friend.repository.FriendRepositoryProvider
import kotlinx.coroutines.launch
import org.elvedor.component.skin.service.ThemeSkinService
import org.greenrobot.eventbus.EventBus

/** 加好友申请弹窗，可编辑申请语后发送好友申请。 */
class FriendApplyBottomSheet(
    override val mlayoutId: Int = R.layout.module_chat_dialog_friend_apply
) : BaseBottomSheetDialogFragment<ModuleChatDialogFriendApplyBinding>(), IThemeSkinAble {
    /**
     * Invoked only after apply succeeds, just before dismissal; it is not called when the relation
     * check finds an existing mutual friendship.
     */
    var onApplied: (() -> Unit)? = null

    override fun initView() {
        val binding = binding
        if (binding != null) {
            binding.close.setOnClickListener { dismissAllowingStateLoss() }
            // The length filter also applies to setText, so a default note longer than
            // MAX_NOTE_LENGTH would be cut to 20 characters.
            binding.note.filters = arrayOf(InputFilter.LengthFilter(MAX_NOTE_LENGTH))
            // The watcher is added before the default note is set below, so the counter shows that
            // note's length at once, e.g. a 12-character note reads "12/20".
            binding.note.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable shows "0/20".
                        binding.noteCount.text = "${s?.length ?: 0}/$MAX_NOTE_LENGTH"
                    }
                }
            )
            // 申请附言从预设列表随机选取一条作为初始文案，用户仍可手动修改。
            binding.note.setText(requireArguments().getString(KEY_DEFAULT_NOTE).orEmpty())
            binding.submit.setOnClickListener { submit() }
        }
        applySkin()
    }

    override fun loadData() {
        val binding = binding ?: return
        binding.name.setEllipsizedText(requireArguments().getString(KEY_NAME).orEmpty(), 150f)
        GlideUtils.loadAvatar(
            binding.avatar,
            requireArguments().getString(KEY_AVATAR),
            requireArguments().getBoolean(KEY_DYNAMIC_AVATAR)
        )
        // getLongOrNull yields null for a missing or non-Long entry instead of the 0 that getLong
        // would return, so the badge binder can tell "no value" from zero.
        FriendLevelBadgeBinder.bind(
            binding.wcLayout,
            requireArguments().getLongOrNull(KEY_WEALTH_VALUE),
            requireArguments().getLongOrNull(KEY_CHARM_VALUE),
            binding.wealthImageL,
            binding.wealthImageNum,
            binding.charmImageL,
            binding.charmImageLNum
        )
        // Only gender 1 picks the male icon; any other value, including a missing key read as 0,
        // picks the female icon.
        binding.imgGender.setImageDrawable(
            getDrawableResource(
                if (requireArguments().getInt(KEY_GENDER) == 1) R.mipmap.ic_game_man
                else R.mipmap.ic_game_woman
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Subscribing here and unsubscribing in onStop keeps callbacks limited to the visible
        // period; the applySkin call catches a theme change made while stopped.
        ThemeSkinService.getInstance().subscribeSwitchThemeSkin(this)
        applySkin()
    }

    override fun onStop() {
        ThemeSkinService.getInstance().unsubscribeSwitchThemeSkin(this)
        super.onStop()
    }

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    override fun onThemeSkinSwitchRunOnUiThread() {
        applySkin()
    }

    private fun applySkin() {
        val binding = binding ?: return
        // Only the first four radius entries get 16dp; the last four are 0.
        binding.clRooLayout.background = ShapeDrawableUtil.getShapeDrawable(
            getColorResource(R.color.white_bg_skin_1C1B31),
            floatArrayOf(
                DimensionUtils.dp2px(16f),
                DimensionUtils.dp2px(16f),
                DimensionUtils.dp2px(16f),
                DimensionUtils.dp2px(16f),
                0f,
                0f,
                0f,
                0f
            )
        )
        binding.noteContainer.background = ShapeDrawableUtil.getShapeDrawable(
            getColorResource(R.color.color_F4F4F4_skin_1AFFFFFF),
            DimensionUtils.dp2px(10)
        )
    }

    private fun submit() {
        val uid = requireArguments().getString(KEY_UID).orEmpty()
        // A blank uid returns without disabling the button or showing a message.
        if (uid.isBlank()) return
        // Disabling blocks a second tap while the coroutine runs; it is re-enabled only on
        // failure, since every other path dismisses the sheet.
        binding?.submit?.isEnabled = false
        // 已是互相好友时不再发送申请。
        lifecycleScope.launch {
            // Both flags must be true to skip the request, so a one-sided relation still applies;
            // any exception from getRelation counts as "not a friend" and the request goes ahead.
            val alreadyFriend = runCatching {
                FriendRepositoryProvider.repository.getRelation(uid).let {
                    it.isFriend && it.isFriendOfOther
                }
            }.getOrDefault(false)
            if (alreadyFriend) {
                ToastUtils.show("对方已是你的好友，无需申请")
                dismissAllowingStateLoss()
                return@launch
            }
            runCatching {
                // The note is read when the request is sent, so edits made before tapping submit
                // are included; with no binding an empty string is sent.
                FriendRepositoryProvider.repository.apply(uid, binding?.note?.text?.toString().orEmpty())
            }.onSuccess {
                ToastUtils.show("申请成功")
                EventBus.getDefault().post(FriendListRefreshEvent)
                onApplied?.invoke()
                dismissAllowingStateLoss()
            }.onFailure {
                // 失败时恢复按钮状态，以便重新提交。
                binding?.submit?.isEnabled = true
                // Shows the exception message when present, otherwise the fixed fallback text.
                ToastUtils.show(it.message ?: "申请失败")
            }
        }
    }

    companion object {
        private const val MAX_NOTE_LENGTH = 20
        private const val KEY_UID = "uid"
        private const val KEY_NAME = "name"
        private const val KEY_AVATAR = "avatar"
        private const val KEY_WEALTH_VALUE = "wealth_value"
        private const val KEY_CHARM_VALUE = "charm_value"
        private const val KEY_GENDER = "gender"
        private const val KEY_DYNAMIC_AVATAR = "dynamic_avatar"
        private const val KEY_DEFAULT_NOTE = "default_note"

        // 默认申请语，创建弹窗时随机选取一条。
        private val DEFAULT_NOTES = listOf(
            "hi～，很高兴认识你，希望能交个朋友~",
            "哈喽～，你主页挺有意思的，交个朋友吧！",
            "你好呀～，冒昧打扰了，希望能认识一下~",
            "hi～，我想跟你成为好友"
        )

        /**
         * Builds a FriendUser from the three given values plus fixed literals for the remaining
         * fields, then delegates to the full overload.
         */
        fun newInstance(uid: String, nickname: String = "", avatar: String = ""): FriendApplyBottomSheet =
            newInstance(
                FriendUser(uid, nickname, avatar, false, 0, false, false)
            )

        fun newInstance(
            user: FriendUser
        ): FriendApplyBottomSheet = FriendApplyBottomSheet().apply {
            // The default note is drawn once per newInstance call and stored in the arguments, so
            // each new sheet may show a different note while one instance keeps the same note on
            // recreation.
            arguments = bundleOf(
                KEY_UID to user.uid,
                KEY_NAME to user.nickname,
                KEY_AVATAR to user.avatarUrl,
                KEY_WEALTH_VALUE to user.wealth,
                KEY_CHARM_VALUE to user.charm,
                KEY_GENDER to user.gender,
                KEY_DYNAMIC_AVATAR to user.isDynamicAvatar,
                KEY_DEFAULT_NOTE to DEFAULT_NOTES.random()
            )
        }
    }
}

/**
 * `as? Long` turns both an absent key and a value of another type into null.
 */
private fun Bundle.getLongOrNull(key: String): Long? = (get(key) as? Long)
