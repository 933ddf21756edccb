/*
 * Hosts an H5 order-record page in a WebView built in code. The page is chosen from the "status"
 * argument that newInstance sets and from the current server environment. The URL carries the
 * theme flag and the user token as query parameters. The WebView fills the layout container and is
 * destroyed in onDestroy.
 */
package cn.calravio.usercenter.fragment

import android.os.Bundle
import android.widget.LinearLayout

import cn.calravio.chatroom.view.WebViewComponents
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyChatBinding

import org.greenrobot.eventbus.EventBus

/**
 * @description :订单记录，以 WebView 加载 H5 页面
 */
class MyOrderRecordFragment(private val mLayoutId: Int = R.layout.module_usercenter_fragment_my_chat) : DataBindingFragment<ModuleUsercenterFragmentMyChatBinding>() {
    private var webView: WebViewComponents? = null
    /**
     * Read from the arguments on every access. A missing bundle or key gives an empty string,
     * which takes the non-"1" branch in onCreated.
     */
    private val status: String get() = arguments?.getString("status") ?: ""

    // 获取当前是深色模式还是浅色模式（0 = 浅色 / 1 = 深色）
    private val themeType: String = if (SKinManager.isNightMode()) "1" else "0"

    companion object {
        /**
         * A null status is stored as an empty string.
         */
        fun newInstance(orderStatus: String?): MyOrderRecordFragment {
            // Kept in the arguments, so a fragment the system recreates loads the same page.
            return MyOrderRecordFragment().apply {
                arguments = Bundle().apply { putString("status", orderStatus ?: "") }
            }
        }
    }


    override fun getMLayoutId(): Int = mLayoutId
    override fun onCreated() {

        // Created with the activity as context rather than inflated. It gets the JS bridge for
        // H5UrlConfig.DOMAIN_NAME before any page loads.
        webView = WebViewComponents(requireActivity()).apply {
            setJSInterface(requireActivity(), H5UrlConfig.DOMAIN_NAME)
        }
        // Only status "1" on Prd loads order-place. Every other case loads order-tak, with isDev 0
        // on Prd and 1 elsewhere. themeType was fixed when the fragment object was constructed, so
        // a later night-mode switch is not reflected here.
        if (status == "1") {
            if(ServerEnvManager.currentServerEnv == ServerEnv.Prd){
                webView?.loadUrlIfAllowed("https://h5.app.example/static/domain/order-place/index.html?isDev=0&themeType=$themeType&token=${UserUtils.getToken()}")
            }else{
                webView?.loadUrlIfAllowed("https://h5.app.example/static/domain/order-tak/index.html?isDev=1&themeType=$themeType&token=${UserUtils.getToken()}")
            }
        } else {
            if(ServerEnvManager.currentServerEnv == ServerEnv.Prd){
                webView?.loadUrlIfAllowed("https://h5.app.example/static/domain/order-tak/index.html?isDev=0&themeType=$themeType&token=${UserUtils.getToken()}")
            }else{
                webView?.loadUrlIfAllowed("https://h5.app.example/static/domain/order-tak/index.html?isDev=1&themeType=$themeType&token=${UserUtils.getToken()}")
            }
        }
        // MATCH_PARENT in both directions makes the WebView fill flContainer.
        val autoParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        binding?.flContainer?.addView(webView, autoParams)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView created in onCreated.
        webView?.destroy()
        EventBus.getDefault().unregister(this)
    }
}
