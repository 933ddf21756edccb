/*
 * Full-screen dimmed popup holding a card that scales in with an overshoot, shows two images
 * loaded from the popUpUrl and buttonUrl arguments, and runs a ten-minute countdown in the button
 * text. Tapping the button image opens the recharge page with the price argument and dismisses,
 * while the close button only dismisses. The timer is kept in a field so onDismiss can cancel it,
 * which stops ticks from writing to the binding after the dialog closes.
 */
package cn.calravio.chatroom.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.DialogFragment
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogChartRoomFirstChargeBinding
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.PageJumpUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class RoomFirstCharge : DataBindingDialogFragment<DialogChartRoomFirstChargeBinding>() {
    override val mlayoutId: Int
        get() = R.layout.dialog_chart_room_first_charge

    val chatViewModel: ChatViewModel by viewModel()

    var roomId: String? = null
    var title: String? = null
    var identity: String = ""
    var op: String = ""

    private fun initSeatViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countDownTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            params.dimAmount = 0.5f
            params.gravity = Gravity.CENTER
            params.width = ScreenUtils.getAppScreenWidth()
            params.height = ScreenUtils.getAppScreenHeight()
            window.attributes = params
        }
    }

    private var countDownTimer: TimeCount? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Card width is 84% of ScreenUtils.getAppScreenWidth(), e.g. 1080 gives (1080 * 0.84).toInt() = 907.
        binding?.rootLayout?.layoutParams?.width = (ScreenUtils.getAppScreenWidth() * 0.84).toInt()
        // Stays hidden until onAnimationStart shows it, so the card never flashes at full size
        // before scaling up from 0.
        binding?.rootLayout?.visibility = View.GONE

        val scaleXAnimator = ObjectAnimator.ofFloat(binding?.rootLayout, "scaleX", 0f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(binding?.rootLayout, "scaleY", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        // For 300 ms the overshoot pushes both axes slightly past 1 before they settle.
        animatorSet.interpolator = OvershootInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding?.rootLayout?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.start()

        val popUpUrl = arguments?.getString("popUpUrl")
        val buttonUrl = arguments?.getString("buttonUrl")
        // Int? because arguments may be null; Bundle.getInt yields 0 for a missing key, and the
        // click handler also maps null to 0.
        val price = arguments?.getInt("price")
        GlideUtils.loadImage(requireActivity(), popUpUrl, binding!!.popUpImage)
        GlideUtils.loadImage(requireActivity(), buttonUrl, binding!!.buttonUrlImage)

        binding?.closeBtn?.setOnClickListener {
            this.dismiss()
        }

        // Button image width is 70% of the screen, e.g. 1080 gives 756.
        binding?.buttonUrlImage?.layoutParams?.width = (ScreenUtils.getAppScreenWidth() * 0.7).toInt()
        binding?.buttonUrlImage?.setOnClickListener {
            PageJumpUtils.goRechargePay(price = price ?: 0)
            this.dismiss()
        }

        // 600000 ms total with 1000 ms ticks gives a ten-minute countdown refreshed every second.
        countDownTimer = TimeCount(this, 600000, 1000)
        countDownTimer!!.start()
    }

    /**
     * Inner class, so its callbacks can reach the fragment's binding. Each tick rebuilds the text
     * from the remaining time instead of keeping its own count.
     */
    inner class TimeCount(
        val dialog: DialogFragment,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            val str = ""
            binding?.buttonText?.text = String.format("%s", str)
        }

        override fun onTick(millisUntilFinished: Long) {
            val sdf = SimpleDateFormat("mm:ss", Locale.CHINA)
            // UTC makes the formatter read the remaining milliseconds as a plain duration with no
            // zone offset added, e.g. 65000 ms becomes 01:05 and 599000 becomes 09:59.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val str = TimeUtils.millis2String(millisUntilFinished, sdf)
            // Wraps the mm:ss string in the countdown label shown on the button; String.format
            // with %s adds nothing beyond the text itself.
            binding?.buttonText?.text = String.format("%s", "（倒计时 $str）")
        }
    }
}
