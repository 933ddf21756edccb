/*
 * Supplies ViewPager2 pages from a fixed list of already created fragments, one page per entry, in
 * list order.
 */
package com.bralazo.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyFragmentAdapter(
    private val fragmentManager: FragmentManager,
    val lifecycle: Lifecycle,
    private val fragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Hosts the pages in the given fragment's child manager and ties them to its lifecycle.
     */
    constructor(fragment: Fragment, fragmentList: List<Fragment>) :
            this(fragment.childFragmentManager, fragment.lifecycle, fragmentList)

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
