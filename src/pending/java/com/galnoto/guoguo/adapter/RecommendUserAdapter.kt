/*
 * Shows recommended users in a RecyclerView ListAdapter that uses RecommendUserItemDiff to decide
 * what changed between submitted lists. Each row inflates ListItemFriendRecommendBinding and fills
 * in the name, gender icon, avatar, up to two skill labels, a slogan and up to three photos. A
 * REFRESH_ANIM payload restarts only the chatting animation and skips the full bind. Taps on the
 * voice chat text, avatar or ripple pass the room id and item to clickCallback. A tap anywhere
 * else on the row opens the user page.
 */
package com.galnoto.guoguo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.data.Gender
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.LinearCommItemDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ListItemFriendRecommendBinding
import com.galnoto.guoguo.entity.RecommendUserItem

/** 推荐用户数据适配器 */
class RecommendUserAdapter(
    val clickCallback: ((String, RecommendUserItem) -> Unit)? = null
) : ListAdapter<RecommendUserItem, RecommendUserAdapter.RecommendUserViewHolder>(RecommendUserItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendUserViewHolder {
        val binding = ListItemFriendRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendUserViewHolder(binding)
    }

    /**
     * Only the first payload is examined: REFRESH_ANIM reloads the animation, any other value does
     * nothing, and an empty payload list triggers the full bind.
     */
    override fun onBindViewHolder(holder: RecommendUserViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                REFRESH_ANIM -> holder.refreshAnim()
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecommendUserViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    /**
     * Declared inner so that its click handlers can reach the adapter's clickCallback.
     */
    inner class RecommendUserViewHolder(val binding: ListItemFriendRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**跳转个人信息页面 */
        private fun toUserPage(uid: String?) {
            ARouter.getInstance().build("/usercenter/userpage_activity")
                .withString("params_uid", uid)
                .withString("params_page_source", "homePage")
                .navigation()
        }

        fun bindData(item: RecommendUserItem) {
            // Restarts the chatting animation on every full bind as well as on the REFRESH_ANIM
            // payload.
            refreshAnim()
            // An empty name falls back to the uid: a null name with uid "42" shows "用户42", and a
            // null uid as well leaves just "用户".
            binding.userNameText.text = item.name.takeIf { !it.isNullOrEmpty() } ?: "用户${item.uid ?: ""}"
            val iconId = if ((item.sex ?: 1) == Gender.FEMALE.type) R.mipmap.ic_master_woman else R.mipmap.ic_master_man
            binding.userNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0)

            GlideUtils.loadCircleImage(item.avatar, binding.ivUserAvtar)
            //技能标签
            binding.ivUserSkills1.visibility = View.GONE
            // Both skill views are hidden first so a reused holder drops old labels; each is shown
            // again only when its entry exists and is not blank.
            binding.ivUserSkills2.visibility = View.GONE
            item.skillNames?.getOrNull(0)?.let {
                if (it.trim().isNotEmpty()) {
                    binding.ivUserSkills1.visibility = View.VISIBLE
                    binding.ivUserSkills1.text = it
                } else {
                    binding.ivUserSkills1.visibility = View.GONE
                }
            }
            item.skillNames?.getOrNull(1)?.let {
                if (it.trim().isNotEmpty()) {
                    binding.ivUserSkills2.visibility = View.VISIBLE
                    binding.ivUserSkills2.text = it
                } else {
                    binding.ivUserSkills2.visibility = View.GONE
                }
            }
            // Null or empty slogans get the fixed placeholder text.
            binding.userSignText.text = item.slogan.takeIf { !it.isNullOrEmpty() } ?: "这个人很神秘，什么都没有留下"

            // 照片列表，最多显示3张
            binding.rvPhotos.post {
                // Running inside post defers this until after layout, so spaceView has been
                // measured and its width can size the photos.
                binding.rvPhotos.visibility = View.GONE
                // A null photos list leaves rvPhotos hidden; blank URLs are filtered out before
                // deciding visibility.
                item.photos?.let { photosUrl ->
                    val validUrls = photosUrl.filter { it.trim().isNotEmpty() && !it.trim().isBlank() }
                    LogUtils.i("photos urls = $photosUrl,isEmpty = ${validUrls.isEmpty()},size = ${validUrls.size}")
                    if (validUrls.isNotEmpty()) {
                        binding.rvPhotos.visibility = View.VISIBLE
                        val width = binding.spaceView.measuredWidth
                        val photoAdapter = PhotoAdapter(width, validUrls)
                        // 复用的 ViewHolder 只添加一次分隔
                        if (binding.rvPhotos.itemDecorationCount == 0) {
                            binding.rvPhotos.addItemDecoration(LinearCommItemDecoration(SizeUtils.dp2px(4f)))
                        }
                        binding.rvPhotos.adapter = photoAdapter
                        // Caps the submitted list at three entries, so five valid URLs submit only
                        // the first three.
                        val urlsList = if (validUrls.size > 3) validUrls.subList(0, 3) else validUrls
                        photoAdapter.submitList(urlsList)
                    } else {
                        binding.rvPhotos.visibility = View.GONE
                    }
                }
            }
            // All three views share one callback, and a null roomId is passed as an empty string.
            binding.voiceChatText.setOnClickListener { clickCallback?.invoke(item.roomId ?: "",item)  }
            binding.ivUserAvtar.setOnClickListener { clickCallback?.invoke(item.roomId ?: "",item)  }
            binding.sivRipple.setOnClickListener { clickCallback?.invoke(item.roomId ?: "",item)  }
            binding.root.setOnClickListener {
                // Taps on rows without a uid do nothing.
                if (!item.uid.isNullOrEmpty()) {
                    toUserPage(item.uid)
                }
            }
        }

        fun refreshAnim() {
            ImageLoader.withWebp(binding.root.context, binding.sivRipple, R.drawable.chatting)
        }
    }

    companion object {
        /**
         * Payload key for notifyItemChanged(position, REFRESH_ANIM), which restarts only the
         * animation of that row.
         */
        const val REFRESH_ANIM = "refresh_anim"
    }
}
