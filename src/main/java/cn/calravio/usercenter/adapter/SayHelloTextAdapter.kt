/*
 * Binds preset greeting texts to rows that switch between a normal mode and an edit mode, held in
 * each bean's isEdit flag. setEditMode writes the flag into every item and redraws the item rows
 * after any header views. In normal mode a row tap calls onItemClick. In edit mode the row tap is
 * removed, and a check box toggles the bean's isCheck and calls onCheckChange. Each bind also
 * moves the text's start constraint, depending on whether the item has an image.
 */
package cn.calravio.usercenter.adapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.SayHelloTextBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSayHelloTextBinding

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SayHelloTextAdapter :
    BaseQuickAdapter<SayHelloTextBean, BaseDataBindingHolder<ModuleUsercenterItemSayHelloTextBinding>>(R.layout.module_usercenter_item_say_hello_text) {

    interface OnItemClickListener {
        fun onItemClick(item: SayHelloTextBean)
        fun onCheckChange()
    }

    /**
     * Stays null until setOnItemListener is called; until then taps and check changes reach no
     * one.
     */
    private var onItemListener: OnItemClickListener? = null
    fun setEditMode(edit: Boolean) {
        for (datum in data) {
            datum.isEdit = edit
        }
        // An empty list skips the notify call because there are no rows to redraw.
        if (data.isNotEmpty()) {
            // The range starts after the headers: with one header and three items, adapter
            // positions 1 to 3 are redrawn.
            notifyItemRangeChanged(headerLayoutCount, data.size)
        }
    }

    fun setOnItemListener(l: OnItemClickListener) {
        this.onItemListener = l
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemSayHelloTextBinding>,
        item: SayHelloTextBean
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.textPrimary.text = item.text ?: ""
            // A blank URL counts as no image, the same as null.
            var hasImage = !item.imageUrl.isNullOrBlank()
            binding.imageLeft.visibility = if (hasImage) View.VISIBLE else View.GONE

            // With an image the text sits to its right, otherwise it starts at the parent
            val params = binding.textPrimary.layoutParams as ConstraintLayout.LayoutParams
            // 0 is ConstraintLayout's parent id; both constraints are set each time, so a recycled
            // view drops the constraint from its previous item.
            params.startToStart = if (hasImage) ConstraintLayout.LayoutParams.UNSET else 0
            params.startToEnd = if (hasImage) R.id.imageLeft else ConstraintLayout.LayoutParams.UNSET
            params.marginStart = binding.root.resources.getDimensionPixelSize(
                if (hasImage) R.dimen.dp_8 else R.dimen.dp_15
            )
            // Assigning layoutParams again requests a layout, so the changed constraints and
            // margin take effect.
            binding.textPrimary.layoutParams = params

            if (hasImage) {
                GlideUtils.loadRoundImage(item.imageUrl, 6, binding.imageLeft)
            } else {
                // Clearing cancels any pending load and removes a picture a recycled view may
                // still show.
                Glide.with(binding.imageLeft).clear(binding.imageLeft)
            }

            if (item.isEdit) {
                // Removing the row click leaves the check box as the only tap target in edit mode.
                binding.root.setOnClickListener(null)
                binding.checkBox.visibility  = View.VISIBLE
                // A null isCheck shows as unchecked.
                binding.checkBox.isSelected = item.isCheck == true
                binding.imageTrailing.visibility = View.GONE
                binding.textSecondary.visibility = View.GONE
                binding.checkBox.setOnClickListener {
                    // The view state flips first and is then copied to the bean, so the choice
                    // survives rebinding.
                    binding.checkBox.isSelected = !binding.checkBox.isSelected
                    item.isCheck = binding.checkBox.isSelected
                    onItemListener?.onCheckChange()
                }
            } else {
                binding.checkBox.visibility = View.GONE
                binding.imageTrailing.visibility = View.VISIBLE
                // A null status is not equal to "activated", so textSecondary is hidden.
                if (item.status.equals("activated")) {
                    binding.textSecondary.visibility = View.VISIBLE
                } else {
                    binding.textSecondary.visibility = View.GONE
                }
                binding.root.setOnClickListener {
                    onItemListener?.onItemClick(item)
                }
            }
        }
    }
}
