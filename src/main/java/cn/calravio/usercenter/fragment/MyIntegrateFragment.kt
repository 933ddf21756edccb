/*
 * Shows the user's diamond balance above a tabbed pager. The pager's pages depend on a server
 * check. onCreated builds one exchange tab, fetches the balance and asks the view model whether
 * withdrawal is open. The observer then refills the tab and fragment lists that the adapter
 * shares, and refreshes both the adapter and the tab strip. An EventBus subscription lasts from
 * onCreated until onDestroy and re-fetches the balance whenever a ModifyIntegralEvent is posted.
 */
package cn.calravio.usercenter.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyIntegrateBinding
import cn.calravio.usercenter.event.ModifyIntegralEvent
import cn.calravio.usercenter.vm.RechargeViewModel

import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.setTextToDinABold

/**
 * @description :我的钻石
 */
class MyIntegrateFragment(private val mLayoutId: Int = R.layout.module_usercenter_fragment_my_integrate) : DataBindingFragment<ModuleUsercenterFragmentMyIntegrateBinding>() {
    companion object {
        fun newInstance(): MyIntegrateFragment {
            return MyIntegrateFragment()
        }
    }
    /**
     * Built in onCreated around the same fragments and tabs lists below. Clearing and refilling
     * those lists therefore changes what the pager shows once notifyDataSetChanged is called.
     */
    private var fragmentAdapter: WithDrawFragmentPagerAdapter? = null
    private val fragments = mutableListOf<Fragment>()
    private val tabs = mutableListOf<String>()
    private val viewmodel: RechargeViewModel by viewModel()
    override fun getMLayoutId(): Int = mLayoutId


    override fun onCreated() {
        // Clearing first keeps each list at exactly one entry, even if they already held items.
        fragments.clear()
        tabs.clear()
        tabs.add("兑换钻石")
        fragments.add(DiamondExchangeFragment.newInstance())
        // The guard is needed because EventBus throws when a subscriber that is already registered
        // is registered again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        fragmentAdapter = WithDrawFragmentPagerAdapter(childFragmentManager, fragments, tabs)
        binding?.let {
            it.viewPager.adapter = fragmentAdapter
            it.tabLayout.setViewPager(it.viewPager)
            it.tvAccountStatement.setOnClickListener {
                // Opens the statement screen with type 1 passed under
                // params_account_statement_type.
                ARouter.getInstance().build("/usercenter/diamond_account_statement_activity").let {
                        bundle ->
                    bundle.withInt(
                        "params_account_statement_type",
                        1
                    ).navigation()
                }
            }
        }

        getDiamondsCount()

        // A true "ret" gives two tabs, exchange and withdraw. False, a missing key or a null value
        // falls back to the exchange tab alone. Both branches change the lists the adapter holds,
        // so the adapter and the tab strip are refreshed afterwards to keep titles and pages
        // matched.
        viewmodel.assetWithdrawInlet.observe(this) {
            if (it?.getBoolean("ret") == true) {
                fragments.clear()
                tabs.clear()
                tabs.add("兑换钻石")
                tabs.add("提现 (限主播)")
                fragments.add(DiamondExchangeFragment.newInstance())
                fragments.add(WithdrawCashFragment.newInstance())

            } else {
                fragments.clear()
                tabs.clear()
                tabs.add("兑换钻石")
                fragments.add(DiamondExchangeFragment.newInstance())
            }
            fragmentAdapter?.notifyDataSetChanged()
            binding?.tabLayout?.notifyDataSetChanged()
        }
        viewmodel.assetWithdrawInletError.observe(this) {
            ToastUtils.showCenter(it.errorMessage)
        }
        // The single exchange tab set up above stays until this request answers.
        viewmodel.assetWithdrawInlet()
    }

    private fun getDiamondsCount() {
        // On success the integral is written in the DIN bold style. The failure callback is empty,
        // so the previous text stays when the request fails.
        viewmodel.getDiamondBalance({
            binding?.tvIntegral?.setTextToDinABold(it?.integral.toString())
        }, {
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery lets any thread post the event. Each integral change triggers a fresh balance
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ModifyIntegralEvent) {
        getDiamondsCount()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setListener() {
        super.setListener()
    }

    /**
     * Keeps references to the caller's lists rather than copies. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     */
    inner class WithDrawFragmentPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val titles: List<String>) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getPageTitle(position: Int) = titles[position]
    }
}
