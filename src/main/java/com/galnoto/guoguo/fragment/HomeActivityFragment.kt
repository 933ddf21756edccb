/*
 * Home-page activity tab: a data-binding fragment whose layout id comes from the constructor,
 * defaulting to fragment_home_activity.
 */
package com.galnoto.guoguo.fragment

import cn.calravio.common.base.DataBindingFragment
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.FragmentHomeActivityBinding

/**
 * 首页--活动页
 */
class HomeActivityFragment(private val mLayoutId: Int = R.layout.fragment_home_activity) :
    DataBindingFragment<FragmentHomeActivityBinding>() {
    /**
     * Reports the constructor-chosen layout to DataBindingFragment.
     */
    override fun getMLayoutId(): Int = mLayoutId

    companion object {
        /**
         * Always builds the fragment with the default layout.
         */
        fun newInstance(): HomeActivityFragment {
            return HomeActivityFragment()
        }
    }
    override fun onCreated() {

    }

}
