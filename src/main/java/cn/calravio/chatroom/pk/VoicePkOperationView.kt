/*
 * A ConstraintLayout PK operation bar that shows one of four button groups according to UiState
 * and forwards taps to a PkOperationListener. Taps either call the listener or switch the internal
 * state through setUiState, which starts a bounds animation and then calls render. render sets the
 * visibility of every group for the chosen state. The host drives the state with showStarted,
 * showAddPkDuration, showPKPunishmentView and showReady. When listener is null, listener taps do
 * nothing, but the picker and cancel taps still change the state.
 */
package cn.calravio.chatroom.pk

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomPkOperationBinding
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.AppResourcesUtil
import com.blankj.utilcode.util.SizeUtils

/**
 * PK 操作条封装，负责 UI 渲染与按钮事件转发。
 */
class VoicePkOperationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // ViewBinding
    private val binding = ModuleChartroomPkOperationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // 过渡动画
    private val changeBounds by lazy { ChangeBounds().apply { duration = 200 } }
    /**
     * Overtime icon with 16dp bounds, first loaded by showAddPkDuration.
     */
    private val overTimeDrawable by lazy {
        AppResourcesUtil.getDrawableWithBounds(R.drawable.ic_pk_over_time, SizeUtils.dp2px(16f))
    }

    /**
     * Starts as Ready to match the init render, and setUiState compares against it to skip
     * repeated states.
     */
    private var uiState: UiState = UiState.Ready
    var listener: PkOperationListener? = null

    /**
     * render is called directly rather than through setUiState, so no transition runs on creation.
     */
    init {
        initClicks()
        render(UiState.Ready)
    }

    private fun initClicks() {
        binding.ivPkClose.clickWithTrigger { listener?.onClosePK() }
        binding.ivPkStart.clickWithTrigger { listener?.onStartPK() }
        binding.tvPKPunishment.clickWithTrigger { listener?.onFinishPKPunishment() }
        binding.ivPkSetting.clickWithTrigger { listener?.onPKSett() }

        binding.tvFinishPK.clickWithTrigger { listener?.onFinishPK() }
        // Opening the picker and cancelling it only change local state, and the listener is not
        // told.
        binding.tvStartOvertime.clickWithTrigger { setUiState(UiState.OvertimePicker) }

        binding.tvCancel.clickWithTrigger { setUiState(UiState.Started) }

        // Each button sends its minute count, so a tap on tvOvertime2 calls onAddPkDuration(5).
        bindOvertimeButtons(
            mapOf(
                binding.tvOvertime1 to 3,
                binding.tvOvertime2 to 5,
                binding.tvOvertime3 to 10
            )
        )
    }

    private fun bindOvertimeButtons(map: Map<TextView, Int>) {
        map.forEach { (view, minute) ->
            view.clickWithTrigger { listener?.onAddPkDuration(minute) }
        }
    }

    private fun setLeftDrawable(tv: TextView, drawable: Drawable?) {
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * beginDelayedTransition must run before render so ChangeBounds records the old layout before
     * visibility changes, and an equal state returns without animating.
     */
    private fun setUiState(state: UiState) {
        if (uiState == state) return
        uiState = state
        TransitionManager.beginDelayedTransition(this, changeBounds)
        render(state)
    }

    private fun showMainOps(show: Boolean) {
        binding.tvFinishPK.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvStartOvertime.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showOvertimePicker(show: Boolean) {
        binding.tvOvertime1.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvOvertime2.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvOvertime3.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvCancel.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * render does not update uiState, so calling it from outside leaves the stored state
     * unchanged.
     */
    fun render(state: UiState) {
        when (state) {
            UiState.Ready -> {
                // When reached through setUiState(Ready), uiState is already Ready, so the guard
                // inside showReady does not call setUiState again.
                showReady(true)
                showMainOps(false)
                showOvertimePicker(false)
                binding.tvPKPunishment.visibility = View.GONE
            }

            UiState.Started -> {
                showReady(false)
                showMainOps(true)
                showOvertimePicker(false)
                binding.tvPKPunishment.visibility = View.GONE
            }

            UiState.OvertimePicker -> {
                showReady(false)
                showMainOps(false)
                showOvertimePicker(true)
                binding.tvPKPunishment.visibility = View.GONE
            }

            UiState.Punishment -> {
                showReady(false)
                showMainOps(false)

                showOvertimePicker(false)
                binding.tvPKPunishment.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the added-minutes text with the icon and clears isClickable on the overtime button,
     * while showStarted restores it.
     */
    fun showAddPkDuration(minutes: Int) {
        binding.tvStartOvertime.text = AppResourcesUtil.getString(R.string.pk_overtime_added_fmt, minutes)
        setLeftDrawable(binding.tvStartOvertime, overTimeDrawable)
        binding.tvStartOvertime.isClickable = false
        setUiState(UiState.Started)
    }

    fun showPKPunishmentView() {
        setUiState(UiState.Punishment)
    }

    /**
     * With visible true and a non-Ready state, this also moves to Ready. The extra render calls
     * showReady again, but by then uiState is Ready, so it stops.
     */
    fun showReady(visible: Boolean) {
        binding.ivPkClose.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivPkStart.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivPkSetting.visibility = if (visible) View.VISIBLE else View.GONE
        if (uiState != UiState.Ready && visible) setUiState(UiState.Ready)
    }

    /**
     * Resets the overtime button to its default text, with no icon and clickable, before switching
     * to Started.
     */
    fun showStarted() {
        binding.tvStartOvertime.text = context.getString(R.string.pk_start_overtime)
        setLeftDrawable(binding.tvStartOvertime, null)
        binding.tvStartOvertime.isClickable = true
        setUiState(UiState.Started)
    }

    /**
     * The states are singletons, so the equality check in setUiState compares the same instances.
     */
    sealed class UiState {
        object Ready : UiState()
        object Started : UiState()
        object OvertimePicker : UiState()
        object Punishment : UiState()
    }
}
