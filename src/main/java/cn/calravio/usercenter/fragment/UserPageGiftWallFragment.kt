/*
 * Shows a user's gift wall as a four-column grid with a collected/total counter, and swaps in a
 * banned or deleted notice when isException is called. The uid travels in the fragment arguments.
 * onCreated builds the grid, picks the own-page or other-page header, then calls loadData, whose
 * view model callback fills the counter and the adapter. A theme switch reruns loadData so the
 * counter picks up the new skin colours, and onDestroyView drops the adapter and layout manager.
 */
package cn.calravio.usercenter.fragment

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.value
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.UserPageGiftWallAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserPageGiftWallBinding
import cn.calravio.usercenter.vm.UserPageViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class UserPageGiftWallFragment(private val mLayoutId: Int = R.layout.module_usercenter_fragment_user_page_gift_wall):DataBindingFragment<ModuleUsercenterFragmentUserPageGiftWallBinding>(),IThemeSkinAble {
    override fun getMLayoutId(): Int = mLayoutId
    companion object{
        // Kept in the arguments, so a fragment the system recreates shows the same user's wall.
        fun newInstance(uid: String? = "") = UserPageGiftWallFragment().apply { arguments = Bundle().apply { putString("uid", uid) } }
    }
    private var adapter:UserPageGiftWallAdapter? = null
    private val viewModel by viewModel<UserPageViewModel>()
    /**
     * Read from the arguments on each access; it is null without an argument, and loadData then
     * sends an empty string.
     */
    private val uid: String? get() = arguments?.getString("uid")

    private fun loadData(){
        // The counter is the grey label, the lit count in the skin colour, then a grey total;
        // light 3 and total 12 give the label, "3" and "/12".
        viewModel.getGiftWall(uid ?: "", { wall ->
            context?.let { ctx ->
                val sb = SpanUtils()
                    .append("已收集 ").setForegroundColor(ContextCompat.getColor(ctx, R.color.color_AAAAAA))
                    .append(wall.light.value().toString()).setForegroundColor(getColorResource(R.color.color_222222_skin_ffffff))
                    .append("/${wall.total.value()}").setForegroundColor(ContextCompat.getColor(ctx, R.color.color_AAAAAA))
                    .create()
                // The same counter text goes into both tvCount and tvCountOther.
                binding?.tvCount?.text = sb
                binding?.tvCountOther?.text = sb
            }
            adapter?.setList(wall.list)
        })
    }

    override fun onCreated() {
        binding?.apply {
            adapter = UserPageGiftWallAdapter()
            recyclerView.layoutManager = GridLayoutManager(context,4)
            recyclerView.adapter = adapter
            // own page: show the entry to the receiver list
            if(UserUtils.getUserInfo().uid == uid){
                llOtherTitle.visibility = View.GONE
                llReceiveRecord.visibility = View.VISIBLE
                llReceiveRecord.setOnClickListener {
                    ARouter.getInstance().build("/usercenter/receiver_list").navigation()
                }
            }else{
                llOtherTitle.visibility = View.VISIBLE
                llReceiveRecord.visibility = View.GONE
            }
        }
        loadData()
    }

    /**
     * Either flag hides the content and shows the notice; when both are true, delete decides the
     * text and the icon. Only the deleted icon is resized, so a later ban call keeps that 72 by 60
     * size.
     */
    fun isException(isBan:Boolean, delete: Boolean) {
        if (!isBan && !delete) {
            binding?.llContent?.visibility = View.VISIBLE
            binding?.llException?.visibility = View.GONE
        } else {
            binding?.llContent?.visibility = View.GONE
            binding?.llException?.visibility = View.VISIBLE
            binding?.tvException?.text = if(delete)"该用户账户已注销" else "该用户账户状态存在异常，已被管理员封禁"
            binding?.ivException?.setImageDrawable(getDrawableResource(if(delete)R.drawable.ic_user_cancel_out else R.mipmap.ic_user_ban))
            if(delete){
                // The cast assumes ivException sits in a LinearLayoutCompat and that binding exists;
                // anything else throws here.
                val params = binding?.ivException?.layoutParams as LinearLayoutCompat.LayoutParams
                params.width = 72.hwOffset()
                params.height = 60.hwOffset()
                binding?.ivException?.layoutParams = params
            }
        }
    }

    /**
     * Clearing happens before super so the RecyclerView lets go of the adapter and layout manager
     * with the view.
     */
    override fun onDestroyView() {
        adapter = null
        binding?.recyclerView?.adapter = null
        binding?.recyclerView?.layoutManager = null
        super.onDestroyView()
    }

    override fun onThemeSkinSwitch() = super.onThemeSkinSwitch()
    /**
     * Refetches the wall so the counter is rebuilt with the colours of the new skin.
     */
    override fun onThemeSkinSwitchRunOnUiThread() {
        loadData()
    }
}
