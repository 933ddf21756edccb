/*
 * Shows a bottom-anchored, full-width dialog asking the user to accept the agreement. Its buttons
 * dismiss the dialog and then run onConfirmListener or onCancelListener. The body text comes from
 * a string resource. onViewCreated colors two ranges of that text and makes them clickable,
 * opening the in-app web view at H5UrlConfig.USER_PROTOCOL or H5UrlConfig.PRIVACY_POLICY through
 * ARouter. Construction, argument handling and window setup follow the same steps as
 * UnfollowDialogFragment.
 */
package cn.calravio.usercenter.dialog

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogUserAgreementBinding
import com.alibaba.android.arouter.launcher.ARouter

class UserAgreementDialogFragment(
    override val mlayoutId: Int = R.layout.module_usercenter_dialog_user_agreement
) :
    DataBindingDialogFragment<ModuleUsercenterDialogUserAgreementBinding>() {

    /**
     * Both callbacks are public and live only in memory; setConfirmListener is simply another way
     * to set the first one.
     */
    var onConfirmListener: (() -> Unit)? = null
    var onCancelListener: (() -> Unit)? = null

    private var title: String? = ""

    companion object {
        fun newInstance(
            title: String? = null,
        ) = UserAgreementDialogFragment().apply {
            this.title = title
            arguments = Bundle().apply {
                putString("title", title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take priority because they survive recreation; the field set by newInstance is
        // the fallback.
        title = arguments?.getString("title") ?: title
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style)

    }

    override fun onStart() {
        super.onStart()

        dialog!!.window!!.apply {
            setGravity(Gravity.BOTTOM)
            val width = ScreenDisplayUtils.getPhoneScreenWidth(this@UserAgreementDialogFragment.context)
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The later setCancelable(false) overrides the cancelable state that
        // setCanceledOnTouchOutside(true) may turn on, so the back key does not cancel and the
        // buttons close the dialog.
        dialog!!.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The title replaces the text of tvConfirm, and a null or empty title keeps the
            // layout's text. The confirm callback itself is wired to btnMyTradeUnion, while
            // tvConfirm only shows the text.
            if (title.isNullOrEmpty().not()) {
                tvConfirm.text = title
            }
            btnMyTradeUnion.setOnClickListener {
                dismissAllowingStateLoss()
                onConfirmListener?.invoke()
            }

            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
                onCancelListener?.invoke()
            }

            val spannableString =
                SpannableString(getString(R.string.module_usercenter_user_agreement_conetent))
            // The first range runs from the first 《 through the first 》, inclusive; the +1 is
            // needed because the end index is exclusive. The resource text must contain both
            // marks, since indexOf returns -1 when a mark is missing.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#0FE7CC")),
                spannableString.indexOf("《", 0, false),
                spannableString.indexOf("》", 0, false) + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The second range has a fixed width: it starts two characters after the first 》 and
            // covers five characters. With 》 at index 10 it spans 12 to 16, with 17 as the
            // exclusive end, so its bounds must be rechecked whenever the resource text changes.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#0FE7CC")),
                spannableString.indexOf("》", 0, false) + 2,
                spannableString.indexOf("》", 0, false) + 7,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Each clickable span reuses the same range as one of the color spans, so each colored
            // range also opens its own page.
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ARouter.getInstance().build("/common/common_native_webview_activity")
                            .withString("params_web_title", "用户协议")
                            .withString("params_webview_url", H5UrlConfig.USER_PROTOCOL)
                            .navigation()
                    }

                    // Assigning flags replaces every paint flag, so anti-aliasing is turned back
                    // on right after it, and underlining is switched off last. The result is
                    // colored, anti-aliased text without an underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.flags = Paint.UNDERLINE_TEXT_FLAG
                        ds.isAntiAlias = true
                        ds.color = Color.parseColor("#0FE7CC")
                        ds.isUnderlineText = false
                    }

                }, spannableString.indexOf("《", 0, false),
                spannableString.indexOf(
                    "》",
                    0,
                    false
                ) + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ARouter.getInstance().build("/common/common_native_webview_activity")
                            .withString("params_webview_url", H5UrlConfig.PRIVACY_POLICY)
                            .withString("params_web_title", "隐私协议")
                            .navigation()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.flags = Paint.UNDERLINE_TEXT_FLAG
                        ds.isAntiAlias = true
                        ds.color = Color.parseColor("#0FE7CC")
                        ds.isUnderlineText = false
                    }

                },
                spannableString.indexOf("》", 0, false) + 2,
                spannableString.indexOf("》", 0, false) + 7,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvAgreementContent.text = spannableString
            // LinkMovementMethod routes taps on the TextView to the ClickableSpan onClick
            // handlers; without it the spans draw but never react.
            tvAgreementContent.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setConfirmListener(l: () -> Unit) {
        onConfirmListener = l
    }
}
