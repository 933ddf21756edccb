/*
 * Bottom-anchored dialog that shows three ranking pages for a room, each one a RankingFragment
 * built from its page index and roomId. The room id survives recreation through the saved-state
 * bundle. The dialog subscribes to EventBus so that a DismissEvent closes it. The ViewPager, the
 * tab strip and the tabs array share positions 0 to 2. Selecting a page updates the explanatory
 * text and asks that page's fragment to load its data.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogVariousListsBinding
import cn.calravio.chatroom.entity.HourChart
import cn.calravio.chatroom.event.DismissEvent
import cn.calravio.chatroom.fragment.RankingFragment
import cn.calravio.common.base.DataBindingDialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VariousListsDialog : DataBindingDialogFragment<DialogVariousListsBinding>() {
    var adapter: BaseQuickAdapter<HourChart, BaseViewHolder>? = null
    var roomId: String? = null
    private var fragmentPagerAdapter: FragmentPagerAdapter? = null

    /**
     * 规则
     */
    private var mVariousListsRuleDialog: VariousListsRuleDialog? = null
    /**
     * Titles line up with pager positions 0, 1 and 2, which are the same indices passed to
     * RankingFragment.newInstance, so their order must stay aligned.
     */
    private val tabs: Array<String> = arrayOf("在线榜", "财富周榜", "魅力周榜")
    private val fragments = ArrayList<Fragment>()

    init {
        setDialogNavBarColor(Color.parseColor("#292F3C"))
    }

    override val mlayoutId: Int
        get() = R.layout.dialog_various_lists

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved value wins after recreation; otherwise the roomId assigned by the caller before
        // showing is kept.
        roomId = savedInstanceState?.getString("roomId") ?: roomId
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // The check is needed because onDestroyView has already unregistered this subscriber, so
        // it is usually gone by this point.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        fragmentPagerAdapter = null
        // Only the most recently opened rule dialog is tracked, because each question-mark click
        // overwrites the reference, so only that one is dismissed here.
        mVariousListsRuleDialog?.dismissDialog()
        mVariousListsRuleDialog = null
        EventBus.getDefault().unregister(this)
        // The list is emptied so that a recreated view builds fresh fragments in onViewCreated.
        fragments.clear()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissEvent(event: DismissEvent) {
        // Allowing state loss lets the event close the dialog even after its state has been saved,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val windowParams = window.attributes
            // A dim amount of zero with FLAG_DIM_BEHIND set leaves the content behind the dialog
            // looking undimmed.
            windowParams.dimAmount = 0.0f
            windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            windowParams.gravity = Gravity.BOTTOM
            // The window uses the full app screen width and is anchored to the bottom by the
            // gravity set above.
            windowParams.width = ScreenUtils.getAppScreenWidth()
            window.attributes = windowParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragments.clear()
        fragments.add(RankingFragment.newInstance(0, roomId))
        fragments.add(RankingFragment.newInstance(1, roomId))
        fragments.add(RankingFragment.newInstance(2, roomId))
        // With this behavior only the visible page reaches the resumed state, while neighbouring
        // pages stay started.
        fragmentPagerAdapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Keeps the list pointing at the page actually shown, including restored ones.
                val fragment = super.instantiateItem(container, position) as Fragment
                fragments[position] = fragment
                return fragment
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        binding?.viewPager?.adapter = fragmentPagerAdapter
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding?.renewText?.text = "在线用户按总贡献值礼物值排序"
                    }
                    1 -> {
                        binding?.renewText?.text = "按历史贡献礼物值排序"
                    }
                    2 -> {
                        binding?.renewText?.text = "按历史贡献礼物值排序"
                    }
                }
                // A cast failure or null failure here is caught and printed, so a slot that is not
                // a RankingFragment does not crash the page switch.
                try {
                    (fragments[position] as RankingFragment?)!!.loadData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Binds the tab strip to the pager with the three titles, whose count matches
        // fragments.size.
        binding?.tabLayout?.setViewPager(binding?.viewPager, tabs)
        binding?.tabLayout?.setOnTabSelectListener(VariousListsTabListener())
        binding?.questionMarkImage?.setOnClickListener{
            // The guard keeps childFragmentManager from being used when the fragment is no longer
            // attached, where it would throw.
            if (isAdded) {
                mVariousListsRuleDialog = VariousListsRuleDialog()
                mVariousListsRuleDialog?.show(childFragmentManager, "variousListsRuleDialog")
            }
        }
    }

}
