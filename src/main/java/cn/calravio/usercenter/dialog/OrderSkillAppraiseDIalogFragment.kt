/*
 * Shows a dialog pinned to the bottom of the screen and as wide as it, where the user picks one of
 * three rating levels and then one tag from a grid, and hands both back through onSave. A tap on a
 * rating face sets currentIndex and runs initView. initView highlights that face and calls
 * loadData, which rebuilds the prompt text and the six tags for that level. loadData also resets
 * label to the level's first tag, so changing the rating drops the earlier tag choice. A tag tap
 * keeps exactly one tag selected and records its name; Apply passes label and currentIndex to
 * onSave and dismisses.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.recyclerview.widget.GridLayoutManager

import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.RoomLablesAdapter
import cn.calravio.usercenter.data.RoomLabelBean
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogOrderSkillAppraiseBinding
import cn.calravio.usercenter.databinding.ModuleUsercenterItemRoomLabelBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class OrderSkillAppraiseDIalogFragment(override val mlayoutId: Int = R.layout.module_usercenter_dialog_order_skill_appraise) :
    DataBindingDialogFragment<ModuleUsercenterDialogOrderSkillAppraiseBinding>() {
    companion object {
        fun newInstance() = OrderSkillAppraiseDIalogFragment()
    }

    private var adapter: BaseQuickAdapter<RoomLabelBean, BaseDataBindingHolder<ModuleUsercenterItemRoomLabelBinding>>? = null
    private var labels: ArrayList<RoomLabelBean>? = null
    /**
     * Invoked only by Apply, with the stored tag name and the rating level; Cancel and dismissal
     * by touching outside skip it.
     */
    var onSave: ((label: String?, rating: Int) -> Unit)? = null

    /**
     * Starts as the first tag of level 2, matching currentIndex's default; loadData and tag taps
     * overwrite it.
     */
    private var label: String? = "声音一般般"//评论标签

    /**
     * Only 1, 2 and 3 are ever assigned, by the three face listeners, and each when block below
     * handles exactly those cases.
     */
    private var currentIndex = 2//1.差评 2.一般 3.好评


    /**
     * 初始化页面
     */
    private fun initView() {
        binding?.let {
            // Each branch marks one text view selected and gives only that face its selected
            // image, resetting the other two so an earlier choice never stays highlighted.
            when (currentIndex) {
                1 -> {
                    it.tvGood.isSelected = false
                    it.tvMedium.isSelected = false
                    it.tvVeryBad.isSelected = true

                    it.imgVeryBad.setImageResource(R.mipmap.module_usercenter_icon_skill_appraise_very_bad_selected)
                    it.imgMedium.setImageResource(R.mipmap.module_usercenter_icon_skill_appraise_medium)
                    it.imgGood.setImageResource(R.mipmap.module_usercenter_icon_skill_appraise_good)
                }

                2 -> {
                    it.tvGood.isSelected = false
                    it.tvMedium.isSelected = true
                    it.tvVeryBad.isSelected = false

                    it.imgVeryBad.setImageResource(R.mipmap.module_usercenter_icon_skill_appraise_very_bad)
                    it.imgMedium.setImageResource(R.mipmap.module_usercenter_icon_skill_appraise_medium_selected)
                    it.imgGood.setImageResource(R.mipmap.module_usercenter_icon_skill_appraise_good)

                }

                3 -> {
                    it.tvGood.isSelected = true
                    it.tvMedium.isSelected = false
                    it.tvVeryBad.isSelected = false

                    it.imgVeryBad.setImageResource(R.mipmap.module_usercenter_icon_skill_appraise_very_bad)
                    it.imgMedium.setImageResource(R.mipmap.module_usercenter_icon_skill_appraise_medium)
                    it.imgGood.setImageResource(R.mipmap.module_usercenter_icon_skill_appraise_good_selected)

                }
            }
        }
        // Reloading here ties the tag list to the face, so a rating change always brings that
        // level's tags and prompt.
        loadData()

    }

    /**
     * 加载数据
     */
    private fun loadData() {
        labels?.clear()
        labels = ArrayList()
        // Each level supplies six tags with only the first pre-selected.
        when (currentIndex) {
            1 -> {
                binding?.tvTag?.text = "体验很差，希望尽快改善"
                labels?.add(RoomLabelBean("声音很差", true))
                labels?.add(RoomLabelBean("不会聊天", false))
                labels?.add(RoomLabelBean("反应慢", false))
                labels?.add(RoomLabelBean("无技巧", false))
                labels?.add(RoomLabelBean("上号慢", false))
                labels?.add(RoomLabelBean("手速慢", false))
            }

            2 -> {
                binding?.tvTag?.text = "体验一般般，还可以做的更好"
                labels?.add(RoomLabelBean("声音一般般", true))
                labels?.add(RoomLabelBean("会聊天", false))
                labels?.add(RoomLabelBean("反应慢", false))
                labels?.add(RoomLabelBean("有技巧", false))
                labels?.add(RoomLabelBean("上号快", false))
                labels?.add(RoomLabelBean("手速快", false))
            }

            3 -> {
                binding?.tvTag?.text = "体验超赞，非常满意本次服务"
                labels?.add(RoomLabelBean("声音好听", true))
                labels?.add(RoomLabelBean("会聊天", false))
                labels?.add(RoomLabelBean("反应快", false))
                labels?.add(RoomLabelBean("有技巧", false))
                labels?.add(RoomLabelBean("上号快", false))
                labels?.add(RoomLabelBean("手速快", false))
            }
        }
        // label matches the pre-selected first tag, so Apply without touching the grid still
        // reports a tag: pick the good face, tap Apply, and onSave gets that level's first tag
        // with rating 3.
        label = labels?.firstOrNull()?.name
        // adapter is still null on the first call from onViewCreated, so that call fills only
        // labels and label; the grid is filled once initView runs after the adapter exists.
        adapter?.setList(labels)
    }

    private fun setListener() {
        binding?.let {
            it.tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Each face only sets the level and reruns initView; the tag chosen under the previous
            // level is replaced by the new level's first tag.
            it.imgVeryBad.setOnClickListener {
                currentIndex = 1
                initView()
            }
            it.imgMedium.setOnClickListener {
                currentIndex = 2
                initView()
            }
            it.imgGood.setOnClickListener {
                currentIndex = 3
                initView()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the dialog takes the theme.
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onStart() {
        super.onStart()
        // Anchors the window to the bottom edge and sets its width to the screen width, with
        // height following the content.
        val dialogWindow = dialog!!.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val screenWidth: Int = ScreenDisplayUtils.getPhoneScreenWidth(context)
        dialog!!.window!!.setLayout(screenWidth, WRAP_CONTENT)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
        binding?.let {
            adapter = RoomLablesAdapter()
            // Three columns, so each level's six tags show as two rows of three.
            val manager = GridLayoutManager(context, 3)
            it.recyclerView.layoutManager = manager
            it.recyclerView.adapter = adapter
            // Runs after the adapter is attached, so its loadData call fills the grid and the
            // faces match currentIndex.
            initView()
            labels = ArrayList()
            // Single selection: every tag is cleared, then the tapped one is set and its name
            // stored in label. notifyDataSetChanged redraws every cell, so the old highlight goes
            // away.
            adapter?.setOnItemClickListener { adapter, view, position ->
                val roomLabelList = adapter.data as ArrayList<RoomLabelBean>
                for (label in roomLabelList) {
                    label.isSelected = false
                }
                roomLabelList[position].isSelected = true
                label = roomLabelList[position].name
                adapter.notifyDataSetChanged()
            }

            binding?.btnApply?.setOnClickListener {
                // Sends the label and rating before dismissing; dismissAllowingStateLoss lets the
                // dismiss go ahead even after the host has saved its state.
                onSave?.let { it(label, currentIndex) }
                dismissAllowingStateLoss()
            }

        }
        loadData()

        setListener()
    }


}
