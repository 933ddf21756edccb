/*
 * Shows two pages of GiftGetOrTransferFragment in a swipeable pager, one built with 0 and one with
 * 1, under a tab strip labelled from tabTitles. onCreated builds both fragments up front, hands
 * them to the inner adapter, sets that adapter on the pager and then binds the tab strip to the
 * pager.
 */
package cn.calravio.usercenter.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarLightMode
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGiftGetOrTransferListBinding
import cn.calravio.usercenter.fragment.GiftGetOrTransferFragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 礼物获得和转移
 */
@Route(path = "/usercenter/gift_get_or_transfer_list_activity")
class GiftGetOrTransferListActivity @JvmOverloads constructor(override var mLayoutId: Int = R.layout.module_usercenter_activity_gift_get_or_transfer_list) : BaseActivity<ModuleUsercenterActivityGiftGetOrTransferListBinding>() {

    /**
     * Order matters: title index 0 labels the page built with newInstance(0) and index 1 the page
     * built with newInstance(1).
     */
    private val tabTitles: Array<String> by lazy {
        arrayOf("礼物获得", "礼物转移")
    }

    override fun onCreated() {
        statusBarLightMode()
        binding?.apply {
            ivBack.setOnClickListener { finish() }

            val fragments: MutableList<Fragment> = mutableListOf()
            fragments.add(GiftGetOrTransferFragment.newInstance(0))
            fragments.add(GiftGetOrTransferFragment.newInstance(1))
            viewPager.adapter = GiftFragmentPagerAdapter(supportFragmentManager, fragments)
            // The adapter is set first, so the tab strip is bound to a pager that already holds
            // both pages.
            tabLayout.setViewPager(viewPager, tabTitles)
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state;
     * the other page is held at started.
     */
    inner class GiftFragmentPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Returns the instance built in onCreated; position stays within range because getCount
         * reports the list size.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }
}
