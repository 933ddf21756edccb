/*
 * Binds one matched pair of users into a list cell and spreads the cells evenly across the
 * RecyclerView's width. For each XiangQinLink, convert resolves two users through
 * ChatVoiceManager, shows their avatars and names, and resolves a reward. The reward decides the
 * relation-tag images and the selection badge. Margins are set by assignMarginForEqualSpacing,
 * either right away or after the first layout pass, because it needs measured widths. The group
 * label depends on the adapter position, so only the first three cells get a title.
 */
package cn.calravio.chatroom.encounte.dialog.adpter

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRoomEncounterItemGroupBinding
import cn.calravio.chatroom.entity.XiangQinLink
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.common.SvgaPath
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Description: 第几组
 */

class EncounterGroupAdapter : BaseQuickAdapter<XiangQinLink, BaseDataBindingHolder<DialogRoomEncounterItemGroupBinding>>(
    R.layout.dialog_room_encounter_item_group,

    ) {

    /**
     * Drawable resource for the group label background.
     */
    private val mGroupDrawableBg = AppResourcesUtil.getDrawable(R.drawable.icon_encounter_group_bg)

    override fun convert(
        holder: BaseDataBindingHolder<DialogRoomEncounterItemGroupBinding>,
        item: XiangQinLink
    ) {
        // A holder with no data binding is skipped entirely, so nothing in the cell is updated.
        val binding = holder.dataBinding ?: return
        val root = binding.rootView

        val lp = root.layoutParams

        // 根据 parent.width / itemCount 动态计算左右 margin，使各项等分居中
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            // Margins need both the parent width and this cell's width, so they are only computed
            // once the view has a real layout.
            assignMarginForEqualSpacing(rv = root.parent as? RecyclerView, root)
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so it runs only once and later layout
                    // passes caused by the margin change don't trigger it again.
                    view.removeOnLayoutChangeListener(this)
                    assignMarginForEqualSpacing(rv = view.parent as? RecyclerView, view)
                }
            })
        }

        // A null uidL gives an empty uid for both users; the first uid fills the "Female" views
        // and the second fills the "Male" views, whatever their actual sex.
        val uid1 = item.uidL?.get(0) ?: ""
        val person1 = ChatVoiceManager.getUserByUid(uid1)
        val uid2 = item.uidL?.get(1) ?: ""
        val person2 = ChatVoiceManager.getUserByUid(uid2)

        GlideUtils.loadImage(person1?.avatar,binding.ivGroup1Female)
        GlideUtils.loadImage(person2?.avatar,binding.ivGroup1Male)

        binding.ivGroup1FemaleName.setEllipsizedText(person1?.name?:"",42f)
        binding.ivGroup1MaleName.setEllipsizedText(person2?.name?:"",42f)



        // Only sex == 2 gets the first colour; every other value, including a missing user, gets
        // the second.
        binding.ivGroup1Female.setSolidColor(Color.parseColor(if (person1?.sex == 2) "#FF64D6" else "#6170FF"))
        binding.ivGroup1Male.setSolidColor(Color.parseColor(if (  person2?.sex == 2) "#FF64D6" else "#6170FF"))

        // A reward is resolved only when its level for item.value is above zero and the item is
        // granted.
        val canShowReward = ChatVoiceManager.getRewardLevelByValue(item.value) > 0 && item.isGrant
        val rewardM = ChatVoiceManager.getTeamReward()
        val winSel = item.winSelect?.trim()

        Log.d("ShowReward","【奖励匹配】canShowReward=${canShowReward} winSelect=${winSel} rewardSize=${rewardM?.size} isGrant:${item.isGrant}")
        rewardM?.forEachIndexed { index, rv ->
            val cid = rv.categoryId?.trim()
            Log.d("ShowReward","【奖励匹配】index=${index} categoryId=${rv.categoryId} equals=${cid.equals(winSel, ignoreCase = true)}")
        }

        // A blank winSelect falls back to the default reward for the level and value; otherwise it
        // uses the first team reward whose trimmed categoryId equals winSelect exactly.
        val result = if (canShowReward) {
            val target = winSel.orEmpty()
            if (target.isEmpty()) {
                ChatVoiceManager.getDefaultRewardByLevelAndValue(ChatVoiceManager.getRewardLevelByValue(item.value),item.value)
            } else {
                ChatVoiceManager.getTeamReward()?.firstOrNull { it.categoryId?.trim() == target }
            }
        } else null

        val position = holder.bindingAdapterPosition
        Log.d("ShowReward","【奖励匹配】bindingAdapterPosition:${position == 0} result=${result?.categoryId} name=${result?.name} " +
                "isSpecial：${result?.isSpecial()==true}")

        // This value only feeds the next log line; the "&" branch below sets it again from the tag
        // URLs.
        var shouldShowFlag = position == 0
                        && result != null
                        && result.isSpecial()
                        && result.name?.contains("&") == true

        Log.d("ShowReward","【奖励匹配】position=${position} hitIf=${shouldShowFlag} result=${result?.categoryId} name=${result?.name} isSpecial=${result?.isSpecial()==true}")


        if (result != null && result.isSpecial() && result.name?.contains("&") == true) {
            // For example, a name "A&B" gives tag URLs ending "A.png" for the female flag and
            // "B.png" for the male flag.
            val names = result.name!!.split("&")
            Log.d("ShowReward","【双人标签】names=${names} size=${names.size}")
            if (names.size > 1) {

                val tagUrl = names[0].trim().takeIf { it.isNotBlank() }?.let {
                    SvgaPath.XIANGQIN_GUANGXI_TAG_URL + it + ".png"
                }

                val tagUrl1 = names[1].trim().takeIf { it.isNotBlank() }?.let {
                    SvgaPath.XIANGQIN_GUANGXI_TAG_URL + it + ".png"
                }

                shouldShowFlag = !tagUrl.isNullOrBlank()
                val shouldShowFlag1 = !tagUrl1.isNullOrBlank()
                Log.d("ShowReward","【双人标签】tagUrl=${tagUrl} tagUrl1=${tagUrl1} shouldShowFlag=${shouldShowFlag} shouldShowFlag1=${shouldShowFlag1}")

                // The two flags are shown only as a pair; if either half of the name is blank,
                // both are hidden.
                if (shouldShowFlag && shouldShowFlag1) {
                    binding.ivMaleRelationFlag.visibility = View.VISIBLE
                    binding.ivFemaleRelationFlag.visibility = View.VISIBLE
                    GlideUtils.loadImage(tagUrl, binding.ivFemaleRelationFlag)
                    GlideUtils.loadImage(tagUrl1,binding.ivMaleRelationFlag)
                } else {
                    binding.ivMaleRelationFlag.visibility = View.INVISIBLE
                    binding.ivFemaleRelationFlag.visibility = View.INVISIBLE
                    binding.ivSelectionStatus.setImageDrawable(AppResourcesUtil.getDrawable( R.drawable.icon_encounte_relastionsip_unseletion))
                }
            } else {
                binding.ivMaleRelationFlag.visibility = View.INVISIBLE
                binding.ivFemaleRelationFlag.visibility = View.INVISIBLE
            }
        } else {
            // A single, non-split reward name gives one tag image, used for both flags.
            val tagUrl=result?.name?.trim()?.takeIf { it.isNotBlank() }?.let {
                SvgaPath.XIANGQIN_GUANGXI_TAG_URL + it + ".png"
            }
            if (!tagUrl.isNullOrBlank()) {
                binding.ivMaleRelationFlag.visibility = View.VISIBLE
                binding.ivFemaleRelationFlag.visibility = View.VISIBLE
                GlideUtils.loadImage(tagUrl, binding.ivFemaleRelationFlag)
                GlideUtils.loadImage(tagUrl, binding.ivMaleRelationFlag)
            } else {
                binding.ivMaleRelationFlag.visibility = View.INVISIBLE
                binding.ivFemaleRelationFlag.visibility = View.INVISIBLE
                binding.ivSelectionStatus.setImageDrawable(AppResourcesUtil.getDrawable( R.drawable.icon_encounte_relastionsip_unseletion))
            }
        }

        // True when select has at least two entries and the first two values returned by its
        // iterator are equal, e.g. {a=1, b=1}; which two entries come first depends on the map's
        // iteration order.
        val result1 = item.select != null
                && item.select?.size!! >= 2
                && item.select?.values?.iterator()?.let {
            it.next() == it.next()
        } ?: false


        // This runs after the branches above, so it always decides the final badge: the selected
        // image appears only when result1 is true and the item is granted.
        binding.ivSelectionStatus.setImageDrawable(AppResourcesUtil.getDrawable(if (result1&&item.isGrant) R.drawable.icon_encounte_relastionsip_selected else R.drawable.icon_encounte_relastionsip_unseletion))


        // The cast requires the badge to sit inside a ConstraintLayout; its size is fixed through
        // hwOffset on every bind.
        val lp2 = binding.ivSelectionStatus.layoutParams as ConstraintLayout.LayoutParams
        lp2.width = hwOffset(40)
        lp2.height = hwOffset(13)
        binding.ivSelectionStatus.layoutParams = lp2

        // 适当设置背景
        binding.tvGroup1.background = AppResourcesUtil.getDrawable(R.drawable.icon_encounter_group_bg)
        // bindingAdapterPosition can be NO_POSITION (-1), and positions above 2 match no branch;
        // in those cases the label keeps whatever text it already had.
        when (holder.bindingAdapterPosition) {
            0 -> binding.tvGroup1.text = "第一组"
            1 -> binding.tvGroup1.text = "第二组"
            2 -> binding.tvGroup1.text = "第三组"
        }

    }

    /**
     * Gives each cell an equal left and right margin so that all cells share the leftover width.
     */
    private fun assignMarginForEqualSpacing(rv: RecyclerView?, root: View) {
        if (rv == null) return
        val total = itemCount
        if (total <= 0) return

        // 30dp is taken off the parent width before splitting. For example, at width 1000px with
        // 30dp = 90px, 910px are left; with 3 cells of 250px, the leftover is 160px and each side
        // gets 160 / 6 = 26px.
        val rvWidth = rv.width - SizeUtils.dp2px(30f)
        val itemWidth = root.width
        // A zero width means measurement hasn't happened yet, so the margin is left unchanged.
        if (rvWidth == 0 || itemWidth == 0) return

        val totalItemsWidth = itemWidth * total
        val available = rvWidth - totalItemsWidth
        // When the cells are wider than the space, the gap is clamped to zero instead of going
        // negative.
        val gap = (available / (2f * total)).toInt().coerceAtLeast(0)

        val lpFix = root.layoutParams
        // Margins are applied only when the cell uses FlexboxLayoutManager params; other layout
        // managers are left untouched.
        if (lpFix is FlexboxLayoutManager.LayoutParams) {
        lpFix.leftMargin = gap
        lpFix.rightMargin = gap
        root.layoutParams = lpFix
        }


    }

}
