/*
 * Screen that lets a user open a personal room only after two local checks pass: real-name
 * authentication, as reported by the account info, and a ticked agreement checkbox. Each onResume
 * fetches the account info again through RecommendViewModel. Its observer sets authenticate and
 * changes the image and enabled state of the authenticate button. The open button checks both
 * flags and throttles clicks before asking the view model for a room. A non-null roomId opens the
 * chat room and closes this screen after a delay.
 */
package com.galnoto.guoguo.activity

import android.view.View
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.enableEdgeToEdge
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.StatusBarUtils
import cn.calravio.common.utils.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.AppActivityOpeningPersonalRoomBinding
import com.galnoto.guoguo.viewmodel.RecommendViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/app/open_personal_room_activity")
class OpenPersonalRoomActivity(
    override var mLayoutId: Int = R.layout.app_activity_opening_personal_room
) : BaseActivity<AppActivityOpeningPersonalRoomBinding>() {

    /**
     * Copies isRealNameAuth from the latest account info. It stays false until the first response
     * arrives, so the open button is blocked until then.
     */
    private var authenticate: Boolean = false
    /**
     * Agreement checkbox state, changed only by refSelect. It starts unticked for each new
     * activity instance.
     */
    private var select: Boolean = false

    val viewModel: RecommendViewModel by viewModel()

    override fun onCreated() {
        enableEdgeToEdge(lightContent = false)
        binding?.let { binding ->
            binding.buttonBack.setOnClickListener {
                finish()
            }
            // Runs after layout so that layoutParams exist. It adds the status-bar height to the
            // XML top margin so that the back button sits below the status bar under edge-to-edge.
            binding.buttonBack.post {
                val params = binding.buttonBack.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                params.topMargin += StatusBarUtils.getStatusBarHeight(this)
                binding.buttonBack.layoutParams = params
            }
            // Adds the navigation-bar height to the bottom margin in the same way, keeping the
            // open button above the navigation bar.
            binding.buttonOpen.post {
                val params = binding.buttonOpen.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                params.bottomMargin += BarUtils.getNavBarHeight()
                binding.buttonOpen.layoutParams = params
            }
            binding.buttonAgreement.setOnClickListener {
                ARouter.getInstance()
                    .build("/common/common_webview_activity")
                    .withString("params_web_title", "个人房间使用协议")
                    .withString("params_webview_url", H5UrlConfig.PERSONAL_USERROOM)
                    .navigation()
            }
            binding.buttonSelect.setOnClickListener {
                refSelect()
            }
            // Coming back from the authentication screen triggers onResume, which fetches the
            // account info again and updates this button.
            binding.buttonAuthenticate.setOnClickListener {
                ARouter.getInstance()
                    .build("/usercenter/real_name_ali_authentication_activity")
                    .navigation()
            }
            viewModel.getRoomEnterPersonalError.observe(this){
                ToastUtils.showCenter(it.errorMessage)
            }
            // If the response or its roomId is null, nothing happens and the user stays on this
            // screen.
            viewModel.getRoomEnterPersonal.observe(this){
                // 判断是否为 null
                if (it != null) {
                    val roomId = it.getString("roomId")
                    if (roomId != null) {

                        ARouter.getInstance()
                            .build("/module_chatroom/chatroom_actiivty")
                            .withString("params_room_id", roomId)
                            .withBoolean("LightStatusBars", false)
                            .navigation()

                        // Finishes this screen 1500 ms after the chat room navigation starts,
                        // which removes it from the back stack.
                        binding.root.postDelayed({ finish() }, 1500)
                    }
                }
            }

            // The checks run in order: authentication, then the agreement, then an 800 ms click
            // throttle. With neither condition met, only the authentication toast shows.
            binding.buttonOpen.setOnClickListener {
                if (!authenticate) {
                    ToastUtils.showCenter("未进行实名认证")
                    return@setOnClickListener
                }
                if (!select) {
                    ToastUtils.showCenter("请选择同意协议")
                    return@setOnClickListener
                }
                if (ClickUtils.isClickAvalible(800)) {
                    // An empty map sends the request with no extra parameters.
                    viewModel.getRoomEnterPersonal(mutableMapOf())
                }
            }
        }


        viewModel.getAccountInfoError.observe(this) {
            ToastUtils.showCenter(it.errorMessage)
        }
        // If data is null or has no accountInfo, authenticate becomes false and the button is
        // shown enabled.
        viewModel.getAccountInfo.observe(this) { data ->

            val accountInfoJSON = data?.getJSONObject("accountInfo")
            authenticate = accountInfoJSON?.getBoolean("isRealNameAuth") ?: false

            if (authenticate) {
                binding?.buttonAuthenticate?.setImageResource(R.drawable.app_icon_personal_room_authenticated)
                // Once authenticated, the button is disabled so it can no longer open the
                // authentication screen.
                binding?.buttonAuthenticate?.isEnabled = false
            } else {
                binding?.buttonAuthenticate?.setImageResource(R.drawable.app_icon_personal_room_authenticate)
                binding?.buttonAuthenticate?.isEnabled = true
            }
            // Made visible when a response arrives, in either state.
            binding?.buttonAuthenticate?.visibility = View.VISIBLE
        }

    }
    /**
     * Flips select and swaps the checkbox image to match. If binding is null, neither the flag nor
     * the image changes.
     */
    private fun refSelect(){
        binding?.let {
            if (select) {
                select = false
                it.selectImage.setImageResource(R.drawable.app_personal_room_unselect)
            } else {
                select = true
                it.selectImage.setImageResource(R.drawable.app_personal_room_select)
            }
        }
    }
    /**
     * Account info is fetched on every resume, not once in onCreated, so the authentication state
     * stays current after returning from other screens.
     */
    public override fun onResume() {
        super.onResume()
        statusBar()
        // 获取账号信息
        viewModel.getAccountInfo()
    }
    private fun statusBar(){
        enableEdgeToEdge(lightContent = false)
    }
}
