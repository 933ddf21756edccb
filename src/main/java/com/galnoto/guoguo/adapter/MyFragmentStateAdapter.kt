/*
 * Feeds a ViewPager2 from a prebuilt fragment list. The item count is the list size, and
 * createFragment returns the instance at that position.
 */
package com.galnoto.guoguo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyFragmentStateAdapter(fm: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(fm) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
