/*
 * Shows a tab strip over a pager with one page per OrderTabs entry, each page a MyBuyOrderFragment
 * built from that entry's remoteType plus a false flag. onCreated fills the titles and the page
 * list in the same loop, so tab index i and page index i always describe the same entry, then
 * hands both to the binding.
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
class AcceptOrderRecordFragment(
    private val mLayoutId: Int = R.layout.module_usercenter_fragment_accept_order_record
) :
    DataBindingFragment<ModuleUsercenterFragmentAcceptOrderRecordBinding>() {
    companion object {
        fun newInstance() = AcceptOrderRecordFragment()
    }

    private var tabs: Array<String> = Array(3) { "" }
    private var fragmentAdapter: MyFragmentPagerAdapter? = null
    private val fragments = ArrayList<Fragment>()

    override fun getMLayoutId(): Int {
        return mLayoutId
    }

    override fun onCreated() {
        // Resized to the entry count so every title has a slot, since the three-slot placeholder
        // would overflow if there were more than three entries.
        tabs = Array(OrderTabs.values().size) { "" }
        // Cleared first so a repeated onCreated does not append a second set of pages behind the
        // first.
        fragments.clear()
        OrderTabs.values().forEachIndexed { index, tab ->
            tabs[index] = tab.des
            fragments.add(MyBuyOrderFragment.newInstance(tab.remoteType, false))
        }
        getBinding()?.run {
            vpContent.adapter = MyFragmentPagerAdapter(childFragmentManager, fragments)
            tabBuyOrder.setViewPager(vpContent, tabs)
            tabBuyOrder.indicatorColor = getColorResource(R.color.color_0FE7CC_5C99FF)
        }

    }

}
