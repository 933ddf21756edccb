/*
 * Screen that pages between order list fragments under a tab bar: a dispatch list always, and a
 * rush list only for master users. onCreated sets the status bar skin and back button, then
 * initView builds the fragments and adapter and binds the tab layout to the pager. It also keeps
 * each tab view's selected state and content description in step with the current page.
 */
package cn.calravio.usercenter.activity

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.DistrubutionOrderListAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityDistrubutionOrdersBinding
import cn.calravio.usercenter.fragment.MyDispatchOrderFragment
import cn.calravio.usercenter.fragment.MyRushOrderFragment
import cn.calravio.usercenter.vm.UserPageViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/DistrubutionOrdersListActivity")
class DistrubutionOrdersListActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_distrubution_orders) :
    BaseActivity<ModuleUsercenterActivityDistrubutionOrdersBinding>() {
    private val fragments: ArrayList<Fragment> = ArrayList()
    private var pageAdapter: MyFragmentPagerAdapter? = null
    val viewModel: UserPageViewModel by viewModel()
    val adapter: DistrubutionOrderListAdapter by lazy { DistrubutionOrderListAdapter() }
    var time: String = ""
    /**
     * Titles are fixed at construction from isMaster. They must match initView's fragment list one
     * to one and in the same order.
     */
    private var tabTitles: Array<String> = if (UserUtils.isMaster()) {
        arrayOf("派单", "抢单")
    } else {
        arrayOf("派单")
    }

    private fun initView() {
        // Clearing first stops a repeated initView from appending duplicate fragments.
        fragments.clear()
        fragments.add(
            MyDispatchOrderFragment.newInstance()
        )
        if (UserUtils.isMaster()) {
            fragments.add(
                MyRushOrderFragment.newInstance()
            )
        }
        pageAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        binding?.orderViewPager?.adapter = pageAdapter
        binding?.orderTabLayout?.setViewPager(binding?.orderViewPager, tabTitles)
        binding?.orderViewPager?.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                syncOrderTabState(position)
            }
        })
        // The listener fires only on later page changes, so the initial page is synced here. It
        // falls back to tab 0 when there is no binding.
        syncOrderTabState(binding?.orderViewPager?.currentItem ?: 0)
    }

    // The tab strip holding the individual tab views is the first child of the tab layout.
    private fun syncOrderTabState(selectedPosition: Int) {
        // Returns silently when the binding or strip is missing. With two titles and position 1,
        // tab 0 is deselected and tab 1 selected. A tab view beyond the titles gets a null
        // description.
        val tabStrip = binding?.orderTabLayout?.getChildAt(0) as? ViewGroup ?: return
        repeat(tabStrip.childCount) { index ->
            tabStrip.getChildAt(index)?.apply {
                contentDescription = tabTitles.getOrNull(index)
                isSelected = index == selectedPosition
            }
        }
    }

    override fun onCreated() {
        statusBarDarkModeSkin(this)
        binding?.backLayout?.apply {
            setOnClickListener {
                finish()
            }
        }
        initView()
    }
}
