/*
 * Lists the user's backpack gifts in a three-column grid and reports the selected gift over
 * EventBus. Loading is driven by setMenuVisibility: each visible call fetches the gifts through
 * getPackageGift, toggles the empty placeholder, marks the first gift selected and fills the
 * adapter. In that same callback a UserDecorationBottom flag is posted at once, true when gifts
 * exist and false when the list is null or empty. For a non-empty list the first gift follows as a
 * UserDecorationEvent 200 ms later. A tap moves the selection and posts that gift immediately,
 * carrying only the cover image, a diamond-value text, the type and the page title.
 */
package cn.calravio.usercenter.fragment

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import cn.calravio.common.BaseApplication
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.UserDecorationGiftAdapter
import cn.calravio.usercenter.data.DecorationGiftInfo
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserDecorationBinding
import cn.calravio.usercenter.event.UserDecorationBottom
import cn.calravio.usercenter.event.UserDecorationEvent
import cn.calravio.usercenter.vm.UserDecorationViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 个人中心   用户装扮装饰   礼物背包
 */
class UserDecorationGiftFragment(@LayoutRes private val mLayoutId: Int = R.layout.module_usercenter_fragment_user_decoration) : DataBindingFragment<ModuleUsercenterFragmentUserDecorationBinding>() {

    private var adapter: UserDecorationGiftAdapter? = null
    /**
     * Not used for the fetch here; it only travels in the posted events.
     */
    private var type: String = ""
    private val viewModel by viewModel<UserDecorationViewModel>()
    override fun getMLayoutId(): Int = mLayoutId
    private var pagetitle: String? = ""
    companion object {
        /**
         * Unlike the decoration page, the title is required to be non-null here.
         */
        fun newInstance(type: String, pagetitle: String): UserDecorationGiftFragment {
            val fragment = UserDecorationGiftFragment()
            fragment.type = type
            fragment.pagetitle = pagetitle
            return fragment
        }
    }

    private fun loadData() {
        // The request takes no type, and the failure lambda is empty, so on error the placeholder,
        // list and bottom flag stay as they were.
        viewModel.getPackageGift({
            val list = it.list
            // A null list counts as empty and shows the placeholder too.
            if (it.list.isNullOrEmpty()) binding?.llEmpty?.visibility = View.VISIBLE
            else binding?.llEmpty?.visibility = View.GONE
            if (!list.isNullOrEmpty()) {
                list[0].isSelected = true
            }
            adapter?.setList(list)

            if (!list.isNullOrEmpty()) {
                // 延迟发送首项，等待列表刷新完成
                binding?.rvUserDecorationProp?.postDelayed({
                    // The description is the resource format string filled with the first gift's
                    // diamonds, read through the application context inside the delayed runnable.
                    EventBus.getDefault().post(
                        UserDecorationEvent(
                            img = list[0].coverUrl,
                            description = String.format(
                                BaseApplication.applicationContext.getString(R.string.module_usercenter_format_decora_gift_value),
                                list[0].diamonds
                            ),
                            type = type,
                            pagetitle = pagetitle
                        )
                    )
                }, 200L)
                // Posted right away, before the delayed item event, so the bottom flag arrives
                // first.
                EventBus.getDefault().post(UserDecorationBottom(true))
            }else{
                // Sent for a null or empty list, paired with the visible placeholder.
                EventBus.getDefault().post(UserDecorationBottom(false))
            }
        }, {})
    }

    override fun onCreated() {
        binding?.let {
            adapter = UserDecorationGiftAdapter()
            val decoraManager = GridLayoutManager(context, 3)
            it.rvUserDecorationProp.layoutManager = decoraManager
            it.rvUserDecorationProp.adapter = adapter
            // Removing the animator keeps the full-range change notify after each tap from
            // animating every cell.
            it.rvUserDecorationProp.itemAnimator = null
        }

        adapter?.setOnItemClickListener { adapter, _, position ->
            val ares = adapter.getItemOrNull(position) as? DecorationGiftInfo
            adapter.data.forEach {
                (it as DecorationGiftInfo).isSelected = false
            }
            ares?.isSelected = true
            // Every cell is rebound because only the isSelected flags mark the selection.
            adapter.notifyItemRangeChanged(0, adapter.data.size)

            // Same format as the load path, but resolved through the fragment's own getString.
            val textDiamo = String.format(
                getString(R.string.module_usercenter_format_decora_gift_value),
                ares?.diamonds
            )
            EventBus.getDefault().post(
                UserDecorationEvent(
                    img = ares?.coverUrl,
                    description = textDiamo,
                    type = type,
                    pagetitle = pagetitle
                )
            )
        }
    }

    /**
     * Refetches on every switch to visible, which also resends the bottom flag and the first-gift
     * event.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            loadData()
        }
    }
}
