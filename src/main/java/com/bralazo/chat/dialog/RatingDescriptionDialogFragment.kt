/*
 * A dialog docked at the bottom of the screen at full screen width that shows the master rating
 * description web page. themeType is fixed from night mode when the instance is created and is
 * appended to the page URL. On the Stage server environment the production domain in that URL is
 * replaced by the test domain. The close button, a touch outside the dialog or the back key all
 * dismiss it.
 */
package com.bralazo.chat.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.utils.ScreenDisplayUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatDialogMasterRatingDescriptionBinding

class RatingDescriptionDialogFragment(
    override val mlayoutId: Int = R.layout.module_chat_dialog_master_rating_description
) :
    DataBindingDialogFragment<ModuleChatDialogMasterRatingDescriptionBinding>() {
    /**
     * "1" in night mode and "0" otherwise. It is read once per instance, so a theme change while
     * the dialog is open is not reflected.
     */
    private val themeType = if (SKinManager.isNightMode()) {
        "1"
    } else {
        "0"
    }

    companion object {

        fun newInstance(
        ): RatingDescriptionDialogFragment {
            return RatingDescriptionDialogFragment().apply {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)

    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        // Bottom gravity, screen width and wrapped height lay the dialog out as a full-width
        // bottom panel.
        window.setGravity(Gravity.BOTTOM)
        val screenWidth = ScreenDisplayUtils.getPhoneScreenWidth(requireContext())
        dialog!!.window!!.setLayout(
            screenWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    private fun loadData() {
        binding?.apply {
            llClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            webView.apply {
                // Wide viewport and overview mode scale the page to the WebView's width.
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.setSupportZoom(true)

                settings.loadsImagesAutomatically = true
                settings.defaultTextEncodingName = "utf-8"
                var url = H5UrlConfig.MASTER_RATING_DESCRIPTION
                // The domain is swapped only when the URL contains it and the current environment
                // is Stage.
                if (url.contains(H5UrlConfig.DOMAIN_NAME) && ServerEnvManager.getCurrentServerEnv() == ServerEnv.Stage) {
                    url = url.replace(H5UrlConfig.DOMAIN_NAME, H5UrlConfig.DOMIN_NAME_TEST)
                }
                // Passes the theme to the page as a query parameter.
                url = "$url&themeType=$themeType"
                loadUrl(url)
            }
        }
    }
}
