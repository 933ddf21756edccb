/*
 * Shows a screen listing two platform rule entries, each a title paired with an H5UrlConfig
 * address. onCreated styles the status bar and title bar for the current skin, attaches the lazily
 * created adapter to the recycler, and submits whatever list produceActionList passes back.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.skin.SKinManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.ActionAdapter
import com.galnoto.guoguo.databinding.ActivityPlatformRulesBinding
import com.galnoto.guoguo.entity.ActionEntity
import com.galnoto.guoguo.entity.produceActionList

@Route(path = "/app/platform_rules_activity")
class PlatformRulesActivity(
    override var mLayoutId: Int = R.layout.activity_platform_rules
) : BaseActivity<ActivityPlatformRulesBinding>() {

    private val mActionAdapter by lazy { ActionAdapter() }

    override fun onCreated() {
        statusBarDarkModeSkin()
        // If binding is null, none of the setup below runs.
        binding?.apply {
            // The title bar's light mode follows SKinManager.isNightMode().
            titleBar.setIsLightMode(SKinManager.isNightMode())
            actionRecycler.adapter = mActionAdapter
            produceActionList(mutableListOf(
                ActionEntity("公共房间管理规范", H5UrlConfig.PUBLIC_HOUSING_STANDARD),
                ActionEntity("未成年人保护指引与规范", H5UrlConfig.MINOR_RULE)
            )) {
                // The list reaches the adapter only through this callback from produceActionList.
                mActionAdapter.submitList(it)
            }
        }
    }
}
