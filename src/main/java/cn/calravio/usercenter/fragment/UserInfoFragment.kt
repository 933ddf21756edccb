/*
 * Shows a user's profile details from a UserInfo held in the fragment arguments: wealth and charm
 * level badges with their secondary level strips, a photo strip, a signature, gift-wall statistics
 * with an animated banner, guild info, and a banned or deleted state. onCreated renders the cached
 * UserInfo. The host can push fresh data later through updateWealthAndCharm, setGiftBookWorldRank,
 * setGuildInfo, setSignData and isException. The gift-wall image URLs live in the shared list
 * field. setGiftBookWorldRank compares incoming URLs against that list to decide whether to replay
 * the animation. playBigGiftToSVGA pads the list in place and binds it to the animation slots.
 */
package cn.calravio.usercenter.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.adapter.SecImageLevelAdapter
import cn.calravio.chatroom.entity.SecImage
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.load
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.extension.value
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.H5UrlHelper
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.common.utils.UserLevelUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.LinearCommItemDecoration
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.UserPagePhotoAdapter
import cn.calravio.usercenter.data.GuildInfoBean
import cn.calravio.usercenter.data.UserGiftBookWorldRank
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserInfoBinding
import cn.calravio.usercenter.utils.itemdecoration.PhotoDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import org.elvedor.component.skin.executor.SkinElement
import unnamed.setTextToDinABold

/**
 * The layout id can be swapped through the constructor. getMLayoutId hands it to
 * DataBindingFragment, which inflates the binding from it.
 */
