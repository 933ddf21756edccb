/*
 * Shows a full-screen success dialog after a gift synthesis. The success image pops in with a
 * scale animation, while the gift cover and a "name x count" label are filled from giftSynthesis
 * and num. Both fields are read once, in initView during onViewCreated, so they must be assigned
 * before the view is created. Every dismissal goes through onDismiss, which forwards it to the
 * listener set with setOnDismissListener.
 */
package cn.calravio.chatroom.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomDialogSuccessfullySynthesizedBinding
import cn.calravio.chatroom.entity.GiftSynthesis
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.GlideUtils
import com.blankj.utilcode.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class SyntheticSucceedDialog : DataBindingDialogFragment<ModuleChartroomDialogSuccessfullySynthesizedBinding>() {
    val chatViewModel: ChatViewModel by viewModel()

    var giftSynthesis: GiftSynthesis? = null

    /**
     * This is the count appended after the gift name; it is kept as text and shown verbatim.
     */
    var num: String? = null

    /**
     * This is invoked after the base onDismiss, so the base-class handling finishes before the
     * caller reacts.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null;

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }


    private fun initData() {

    }

    private fun initView() {
        binding?.apply {
            // The image is hidden first so it never flashes at full size; onAnimationStart reveals
            // it while its scale is still 0.
            successImage.visibility = View.GONE
            val scaleX = ObjectAnimator.ofFloat(successImage, "scaleX", 0f, 1f)
            val scaleY = ObjectAnimator.ofFloat(successImage, "scaleY", 0f, 1f)
            val animatorSet = AnimatorSet()
            // Both axes grow from 0 to 1 together over 300 ms, and the overshoot interpolator
            // carries the scale briefly past 1 before it settles.
            animatorSet.duration = 300
            animatorSet.interpolator = OvershootInterpolator()
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    successImage.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animatorSet.playTogether(scaleX, scaleY)
            animatorSet.start()
            GlideUtils.loadImage(requireActivity(), giftSynthesis?.coverUrl, giftImage)
            // Kotlin's nullable string concatenation turns a missing part into the text null. For
            // example, name Rose and num 3 give Rosex3. The %s format returns that string
            // unchanged.
            val giftName = String.format("%s", giftSynthesis?.giftName + "x" + num)
            giftNameText.text = giftName
            // The close button dismisses, which in turn reaches onDismiss and the listener.
            closeButton.setOnClickListener { dismiss() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainThreadMode(string: String?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_successfully_synthesized

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.gravity = Gravity.CENTER
            // Width and height span the whole app screen over a transparent window background, so
            // the layout itself decides what shows as the backdrop.
            params.width = ScreenUtils.getAppScreenWidth()
            params.height = ScreenUtils.getAppScreenHeight()
            window.attributes = params
        }
    }
}
