/*
 * Serves fragments as pages, taking each title from tabs at the same index. The page count follows
 * fragments, so tabs needs at least as many entries, and only the current page is resumed.
 */
package cn.calravio.chatroom.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GiftPageAdapter(
    fm: FragmentManager,
    val tabs: List<String>,
    val fragments: ArrayList<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position]
    }
}
