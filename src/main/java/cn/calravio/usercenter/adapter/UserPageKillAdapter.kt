/*
 * Shows SkillInfoBean items as simple image rows in a RecyclerView via ListAdapter, which diffs
 * submitted lists with KillDiffUtil. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder passes the item to bindData. bindData loads the item's logo and wires the row
 * tap to the constructor's callback.
 */
package cn.calravio.usercenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.databinding.ModuleUsercenterKillSimpleListItemBinding

/**
 * callback takes no arguments, so every row tap triggers the same action whichever item was
 * tapped.
 */
class UserPageKillAdapter(private val callback: () -> Unit) :
    ListAdapter<SkillInfoBean, UserPageKillAdapter.KillViewHolder>(KillDiffUtil()) {

    inner class KillViewHolder(val binding: ModuleUsercenterKillSimpleListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: SkillInfoBean) {
            try {
                binding.run {
                    this@UserPageKillAdapter.apply {
                        // The logo loads only when iv is non-null; the tap listener below is set
                        // either way.
                        iv?.let {
                            GlideUtils.loadImage(root.context, item.logo, it)
                        }
                    }
                    root.setOnClickListener {
                        callback.invoke()
                    }
                }
            } catch (e: Exception) {
                // An exception while binding is only printed, and the steps after the failing one
                // are skipped, so the row can end up without its tap listener.
                e.printStackTrace()
            }
        }
    }

    override fun onBindViewHolder(holder: KillViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KillViewHolder {
        val binding = ModuleUsercenterKillSimpleListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return KillViewHolder(binding)
    }
}
