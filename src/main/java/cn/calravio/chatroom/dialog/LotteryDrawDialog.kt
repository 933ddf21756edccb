/*
 * Shows a centered, non-cancelable dialog that displays the given content in a fixed-height scroll
 * area and forwards the confirm click only once the user has ticked an agreement line. The tick
 * state lives in select, and each toggle redraws the agreement text with a checked or unchecked
 * image. The host must set content before the view is created, because onViewCreated reads it only
 * once, while the two listeners are read at click time.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Rect
import android.os.Bundle
import android.text.Layout
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChatroomLotteryDrawBinding
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.ToastUtils

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class LotteryDrawDialog : DataBindingDialogFragment<ModuleChatroomLotteryDrawBinding>(){

    override val mlayoutId: Int
        get() = R.layout.module_chatroom_lottery_draw

    val chatViewModel by viewModel<ChatViewModel>()

    var identity: String = ""
    var roomId : String? = null
    var content : String? = ""

    private var onCancelClickListener: View.OnClickListener? = null
    private var onConfirmClickListener: View.OnClickListener? = null
    private lateinit var spanUtils: SpanUtils
    /**
     * Tracks whether the agreement box is ticked, and is reset to false each time the view is
     * created, so a recreated view starts unticked.
     */
    private var select = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Turns off dismissal by back press and by outside touch, which leaves the cancel button
        // as the dialog's own way to close.
        setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            // Width is 84% of ScreenUtils.getScreenWidth(), truncated; for example, 1080 gives 907.
            layoutParams.width = (ScreenUtils.getScreenWidth()  * 0.84f).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.contentText?.text = content
        spanUtils = SpanUtils()
        select = false
        // Builds the agreement text only while the fragment is attached, because requireActivity
        // would throw otherwise.
        if (isAdded) {
            ContextCompat.getDrawable(requireActivity(), R.drawable.module_chartroom_unselect)?.let {
                spanUtils.appendImage(it, 2)
            }
            spanUtils.append(" 本人同意协议并自愿承担违规后的一切后果")
            spanUtils.setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
            binding?.agreeWithAgreementText?.text = spanUtils.create()
        }

        binding?.containerScroll?.run {
            // Fixes the scroll area at 37% of the screen height, truncated, so a 2000px screen
            // gives 740px.
            layoutParams?.height =  (ScreenUtils.getScreenHeight() * 0.37f).toInt()
        }


        // Widen the touch area of the agreement text by 20px on each side
        binding?.agreeWithAgreementText?.let { text ->
            text.post{
                val parentView = binding!!.agreeWithAgreementText.parent as View
                parentView.post{
                    val rect = Rect()
                    text.getHitRect(rect)
                    rect.top -= 20
                    rect.bottom += 20
                    rect.left -= 20
                    rect.right += 20
                    parentView.touchDelegate = TouchDelegate(rect, binding!!.agreeWithAgreementText)
                }
            }
        }


        binding?.agreeWithAgreementText?.setOnClickListener{
            // Rebuilds the text from scratch with the image that matches the new select value,
            // followed by the same sentence and alignment as the first build.
            spanUtils = SpanUtils()
            if (select) {
                select = false
                ContextCompat.getDrawable(requireActivity(), R.drawable.module_chartroom_unselect)?.let {
                    spanUtils.appendImage(it, 2)
                }
            }else{
                select = true
                ContextCompat.getDrawable(requireActivity(), R.drawable.module_chartroom_select)?.let {
                    spanUtils.appendImage(it, 2)
                }

            }
            spanUtils.append(" 本人同意协议并自愿承担违规后的一切后果")
            spanUtils.setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
            binding?.agreeWithAgreementText?.text = spanUtils.create()
        }

        // Dismisses first and then notifies the listener, so the callback runs after the dialog
        // has been asked to close.
        binding?.cancelText?.setOnClickListener {
            dismiss()
            onCancelClickListener?.onClick(it)
        }

        // Confirm does not dismiss the dialog itself, so closing after a ticked confirm is left to
        // the listener, and an unticked confirm only shows a toast.
        binding?.confirmText?.setOnClickListener {
            if (select) {
                onConfirmClickListener?.onClick(it)
            }else{
                ToastUtils.showCenter("请同意协议")
            }
        }




    }

    /**
     * Either listener may be null, and then the matching click does nothing beyond the dialog's
     * own behavior.
     */
    fun setOnCancelClickListener(listener: View.OnClickListener?) {
        this.onCancelClickListener = listener
    }

    fun setOnConfirmClickListener(listener: View.OnClickListener?) {
        this.onConfirmClickListener = listener
    }


}
