/*
 * Sets up the one-tap phone login authorization page of the PhoneNumberAuthHelper SDK. Activity,
 * helper and listener come in through BaseUIConfig, and the single override, configAuthPage, does
 * all the work in one pass: it registers a listener for SDK click codes, clears earlier XML and
 * view registrations, adds the custom_full_port layout whose buttons report to
 * OnXmlClickClickListener, then sets the AuthUIConfig for colors, fonts, privacy text and
 * orientation. Apart from the number typeface, the class keeps no state of its own and forwards
 * every interaction to the listener.
 */
package cn.calravio.login.config

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.View
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppUtils
import cn.calravio.login.R
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

/**
 *XML样式登录授权页面样式配置
 *
 */
class CustomXmlConfig(activity: Activity?, authHelper: PhoneNumberAuthHelper?, listener: OnXmlClickClickListener?) :
    BaseUIConfig(activity, authHelper, listener) {
    /**
     * Loaded from the app context's assets once per instance, when the config is constructed;
     * configAuthPage uses Typeface.DEFAULT instead when this is null.
     */
    private val typeFace: Typeface? =
        Typeface.createFromAsset(AppUtils.getContext().assets, "fonts/din_alternate_bold.ttf")

    override fun configAuthPage() {
        // The SDK reports UI events as string codes; only the three codes listed are forwarded,
        // unchanged, to onUIClickListene, while a null code or any other code is dropped and the
        // other two callback arguments are ignored.
        mAuthHelper?.setUIClickListener(AuthUIControlClickListener { code: String?, _: Context?, _: String? ->
            when (code) {
                "700000" -> {
                    if (mOnXmlClickClickListener != null) {
                        mOnXmlClickClickListener!!.onUIClickListene(code)
                    }
                }

                "700010" -> {
                    if (mOnXmlClickClickListener != null) {
                        mOnXmlClickClickListener!!.onUIClickListene(code)
                    }
                }

                "700011" -> {
                    if (mOnXmlClickClickListener != null) {
                        mOnXmlClickClickListener!!.onUIClickListene(code)
                    }
                }
            }
        })
        // Both earlier registrations are cleared, so the layout added below is the only custom
        // registration left on the helper.
        mAuthHelper?.removeAuthRegisterXmlConfig()
        mAuthHelper?.removeAuthRegisterViewConfig()
        val activity = getActivity()
        // Large windows, as judged by AdaptiveWindow, leave the orientation unspecified; all other
        // screens are held in portrait that may flip with the sensor.
        val requestedOrientation =
            if (activity != null && AdaptiveWindow.isLargeWindow(activity)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        var orientation = requestedOrientation
        // On API 26 exactly, the computed value is replaced by SCREEN_ORIENTATION_BEHIND; e.g. a
        // phone on API 26 gets BEHIND, while the same phone on API 27 keeps SENSOR_PORTRAIT.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
        }
        mAuthHelper?.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder().setLayout(
                R.layout.custom_full_port, object : AbstractPnsViewDelegate() {
                    // Runs when the SDK inflates custom_full_port, and findViewById resolves
                    // against that layout. btn_back, imgPhone, imgWeChat, tv_switch and btnHome
                    // are used without a null check, so each must exist in the layout or this
                    // throws; only txtLogin may be absent.
                    override fun onViewCreated(view: View) {
                        // Each button passes the clicked view itself to onClickListener, so the
                        // receiver has to use that view, for example its id, to tell the buttons
                        // apart.
                        findViewById<View>(R.id.btn_back).setOnClickListener { view: View? ->
                            if (mOnXmlClickClickListener != null) {
                                mOnXmlClickClickListener?.onClickListener(
                                    view
                                )
                            }
                        }
                        // txtLogin gets no click handler here; the view is handed to onUIView
                        // instead, and only when the layout contains it.
                        val txtLogin = findViewById<View?>(R.id.txtLogin)
                        if (txtLogin != null) {
                            if (mOnXmlClickClickListener != null) {
                                mOnXmlClickClickListener?.onUIView(txtLogin)
                            }
                        }
                        findViewById<View>(R.id.imgPhone).setOnClickListener { view: View? ->
                            if (mOnXmlClickClickListener != null) {
                                mOnXmlClickClickListener?.onClickListener(
                                    view
                                )
                            }
                        }
                        findViewById<View>(R.id.imgWeChat).setOnClickListener { view: View? ->
                            if (mOnXmlClickClickListener != null) {
                                mOnXmlClickClickListener?.onClickListener(
                                    view
                                )
                            }
                        }
                        findViewById<View>(R.id.tv_switch).setOnClickListener { view: View? ->
                            if (mOnXmlClickClickListener != null) {
                                mOnXmlClickClickListener?.onClickListener(
                                    view
                                )
                            }
                        }
                        findViewById<View>(R.id.btnHome).setOnClickListener { view: View? ->
                            if (mOnXmlClickClickListener != null) {
                                mOnXmlClickClickListener?.onClickListener(
                                    view
                                )
                            }
                        }
                    }
                }).build())
        // The navigation bar, logo, slogan and account switch are hidden, and the privacy checkbox
        // is shown but starts unchecked. The user agreement and privacy policy links from
        // H5UrlConfig are joined by the two connector words, with gray body text and a
        // skin-dependent link color. The login button background switches to its night variant
        // when SKinManager reports night mode, and the orientation computed above is passed in.
        mAuthHelper?.setAuthUIConfig(
            AuthUIConfig.Builder().setAppPrivacyTwo(
                AppResourcesUtil.getString(R.string.module_login_user_agreement),
                H5UrlConfig.USER_PROTOCOL
            )
                .setAppPrivacyThree(
                    AppResourcesUtil.getString(R.string.module_login_private_agreement),
                    H5UrlConfig.PRIVACY_POLICY
                )
                .setPrivacyConectTexts(arrayOf("和", "及"))
                .setAppPrivacyColor(Color.GRAY, getColorResource(R.color.color_0FE7CC_skin_FFFFFF))
                //导航栏
                .setNavHidden(true)
                //授权页LOGO
                .setLogoHidden(true)
                //隐藏slogan
                .setSloganHidden(true)
                //隐藏切换登录方式
                .setSwitchAccHidden(true)
                //自定义隐私协议的状态
                .setPrivacyState(false)
                //显示勾选框
                .setCheckboxHidden(false)
                .setLightColor(true)
                //协议页状态栏颜色
                .setWebViewStatusBarColor(0)
                //状态栏颜色
                .setStatusBarColor(0)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSizeDp(20)
                .setNumberColor(getColorResource(R.color.white))
                //手机号码字体大小
                .setNumberSizeDp(32)
                //设置手机号码字体
                .setNumberTypeface(if (typeFace == null) Typeface.DEFAULT else typeFace)
                //手机号码栏Y轴偏移
                .setNumFieldOffsetY(287)
                // 一键登录按钮相对于底部偏移
                .setLogBtnOffsetY_B(355)
                //授权页进场动画
                .setAuthPageActIn("in_activity", "out_activity")
                //授权页出场动画
                .setAuthPageActOut("in_activity", "out_activity")
                //运营商协议栏前置名称
                .setVendorPrivacyPrefix("《")
                //运营商协议栏后置名称
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                //logo路径
                .setLogoImgPath("mytel_app_launcher")
                //登录按钮资源
                .setLogBtnBackgroundPath(if (SKinManager.isNightMode()) "login_btn_bg_night" else "login_btn_bg")
                .setLogBtnTypeface(Typeface.DEFAULT_BOLD)
                .setLogBtnTextColor(AppResourcesUtil.getColor(R.color.color_222222))
                .setLogBtnText("手机号码一键登录")
                .setLogBtnTextSizeDp(18)
                .setScreenOrientation(orientation)
                .setCheckBoxHeight(16)
                .setCheckBoxWidth(16)
                .setCheckedImgDrawable(getDrawableResource(R.mipmap.icon_item_checked_skin))
                .setUncheckedImgDrawable(getDrawableResource(R.mipmap.icon_item_unchecked_skin))
                .create()
        )
    }
}
