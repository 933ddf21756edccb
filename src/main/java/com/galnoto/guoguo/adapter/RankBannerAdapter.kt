/*
 * Fills banner pages that each show up to three ranked user avatars over a background image.
 * onCreateHolder inflates a page stretched to fill its parent and looks up the three avatar views
 * and the background once. onBindView then resets the margin, visibility and background on every
 * bind, so a reused page shows only the current entry. Whether the users list is present or null
 * decides which of two background drawables is used.
 */
package com.galnoto.guoguo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.basic.utils.getDrawableResource

import com.galnoto.guoguo.R
import com.galnoto.guoguo.entity.UserListBean
import com.galnoto.guoguo.view.RankItemView
import com.youth.banner.adapter.BannerAdapter

class RankBannerAdapter(datas: List<UserListBean>) :
    BannerAdapter<UserListBean, RankBannerAdapter.BannerViewHolder>(datas) {

    override fun onBindView(
        holder: BannerViewHolder,
        data: UserListBean,
        position: Int,
        size: Int
    ) {
        (holder.rankItemView1.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = hwOffset(14)
        }
        // Assigning the same params object back makes the first avatar view request layout with
        // the start margin set above.
        holder.rankItemView1.layoutParams = holder.rankItemView1.layoutParams
        if (data.users != null) {
            if ((data.users?.size ?: 0) > 0) {
                // All three views are hidden first, and only positions that have a user are shown
                // again below. For example, a list of two users leaves the third view gone.
                holder.rankItemView1.visibility = View.GONE
                holder.rankItemView2.visibility = View.GONE
                holder.rankItemView3.visibility = View.GONE
                data.users?.forEachIndexed { index, user ->
                    when (index) {
                        0 -> {
                            holder.rankItemView1.visibility = View.VISIBLE
                            holder.rankItemView1.setData(user.avatarUrl, index)
                        }

                        1 -> {
                            holder.rankItemView2.visibility = View.VISIBLE
                            holder.rankItemView2.setData(user.avatarUrl, index)
                        }

                        2 -> {
                            holder.rankItemView3.visibility = View.VISIBLE
                            holder.rankItemView3.setData(user.avatarUrl, index)
                        }
                    }
                }
            } else {
                // An empty but non-null list hides every avatar yet still gets the same background
                // as a filled list.
                holder.rankItemView1.visibility = View.GONE
                holder.rankItemView2.visibility = View.GONE
                holder.rankItemView3.visibility = View.GONE
            }
            holder.imageView.setImageDrawable(getDrawableResource(R.drawable.ic_middle_nav04))
        } else {
            // A null users list hides every avatar and uses the other background drawable.
            holder.rankItemView1.visibility = View.GONE
            holder.rankItemView2.visibility = View.GONE
            holder.rankItemView3.visibility = View.GONE
            holder.imageView.setImageDrawable(getDrawableResource(R.drawable.ic_middle_nav03))
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rank_banner, parent, false)
        // These params replace whatever the inflated root declared, so each page fills the banner
        // in both directions.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(view)
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup uses !!, so the layout must contain all four ids, or creating a holder
         * throws a NullPointerException.
         */
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.ivActivityBg)!!
        val rankItemView1: RankItemView = itemView.findViewById<RankItemView>(R.id.rankItemView1)!!
        val rankItemView2: RankItemView = itemView.findViewById<RankItemView>(R.id.rankItemView2)!!
        val rankItemView3: RankItemView = itemView.findViewById<RankItemView>(R.id.rankItemView3)!!
    }
}
