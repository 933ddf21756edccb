/*
 * Shows a bottom-anchored dialog with a single tab of order records for one room. `newInstance`
 * cleans up the room id and stores it in the arguments. `onCreate` reads it back from saved state
 * or arguments, and `onSaveInstanceState` writes it out again so it survives recreation. `onStart`
 * sizes the window to the screen width and 387dp plus the navigation bar height. `onViewCreated`
 * either dismisses for a blank id or builds a one-page pager around the records fragment.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogPublishOrderRecordBinding
import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.NavigationBarUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ToastUtils
import kotlin.math.max

class PublishOrderRecordDialogFragment(
    override val mlayoutId: Int = R.layout.dialog_publish_order_record
) : DataBindingDialogFragment<DialogPublishOrderRecordBinding>() {

    companion object {

        fun newInstance(roomId: String? = ""): PublishOrderRecordDialogFragment {
            return PublishOrderRecordDialogFragment().apply {
                // Trims the value and treats empty or any-case "null" as absent, so " 42 " becomes
                // "42" while " NULL " and null both become "".
                this.roomId = roomId?.trim()?.takeIf { it.isNotEmpty() && !it.equals("null", ignoreCase = true) } ?: ""
                arguments = Bundle().also {
                    it.putString("roomId", this.roomId)
                }
            }
        }
    }

    private val fragments = ArrayList<Fragment>()
    private var tabs = arrayOf("派单记录")
    private var adapter: MyFragmentPagerAdapter? = null
    var roomId: String = ""

    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Precedence is saved state first, then arguments, then whatever the field already holds,
        // so a recreated fragment still finds its id.
        roomId = savedInstanceState?.getString("roomId")
            ?: arguments?.getString("roomId")
            ?: roomId
        setStyle(
            STYLE_NORMAL,
            R.style.common_dialog_style_v2
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setGravity(Gravity.BOTTOM)
        val width: Int = ScreenDisplayUtils.getPhoneScreenWidth(context)
        val navigationBarInfo = WindowInsetsCompat.Type.navigationBars()
        // Bottom inset of the activity's navigation bar, falling back to 0 when the decor view or
        // its insets are not available yet.
        val phoneNavigationHeight =
            activity?.window?.decorView?.let { ViewCompat.getRootWindowInsets(it)?.getInsets(navigationBarInfo)?.bottom }
                ?: 0
        var navigationHeight = 0
        // Adds the utility-reported height only when this secure setting reads 0; a missing
        // setting yields -1 and leaves it at 0.
        if (Settings.Secure.getInt(
                requireContext().contentResolver,
                "navigation_mode",
                -1
            ) == 0
        ) {
            navigationHeight = NavigationBarUtils.getNavigationHeight(requireContext())
        }
        // Uses the larger of the two heights rather than the sum, so with 48 and 63 the window
        // grows by 63, not 111.
        val navBarHeight = max(phoneNavigationHeight, navigationHeight)
        dialog!!.window!!.setLayout(width, DimensionUtils.dp2px(387) + navBarHeight)
        fitBottomSheet("#1b1e28")
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id is already normalized at this point, so blank means no usable room; returning
        // early skips building tabs for an empty id.
        if (roomId.isBlank()) {
            ToastUtils.show("房间信息已失效，请重新打开派单记录")
            dismissAllowingStateLoss()
            return
        }
        // Clearing first keeps a re-run of `onViewCreated` on a new view from stacking duplicate
        // pages.
        fragments.clear()
        fragments.add(DistributionOrdersGuestsRecordsDialogFragment.newInstance(roomId))
        binding?.apply {
            adapter = MyFragmentPagerAdapter(childFragmentManager, fragments)
            viewPager.setAdapter(adapter)
            tabLayout.setViewPager(viewPager, tabs)
            imgClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
}
