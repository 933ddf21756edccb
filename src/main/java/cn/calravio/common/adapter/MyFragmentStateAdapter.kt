/*
 * Hands a fixed list of fragments to a ViewPager2: the page count is the list size, and each
 * position returns the fragment at that index.
 */
package cn.calravio.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyFragmentStateAdapter(fm: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(fm) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the instance already in the list; position must lie in 0 until fragments.size.
        return fragments[position]
    }
}
