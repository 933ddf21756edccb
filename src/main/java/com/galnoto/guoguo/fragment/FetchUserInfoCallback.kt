/*
 * Applies a fetched UserInfo to the profile screen in MineFragment. It first drops any response
 * whose uid differs from the logged-in user, then saves the data through UserUtils and onto the
 * fragment before it touches any views. If the fragment is attached and has a binding, it builds
 * the three-tab pager once and fills in the header: name, ID, badges, IP city, gender, avatar and
 * head frame, voice intro and the info list. A banned or deleted account switches several of these
 * parts to placeholder behaviour. Each risky section sits in its own try/catch that prints the
 * error and moves on, so one failure does not stop the sections after it.
 */
package com.galnoto.guoguo.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.UserInfoItem
import cn.calravio.common.extension.value
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.gift.utils.GiftPlayUilts
import cn.calravio.usercenter.fragment.MyDynamicFragment
import cn.calravio.usercenter.fragment.UserInfoFragment
import cn.calravio.usercenter.fragment.UserPageRelativesFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnoto.guoguo.R
import java.util.Date

/**
 * Used as a function value taking UserInfo. The token is passed to UserUtils.updateUserInfo
 * together with the response, and every screen update goes through the given fragment's fields and
 * binding.
 */
internal class FetchUserInfoCallback(private val token: String, private val fragment: MineFragment) : Function1<UserInfo,Unit> {
    override fun invoke(userInfo: UserInfo) {
        // Only responses for the currently logged-in user are applied
        if (userInfo.uid != UserUtils.getUserInfo().uid || (userInfo.uid != userInfo.uid)) {
            LogUtils.w("MineFragment ignore stale user response requested=${userInfo.uid} response=${userInfo.uid}")
            return
        }
        // Copies the local master flag onto the new object before it is saved, so the stored user
        // keeps the value UserUtils already held.
        userInfo.isMaster = UserUtils.isMaster()
        UserUtils.updateUserInfo(userInfo, token)
        fragment.userInfo = userInfo
        // The user data is saved before these checks, so a response that arrives after the
        // fragment is detached still updates UserUtils and fragment.userInfo but touches no views.
        if (!fragment.isAdded) return
        if (fragment.binding == null) return

        try {
            fragment.setEditInfoRed()
            fragment.binding?.emptyText?.text = fragment.userInfo?.name
            fragment.binding?.shareIcon?.visibility = if (fragment.userInfo?.onlineInvisible() == false) View.VISIBLE else View.GONE

            // The tabs are built only when no pager adapter exists yet, so later refreshes reuse
            // the same three child fragments instead of adding more to fragments.
            if ((fragment.adapter == null) || (fragment.binding?.contentPager?.adapter == null)) {
                fragment.fragments.clear()
                fragment.tabTitles = arrayOf("关于我", "动态", "亲友团")
                fragment.userInfoFragment = UserInfoFragment.newInstance(userInfo.uid, fragment.userInfo)
                fragment.fragments.add(fragment.userInfoFragment!!)
                fragment.myDynamicFragment = MyDynamicFragment.newInstance(userInfo.uid)
                fragment.fragments.add(fragment.myDynamicFragment!!)
                fragment.relativesFragment = UserPageRelativesFragment.newInstance(userInfo.uid, fragment.userInfo, false)
                fragment.fragments.add(fragment.relativesFragment!!)
                fragment.binding?.let {
                    fragment.adapter = MyFragmentPagerAdapter(fragment.childFragmentManager, fragment.fragments)
                    it.contentPager.adapter = fragment.adapter
                    it.tabLayout.setViewPager(it.contentPager, fragment.tabTitles)
                    // With three pages, a limit of 2 keeps both other tabs alive from whichever
                    // tab is selected.
                    it.contentPager.offscreenPageLimit = 2
                }

                fragment.binding?.contentPager?.addOnPageChangeListener(UserCenterPageListener(fragment))

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        fragment.getVoteStatus()

        fragment.binding?.let { binding ->

            binding.guizhuicon.visibility = if (fragment.userInfo?.isGuiZu() == true) View.VISIBLE else View.GONE
            if (binding.guizhuicon.visibility == View.VISIBLE) {
                GlideUtils.loadImage(fragment.userInfo?.guiZu?.guiZu?.logo1, binding.guizhuicon)
            }

            // The same drawable instance is set as the background of both views.
            val shapeDrawable: GradientDrawable = ShapeDrawableUtil.getShapeDrawable(AppResourcesUtil.getColor(R.color.color_4D000000),
                DimensionUtils.dp2px(12))
            binding.couponLayout.background = shapeDrawable
            binding.avatarFrame.background = shapeDrawable

            var text = ""
            // If the account is banned or deleted, a fixed string is shown instead of the name. A
            // null name becomes an empty string.
            text = if (userInfo.isBan == true || userInfo.delete == true) {
                fragment.getString(R.string.banned_nickname)
            } else {
                userInfo.name ?: ""
            }

            fragment.myDynamicFragment?.let { fragment ->
                fragment.isException(userInfo.isBan?:false, userInfo.delete?:false)
            }

            binding.balanceText.text = text
            binding.levelText.text = "ID: ${userInfo.uid}"

            if (userInfo.isGuiZu()) {
                if (!TextUtils.isEmpty(fragment.userInfo?.guiZu?.guiZu?.redName?.color)) {
                    try {
                        // The server colour is stored without '#', so "FF0000" becomes "#FF0000".
                        // A malformed value makes parseColor throw, and then the text keeps its
                        // current colour.
                        binding.balanceText.setTextColor(Color.parseColor("#${fragment.userInfo?.guiZu?.guiZu?.redName?.color}"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            try {
                if (fragment.userInfo?.decorate != null) {
                    // Any decoration with category "prettyUid" replaces the plain ID text with its
                    // own text. If there are several, the last one wins.
                    for (item in fragment.userInfo?.decorate!!) {
                        item?.category?.let {
                            if ("prettyUid" == it) {
                                binding.avatarImage?.visibility = View.VISIBLE
                                binding.levelText.text = "ID: ${item.text}"
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (!userInfo.IP?.city.isNullOrEmpty()) {
                binding.tvCity.visibility = View.VISIBLE
                binding.tvCity.text = "IP属地: ${"${userInfo.IP?.province}".trim()}"
            } else {
                binding.tvCity.visibility = View.GONE
            }

            // Only an exact match with the female type shows the woman icon. Any other value,
            // including null, shows the man icon.
            val genderText = if (userInfo.sex == Gender.FEMALE.type) R.mipmap.ic_game_woman else R.mipmap.ic_game_man
            binding.arrowIcon.setImageResource(genderText)

            if (userInfo.label.isNullOrEmpty()) {
                binding.ivNewUser2?.visibility = View.GONE
            } else {
                binding.ivNewUser2?.visibility = View.VISIBLE

                binding.ivNewUser2?.let { imageView ->
                    GlideUtils.loadImage(userInfo.label, imageView)
                }
            }

            fragment.userInfo?.tag?.let {
                try {
                    (binding.postsRecyclerView.adapter as? BaseQuickAdapter<Any, *>)?.setList(it as? MutableList<Any>)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A banned or deleted account gets the placeholder avatar and skips the head frame and
            // loadApprovedSkill completely.
            if (userInfo.isBan == true || userInfo.delete == true) {
                binding.userKill.visibility = View.GONE
                GlideUtils.loadImage(R.mipmap.img_error_holder_circle, binding.imgAvatar)
            } else {
                GlideUtils.loadAvatar(binding.imgAvatar, userInfo.avatar, userInfo.isDynamicAvatar)
                // If playWebpAni returns a non-null result, that result is animated. Otherwise the
                // raw head-frame URL goes to playAvatar.
                val bubble = GiftPlayUilts.playWebpAni(fragment.userInfo?.headFrameAnimationUrl(), ".webp")
                if (bubble != null) {
                    // These checks run before requireActivity and requireContext, because those
                    // calls throw when the fragment has no host.
                    if (fragment.activity != null && !fragment.requireActivity().isFinishing) {
                        GiftPlayUilts.playAvatar(
                            fragment.requireContext(),
                            bubble,
                            binding.imgHeadFrame
                        )
                    }
                } else {
                    if (fragment.activity != null && !fragment.requireActivity().isFinishing) {
                        GiftPlayUilts.playAvatar(
                            fragment.requireContext(),
                            fragment.userInfo?.headFrameAnimationUrl(),
                            binding.imgHeadFrame
                        )
                    }
                }
                fragment.loadApprovedSkill()
            }

            binding.bannerFrame?.let {
                it.setOnClickListener { _ ->
                    if (userInfo.isBan == true || userInfo.delete == true) return@setOnClickListener
                    ARouter.getInstance().build("/common/common_image_preview_activity")
                        .withString("params_image_preview_url", userInfo.avatar)
                        .navigation()
                }
            }
            try {
                fragment.loadBanner(userInfo.isBan == true || userInfo.delete == true, userInfo.avatar, userInfo.photos)
                // Entries are appended to fragment.userInfoList in the order ID, gender, then age
                // and constellation if birth is positive, then city if it is set.
                fragment.userInfoList.add(UserInfoItem("ID", userInfo.uid, true))
                val gender = if (userInfo.sex == Gender.FEMALE.type) "女" else "男"
                fragment.userInfoList.add(UserInfoItem("性别", gender))
                userInfo.birth?.let {
                    if (value(userInfo.birth) > 0L) {
                        val birth: Long
                        // A 13-digit value is in milliseconds, anything else in seconds
                        if ("${userInfo.birth}".length == 13) {
                            birth = userInfo.birth!!
                        } else {
                            // A 10-digit seconds value such as 900000000 becomes 900000000000 ms
                            // before age and constellation are worked out.
                            birth = userInfo.birth!! * 1000
                        }
                        LogUtils.d("birth:${birth}")
                        val age = TimeUtils.getAgeByBirthday(Date(birth))
                        fragment.userInfoList.add(UserInfoItem("年龄", "${age}"))
                        val constellation = TimeUtils.constellation(birth)
                        fragment.userInfoList.add(UserInfoItem("星座", constellation))
                    }
                }
                if (!userInfo.city.isNullOrEmpty()) {
                    fragment.userInfoList.add(UserInfoItem("城市", userInfo.city ?: ""))
                }

                // The "about" and relatives tabs get the same ban and delete flags as the dynamic
                // tab, so all three child fragments show the same state.
                fragment.userInfoFragment?.let { fragment ->
                    fragment.setSignData(userInfo.slogan ?: "")
                    fragment.isException(userInfo.isBan?:false, userInfo.delete?:false)
                }

                fragment.relativesFragment?.let { fragment ->
                    fragment.isException(userInfo.isBan?:false, userInfo.delete?:false)
                }

                fragment.userInfoFragment?.updateWealthAndCharm(fragment.userInfo)

                var url = ""
                // This first pass only checks whether any approved voice exists. Because forEach
                // overwrites url, it ends up holding the last approved entry.
                userInfo.voice?.forEach {
                    if (it.status == "approved") {
                        url = "${it.voice}"
                    }
                }

                // Voice branches: an empty list for another user hides the row; an approved voice
                // makes it playable; an empty list for the own user prompts recording; own entries
                // with none approved show "under review". If a non-empty list has no approved
                // entry and belongs to another user, no branch matches and the row's visibility
                // stays unchanged.
                if ((userInfo.voice.isNullOrEmpty() && userInfo.uid != UserUtils.getUserInfo().uid)) {
                    binding.taskLayout.visibility = View.GONE
                } else if (userInfo.voice.isNullOrEmpty().not() && url.isNotEmpty()) {
                    binding.taskLayout.visibility = View.VISIBLE
                    binding.scanIcon.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_pause)
                    binding.messageIcon.visibility = View.VISIBLE
                    binding.titleText.visibility = View.GONE
                    // From here the played url and the shown duration come from the last
                    // approved voice entry.
                    url = ""
                    binding.tvVoiceDuration.visibility = View.VISIBLE
                    userInfo.voice?.forEach {
                        if (it.status == "approved") {
                            url = "${it.voice}"
                            // value(it.duration) turns the duration into a plain number, which is
                            // shown followed by a double quote, for example 15 shows as 15".
                            fragment.viceDuration = value(it.duration)
                            binding.tvVoiceDuration.text = "${fragment.viceDuration}\""
                        }
                    }

                    // The toggle depends on fragment.isPlaying. This handler only writes false in
                    // the stop branch. The start branch hands control to VoicePlayListener
                    // together with the binding.
                    binding.taskLayout.setOnClickListener {
                        if (fragment.isPlaying) {
                            binding.scanIcon.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_pause)
                            AudioPlayer.getInstance().stopPlay()
                            fragment.isPlaying = false
                            // Stopping puts the text back to the full duration, in case playback
                            // had changed it.
                            binding.tvVoiceDuration.text = "${fragment.viceDuration}\""

                        } else {
                            binding.scanIcon.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_playing)
                            AudioPlayer.getInstance().startPlay(url, VoicePlayListener(fragment, binding))
                        }
                    }
                } else if (userInfo.voice.isNullOrEmpty() && userInfo.uid == UserUtils.getUserInfo().uid) {
                    binding.taskLayout.visibility = View.VISIBLE
                    binding.messageIcon.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                    binding.tvVoiceDuration.visibility = View.GONE
                    binding.titleText.text = fragment.getString(R.string.module_usercenter_to_record)
                    binding.scanIcon.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_to_record)
                    binding.taskLayout.setOnClickListener {
                        // Tapping the prompt opens the edit page through the fragment's click
                        // delegate, where the voice can be recorded.
                        fragment.viewClickListenerDelegate.toEditInfoPage()
                    }
                } else if (userInfo.voice.isNullOrEmpty().not() && url.isEmpty() && userInfo.uid == UserUtils.getUserInfo().uid) {
                    binding.taskLayout.visibility = View.VISIBLE
                    binding.messageIcon.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                    binding.tvVoiceDuration.visibility = View.GONE
                    binding.titleText.text = fragment.getString(R.string.under_review)
                    binding.scanIcon.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_to_record)

                }


            } catch (e: Exception) {
                e.printStackTrace()
            }

            // These loads run after the try/catch, so they still happen if the info list or voice
            // setup threw.
            fragment.loadMyGuild(userInfo.uid)
            fragment.loadUserPageGiftBookWorldRank()
        }
    }
}
