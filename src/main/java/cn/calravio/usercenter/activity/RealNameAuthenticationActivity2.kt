/*
 * Runs a real-name check through the ZIM face SDK. onCreated installs the SDK, stores its meta
 * info, styles the hint with a tappable link and wires the listeners. The submit button stays
 * disabled until either input reaches six characters. Tapping it sends name, ID and metaInfo to
 * the view model's initFaceVerify, whose certifyId drives the ZIMFacade verify call. A passing
 * face check goes on to describeVerify, which toasts and closes the screen a second later. The
 * loading shown at submit is dismissed on every failure branch and on final success.
 */
package cn.calravio.usercenter.activity

import android.graphics.Paint
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import cn.calravio.common.BaseApplication
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityRealNameAuthenticationBinding
import cn.calravio.usercenter.vm.RealNameAuthViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *支付宝方式，人脸认证
 *
 */
@Route(path = "/usercenter/real_name_ali_authentication_activity")
class RealNameAuthenticationActivity2 @JvmOverloads constructor(override var mLayoutId: Int = R.layout.module_usercenter_activity_real_name_authentication):
    BaseActivity<ModuleUsercenterActivityRealNameAuthenticationBinding>() {

    internal val viewmodel: RealNameAuthViewModel by viewModel()

    /**
     * Set once in onCreated and passed unchanged to every initFaceVerify call; it stays empty
     * until then.
     */
    private var metaInfo = ""

    override fun onCreated() {
        statusBarDarkModeSkin()
        //初始化人脸SDK
        ZIMFacade.install(BaseApplication.applicationContext)

        // Read right after install and kept, so each submit reuses the same value instead of
        // querying the SDK again.
        metaInfo = ZIMFacade.getMetaInfos(BaseApplication.applicationContext)
        binding?.run {
            tvHint.text =
                SpannableString(
                    getString(R.string.module_usercenter_please_input_aut_hint)
                ).apply {
                    // Colors the last five characters: a 20-character hint gets the range 15 to
                    // 20. The hint string must have at least five characters, or the start index
                    // goes negative.
                    setSpan(
                        ForegroundColorSpan(getColorResource(R.color.color_0FE7CC_skin_5C99FF)),
                        length - 5,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The same five characters open the common web view with the real-name
                    // explanation URL and a fixed title.
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ARouter.getInstance().build("/common/common_webview_activity").withString(
                                "params_webview_url",
                                H5UrlConfig.REAL_NAME_AUTH
                            ).withString(
                                "params_web_title",
                                "认证说明"
                            ).navigation()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Assigning flags replaces every paint flag, so anti-alias is switched
                            // back on next. The underline flag is then cleared by isUnderlineText,
                            // leaving the link as plain colored text.
                            ds.flags = Paint.UNDERLINE_TEXT_FLAG
                            ds.isAntiAlias = true
                            ds.color =
                                getColorResource(R.color.color_0FE7CC_skin_5C99FF)
                            ds.isUnderlineText = false
                        }
                    }, length - 5, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // Colors everything after the last full-width comma. With no comma,
                    // lastIndexOf returns -1, so the start is 0 and the whole hint is colored.
                    // This range can overlap the five-character span above.
                    setSpan(
                        ForegroundColorSpan(getColorResource(R.color.color_0FE7CC_skin_5C99FF)),
                        lastIndexOf("，") + 1,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            // Without this movement method the ClickableSpan never receives taps.
            tvHint.movementMethod = LinkMovementMethod.getInstance()
        }

        setListener()

    }

    /**
     * 设置监听
     */
    private fun setListener() {
        // Starts dimmed and disabled until the inputs reach the length rule in the text watchers.
        binding?.btnAut?.alpha = 0.3f
        binding?.btnAut?.isEnabled = false
        binding?.llBack?.setOnClickListener {
            finish()
        }

        //提交按钮
        binding?.btnAut?.setOnClickListener { v: View ->
            requestAgrementServe(
                binding?.txtName?.text.toString(),
                binding?.txtID?.text.toString()
            )
        }
        //输入框的监听
        binding?.txtName?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads both fields rather than s, so editing either field re-checks the pair.
                // Either one reaching six characters is enough: an empty name with ID "123456"
                // enables the button.
                var enabled = (binding?.txtName?.text.toString().length >= 6
                        || binding?.txtID?.text.toString().length >= 6)
                setBtnAutBackground(enabled)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Same rule as the name watcher, so the result does not depend on which field changed.
        binding?.txtID?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var enabled = (binding?.txtName?.text.toString().length >= 6
                        || binding?.txtID?.text.toString().length >= 6)
                setBtnAutBackground(enabled)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * The enabled state is always written, while alpha is written only when it differs from the
     * target (0.3 disabled, 1 enabled).
     */
    private fun setBtnAutBackground(aEnabled: Boolean) {
        binding?.btnAut?.isEnabled = aEnabled
        if (!aEnabled && binding?.btnAut?.alpha != 0.3f) {
            binding?.btnAut?.alpha = 0.3f
        } else if (aEnabled && binding?.btnAut?.alpha != 1.0f) {
            binding?.btnAut?.alpha = 1f
        }
    }

    /**
     * 执行认证
     */
    private fun requestAgrementServe(name: String, id: String) {
        showLoading()
        // On success the result may be null; a null result or certifyId sends an empty string to
        // verify.
        viewmodel.initFaceVerify(
            name,
            id,
            metaInfo,
            {
                //执行业务逻辑
                val zimFacade = ZIMFacadeBuilder.create(BaseApplication.applicationContext)
                // Loading stays visible through a passing check, because describeVerify dismisses
                // it when its own query finishes.
                zimFacade.verify(
                    it?.certifyId ?: "",
                    true,
                    null
                ) { zimResponse ->
                    if (1000 == zimResponse.code || 2006 == zimResponse.code
                    ) {
                        // 返回码 1000 或 2006 表示认证通过。

                        Log.d("AliyunFace", "认证成功。")

                        describeVerify(it?.certifyId ?: "")
                    } else {
                        Log.e("AliyunFace", "认证失败。")
                        ToastUtils.show(getString(R.string.module_usercenter_face_auth_fail))
                        dismissLoadingDialog()
                    }
                    true
                }
            },
            {
                // Failure to start verification ends here, before the face SDK is ever called.
                dismissLoadingDialog()
                ToastUtils.show(it.errorMessage)
            }
        )
    }

    /**
     * 获取认证结果查询
     */
    private fun describeVerify(certifyId: String) {
        // Both callbacks dismiss the loading dialog, closing the one opened in
        // requestAgrementServe.
        viewmodel.describeFaceVerify(certifyId,
            {
                dismissLoadingDialog()
                ToastUtils.show(getString(R.string.module_usercenter_face_auth_successful))
                // finish runs 1000 ms later, posted through the name field's view, after the
                // success toast is shown.
                binding?.txtName?.postDelayed({ finish() }, 1000)

            }, {
                // Code 12001 gets a fixed message; any other failure shows the error's own
                // message.
                if (it.code == 12001) {
                    ToastUtils.show("认证号绑定太多")
                } else {
                    ToastUtils.show(it.errorMessage)
                }
                dismissLoadingDialog()

            })

    }

}
