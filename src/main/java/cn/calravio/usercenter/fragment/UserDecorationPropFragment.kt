/*
 * Shows one type of user decoration in a three-column grid and loads it each time the fragment is
 * made the visible page. When data arrives, it fills the adapter, toggles the empty view and marks
 * the first item as selected. It then posts EventBus messages: a UserDecorationEvent for that
 * first item and a UserDecorationBottom flag saying whether the list has any items. The type and
 * page title are set by newInstance before the fragment is attached.
 */
package cn.calravio.usercenter.fragment

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.UserDecorationAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserDecorationBinding
import cn.calravio.usercenter.event.UserDecorationBottom
import cn.calravio.usercenter.event.UserDecorationEvent
import cn.calravio.usercenter.vm.UserDecorationViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserDecorationPropFragment(@LayoutRes private val mLayoutId : Int = R.layout.module_usercenter_fragment_user_decoration):
        DataBindingFragment<ModuleUsercenterFragmentUserDecorationBinding>() {
    private val viewModel by viewModel<UserDecorationViewModel>()
    private var adapter: UserDecorationAdapter? = null
    private var type = ""
    private var pagetitle: String? = ""

    companion object {
        /**
         * Stores type and pagetitle straight into fields rather than into the arguments Bundle.
         */
        fun newInstance(type: String, pagetitle: String): UserDecorationPropFragment {
            val fragment = UserDecorationPropFragment()
            fragment.type = type
            fragment.pagetitle = pagetitle
            return fragment
        }
    }

    override fun getMLayoutId(): Int = mLayoutId

    override fun onCreated() {
        binding?.apply {
            adapter = UserDecorationAdapter(type)
            val layoutManager = GridLayoutManager(context,3)
            rvUserDecorationProp.layoutManager = layoutManager
            rvUserDecorationProp.adapter = adapter
            // With no item animator, selection changes redraw at once without the default change
            // animation.
            rvUserDecorationProp.itemAnimator = null
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Reloads on every change to visible, so returning to this page fetches the decorations
        // again. The adapter may still be null if this runs before onCreated; the calls on adapter
        // below are skipped in that case.
        if (menuVisible) loadData()
    }

    private fun loadData() {
        viewModel.getDecora(type,{
            adapter?.setList(it.list)
            // The Elvis fallback makes a null list count as empty, so the empty view shows for
            // both null and zero items.
            if(it.list?.isNullOrEmpty() ?: true){
                binding?.apply {
                    llEmpty.visibility = View.VISIBLE
                }
            }else{
                binding?.apply {
                    llEmpty.visibility = View.GONE
                }
            }
            if(!it.list.isNullOrEmpty()){
                // Setting the flag before the next setList means the adapter draws the first item
                // as already selected.
                it.list[0].apply {
                    isSelected = true
                }
            }
            adapter?.setList(it.list)
            if(!it.list.isNullOrEmpty()){
                binding?.apply {
                    // Announce the preselected first decoration after a short delay
                    rvUserDecorationProp.postDelayed({
                        var info = it.list[0]
                        EventBus.getDefault().post(
                            UserDecorationEvent(img = info.imageUrl,type = type,pagetitle =pagetitle,text = info.text))
                    },200)
                }
                // Tells listeners there is something to act on; the false branch below covers a
                // null or empty list. The failure callback does nothing.
                EventBus.getDefault().post(UserDecorationBottom( true))
            }else{
                EventBus.getDefault().post(UserDecorationBottom(false))
            }
        },{

        })
    }
}
