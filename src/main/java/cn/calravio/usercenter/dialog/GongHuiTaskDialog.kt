/*
 * Shows a guild task's title, countdown, charm progress and action buttons in a centered dialog,
 * and turns the confirm button into a leave-guild request once the goal is met. setListener stores
 * the values and copies them into the arguments bundle, which onCreate reads back, so call it
 * before the dialog is shown. onStart sets the window background and sizes the window to 75% of
 * the screen width. onViewCreated fills the views and sends button actions to GuildViewModel.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.GonghuiTaskDialogBinding
import cn.calravio.usercenter.vm.GuildViewModel
import com.blankj.utilcode.util.ScreenUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GongHuiTaskDialog : DataBindingDialogFragment<GonghuiTaskDialogBinding>() {
    override val mlayoutId: Int
        get() = R.layout.gonghui_task_dialog

    private var title: String? = null
    private var message: String? = null
    private var goalValue: Int = 0
    private var achievedValue: Int = 0

    // Set once the task goal has been reached
    private var yidabiao: Boolean = false
    private val viewModel: GuildViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<GuildViewModel>()
    }
    private var time: Long? = 0L

    companion object {
        fun newInstance(): GongHuiTaskDialog {
            return GongHuiTaskDialog()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            title = bundle.getString("title")
            message = bundle.getString("message")
            goalValue = bundle.getInt("goal_value")
            achievedValue = bundle.getInt("achieved_value")
            time = bundle.getLong("time")
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                getDrawableResource(R.drawable.gonghui_task_bg)
            )
            window.attributes = window.attributes.apply {
                gravity = Gravity.CENTER
                width = (ScreenUtils.getAppScreenWidth() * 0.75).toInt()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvTitle?.text = title ?: ""

        time?.takeIf { it != 0L }?.let {
            // Whole minutes until the stored time; for example, 90 minutes ahead is 5400000 ms, so
            // minutes is 90 and the text reads 00天01时30分.
            val minutes = (it - System.currentTimeMillis()) / 60000
            binding?.tvTime?.text =
                "%02d天%02d时%02d分".format(minutes / 1440, minutes / 60 % 24, minutes % 60)
        }
        // The check stops a divide by zero; with no positive goal, the progress bar and charm text
        // are left as they are.
        if (goalValue > 0) {
            // Integer percent, floored at 5: 3/40 gives 7, but 1/40 gives 2, which is raised to 5.
            var jd = achievedValue * 100 / goalValue
            if (jd <= 5) jd = 5
            binding?.progressBar?.setProgress(jd)

            binding?.tvCharm?.text = "魅力值：${achievedValue}/${goalValue}"
            if (achievedValue >= goalValue) {
                binding?.btnConfirm?.text = "确认退出"
                binding?.btnAbandon?.text = "我不退了"
                yidabiao = true
            }
        }

        binding?.btnConfirm?.setOnClickListener {
            // When the goal is reached, confirm asks to leave the guild and dismisses whether that
            // succeeds or fails, showing the error message on failure; otherwise it only closes
            // the dialog.
            if (yidabiao) {
                viewModel.applyLeaveGuild(
                    { dismiss() },
                    { ToastUtils.show(it.errorMessage);dismiss() }
                )
            } else {
                dismiss()
            }
        }
        binding?.btnAbandon?.setOnClickListener {
            // The dialog dismisses on both outcomes of abandonTask, and nothing is reported on
            // failure.
            viewModel.abandonTask(
                { dismiss() },
                { dismiss() }
            )
        }
        binding?.btnInfo?.setOnClickListener {
            val commDialog = CommDialog.newInstance()
            // Shows the stored message with an empty title and no-op callbacks;
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state.
            commDialog.setListener("", message, {
            }, { }, true)
            requireActivity().supportFragmentManager
                .beginTransaction()
                .add(commDialog, "CommDialog")
                .commitAllowingStateLoss()
        }
    }

    fun setListener(
        title: String?,
        message: String?,
        goalValue: Int?,
        achievedValue: Int?,
        time: Long?
    ) {
        this.title = title
        this.message = message
        this.time = time
        // A null argument keeps the current value, which is 0 if nothing was set before.
        if (goalValue !== null) this.goalValue = goalValue
        if (achievedValue !== null) this.achievedValue = achievedValue
        arguments = Bundle().apply {
            putString("title", this@GongHuiTaskDialog.title)
            putString("message", this@GongHuiTaskDialog.message)
            putInt("goal_value", this@GongHuiTaskDialog.goalValue)
            putInt("achieved_value", this@GongHuiTaskDialog.achievedValue)
            // A null time is stored as 0, which onViewCreated treats as "no countdown".
            putLong("time", this@GongHuiTaskDialog.time?:0)
        }
    }
}
