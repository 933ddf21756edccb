/*
 * Shows one type of user decoration in a three-column grid and broadcasts the chosen item over
 * EventBus as a UserDecorationEvent. newInstance stores the type and page title, onCreated builds
 * the adapter and the click handling, and each time the menu turns visible loadData fetches that
 * type's list through the view model. After a load the first item is marked selected and posted
 * 200 ms later. After a tap the tapped item takes over the selection and is posted at once.
 */
package cn.calravio.usercenter.fragment

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.UserDecorationAdapter
import cn.calravio.usercenter.data.DecorationInfoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserDecorationBinding
import cn.calravio.usercenter.event.UserDecorationEvent
import cn.calravio.usercenter.vm.UserDecorationViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 个人中心   用户装扮装饰
 */
class UserDecorationFragment(@LayoutRes private val mLayoutId: Int = R.layout.module_usercenter_fragment_user_decoration) : DataBindingFragment<ModuleUsercenterFragmentUserDecorationBinding>() {

    /**
     * Created in onCreated; until then the null-safe setList in loadData does nothing.
     */
    private var adapter: UserDecorationAdapter? = null
    /**
     * Passed to the adapter, to the view model request and to every posted event; stays empty
     * unless newInstance sets it.
     */
    private var type: String = ""
    private var pagetitle: String? = ""
    private val viewModel by viewModel<UserDecorationViewModel>()
    override fun getMLayoutId(): Int = mLayoutId

    companion object {
        /**
         * Assigns the fields straight on the new instance, so they are already set when onCreated
         * and loadData read them.
         */
        fun newInstance(type: String, pagetitle: String? = ""): UserDecorationFragment {
            val fragment = UserDecorationFragment()
            fragment.pagetitle = pagetitle
            fragment.type = type
            return fragment
        }
    }

    private fun loadData() {
        // Only the success callback does anything; the failure lambda is empty, so on error the
        // grid keeps its current list.
        viewModel.getDecora(type, {
            val list = it.list
            if (!list.isNullOrEmpty()) {
                // Set before setList so the adapter draws the first cell as selected when it binds
                // it.
                list[0].isSelected = true
            }
            adapter?.setList(list)
            if (!it.list.isNullOrEmpty()) {
                // 延迟发送首项，等待列表刷新完成
                binding?.rvUserDecorationProp?.postDelayed({
                    // Sends the first item's fields plus this fragment's type and title, the same
                    // event shape a tap produces.
                    EventBus.getDefault()
                        .post(UserDecorationEvent(it.list[0].serial, it.list[0].imageUrl, it.list[0].animationUrl, it.list[0].description, it.list[0].expireTime, type, it.list[0].status, it.list[0].isGet, pagetitle, it.list[0].text))
                }, 200L)
            }

        }, {})
    }

    override fun onCreated() {
        binding?.let {
            adapter = UserDecorationAdapter(type)
            // Three columns, so for example 7 items lay out as 3 rows, the last holding one cell.
            val decoraManager = GridLayoutManager(context, 3)
            it.rvUserDecorationProp.layoutManager = decoraManager
            it.rvUserDecorationProp.adapter = adapter
            // With no animator, the full-range change notify after each tap redraws the cells
            // without playing change animations.
            it.rvUserDecorationProp.itemAnimator = null
        }
        adapter?.setOnItemClickListener { adapter, _, position ->
            val info = adapter.getItemOrNull(position) as? DecorationInfoBean
            adapter.data.forEach {
                (it as DecorationInfoBean).isSelected = false
            }
            info?.isSelected = true
            // Rebinds every cell because the previously selected position is not tracked, only the
            // flags on the items.
            adapter.notifyItemRangeChanged(0, adapter.data.size)

            EventBus.getDefault()
                .post(UserDecorationEvent(info?.serial, info?.imageUrl, info?.animationUrl, info?.description, info?.expireTime, type, info?.status, info?.isGet, pagetitle))
        }
    }

    /**
     * Reloads on every switch to visible, so returning to this page refetches the list and
     * re-posts its first item.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            loadData()
        }
    }

    /**
     * Public way to force a refetch and re-post without waiting for a visibility change.
     */
    fun updateData() {
        loadData()
    }
}
