/*
 * Lists a user's skills in a vertical list, keeping only entries whose status is "approved". The
 * user id travels in the arguments Bundle and is read back each time uid is used. Data loads once,
 * in onCreated, after the adapter and its invite listener are in place. Tapping invite on a row
 * opens a confirmation dialog for that skill.
 */
package cn.calravio.usercenter.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.UserPageSkillAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserPageSkillsBinding
import cn.calravio.usercenter.dialog.OrderComfirmInviteDialogFragment
import cn.calravio.usercenter.vm.SkillViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserPageGiftSkillsFragment(
    @LayoutRes private val mLayoutId: Int = R.layout.module_usercenter_fragment_user_page_skills,
    ): DataBindingFragment<ModuleUsercenterFragmentUserPageSkillsBinding>() {
    private  val viewModel by viewModel<SkillViewModel>()
    private var adapter: UserPageSkillAdapter? =null
    /**
     * Yields null when no arguments were set; the value is passed to getApprovedSkill unchanged.
     */
    private val uid: String? get() = arguments?.getString("uid")

    companion object {
        fun newInstance(uid: String? = ""): UserPageGiftSkillsFragment {
            val fragment = UserPageGiftSkillsFragment()
            fragment.arguments = Bundle().apply { putString("uid", uid) }
            return fragment
        }
    }

    override fun getMLayoutId(): Int  = mLayoutId

    override fun onCreated() {
        binding?.run {
            adapter = UserPageSkillAdapter()
            rvUserPageSkill.layoutManager = LinearLayoutManager(context)
            rvUserPageSkill.adapter = adapter
        }
        // Set after the adapter is created in the block above; if binding was null, adapter stays
        // null and no listener is attached.
        adapter?.onViewItemClickListener = object : UserPageSkillAdapter.OnViewItemClickListener {
            override fun onInvite(skillInfoBean: SkillInfoBean) {
                val inviteDialogFragment = OrderComfirmInviteDialogFragment.newInstance(skillInfoBean.uid,skillInfoBean.id)
                // commitAllowingStateLoss lets the dialog open even after the host has saved its
                // state; in that case the dialog may not come back when the state is restored.
                childFragmentManager.beginTransaction().add(inviteDialogFragment,"OrderComfirmInviteDialogFragment").commitAllowingStateLoss()
            }
        }
        loadData()
    }

    private fun loadData() {
        viewModel.getApprovedSkill(uid, {
            // A null status fails equals, so such skills are dropped. If skillsInfo is null,
            // skills is null, and the empty view is shown.
            val skills = it.skillsInfo?.filter { it.status.equals("approved") }
            adapter?.setList(skills)
            if(skills.isNullOrEmpty()){
                binding?.apply {
                    llEmpty.visibility = View.VISIBLE
                }
            }else{
                binding?.apply {
                    llEmpty.visibility = View.GONE
                }
            }
        },{

        })
    }
}
