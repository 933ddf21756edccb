/*
 * Sets the content pager's bottom padding each time the selected page changes; scroll callbacks do
 * nothing.
 */
package com.galnoto.guoguo.fragment

import androidx.viewpager.widget.ViewPager

class UserCenterPageListener(
    private val fragment: MineFragment
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) = Unit

    /**
     * Page index 2 gets paddingBottom2 and every other index gets paddingBottom, both read from
     * the fragment when the page is selected.
     */
    override fun onPageSelected(postion: Int) {
        if (postion == 2) {
            fragment.binding?.contentPager?.setPadding(0, 0, 0, fragment.paddingBottom2)
        } else {
            fragment.binding?.contentPager?.setPadding(0, 0, 0, fragment.paddingBottom)
        }
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
}
