/*
 * Shows a centered lottery-draw confirmation dialog that the user cannot cancel, with two modes
 * chosen by isV2. In the default mode the user must tick an agreement mark, drawn as an image span
 * before fixed text, before Confirm reaches the host's listener. In V2 mode that row collapses,
 * the buttons are relabeled for signing, and Confirm always forwards. roomId, identity, content,
 * isV2 and select go through the saved-state bundle, but the two listeners do not.
 */
package cn.calravio.protocol

import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.TextUtils
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.calravio.common.R
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.databinding.ModuleChatroomLotteryDrawBinding
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ToastUtils

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class LotteryDrawDialog : DataBindingDialogFragment<ModuleChatroomLotteryDrawBinding>() {
    override val mlayoutId: Int
        get() {
            return R.layout.module_chatroom_lottery_draw
        }

    var roomId: String? = null
    var identity: String = ""
    var isV2: Boolean = false

    private var onCancelClickListener: View.OnClickListener? = null
    private var onConfirmClickListener: View.OnClickListener? = null

    /**
     * Whether the agreement is ticked. It starts false, flips on each tap of the agreement text,
     * and gates Confirm in non-V2 mode.
     */
    private var select = false
    val chatViewModel: ProtocolModel by viewModel()
    /**
     * Only initialized in the non-V2 branch. A fresh builder is made on each tap, so the new text
     * holds exactly one icon and one sentence.
     */
    private lateinit var spanUtils: SpanUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when the fragment is recreated. A missing identity falls back to empty to keep
        // the field non-null, and missing booleans read as false.
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString("roomId")
            identity = savedInstanceState.getString("identity") ?: ""
            content = savedInstanceState.getString("content")
            isV2 = savedInstanceState.getBoolean("isV2")
            select = savedInstanceState.getBoolean("select")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Keys must match those read in onCreate. The click listeners are not saved, so after
     * recreation the buttons call nothing until the host sets them again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("identity", identity)
        outState.putString("content", content)
        outState.putBoolean("isV2", isV2)
        outState.putBoolean("select", select)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, where the dialog exists, so back presses and outside taps do not dismiss
        // it. Within this class only Cancel calls dismiss.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                // Width is 84% of the app screen width. For example, 1080px times 0.84f is 907.19,
                // which truncates to 907px.
                width = (ScreenUtils.getAppScreenWidth() * 0.84f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    var content: String? = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty content keeps whatever text the layout already provides.
        if (!TextUtils.isEmpty(content)) {
            binding?.content?.text = content
        }
        // Container height is fixed at 37% of the full screen height. For example, a 2000px screen
        // gives 740px.
        binding?.container?.layoutParams?.height = (ScreenUtils.getScreenHeight() * 0.37f).toInt()
        // INVISIBLE keeps the row's space, which the V2 branch below then shrinks.
        binding?.agreeWithAgreement?.visibility = if (isV2) View.INVISIBLE else View.VISIBLE
        if (!isV2) {
            spanUtils = SpanUtils()
            // The icon follows the restored select value, so a recreated dialog shows the same
            // tick state.
            if (isAdded) {
                ContextCompat
                    .getDrawable(
                        requireActivity(),
                        if (select) R.drawable.module_chartroom_select else R.drawable.module_chartroom_unselect
                    )
                    ?.apply {
                        spanUtils.appendImage(this, 2)
                    }
                spanUtils.append(" 本人同意协议并自愿承担违规后的一切后果")
                spanUtils.setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                binding?.agreeWithAgreement?.text = spanUtils.create()
            }
            binding?.agreeWithAgreement?.apply {
                // The nested posts wait until the text and its parent are laid out, so getHitRect
                // returns real bounds rather than zeros.
                post {
                    val parent = (binding!!.agreeWithAgreement.parent as View)
                    parent.post {
                        // Enlarge the touch area of the agreement text by 20px on each side
                        val delegateArea =
                            android.graphics.Rect().apply {
                                binding!!.agreeWithAgreement.getHitRect(this)
                                top -= 20
                                bottom += 20
                                left -= 20
                                right += 20
                            }
                        // A view holds one TouchDelegate, so this replaces any delegate the parent
                        // already had.
                        parent.touchDelegate =
                            TouchDelegate(delegateArea, binding!!.agreeWithAgreement)
                    }
                }
            }
            // The tick is part of the span rather than a separate view, so each tap rebuilds the
            // whole text with the matching icon.
            binding?.agreeWithAgreement?.setOnClickListener {
                spanUtils = SpanUtils()
                if (select) {
                    // 同意-->未同意
                    select = false
                    ContextCompat
                        .getDrawable(requireActivity(), R.drawable.module_chartroom_unselect)
                        ?.apply { spanUtils.appendImage(this, 2) }
                } else {
                    // 未同意-->同意
                    select = true
                    ContextCompat
                        .getDrawable(requireActivity(), R.drawable.module_chartroom_select)
                        ?.apply { spanUtils.appendImage(this, 2) }
                }
                spanUtils.append(" 本人同意协议并自愿承担违规后的一切后果")
                spanUtils.setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                binding?.agreeWithAgreement?.text = spanUtils.create()
            }
        } else {
            binding?.agreeWithAgreement?.apply {
                // Instead of GONE, the row is shrunk to 1px with no top margin, so it takes almost
                // no space while staying in the layout.
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = 0
                layoutParams.height = 1
                this.layoutParams = layoutParams
            }
            binding?.cancel?.text = AppResourcesUtil.getString(R.string.unsigning_agreement)
            // Alpha 0x99 is 153 of 255, so the cancel text is about 60% opaque white.
            binding?.cancel?.setTextColor(Color.parseColor("#99ffffff"))
            binding?.confirm?.text = AppResourcesUtil.getString(R.string.sign_an_agreement)
            binding?.title?.text = AppResourcesUtil.getString(R.string.sign_an_agreement)
        }
        // Dismisses before calling the listener, so the callback runs while the dialog is already
        // closing.
        binding?.cancel?.setOnClickListener {
            dismiss()
            onCancelClickListener?.onClick(it)
        }
        // Confirm never dismisses the dialog itself, so closing after confirmation is up to the
        // listener. In non-V2 mode an unticked agreement shows a centered toast instead.
        binding?.confirm?.setOnClickListener {
            if (isV2) {
                onConfirmClickListener?.onClick(it)
                return@setOnClickListener
            }
            if (select) {
                onConfirmClickListener?.onClick(it)
            } else {
                ToastUtils.showCenter("请同意协议")
            }
        }
    }

    /**
     * Passing null clears the listener.
     */
    fun setOnCancelClickListener(listener: View.OnClickListener?) {
        onCancelClickListener = listener
    }

    fun setOnConfirmClickListener(listener: View.OnClickListener?) {
        onConfirmClickListener = listener
    }
}
