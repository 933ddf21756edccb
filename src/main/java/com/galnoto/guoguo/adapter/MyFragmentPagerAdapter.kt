/*
 * Pages a fixed list of ready-made fragments in a ViewPager and lets only the current page reach
 * RESUMED. getItem hands back the same instances from the list rather than creating new ones.
 */
package com.galnoto.guoguo.adapter

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyFragmentPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Returns the superclass state only when it is a Bundle, and any other Parcelable becomes
     * null.
     */
    override fun saveState(): Parcelable? {
        var state = super.saveState()
        state = state as? Bundle
        return state
    }
}