class UserInfoFragment(private val mLayoutId: Int = R.layout.module_usercenter_fragment_user_info) :
    DataBindingFragment<ModuleUsercenterFragmentUserInfoBinding>(), IThemeSkinAble {
    override fun getMLayoutId(): Int = mLayoutId

    /**
     * Stays null until onCreated finds photos to show, so setList calls on it before then do
     * nothing.
     */
    private var mAdater: UserPagePhotoAdapter? = null

    companion object {
        /**
         * Values are kept in the fragment arguments, so they are restored when the system
         * recreates the fragment with the default constructor.
         */
        fun newInstance(uid: String? = "", userInfo: UserInfo?): UserInfoFragment {
            return UserInfoFragment().also {
                it.arguments = Bundle().apply { putString("uid", uid); putSerializable("userInfo", userInfo) }
            }
        }
    }

    /**
     * Reads fall back to the "userInfo" argument while the field is null. So after onDestroy sets
     * it to null, the next read returns the argument again rather than null.
     */
    private var userInfo: UserInfo? = null
        get() = field ?: arguments?.getSerializable("userInfo") as UserInfo?
    private val uid: String? get() = arguments?.getString("uid")
    /**
     * Holds the gift-wall image URLs currently bound to the animation, including any padding added
     * by playBigGiftToSVGA.
     */
    private val list = ArrayList<String>()

    /**
     * Compares element by element in order. Two nulls or the same instance are equal, and a single
     * null is unequal. For example, ["a","b"] against ["a","c"] passes the size check and fails at
     * index 1.
     */
    private fun areListsEqual(list1: List<String>?, list2: List<String>?): Boolean {
        if (list1 === list2) return true
        if (list1 == null || list2 == null) return false
        if (list1.size != list2.size) return false

        for (i in list1.indices) {
            if (list1[i] != list2[i]) {
                return false
            }
        }
        return true
    }

    override fun onCreated() {
        binding?.let {
            // This runs first, so the argument UserInfo is cached in the field and both level
            // strips are filled. mAdater is still null here, so its photo setList is skipped until
            // the block below.
            updateWealthAndCharm(userInfo)
            // Photos appear only when the list is non-empty and AppSwitchConfig.switch is false;
            // otherwise the whole llPhotos section is hidden.
            if (!userInfo?.photos.isNullOrEmpty() && !AppSwitchConfig.switch) {
                it.llPhotos.visibility = View.VISIBLE
                mAdater = UserPagePhotoAdapter()
                val manager = LinearLayoutManager(requireContext())
                manager.orientation = LinearLayoutManager.HORIZONTAL
                it.rvPhotos.addItemDecoration(LinearCommItemDecoration(SizeUtils.dp2px(6f)))
                it.rvPhotos.layoutManager = manager
                it.rvPhotos.adapter = mAdater
                //查看他人主页时增加底部边距
                if (uid != UserUtils.userInfo.uid) {
                    // The cast requires rvPhotos's parent to be a LinearLayout; any other parent throws
                    // ClassCastException.
                    val layoutParams = it.rvPhotos.layoutParams as LinearLayout.LayoutParams
                    layoutParams.bottomMargin = SizeUtils.dp2px(100f)// 设置底部边距
                    it.rvPhotos.layoutParams = layoutParams
                }
                mAdater?.setList(userInfo?.photos)
            } else {
                it.llPhotos.visibility = View.GONE
            }
        }

        val slogan = userInfo?.slogan
        // Only a null slogan gets the default text here. An empty or blank slogan is replaced
        // inside setSignData.
        val signText = slogan ?: "这个人很神秘，什么都没有留下"
        setSignData(signText)
    }

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    override fun onThemeSkinSwitchRunOnUiThread() {
        // Rebuilds the gift-wall banner from the current list, so the empty-state drawable and the
        // animation are reloaded after a skin switch.
        playBigGiftToSVGA()
    }

    override fun addEnabledThemeSkinView(view: View, vararg elements: SkinElement) {
        // Explicitly delegates to the IThemeSkinAble implementation of this method.
        super<IThemeSkinAble>.addEnabledThemeSkinView(view, *elements)
    }

    override fun setListener() {
        super.setListener()

        // Both level badges open the common webview route with a URL built from the user's wealth
        // or charm value, avatar and name. userInfo is read at click time, so the latest cached
        // user is used.
        binding?.ivWealthLevel?.setOnClickListener {
            val wealth = userInfo?.wealth
            val avatar = userInfo?.avatar
            val name = userInfo?.name
            H5UrlHelper.getWealthLevelUrl(
                wealth,
                avatar, name
            ).run {
                ARouter.getInstance().build("/common/common_webview_activity")
                    .withString("params_webview_url", this).navigation()
            }
        }

        binding?.ivCharmLevel?.setOnClickListener {
            val charm = userInfo?.charm
            val avatar = userInfo?.avatar
            val name = userInfo?.name
            H5UrlHelper.getCharmLevelUrl(
                charm,
                avatar, name
            ).run {
                ARouter.getInstance().build("/common/common_webview_activity")
                    .withString("params_webview_url", this).navigation()
            }
        }

        binding?.llGiftWall?.clickWithTrigger {
            // Without a target uid no catalogue URL is built. The viewer's own uid comes from
            // UserUtils, so the page gets both ids as query parameters.
            if (TextUtils.isEmpty(userInfo?.uid)) {
                return@clickWithTrigger
            }
            val targetUid = userInfo?.uid
            val uid = UserUtils.userInfo.uid
            val url = H5UrlConfig.H5_GIFT_CATALO_URL + "uid=$uid&targetUid=$targetUid"
            ARouter.getInstance().build("/common/common_webview_activity").withString("params_webview_url", url).navigation()
        }
    }

    private fun loadWealthItem() {
        // Cleared first because this runs on every updateWealthAndCharm call and would otherwise
        // append duplicates.
        wealthSecImages.clear()
        val userInfoWealth = userInfo?.wealth ?: 0L
        val wealthLevel = UserUtils.getWealthOrCharmLevel(userInfoWealth)
        val wealthIndex = UserUtils.getWealthOrCharmLevelIndex(userInfoWealth)
        val remoteMainWealthResId =
            ResourceUtils.getDrawableIdByName("ic_wealth_level_$wealthLevel")
        val remoteSubWealthResId =
            ResourceUtils.getDrawableIdByName("ic_wealth_level_${wealthLevel}_$wealthIndex")
        // 解析二级等级图标
        var i = 0
        // Each character of the secondary index string is one digit. The character at position 0
        // adds no entry. Position i pairs level wealthLevel - i with that digit's icon. Example:
        // level 5 and string "312" give (sec level 4, digit 1) and (sec level 3, digit 2). A digit
        // of 0, or a level that drops to 0 or below, is skipped.
        for (indexChar in UserUtils.getWealthOrCharmLevelSecIndex(userInfoWealth)) {
            if (i == 0) {
                ResourceUtils.getDrawableIdByName("ic_small_wealth_level_$wealthLevel")
            } else {
                val tmpLevel = wealthLevel - i
                if (tmpLevel > 0) {
                    if (indexChar.toString().toSafeInt() != 0) {
                        val remoteResLevelResId =
                            ResourceUtils.getDrawableIdByName("ic_small_sec_wealth_level_$tmpLevel")
                        val remoteResIndexResId: Int =
                            ResourceUtils.getDrawableIdByName("ic_wealth_level_2_${indexChar.toString().toSafeInt()}")

                        wealthSecImages.add(
                            SecImage(remoteResLevelResId, remoteResIndexResId)
                        )
                    }
                }
            }
            i++
        }
        // The layout manager and PhotoDecoration are added only on the first call. Re-adding the
        // decoration on later calls would stack the 2dp spacing each time.
        if (binding?.rvWealthSec?.layoutManager == null) {
            binding?.rvWealthSec?.let {
                LinearLayoutManager(requireActivity()).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                    it.layoutManager = this
                }
            }
            binding?.rvWealthSec?.addItemDecoration(PhotoDecoration(DimensionUtils.dp2px(2)))
        }
        // A new adapter is attached on each call over the same shared list, so the strip reflects
        // the list just rebuilt.
        binding?.rvWealthSec?.adapter = SecImageLevelAdapter(wealthSecImages)
    }

    /**
     * Declared after its users, but as a property it is initialized when the fragment is
     * constructed, before any lifecycle callback runs.
     */
    private val wealthSecImages: MutableList<SecImage> = mutableListOf()

    /**
     * Mirrors loadWealthItem for charm, using the charm icon names and the ic_charm_level_4_ digit
     * icons.
     */
    private fun loadCharmItem() {
        charmSecImages.clear()
        val userInfoCharm = userInfo?.charm ?: 0L
        val charmLevel = UserUtils.getWealthOrCharmLevel(userInfoCharm)
        val charmIndex =
            UserUtils.getWealthOrCharmLevelIndex(userInfoCharm)
        val remoteCharmResId =
            ResourceUtils.getDrawableIdByName("ic_charm_level_$charmLevel")
        val remoteSubCharmResId =
            ResourceUtils.getDrawableIdByName("ic_charm_level_${charmLevel}_$charmIndex")
        // 解析二级等级图标
        var i = 0
        for (indexChar in UserUtils.getWealthOrCharmLevelSecIndex(userInfoCharm)) {
            if (i == 0) {
                ResourceUtils.getDrawableIdByName("ic_small_charm_level_$charmLevel")
            } else {
                val tmpLevel = charmLevel - i
                if (tmpLevel > 0) {
                    // Unlike the wealth version, this uses toInt, which throws
                    // NumberFormatException if the character is not a digit.
                    if (indexChar.toString().toInt() != 0) {
                        val remoteResLevelResId =
                            ResourceUtils.getDrawableIdByName("ic_small_sec_charm_level_$tmpLevel")
                        val remoteResIndexResId =
                            ResourceUtils.getDrawableIdByName("ic_charm_level_4_${indexChar.toString().toInt()}")

                        charmSecImages.add(
                            SecImage(remoteResLevelResId, remoteResIndexResId)
                        )
                    }
                }
            }
            i++
        }

        if (binding?.rvCharmSec?.layoutManager == null) {
            binding?.rvCharmSec?.let {
                LinearLayoutManager(requireActivity()).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                    it.layoutManager = this
                }
            }
            binding?.rvCharmSec?.addItemDecoration(PhotoDecoration(DimensionUtils.dp2px(2)))
        }
        binding?.rvCharmSec?.adapter = SecImageLevelAdapter(charmSecImages)
    }

    private val charmSecImages: MutableList<SecImage> = mutableListOf()

    /**
     * A deleted account takes precedence over a ban for both the message and the icon. When both
     * flags are false, the normal content is restored and the exception panel is hidden.
     */
    fun isException(isBan: Boolean, delete: Boolean) {
        if (isBan || delete) {
            binding?.llContent?.visibility = View.GONE
            binding?.llException?.visibility = View.VISIBLE
            binding?.tvException?.text = if (delete) {
                "该用户账户已注销"
            } else {
                "该用户账户状态存在异常，已被管理员封禁"
            }
            binding?.ivException?.setImageDrawable(
                getDrawableResource(
                    if (delete) {
                        R.drawable.ic_user_cancel_out
                    } else {
                        R.mipmap.ic_user_ban
                    }
                )
            )
            if (delete) {
                // Only the deleted icon is resized; the ban branch keeps whatever size ivException already
                // has. The cast requires ivException's parent to be a LinearLayoutCompat.
                val layoutParams =
                    binding?.ivException?.layoutParams as LinearLayoutCompat.LayoutParams
                layoutParams.width = 72.hwOffset()
                layoutParams.height = 60.hwOffset()
                binding?.ivException?.layoutParams = layoutParams
            }
        } else {
            binding?.llContent?.visibility = View.VISIBLE
            binding?.llException?.visibility = View.GONE
        }
    }

    fun setSignData(signText: String) {
        binding?.llSign?.visibility = View.VISIBLE
        // Whitespace-only text counts as empty. llSign is made visible in both cases.
        if (signText.trim().isEmpty()) {
            binding?.tvSign?.text = "这个人很神秘，什么都没有留下"
        } else {
            binding?.tvSign?.text = signText
        }
    }

    /**
     * 设置礼物图鉴及排名数据
     */
    fun setGiftBookWorldRank(userGiftBookWorldRank: UserGiftBookWorldRank?) {
        // Ranks are shown as given up to 50, and null or larger values show "50+". For example,
        // "12" shows 12 and "51" shows 50+. Missing gift or book counts fall back to "0".
        binding?.let {
            binding?.tvRank?.setTextToDinABold(
                if (userGiftBookWorldRank?.rankPosition != null &&
                    userGiftBookWorldRank?.rankPosition.toSafeInt() <= 50
                ) {
                    userGiftBookWorldRank?.rankPosition
                } else {
                    "50+"
                }
            )
            binding?.tvGiftCount?.setTextToDinABold(userGiftBookWorldRank?.gift?.countOwn ?: "0")
            binding?.tvGiftTotal?.text = "/" + (userGiftBookWorldRank?.gift?.countAll ?: "0")

            binding?.tvBookCount?.setTextToDinABold(userGiftBookWorldRank?.book?.countOwn ?: "0")
            binding?.tvBookTotal?.text = "/" + (userGiftBookWorldRank?.book?.countAll ?: "0")


            // Replays only when the image set changed or svgaGiftWall has stopped. If svgaGiftWall is null, isAnimating
            // == false is false, so only a changed list triggers a replay.
            if (areListsEqual(userGiftBookWorldRank?.imgL, list).not() ||
                binding?.svgaGiftWall?.isAnimating == false
            ) {
                // The incoming URLs are copied into the field so the next call can compare against
                // them. A null imgL becomes an empty list, which leads to the empty banner.
                list.clear()
                list.addAll(userGiftBookWorldRank?.imgL ?: emptyList())
                playBigGiftToSVGA()
            }
        }
    }

    private fun playBigGiftToSVGA() {
        binding?.svgaGiftWall?.also {
            it.visibility = View.VISIBLE
            // The running animation is stopped and cleared before deciding what to show, so an old
            // animation never stays on screen after a reload.
            it.stopAnimation()
            it.clear()
        }

        val isEmpty = list.isEmpty()

        // clGiftWallEmpty (static banner) and svgaGiftWall (animation) are mutually exclusive: exactly one is visible.
        binding?.clGiftWallEmpty?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        binding?.svgaGiftWall?.visibility =
            if (isEmpty) View.GONE else View.VISIBLE

        // The empty state loads a fixed image and background into clGiftWallEmpty instead of
        // animating.
        if (isEmpty) {
            binding?.clGiftWallEmpty?.visibility = View.VISIBLE
            binding?.ivGiftWallEmpty?.load("https://h5.app.example/img/gift_20250325170255.png")
            binding?.clGiftWallEmpty?.background = AppResourcesUtil.getDrawable(R.drawable.ic_gift_banner_bg)

        } else {
            // Lists of one or two URLs are padded in place with the fallback image and use loops
            // -10; every other size keeps -1. Example: [a] becomes [a, fallback, fallback, a], and
            // [a, b] becomes [a, b, fallback]. Because the padding changes the shared list, a
            // later setGiftBookWorldRank with the same short list no longer compares equal and
            // replays.
            var loopTime = -1
            when (list.size) {
                1 -> {
                    loopTime = -10
                    list.add("https://h5.app.example/img/gift_20250325170255.png")
                    list.add("https://h5.app.example/img/gift_20250325170255.png")
                    list.add(list.get(0))
                }

                2 -> {
                    loopTime = -10
                    //在下标2的位置插入默认的配置
                    list.add(2, "https://h5.app.example/img/gift_20250325170255.png")
                }
            }

            // Each URL is bound to a dynamic slot named gift1, gift2 and so on in list order. This
            // is how the SVGA file picks up the images by key.
            val dynamicList = hashMapOf<String, String>()
            list.withIndex().forEach {
                dynamicList["gift${it.index + 1}"] = it.value
            }
            binding?.svgaGiftWall?.let {
                // 设置循环播放
                it.loops = loopTime
                SvgaLoader.loadWithDynamicContent(
                    requireContext(),
                    "https://cdn.app.example/gift_wall_banner.svga",
                    it,
                    dynamicList,
                    null
                )
            }
        }
    }

    fun updateWealthAndCharm(userInfo: UserInfo?) {
        binding?.let { viewBinding ->
            userInfo?.let {
                UserLevelUtils.showWealthLevel2(
                    userInfo.wealth.value(),
                    viewBinding.ivWealthLevel,
                    viewBinding.ivWealthLevelNum,
                    viewBinding.ivWealthIcon
                )
                UserLevelUtils.showCharmValueLevel2(
                    userInfo.charm.value(),
                    viewBinding.ivCharmLevel,
                    viewBinding.ivCharmLevelNum,
                    viewBinding.ivCharmIcon
                )

                // The field is cached before the strips load, because loadWealthItem and
                // loadCharmItem read userInfo rather than the parameter.
                this.userInfo = userInfo
                loadWealthItem()
                loadCharmItem()

                mAdater?.setList(userInfo.photos)
            }
        }
    }

    /**
     * 设置公会信息
     */
    @SuppressLint("SetTextI18n")
    fun setGuildInfo(guild: GuildInfoBean?) {
        // The guild section and its title are hidden unless the guild has both a non-empty id and
        // a non-empty name.
        if (guild == null || TextUtils.isEmpty(guild.id) || TextUtils.isEmpty(guild.name)) {
            binding?.tvGuildTitle?.visibility = View.GONE
            binding?.clGuild?.visibility = View.GONE
        } else {
            binding?.tvGuildTitle?.visibility = View.VISIBLE
            binding?.clGuild?.visibility = View.VISIBLE

            binding?.tvGuildName?.text = guild.name
            binding?.tvGuildId?.text = "ID:${guild.id}"
            binding?.ivGuildAvatar?.let {
                GlideUtils.loadRoundImage(guild.avatar, 8, it)
            }

            // Each call replaces the click listener. The listener captures this guild, so it opens
            // the details page for the most recently set id.
            binding?.clGuild?.setOnClickListener {
                ARouter.getInstance().build("/usercenter/trade_union_details")
                    .withString("params_guild_id", guild.id)
                    .navigation()
            }
        }
    }

    override fun onDestroy() {
        // Clears the level lists, the cached user, and every RecyclerView's adapter and layout
        // manager, and stops the animation, before the base class tears down.
        wealthSecImages.clear()
        charmSecImages.clear()
        userInfo = null
        binding?.rvPhotos?.adapter = null
        binding?.rvPhotos?.layoutManager = null
        binding?.rvWealthSec?.adapter = null
        binding?.rvWealthSec?.layoutManager = null
        binding?.rvCharmSec?.adapter = null
        binding?.rvCharmSec?.layoutManager = null
        binding?.svgaGiftWall?.stopAnimation()
        binding?.svgaGiftWall?.clear()
        super.onDestroy()
    }
}
