/*
 * Inflates the my-accept-order layout through DataBindingFragment. Its onCreated does nothing, so
 * the screen shows only what that layout defines.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.base.DataBindingFragment
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyAcceptOrderBinding

/**
 * 我的接单
 */
class MyAcceptOrderFragment(
    private val mLayoutId: Int = R.layout.module_usercenter_fragment_my_accept_order
) :
    DataBindingFragment<ModuleUsercenterFragmentMyAcceptOrderBinding>() {
    companion object {
        fun newInstance() = MyAcceptOrderFragment()
    }

    override fun getMLayoutId(): Int {
        return mLayoutId
    }

    override fun onCreated() {

    }
}
