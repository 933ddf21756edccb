/*
 * Shows a bottom sheet listing the skills in the SkillInfoBeanDTO passed through its arguments. If
 * any entry lacks a list background image, it first loads all skill types through SkillViewModel
 * and fills the gaps by matching type; otherwise it shows the list at once. Tapping an entry makes
 * it the only selected one and opens SkillOrderDialogFragment as a child dialog, whose close
 * callback also dismisses this sheet. Tapping an entry's logo routes to the order details page.
 * Teardown detaches the adapter and dismisses all child dialogs.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import cn.calravio.common.base.BaseBottomSheetDialogFragment
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.SkillListDialogAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentSkillListDialogBinding
import cn.calravio.usercenter.vm.SkillViewModel
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel

class SkillListDialogFragment(
    override val mlayoutId: Int = R.layout.module_usercenter_fragment_skill_list_dialog
) : BaseBottomSheetDialogFragment<ModuleUsercenterFragmentSkillListDialogBinding>() {

    private var skillInfoBeanDTO: SkillInfoBeanDTO? = null
    private var userInfo: UserInfo? = null
    private val skillViewModel: SkillViewModel by viewModel()

    companion object {
        const val KEY_SKILL_INFO_DATA = "key_skill_info_data"
        const val KEY_USER_INFO_DATA = "key_user_info_data"

        // Both values go into the arguments Bundle and are only read back in loadData; userInfo
        // may be null.
        fun newInstance(skill: SkillInfoBeanDTO, userInfo: UserInfo?): SkillListDialogFragment {
            return SkillListDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_SKILL_INFO_DATA, skill)
                    putSerializable(KEY_USER_INFO_DATA, userInfo)
                }
            }
        }
    }

    /**
     *
     *获取技能信息
     */
    private fun getAllSkillTypeInfo() {
        // On success, only entries whose image is null or empty are filled, from the first skill
        // type with the same type; with no match the image stays null. Both success and error
        // submit the list, so the sheet still shows entries when the fetch fails.
        skillViewModel.getAllSkillTypeInfo(success = {
            val curSkillInfoBean = it.skillTypeInfo
            skillInfoBeanDTO?.skillsInfo?.forEach { data ->
                if (data.listBackgroundImage.isNullOrEmpty()) {
                    val match = curSkillInfoBean?.find { curSkillInfo ->
                        data.type == curSkillInfo.type
                    }
                    data.listBackgroundImage = match?.listBackgroundImage
                }
            }
            skillInfoBeanDTO?.skillsInfo?.let { adapter.submitList(it) }
        }, error = {
            skillInfoBeanDTO?.skillsInfo?.let { adapter.submitList(it) }
        })
    }

    /**
     * Lazy, so initView, loadData and onDestroyView all work on the same adapter instance; an item
     * click goes to onInviteGameUp.
     */
    private val adapter by lazy {
        SkillListDialogAdapter {
            onInviteGameUp(it)
        }
    }

    private fun onInviteGameUp(skillInfoBean: SkillInfoBean) {
        // Clears every flag first, so only the tapped entry stays selected: tapping the second of
        // three leaves only that one true.
        skillInfoBeanDTO?.skillsInfo?.forEach {
            it.isSelected = false
        }
        skillInfoBean.isSelected = true
        val fragment = SkillOrderDialogFragment.newInstance(skillInfoBean, skillInfoBeanDTO, userInfo)
        // Closing the order dialog also closes this list.
        fragment.closecallback = {
            dismissAllowingStateLoss()
        }
        fragment.showDialog(childFragmentManager)
    }

    override fun initView() {
        binding?.recyclerView?.adapter = adapter

        adapter.onClickLogoCallback = { skillInfoBean ->
            ARouter.getInstance().build("/usercenter/order/buy_gameorder_details")
                .withString("params_uid", skillInfoBean.uid.toString())
                .withString("params_skill_id", skillInfoBean.id.toString())
                .withString("params_skill_source", "skillPage")
                .navigation()
        }
    }

    override fun loadData() {
        skillInfoBeanDTO = arguments?.getSerializable(KEY_SKILL_INFO_DATA) as? SkillInfoBeanDTO
        userInfo = arguments?.getSerializable(KEY_USER_INFO_DATA) as? UserInfo

        // A single entry without an image is enough to trigger the fetch; a null or empty list
        // skips it.
        val hasNoBackgroundImage = skillInfoBeanDTO?.skillsInfo?.find { it.listBackgroundImage.isNullOrEmpty() } != null
        if (hasNoBackgroundImage) {
            getAllSkillTypeInfo()
        } else {
            skillInfoBeanDTO?.skillsInfo?.let { adapter.submitList(it) }
        }
    }

    override fun onDestroy() {
        skillInfoBeanDTO = null
        userInfo = null
        super.onDestroy()
    }

    /**
     * Detaches the adapter and listeners from the RecyclerView before the view goes away; the
     * adapter itself lives on in the lazy field.
     */
    override fun onDestroyView() {
        binding?.recyclerView?.let { rv ->
            rv.stopScroll()
            rv.adapter = null
            rv.clearOnScrollListeners()
            rv.setRecyclerListener(null)
        }
        adapter.onClickLogoCallback = null

        // 关闭所有子弹窗
        childFragmentManager.fragments.forEach { frag ->
            if (frag is DialogFragment) frag.dismissAllowingStateLoss()
        }

        super.onDestroyView()
    }

}
