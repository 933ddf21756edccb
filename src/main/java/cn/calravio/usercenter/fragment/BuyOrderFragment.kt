/*
 * Builds the same tab-and-pager screen as AcceptOrderRecordFragment from the OrderTabs entries and
 * the same layout, but creates each MyBuyOrderFragment with only the entry's remoteType. Titles
 * and pages are filled in one loop, so index i of both always refers to the same entry.
 */
package cn.calravio.usercenter.fragment

import androidx.fragment.app.Fragment
import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.OrderTabs
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentAcceptOrderRecordBinding

/**
 * 用户中心：接/发单记录
 */
class BuyOrderFragment(
    private val mLayoutId: Int = R.layout.module_usercenter_fragment_accept_order_record
) : DataBindingFragment<ModuleUsercenterFragmentAcceptOrderRecordBinding>() {
    companion object {
        fun newInstance() = BuyOrderFragment()
    }

    private var tabs: Array<String> = Array(3) { "" }
    private val fragments = ArrayList<Fragment>()

    override fun getMLayoutId(): Int {
        return mLayoutId
    }

    override fun onCreated() {
        // Sized from the entry count and not left at three, so the index writes below cannot run
        // past the end.
        tabs = Array(OrderTabs.values().size) { "" }
        // Cleared so a second onCreated rebuilds the page list instead of doubling it.
        fragments.clear()
        OrderTabs.values().forEachIndexed { index, tab ->
            tabs[index] = tab.des
            fragments.add(MyBuyOrderFragment.newInstance(tab.remoteType))
        }
        getBinding()?.run {
            vpContent.adapter = MyFragmentPagerAdapter(childFragmentManager, fragments)
            tabBuyOrder.setViewPager(vpContent, tabs)
            tabBuyOrder.indicatorColor = getColorResource(R.color.color_0FE7CC_5C99FF)
        }

    }

}
