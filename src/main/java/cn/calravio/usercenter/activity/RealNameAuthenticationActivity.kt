/*
 * Collects a name and an ID card number, checks them through the view model, and on a pass opens
 * face recognition with both values. onCreated styles the hint text, including a clickable tail
 * that opens a web page, then calls setListener to wire the back button, the submit button and two
 * text watchers. Submitting first asks for camera permission. Only when it is granted are the
 * fields read, a loading popup shown and idCardCheck called. Its success and error callbacks both
 * close the popup.
 */
package cn.calravio.usercenter.activity

import android.Manifest
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityRealNameAuthenticationBinding
import cn.calravio.usercenter.vm.RealNameAuthViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class RealNameAuthenticationActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_real_name_authentication
) : BaseActivity<ModuleUsercenterActivityRealNameAuthenticationBinding>() {

    /**
     * Obtained lazily through Koin's viewModel delegate, so it is created on first use and tied to
     * this activity.
     */
    val viewmodel by viewModel<RealNameAuthViewModel>()

    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.apply {
            val spannableString = SpannableString(getString(R.string.module_usercenter_please_input_aut_hint))
            // The span covers the last five characters (a hint of length 20 gives 15 to 20), so
            // the hint must have at least five characters.
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#0FE7CC")), spannableString.length - 5, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // This span covers the same five characters and opens the shared web view route,
            // passing REAL_NAME_AUTH under "params_webview_url".
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/common/common_webview_activity").withString("params_webview_url",
                        H5UrlConfig.REAL_NAME_AUTH).navigation()
                }

                // Assigning flags replaces every paint flag, so anti-aliasing is set again
                // afterwards. The final isUnderlineText = false then clears the underline, leaving
                // colored, anti-aliased text with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.flags = Paint.UNDERLINE_TEXT_FLAG
                    ds.isAntiAlias = true
                    ds.color = Color.parseColor("#0FE7CC")
                    ds.isUnderlineText = false
                }
            }, spannableString.length - 5, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Highlight everything after the last full-width comma
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#0FE7CC")),
                spannableString.lastIndexOf("，") + 1,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // If the hint has no full-width comma, lastIndexOf gives -1, so the highlight above
            // starts at 0 and colors the whole text.
            tvHint.text = spannableString
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            tvHint.movementMethod = LinkMovementMethod.getInstance()
        }
        setListener()
    }

    private fun setListener(){
        binding?.llBack?.setOnClickListener {
            finish()
        }
        binding?.btnAut?.setOnClickListener{

            PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // The fields are read only after permission is granted, so they hold the
                        // values at that moment. A null binding would turn into the text "null".
                        val name = binding?.txtName?.text.toString()
                        val idCard = binding?.txtID?.text.toString()
                        LoadingPopupViewUtils.showLoading(this@RealNameAuthenticationActivity)
                        viewmodel.idCardCheck(
                            name,
                            idCard,
                            {
                                LoadingPopupViewUtils.dismiss()
                                // A null result counts the same as a failed check and shows the
                                // failure toast.
                                if (it?.pass == true) {
                                    ARouter.getInstance().build("/usercenter/face_recognition_activity")
                                        .withString("params_nickname", name)
                                        .withString("params_id_card", idCard).navigation()
                                    // Closing after navigating takes this screen out of the back
                                    // stack.
                                    finish()
                                } else {
                                    ToastUtils.show(getString(R.string.module_usercenter_id_card_info_auth_fail))
                                }
                            },
                            {
                                LoadingPopupViewUtils.dismiss()
                                ToastUtils.show(it.errorMessage)
                            }
                        )
                    }

                    // A denial does nothing, and tapping the button again asks for permission
                    // again.
                    override fun onDenied() {

                    }
                }).request()
        }

        binding?.txtName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val name = binding?.txtName?.text.toString()
                val idCard = binding?.txtID?.text.toString()
                // The button is enabled when either field has at least six characters. For
                // example, a 2-character name with an 18-character ID enables it, while 5 and 5
                // leaves it disabled.
                if (name.length >= 6 || idCard.length >= 6){
                    binding?.btnAut?.isEnabled = true
                } else {
                    binding?.btnAut?.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // This repeats the name watcher's rule, so editing either field re-checks both lengths.
        binding?.txtID?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val name = binding?.txtName?.text.toString()
                val idCard = binding?.txtID?.text.toString()
                if (name.length >= 6 || idCard.length >= 6){
                    binding?.btnAut?.isEnabled = true
                } else {
                    binding?.btnAut?.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

}
