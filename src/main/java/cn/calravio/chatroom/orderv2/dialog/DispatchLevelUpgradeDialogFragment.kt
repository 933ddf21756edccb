/*
 * Shows a centered level-upgrade dialog built from its arguments bundle: a level name, an optional
 * icon URL and a list of reward chips. newInstance packs those values, and onViewCreated binds the
 * text, the icon and the chips. onStart starts a ten-second auto-dismiss countdown, plays the glow
 * and pop-in animations once per view, and sizes and dims the window. The timer, both animators
 * and the Glide request are kept in fields so onDestroyView can cancel them all before the binding
 * is released.
 */
package cn.calravio.chatroom.orderv2.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.core.os.bundleOf

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogDispatchLevelUpgradeBinding
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.AppResourcesUtil

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout

class DispatchLevelUpgradeDialogFragment : DataBindingDialogFragment<DialogDispatchLevelUpgradeBinding>() {
    /**
     * Set by startAutoDismissCountdown and cleared either when it finishes or in onDestroyView.
     */
    private var autoDismissTimer: CountDownTimer? = null
    private var glowAnimator: AnimatorSet? = null
    private var dialogEnterAnimator: AnimatorSet? = null
    /**
     * Stops the animations from replaying when onStart runs again for the same view; it is reset
     * in onDestroyView so that a recreated view plays them again.
     */
    private var hasPlayedEntranceAnimation = false

