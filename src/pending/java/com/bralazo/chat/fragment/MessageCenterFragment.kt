package com.bralazo.chat.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.skin.basic.utils.getMipmapDrawable
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.UserUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatFragmentMessageCenterBinding

import org.elvedor.component.skin.executor.SkinElement

class MessageCenterFragment(
    private val mLayoutId: Int = R.layout.module_chat_fragment_message_center
) : DataBindingFragment<ModuleChatFragmentMessageCenterBinding>(), IThemeSkinAble {
    private val messagePage = ConversationFragment.newInstance()
    private val friendPage = FriendListFragment.newInstance()
    private var activeAccountUid = ""

    override fun getMLayoutId(): Int = mLayoutId

    override fun onCreated() {
        activeAccountUid = UserUtils.getUserInfo().uid
        val binding = this.binding
        if (binding != null) {
            // Only the visible page is resumed and the other stays started. getItem always returns
            // the same two instances.
            binding.viewPager.adapter = object : FragmentPagerAdapter(
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int = PAGE_TITLES.size

                override fun getItem(position: Int): Fragment =
                    if (position == FRIEND_PAGE) friendPage else messagePage
            }
            // With only two pages, a limit of 1 keeps both pages attached.
            binding.viewPager.offscreenPageLimit = 1
            binding.tabLayout.setViewPager(binding.viewPager, PAGE_TITLES)
            // Restores this account's last tab without animation. load() clamps the stored value
            // to 0..1.
            binding.tabLayout.setCurrentTab(MessageTabStore.load(activeAccountUid), false)
            binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // If the account changed and onResume has not yet caught up, activeAccountUid
                    // is stale. Skipping the save keeps the old account's key from being
                    // overwritten.
                    if (activeAccountUid == UserUtils.getUserInfo().uid) {
                        MessageTabStore.save(activeAccountUid, position)
                    }
                }
            })
            binding.addFriend.setOnClickListener {
                ARouter.getInstance()
                    .build("/module_chat/friend/add")
                    .navigation()
            }
            binding.clearUnread.setOnClickListener {
                currentMessagePage().requestClearAllUnread()
            }
            binding.messageStatus.setOnClickListener {
                currentMessagePage().openMessageStatus()
            }
        }
        setSkin()
    }

    override fun onResume() {
        super.onResume()
        val uid = UserUtils.getUserInfo().uid
        // Same account as before, so the current tab stays.
        if (uid == activeAccountUid) return
        // The uid is updated before the tab is selected, so any page-change callback this causes
        // saves under the new account.
        activeAccountUid = uid
        binding?.tabLayout?.setCurrentTab(MessageTabStore.load(uid), false)
    }

    /**
     * After the child fragment manager restores state, the adapter reuses the fragment stored
     * under this tag, which may not be messagePage. The held instance is used only when no
     * fragment is found.
     */
    private fun currentMessagePage(): ConversationFragment {
        val viewPager = binding?.viewPager ?: return messagePage
        // FragmentPagerAdapter tags its pages as "android:switcher:<viewId>:<position>"
        val fragment =
            childFragmentManager.findFragmentByTag("android:switcher:${viewPager.id}:$MESSAGE_PAGE") as? ConversationFragment
        return fragment ?: messagePage
    }

    /**
     * Returns null when the view is not bound. Runs on creation and again on every skin switch.
     */
    private fun setSkin(): ModuleChatFragmentMessageCenterBinding? {
        val binding: ModuleChatFragmentMessageCenterBinding = this.binding ?: return null

        val topSkin = AppSwitchConfig.skinContent
        val skinContent = if (SKinManager.isNightMode()) {
            topSkin?.dark
        } else {
            topSkin?.white
        }
        if (!TextUtils.isEmpty(skinContent?.topBg)) {
            GlideUtils.loadImage(skinContent?.topBg, binding.headerBackground)
        } else {
            binding.headerBackground.setImageDrawable(getDrawableResource(R.drawable.bg_head_page))
        }
        setTopIconDrawable(skinContent?.topClearIcon, binding.clearUnread, getMipmapDrawable(R.mipmap.icon_msg_clear_unread))
        setTopIconDrawable(skinContent?.topDisturbkIcon, binding.messageStatus, getMipmapDrawable(R.mipmap.icon_msg_switch_account))

        if (!TextUtils.isEmpty(skinContent?.checkColor) && !TextUtils.isEmpty(skinContent?.checkEdColor)) {
            // Color.parseColor throws on a malformed string and the failure is swallowed here. If
            // only the second value is bad, the unselected color stays applied.
            runCatching {
                binding.tabLayout.setTextUnselectColor(Color.parseColor(skinContent?.checkColor))
                binding.tabLayout.setTextSelectColor(Color.parseColor(skinContent?.checkEdColor))
            }
        } else {
            binding.tabLayout.setTextSelectColor(getColorResource(R.color.color_222222_skin_9B88FF))
            binding.tabLayout.setTextUnselectColor(getColorResource(R.color.color_888888_skin_99FFFFFF))
        }
        if (!TextUtils.isEmpty(skinContent?.checkedIcon)) {
            GlideUtils.loadDrawable(requireContext(), skinContent?.checkedIcon, object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.tabLayout.setIndicatorDrawable(
                        resource.constantState?.newDrawable()?.mutate() ?: resource.mutate()
                    )
                }

                // When Glide clears the target, the built-in indicator is restored.
                override fun onLoadCleared(placeholder: Drawable?) {
                    setDefaultIndicator()
                }
            })
        } else {
            setDefaultIndicator()
        }
        return binding
    }

    private fun setTopIconDrawable(url: String?, imageView: ImageView, fallback: Drawable) {
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(fallback)
            return
        }
        GlideUtils.loadDrawable(imageView.context, url, object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                imageView.setImageDrawable(resource)
            }

            // When Glide clears the target, the fallback is shown instead of a released image.
            override fun onLoadCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(fallback)
            }
        })
    }

    private fun setDefaultIndicator() {
        binding?.tabLayout?.setIndicatorSrc(
            if (SKinManager.isNightMode()) R.drawable.icon_tab_indicator_night else R.drawable.icon_tab_indicator
        )
    }

    fun selectPage(page: Int, smoothScroll: Boolean = true) {
        // Out-of-range pages are clamped. For example, 5 becomes FRIEND_PAGE and -1 becomes
        // MESSAGE_PAGE.
        val targetPage = page.coerceIn(MESSAGE_PAGE, FRIEND_PAGE)
        // The uid is refreshed first, so both the save and the onPageSelected check use the
        // current account.
        activeAccountUid = UserUtils.getUserInfo().uid
        MessageTabStore.save(activeAccountUid, targetPage)
        binding?.viewPager?.setCurrentItem(targetPage, smoothScroll)
    }

    companion object {
        const val MESSAGE_PAGE = 0
        const val FRIEND_PAGE = 1

        @Deprecated("Use MESSAGE_PAGE")
        const val RECENT_PAGE = MESSAGE_PAGE
        /**
         * The array length sets the page count, and its order must match MESSAGE_PAGE and
         * FRIEND_PAGE.
         */
        private val PAGE_TITLES = arrayOf("消息", "好友")

        fun newInstance() = MessageCenterFragment()
    }

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    override fun onThemeSkinSwitchRunOnUiThread() {
        setSkin()
    }

    override fun addEnabledThemeSkinView(view: View, vararg elements: SkinElement) {
        super<IThemeSkinAble>.addEnabledThemeSkinView(view, *elements)
    }
}
