/*
 * Shows a centered dialog fragment with a title, a plain or HTML message, and either a
 * cancel/confirm button pair or a single acknowledge button. Callers configure it with setListener
 * or setHtmlListener before showing it. Those setters write the texts into fields and copy them
 * into the fragment arguments through saveContent. onCreate reads the texts back from the
 * arguments and syncs the click lambdas with a CommDialogCallbacks ViewModel, because lambdas
 * cannot go into a Bundle. onStart then sizes the window, and onViewCreated binds texts,
 * visibility and click handlers from the fields.
 */
package cn.calravio.common.dialog

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import cn.calravio.common.R
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.databinding.CommDialogBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.min

/**
 * The constructor takes no arguments so the framework can recreate the fragment; state is kept in
 * the arguments and the ViewModel instead.
 */
class CommDialog(
) : DataBindingDialogFragment<CommDialogBinding>() {
    private var cancelText: String? = null
    private var affirmText: String? = null
    private var knowText: String? = null
    private var showKnow: Boolean = false
    private var isHtml: Boolean = false
    private var title: String? = null

    private var message: String? = null

    /**
     * Click callbacks are not written to the arguments, so after recreation they stay null until
     * onCreate takes them from the ViewModel.
     */
    private var cancelListener: (() -> Unit)? = null
    private var affirmListener: (() -> Unit)? = null
    private var messageListener: (() -> Unit)? = null

    companion object {
        fun newInstance(): CommDialog {
            return CommDialog()
        }
    }

    /**
     * Bundle keys shared by saveContent and onCreate; renaming a key on only one side makes the
     * restored value come back null or false.
     */
    object Keys {
        const val TITLE = "title"
        const val MESSAGE = "message"
        const val CANCEL_TEXT = "cancel_text"
        const val AFFIRM_TEXT = "affirm_text"
        const val KNOW_TEXT = "know_text"
        const val SHOW_KNOW = "show_know"
        const val IS_HTML = "is_html"
    }

    /**
     * 保存内容到 arguments
     */
    private fun saveContent() {
        // Reuses an existing arguments Bundle so its other entries are kept, and each call
        // overwrites all seven keys with the current field values.
        val newArgs = arguments ?: Bundle()
        newArgs.apply {
            putString(Keys.TITLE, title)
            putString(Keys.MESSAGE, message)
            putString(Keys.CANCEL_TEXT, cancelText)
            putString(Keys.AFFIRM_TEXT, affirmText)
            putString(Keys.KNOW_TEXT, knowText)
            putBoolean(Keys.SHOW_KNOW, showKnow)
            putBoolean(Keys.IS_HTML, isHtml)
        }
        arguments = newArgs
    }

    // 提供布局ID
    override val mlayoutId: Int
        get() = R.layout.comm_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on first creation and after recreation; getBoolean returns false for a missing key,
        // so a dialog shown without any setter gets two buttons and plain text.
        arguments?.apply {
            title = getString(Keys.TITLE)
            message = getString(Keys.MESSAGE)
            cancelText = getString(Keys.CANCEL_TEXT)
            affirmText = getString(Keys.AFFIRM_TEXT)
            knowText = getString(Keys.KNOW_TEXT)
            showKnow = getBoolean(Keys.SHOW_KNOW)
            isHtml = getBoolean(Keys.IS_HTML)
        }
        // On first creation the fields hold the caller's lambdas and are stored in the ViewModel.
        // After recreation the fields are null, and each one is taken back from the ViewModel,
        // which outlives the old fragment instance.
        val callbacks = ViewModelProvider(this)[CommDialogCallbacks::class.java]

        // 如果当前有 listener，就保存到 ViewModel（防止配置变更丢失）
        if (cancelListener != null) {
            callbacks.cancel = cancelListener
        } else {
            cancelListener = callbacks.cancel
        }
        if (affirmListener != null) {
            callbacks.affirm = affirmListener
        } else {
            affirmListener = callbacks.affirm
        }
        if (messageListener != null) {
            callbacks.message = messageListener
        } else {
            messageListener = callbacks.message
        }
    }

    // 控制Dialog外观
    override fun onStart() {
        super.onStart()
        // Runs every time the dialog starts, so the width is recomputed against the current screen
        // width, for example after rotation.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.drawable.bg_ffffff_10)
            // 宽度为屏幕的75%，最大480dp
            val params = attributes
            params.gravity = Gravity.CENTER
            // Example: with ScreenUtils.getAppScreenWidth() = 1080 and density 3, width = min(810, 1440) = 810.
            params.width = min((ScreenUtils.getAppScreenWidth() * 0.75).toInt(), (480 * resources.displayMetrics.density).toInt())
            attributes = params
        }
    }

    // 生命周期钩子
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button dismisses first and then runs its callback; a null callback leaves only the
        // dismissal.
        binding?.cancel?.setOnClickListener {
            dismiss()
            cancelListener?.invoke()
        }
        binding?.affirm?.setOnClickListener {
            dismiss()
            affirmListener?.invoke()
        }
        // The single acknowledge button reuses the confirm callback, so showKnow mode has no
        // listener of its own.
        binding?.btnKnow?.setOnClickListener {
            dismiss()
            affirmListener?.invoke()
        }
        // The message is clickable only in HTML mode, where a tap dismisses the dialog and runs
        // messageListener; in plain mode no click handler is set here.
        if (isHtml) {
            binding?.message?.setOnClickListener {
                dismiss()
                messageListener?.invoke()
            }
        }
        binding?.title?.text = title ?: ""

        if (isHtml) {
            binding?.message?.text = Html.fromHtml(message ?: "")
        } else {
            binding?.message?.text = message ?: ""
        }
        binding?.cancel?.text = cancelText
        binding?.affirm?.text = affirmText
        binding?.btnKnow?.text = knowText
        // TextUtils.isEmpty treats null and the empty string alike; in that case the title is
        // removed and the message margins become 20dp on the sides and 24dp on top, converted to
        // pixels by SizeUtils.
        if (TextUtils.isEmpty(title)) {
            binding?.title?.visibility = View.GONE
            (binding?.message?.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                SizeUtils.dp2px(20f),
                SizeUtils.dp2px(24f),
                SizeUtils.dp2px(20f),
                0
            )
        }
        // showKnow chooses between the one-button and two-button layouts; both branches set all
        // three buttons, so the result never depends on the layout's defaults.
        if (showKnow) {
            binding?.btnKnow?.visibility = View.VISIBLE
            binding?.affirm?.visibility = View.GONE
            binding?.cancel?.visibility = View.GONE
        } else {
            binding?.btnKnow?.visibility = View.GONE
            binding?.affirm?.visibility = View.VISIBLE
            binding?.cancel?.visibility = View.VISIBLE
        }
    }

    // 添加外部设置内容的方法
    fun setHtmlListener(
        title: String?,
        message: String?,
        cancelListener: (() -> Unit)?,
        affirmListener: (() -> Unit)?,
        messageListener: (() -> Unit)?,
        showKnow: Boolean = false,
        isHtml: Boolean = true,
        cancelText: String = "取消",
        affirmText: String = "确认",
        knowText: String = "我知道了",
    ) {
        // Call this before the dialog is created so onCreate can copy the listeners into the
        // ViewModel; the texts reach the view through the arguments written by saveContent.
        this.title = title
        this.message = message
        this.cancelListener = cancelListener
        this.affirmListener = affirmListener
        this.messageListener = messageListener
        this.showKnow = showKnow
        this.isHtml = isHtml
        this.cancelText = cancelText
        this.affirmText = affirmText
        this.knowText = knowText
        saveContent()
    }

    // 添加外部设置内容的方法
    fun setListener(
        title: String?,
        message: String?,
        cancelListener: (() -> Unit)?,
        affirmListener: (() -> Unit)?,
        showKnow: Boolean = false,
        cancelText: String = "取消",
        affirmText: String = "确认",
        knowText: String = "我知道了",
    ) {
        this.title = title
        this.message = message
        this.cancelListener = cancelListener
        this.affirmListener = affirmListener
        this.showKnow = showKnow
        this.cancelText = cancelText
        this.affirmText = affirmText
        this.knowText = knowText
        // Clears the HTML-mode state, so an instance previously set up with setHtmlListener shows
        // plain text and has no message click.
        this.messageListener = null
        this.isHtml = false
        saveContent()
    }
}