    override val mlayoutId: Int = R.layout.dialog_dispatch_level_upgrade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
        isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding there is no view to fill, so all setup is skipped.
        val binding = this.binding ?: return
        binding.mRootView.setOnClickListener { dismissAllowingStateLoss() }
        // This empty listener consumes taps on the card, so they never reach mRootView and close
        // the dialog.
        binding.dialogContent.setOnClickListener { }
        binding.complete.setOnClickListener { dismissAllowingStateLoss() }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }

        // A missing or whitespace-only name falls back to the default, so "  " shows
        // DEFAULT_LEVEL_NAME.
        val levelName = arguments?.getString(ARG_LEVEL_NAME)?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: DEFAULT_LEVEL_NAME
        binding.levelName.text = levelName

        // With a blank URL no load is started, and the icon keeps whatever the layout gives it.
        val iconUrl = arguments?.getString(ARG_LEVEL_ICON_URL)?.trim().orEmpty()
        if (iconUrl.isNotEmpty()) {
            Glide.with(binding.levelIcon)
                .load(iconUrl)
                .error(R.drawable.moudule_chart_room_load_image_placeholder)
                .into(binding.levelIcon)
        }

        // An absent key and an empty list are handled differently: a key that is absent gets
        // defaults built from levelName, while an explicit empty list shows no chips.
        val rewards = if (arguments?.containsKey(ARG_REWARDS) == true) {
            arguments?.getStringArrayList(ARG_REWARDS).orEmpty()
        } else {
            defaultRewards(levelName)
        }
        bindRewards(binding.rewardsContainer, rewards)
    }

    private fun bindRewards(container: FlexboxLayout, source: List<String>) {
        // Clears existing chips so that binding again does not add duplicates.
        container.removeAllViews()
        // Trims each entry, drops blanks, removes duplicates after trimming and keeps the first 8
        // in order, so [" A", "A", "", "B"] yields chips A and B.
        source.asSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .take(MAX_REWARD_COUNT)
            .forEach { reward ->
                container.addView(
                    TextView(requireContext()).apply {
                        // Each chip has a fixed height and a width that fits its text, with 4dp
                        // side margins and 3dp top and bottom margins.
                        layoutParams = FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            dp(REWARD_HEIGHT_DP)
                        ).also { params ->
                            params.setMargins(dp(4), dp(3), dp(4), dp(3))
                        }
                        setBackgroundResource(R.drawable.bg_dispatch_level_reward_chip)
                        gravity = Gravity.CENTER
                        includeFontPadding = false
                        maxLines = 1
                        setPadding(dp(12), 0, dp(12), 0)
                        setTextColor(AppResourcesUtil.getColor(R.color.white_alpha_80))
                        textSize = 11f
                        text = reward
                    }
                )
            }
    }

    /**
     * Converts dp to pixels rounded to the nearest whole pixel; at density 2.75, 4dp becomes 11 +
     * 0.5, which truncates to 11.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, and the countdown restarts from the full ten seconds because any
        // earlier timer is cancelled first.
        startAutoDismissCountdown()
        if (!hasPlayedEntranceAnimation) {
            binding?.let { viewBinding ->
                hasPlayedEntranceAnimation = true
                playGlowOnce(viewBinding.glow)
                playDialogEntrance(viewBinding.popupGroup)
            }
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setDimAmount(BACKGROUND_DIM_AMOUNT)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = window.attributes.apply {
                gravity = Gravity.CENTER
                // The size is capped to the screen; 375dp at density 3 is 1125px, which becomes
                // 1080 on a 1080px-wide screen.
                width = minOf(dp(DIALOG_WIDTH_DP), ScreenUtils.getAppScreenWidth())
                height = minOf(dp(DIALOG_HEIGHT_DP), ScreenUtils.getAppScreenHeight())
            }
        }
    }

    /**
     * Scales the popup from 1 to 1.1 over 200ms, then back to 1 over 100ms, for a 300ms pop.
     */
    private fun playDialogEntrance(popupGroup: View) {
        // Cancels any earlier run first so that two sets do not drive the same scale properties at
        // once.
        dialogEnterAnimator?.cancel()
        // Resets the scale so the pop starts from rest even if an earlier run was cut off midway.
        popupGroup.scaleX = POPUP_START_SCALE
        popupGroup.scaleY = POPUP_START_SCALE
        val expand = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(popupGroup, View.SCALE_X, POPUP_START_SCALE, POPUP_OVERSHOOT_SCALE),
                ObjectAnimator.ofFloat(popupGroup, View.SCALE_Y, POPUP_START_SCALE, POPUP_OVERSHOOT_SCALE)
            )
            duration = POPUP_EXPAND_DURATION_MS
            interpolator = DecelerateInterpolator()
        }
        val settle = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(popupGroup, View.SCALE_X, POPUP_OVERSHOOT_SCALE, POPUP_START_SCALE),
                ObjectAnimator.ofFloat(popupGroup, View.SCALE_Y, POPUP_OVERSHOOT_SCALE, POPUP_START_SCALE)
            )
            duration = POPUP_SETTLE_DURATION_MS
            interpolator = DecelerateInterpolator()
        }
        dialogEnterAnimator = AnimatorSet().apply {
            playSequentially(expand, settle)
            start()
        }
    }

    /**
     * Grows the glow from 1x to 2x over 0–300ms while it is opaque, then fades its alpha to 0 from
     * 300ms to 600ms, leaving it invisible.
     */
    private fun playGlowOnce(glow: View) {
        glowAnimator?.cancel()
        glow.scaleX = GLOW_START_SCALE
        glow.scaleY = GLOW_START_SCALE
        // Restores alpha because an earlier run ends at 0.
        glow.alpha = 1f
        val scaleX = ObjectAnimator.ofFloat(glow, View.SCALE_X, GLOW_START_SCALE, GLOW_END_SCALE).apply {
            duration = GLOW_SCALE_DURATION_MS
            interpolator = DecelerateInterpolator()
        }
        val scaleY = ObjectAnimator.ofFloat(glow, View.SCALE_Y, GLOW_START_SCALE, GLOW_END_SCALE).apply {
            duration = GLOW_SCALE_DURATION_MS
            interpolator = DecelerateInterpolator()
        }
        val fadeOut = ObjectAnimator.ofFloat(glow, View.ALPHA, 1f, 0f).apply {
            startDelay = GLOW_FADE_START_DELAY_MS
            duration = GLOW_FADE_DURATION_MS
            interpolator = LinearInterpolator()
        }
        glowAnimator = AnimatorSet().apply {
            playTogether(scaleX, scaleY, fadeOut)
            start()
        }
    }

    private fun startAutoDismissCountdown() {
        autoDismissTimer?.cancel()
        updateCountdownText(AUTO_DISMISS_SECONDS)
        // Runs for 10 seconds in total and ticks roughly once per second.
        autoDismissTimer = object : CountDownTimer(AUTO_DISMISS_SECONDS * MILLIS_PER_SECOND, MILLIS_PER_SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                // Round the remaining time up to whole seconds
                val remainingSeconds = ((millisUntilFinished + MILLIS_PER_SECOND - 1) / MILLIS_PER_SECOND)
                    .coerceAtMost(AUTO_DISMISS_SECONDS)
                // For example, 9,400ms left shows "10s" and 8,999ms shows "9s"; the cap stops the
                // label from ever reading above 10.
                updateCountdownText(remainingSeconds)
            }

            override fun onFinish() {
                // The field is cleared before dismissing so that onDestroyView has nothing left to
                // cancel.
                autoDismissTimer = null
                // Dismisses only while the fragment is still attached.
                if (isAdded) {
                    // Uses the state-loss variant because the timer can fire after the host has
                    // saved its state.
                    dismissAllowingStateLoss()
                }
            }
        }.start()
    }

    private fun updateCountdownText(seconds: Long) {
        // Does nothing once the binding is gone.
        binding?.tvIUnderstand?.text = AppResourcesUtil.getString(
            R.string.dispatch_level_upgrade_complete,
            "${seconds}s"
        )
    }

    override fun onDestroyView() {
        // Cancels the timer and animators before the view is torn down so that none of their
        // callbacks touch released views.
        autoDismissTimer?.cancel()
        autoDismissTimer = null
        glowAnimator?.cancel()
        glowAnimator = null
        dialogEnterAnimator?.cancel()
        dialogEnterAnimator = null
        hasPlayedEntranceAnimation = false
        // Clears the icon's Glide request while the view still exists.
        binding?.levelIcon?.let { Glide.with(it).clear(it) }
        super.onDestroyView()
        // The binding is nulled only after super.onDestroyView has run.
        binding = null
    }

    /**
     * Holds the argument keys plus the timing, scale and size values used above.
     */
    companion object {
        const val TAG = "DispatchLevelUpgradeDialog"
        private const val DEFAULT_LEVEL_NAME = "金牌派单师"
        private const val GRAPHIC_TITLE = "恭喜升级"
        private const val ARG_TITLE = "title"
        private const val ARG_LEVEL_NAME = "level_name"
        private const val ARG_LEVEL_ICON_URL = "level_icon_url"
        private const val ARG_REWARDS = "rewards"
        private const val AUTO_DISMISS_SECONDS = 10L
        private const val MILLIS_PER_SECOND = 1000L
        private const val BACKGROUND_DIM_AMOUNT = 0.68f
        private const val POPUP_START_SCALE = 1f
        private const val POPUP_OVERSHOOT_SCALE = 1.1f
        private const val POPUP_EXPAND_DURATION_MS = 200L
        private const val POPUP_SETTLE_DURATION_MS = 100L
        private const val GLOW_START_SCALE = 1f
        private const val GLOW_END_SCALE = 2f
        private const val GLOW_SCALE_DURATION_MS = 300L
        private const val GLOW_FADE_DURATION_MS = 300L
        private const val GLOW_FADE_START_DELAY_MS = 300L
        private const val DIALOG_WIDTH_DP = 375
        private const val DIALOG_HEIGHT_DP = 560
        private const val REWARD_HEIGHT_DP = 24
        private const val MAX_REWARD_COUNT = 8

        /**
         * Used only when the rewards key is absent from the arguments.
         */
        private fun defaultRewards(levelName: String): List<String> {
            return listOf(
                "段位勋章",
                "+1000钻石",
                "称号【$levelName】30天"
            )
        }

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            levelIconUrl: String? = null,
            levelName: String? = null,
            rewards: List<String>? = null,
            title: String? = null,
        ): DispatchLevelUpgradeDialogFragment {
            return DispatchLevelUpgradeDialogFragment().apply {
                // Null strings are stored as nulls; getString then returns null, so the defaults
                // in onViewCreated apply.
                arguments = bundleOf(
                    ARG_LEVEL_ICON_URL to levelIconUrl,
                    ARG_LEVEL_NAME to levelName,
                    ARG_TITLE to title
                ).also { bundle ->
                    if (rewards != null) {
                        // The list is copied into an ArrayList because that is the type
                        // putStringArrayList accepts.
                        bundle.putStringArrayList(ARG_REWARDS, ArrayList(rewards))
                    }
                }
            }
        }
    }
}
