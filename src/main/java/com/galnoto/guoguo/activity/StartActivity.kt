/*
 * Declares a screen reachable by its route path, passing activity_start as mLayoutId to the
 * generic binding base; onCreated adds no setup.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ActivityStartBinding

@Route(path = "/app/start_activity/01")
class StartActivity(override var mLayoutId: Int = R.layout.activity_start) :
    BaseActivity<ActivityStartBinding>() {

    override fun onCreated() {

    }
}
