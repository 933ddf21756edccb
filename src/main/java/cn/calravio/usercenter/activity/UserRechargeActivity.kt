/*
 * Shows a two-tab recharge screen reached through the ARouter route. onCreated injects the route
 * extras, builds both fragments from them, wires the fragments to the pager and tab strip, then
 * selects the requested tab without animation.
 */
package cn.calravio.usercenter.activity

import androidx.fragment.app.Fragment

import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkMode
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityRechargeBinding
import cn.calravio.usercenter.fragment.MyDiamondsFragment
import cn.calravio.usercenter.fragment.MyIntegrateFragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import kotlin.jvm.JvmField

@Route(path = "/usercenter/user_recharge_activity")
class UserRechargeActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_recharge
) : BaseActivity<ModuleUsercenterActivityRechargeBinding>() {

    private var adapter: MyFragmentPagerAdapter? = null
    private val fragments: ArrayList<Fragment> = arrayListOf()
    /**
     * Titles pair with fragments by position, so their order must match the fragments list.
     */
    private val tabs = arrayOf("我的钻石", "我的积分")

    @Autowired(name = "params_tab_index")
    @JvmField
    var currentIndex = 0

    @Autowired(name = "params_first_recharge_price")
    @JvmField
    var firstRechargePrice = 0

    override fun onCreated() {
        statusBarDarkMode()

        // Injection must run before the fragments are built, because MyDiamondsFragment takes
        // firstRechargePrice and setCurrentItem reads currentIndex.
        ARouter.getInstance().inject(this)

        fragments.clear()
        fragments.add(MyDiamondsFragment.newInstance(firstRechargePrice))
        fragments.add(MyIntegrateFragment.newInstance())
        binding?.apply {

            adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
            viewPager.adapter = adapter
            tabLayout.setViewPager(viewPager, tabs)
            // For example, params_tab_index 1 opens the second tab directly, with no scroll
            // animation.
            viewPager.setCurrentItem(currentIndex, false)

            llBack.setOnClickListener { finish() }
        }
    }
}
