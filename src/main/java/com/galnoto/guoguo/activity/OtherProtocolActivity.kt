/*
 * Shows the app's agreement pages as a list of actions in a recycler. A fixed list of titles
 * paired with H5 URL constants is passed to produceActionList. The list that its callback returns
 * is then submitted to the lazily created ActionAdapter. The title bar mode follows the night-mode
 * flag after the status-bar skin is applied.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.skin.SKinManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.ActionAdapter
import com.galnoto.guoguo.databinding.ActivityOtherProtocolBinding
import com.galnoto.guoguo.entity.ActionEntity
import com.galnoto.guoguo.entity.produceActionList

@Route(path = "/app/other_protocol_activity")
class OtherProtocolActivity(
    override var mLayoutId: Int = R.layout.activity_other_protocol
) : BaseActivity<ActivityOtherProtocolBinding>() {

    /**
     * Created on first access, when it is attached to the recycler in onCreated.
     */
    private val mActionAdapter by lazy { ActionAdapter() }
    override fun onCreated() {
        statusBarDarkModeSkin(this)
        binding?.let { binding ->
            binding.titleBar.setIsLightMode(SKinManager.isNightMode())
            binding.actionRecycler.adapter = mActionAdapter
            // Each entry pairs a display title with the H5 URL constant of its agreement page.
            val actionList = mutableListOf(
                ActionEntity("个人房间使用协议", H5UrlConfig.PERSON_ROOM_USE_PROTOCOL),
                ActionEntity("公会入会协议", H5UrlConfig.JOINING_GUILD_PROTOCOL),
                ActionEntity("公开厅经营须知", H5UrlConfig.PUBLIC_HALL),
                ActionEntity("充值服务协议", H5UrlConfig.RECHARGE),
                ActionEntity("实名认证服务协议", H5UrlConfig.REAL_NAME_AGREEMENT),
            )
            // The adapter receives whatever list produceActionList passes to the callback, not
            // actionList directly.
            produceActionList(actionList) {
                mActionAdapter.submitList(it)
            }
        }
    }

}
