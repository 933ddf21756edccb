/*
 * Binds the rows of a skill management list and reports switch and row taps to a single
 * OnViewItemClick listener. Each row's look depends on the item's status string. Only approved
 * rows show the order settings with their two switches, one to accept orders and one for rush
 * messages. setPending keeps a per-skill state in pendingSwitches and re-binds that row. While an
 * entry exists, both switches show the pending values and are disabled. Removing the entry makes
 * the next bind read the item's own fields again.
 */
package cn.calravio.usercenter.adapter

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSkillManageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SkillManageAdapter :
    BaseQuickAdapter<SkillInfoBean, BaseDataBindingHolder<ModuleUsercenterItemSkillManageBinding>>(R.layout.module_usercenter_item_skill_manage) {

    /**
     * There is only one listener at a time, and it stays null until setOnViewItemClick is called;
     * while it is null, switch and row events are dropped.
     */
    private var onViewItemClick: OnViewItemClick? = null
    /**
     * Keyed by skill id; an entry stays until setPending is called with pending = false for that
     * id.
     */
    private val pendingSwitches = mutableMapOf<String, PendingSwitchState>()

    /** Layout constraints of clContent as inflated, taken from the first bound row. */
    private var defaultContentConstraints: ConstraintSet? = null

    /**
     * A null field means the row falls back to the item's own value for that switch.
     */
    data class PendingSwitchState(
        val accept: Boolean? = null,
        val rush: Boolean? = null
    )

    fun refreshSkill(skillId: String) {
        /**
         * Only the first row with a matching id is re-bound; an id that is not in data does
         * nothing.
         */
        data.indexOfFirst { it.id == skillId }.takeIf { it >= 0 }?.let(::notifyItemChanged)
    }

    fun setOnViewItemClick(l: OnViewItemClick) {
        onViewItemClick = l
    }

    /**
     * accept and rush are used only when pending is true; the row is refreshed in both cases.
     */
    fun setPending(skillId: String, pending: Boolean, accept: Boolean? = null, rush: Boolean? = null) {
        if (pending) {
            pendingSwitches[skillId] = PendingSwitchState(accept = accept, rush = rush)
        } else {
            pendingSwitches.remove(skillId)
        }
        refreshSkill(skillId)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemSkillManageBinding>,
        item: SkillInfoBean
    ) {
        // If the holder has no data binding, the row is left as it is.
        val binding = holder.dataBinding ?: return
        // Holders are reused, so the inflated constraints are restored before each bind.
        val defaultConstraints = defaultContentConstraints
            ?: ConstraintSet().apply { clone(binding.clContent) }.also { defaultContentConstraints = it }
        // This undoes the vertical centring that the null/"" branch applies to tvSkillName, so a
        // reused holder does not keep that layout for another status.
        defaultConstraints.applyTo(binding.clContent)
        val pendingState = pendingSwitches[item.id]
        // The elvis is evaluated before ==. So a pending accept value wins over the item's value.
        // For example, with pending accept=false and orderCfg.accept=true, the result is false. A
        // null orderCfg gives false.
        val isChecked = pendingState?.accept ?: item.orderCfg?.accept == true

        GlideUtils.loadCircleImage(context, item.logo, binding.imgSkill)
        binding.tvSkillName.text = item.name ?: ""

        // When the price is positive, the text is the price followed by the unit, for example 30
        // and the unit string give "30" plus that unit; otherwise the price text is blank.
        if (item.price.value() > 0) {
            binding.tvPrice.text = String.format("%s%s", item.price, item.priceUnit)
        } else {
            binding.tvPrice.text = ""
        }
        // Set visible on every bind because only the pending branch hides the arrow, and holders
        // are reused.
        binding.imgArrow.isVisible = true

        when (item.status) {
            "approved" -> {
                binding.llBuyOrder.isVisible = true
                binding.tvSkillStatus.text = ""
                binding.llSkillSetting.isVisible = true
            }
            "rejected" -> {
                binding.llBuyOrder.isGone = true
                binding.tvSkillStatus.isVisible = true
                binding.tvSkillStatus.text = "未通过"
                binding.tvSkillStatus.setTextColor(Color.parseColor("#FF525B"))
                binding.llSkillSetting.isGone = true
            }
            "pending" -> {
                binding.llBuyOrder.isGone = true
                binding.tvSkillStatus.isVisible = true
                binding.tvSkillStatus.text = "审核中"
                binding.tvSkillStatus.setTextColor(Color.parseColor("#52C0FF"))
                binding.llSkillSetting.isGone = true
                binding.imgArrow.isGone = true
            }
            null, "" -> {
                binding.llBuyOrder.isGone = true
                binding.tvSkillStatus.isVisible = true
                binding.tvSkillStatus.text = "未开通"
                binding.llSkillSetting.isGone = true
                binding.tvSkillStatus.setTextColor(Color.parseColor("#999999"))
                // Attaches the name's top and bottom to the parent with a 0.5 bias, which centres
                // it vertically in clContent.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.clContent)
                constraintSet.clear(binding.tvSkillName.id, ConstraintSet.TOP)
                constraintSet.connect(
                    binding.tvSkillName.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    binding.tvSkillName.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                constraintSet.setVerticalBias(binding.tvSkillName.id, 0.5f)
                constraintSet.applyTo(binding.clContent)
            }
        }

        binding.clContent.setOnClickListener {
            // Taps on rows under review are ignored; every other status opens the edit screen.
            if (item.status != "pending") {
                onViewItemClick?.toSkillEditInfo(item)
            }
        }

        // The listener is removed before isChecked is set, because otherwise setting the bound
        // state would call the listener and report a change the user never made.
        binding.btnSwitchCompat.setOnCheckedChangeListener(null)
        binding.btnSwitchCompat.isChecked = isChecked
        // Both switches stay disabled while a pending entry exists for this skill.
        binding.btnSwitchCompat.isEnabled = pendingState == null
        binding.btnSwitchCompat.setOnCheckedChangeListener { _, isChecked ->
            onViewItemClick?.onSetBuyAccpetStaus(item, isChecked)
        }

        binding.btnSwitchCompat2.setOnCheckedChangeListener(null)
        // This switch is shown on only when rush and accept are both on. For example, rush=true
        // with accept off shows it off.
        binding.btnSwitchCompat2.isChecked =
            (pendingState?.rush ?: item.receiveRushMsg.value()) && isChecked
        binding.btnSwitchCompat2.isEnabled = pendingState == null
        // If accept is off and the user turns this on, the switch is set back to off and a toast
        // is shown. That revert calls this listener again with false, which does nothing, so
        // nothing is reported.
        binding.btnSwitchCompat2.setOnCheckedChangeListener { _, isChecked ->
            if (binding.btnSwitchCompat.isChecked) {
                onViewItemClick?.onSetRushOrdersStaus(item, isChecked)
            } else {
                if (isChecked) {
                    binding.btnSwitchCompat2.isChecked = false
                    ToastUtils.show("请先打开接单开关哟， 亲～")
                }
            }
        }
    }

    /**
     * Each switch callback gets the item and the switch's new checked state.
     */
    interface OnViewItemClick {
        fun onSetBuyAccpetStaus(item: SkillInfoBean, isChecked: Boolean)
        fun onSetRushOrdersStaus(item: SkillInfoBean, isChecked: Boolean)
        fun toSkillEditInfo(skillInfoBean: SkillInfoBean)
    }
}
