/*
 * Shows the user's decorations as tabs in a ViewPager, with one UserDecorationFragment per
 * DecorationCategory, and previews whichever item is chosen. Titles and fragments are built in the
 * same order, so tab index, page index and fragment index always match. pageTitle and currentIndex
 * follow the selected tab. An incoming UserDecorationEvent is ignored unless its page title
 * matches the selected tab. Otherwise it fills the info area, sets up the wear button and shows
 * one preview container for the item's type. Delayed playback runnables are stored in fields so
 * the next event or onDestroy can cancel them.
 */
package cn.calravio.usercenter.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.extension.value
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserLevelUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.tablayout.listener.OnTabSelectListener
import cn.calravio.gift.utils.GiftPlayUilts
import cn.calravio.gift.view.mp4player.GiftVideoView
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.BackpackCategory
import cn.calravio.usercenter.data.DecorationCategory
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityUserDecorationBinding
import cn.calravio.usercenter.event.UserDecorationEvent
import cn.calravio.usercenter.fragment.UserDecorationFragment
import cn.calravio.usercenter.vm.UserDecorationViewModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/user_decoration")
class UserDecorationActivity(override var mLayoutId: Int= cn.calravio.usercenter.R.layout.module_usercenter_activity_user_decoration) : BaseActivity<ModuleUsercenterActivityUserDecorationBinding>() {
    private val TAG = "UserDecorationActivity_"
    val fragments = ArrayList<UserDecorationFragment>()
    /**
     * Sized to the number of DecorationCategory values and filled in onCreated at the same index
     * as the matching fragment, so a title can be looked up by page position.
     */
    var tabTitls = arrayOfNulls<String>(DecorationCategory.values().size)
    /**
     * Title of the selected tab, used as the filter key in onEvent; it is set to the first title
     * only when there is more than one tab.
     */
    private var pageTitle: String? = ""
    /**
     * Position of the selected page; after a successful wear or take-down it picks which fragment
     * in fragments to refresh.
     */
    private var currentIndex = 0
    /**
     * Pending delayed starts for the two approach-effect players, kept so they can be removed with
     * removeCallbacks before a new preview or on destroy.
     */
    private var decorationPlayRunnable: Runnable? = null
    private var decorationPlayRunnable2: Runnable? = null
    var adapter: MyFragmentPagerAdapter? = null
    /**
     * Filled by ARouter.inject from the extra named below; when true the activity opens on the
     * second-to-last tab and hides the backpack button.
     */
    @JvmField
    @Autowired(name = "parasm_is_show_my_package")
    var isShowPackage=false
    private val viewModel: UserDecorationViewModel by viewModel()
    /**
     * Plays url in giftVideoView through GiftPlayUilts.playLocalVideoGift, as the fallback when an
     * EVA animation fails. The work runs inside runOnUiThread so it can be called from the
     * animation callbacks whatever thread they use. The view is hidden again when the video ends
     * or playback fails.
     */
    private fun locaPlay(url:String,giftVideoView: GiftVideoView)
    {
        runOnUiThread {
            giftVideoView.visibility=View.VISIBLE
            giftVideoView.setOnVideoEndedListener {
                // Skips the view change once the activity is finishing or destroyed, because the
                // end callback can arrive after teardown.
                if(!isFinishing()&& !isDestroyed)
                {
                    giftVideoView.visibility=View.GONE
                }
            }
            GiftPlayUilts.playLocalVideoGift(url, giftVideoView,this,1,onFailed = { error ->
                giftVideoView.visibility=View.GONE

            },onComplete = {
            })

        }


    }
    override fun onCreated() {
        this.statusBarDarkModeSkin()
        // Must run before isShowPackage is read below; until injection the field holds its default
        // of false.
        ARouter.getInstance().inject(this)
        // Registration lets onEvent receive UserDecorationEvent on the main thread; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)
        // Clearing first stops a repeated onCreated call from adding a second set of fragments
        // after the first.
        fragments.clear()
        // Builds each tab title and its fragment from the same enum entry, so index i in tabTitls
        // and fragments refers to the same category.
        for ((index,value) in DecorationCategory.values().withIndex())
        {
            tabTitls[index]=value.value
            fragments.add(UserDecorationFragment.newInstance(value.type,value.value))
        }
        if(tabTitls.size>1)
        {
            pageTitle=tabTitls[0]
        }


        binding?.apply {

            llBack.setOnClickListener {
                finish()
            }
            // The adapter and the tab layout share the fragments list and tabTitls, which keeps
            // their positions in step.
            adapter = MyFragmentPagerAdapter(supportFragmentManager,fragments)
            viewPager.adapter = adapter
            tabLayout.setViewPager(viewPager, tabTitls)
            if(isShowPackage)
            {
                tvTitle.text=getString(R.string.my_package)
                btnPackage.visibility=View.INVISIBLE

                // Opens the second-to-last page without smooth scrolling. With six titles, for
                // example, this selects page 4. currentIndex and pageTitle are set by hand because
                // the page-change listener is only added later, in setListener.
                viewPager.setCurrentItem(tabTitls.size-2,false)
                currentIndex=tabTitls.size-2
                pageTitle=tabTitls[currentIndex]
            }
            // ViewPager treats any limit below 1 as 1, so the pages next to the current one are
            // still kept alive.
            viewPager.offscreenPageLimit=0
            btnPackage.setOnClickListener {
                ARouter.getInstance().build("/usercenter/my_backpack_activity").navigation()
            }
        }
        setListener()
        // Vertical gradient over the shadow layout, from the colour at 0x80 alpha at the top to
        // the same colour fully opaque at the bottom.
        binding?.mShadowLayout?.background=ShapeDrawableUtil.getShapeDrawable(
            intArrayOf(Color.parseColor("#80212643"),Color.parseColor("#212643")), 0, GradientDrawable.Orientation.TOP_BOTTOM)

    }
    /**
     * Swiping the pager and tapping a tab both update currentIndex and pageTitle, so either one
     * changes which events onEvent accepts.
     */
    private fun setListener() {
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentIndex=position
                // The bounds check keeps a position past the end of tabTitls from throwing;
                // pageTitle then keeps its old value.
                if(position<tabTitls.size)
                {
                    pageTitle=tabTitls[position]
                }

            }
        })
        binding?.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                currentIndex=position
                if(position<tabTitls.size)
                {
                    pageTitle=tabTitls[position]
                }

            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    /**
     * Cancels pending playback runnables before stopping the players, so a delayed start cannot
     * begin playback after teardown. It also clears the click listeners, which hold references to
     * the activity and to the last event.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        binding?.apply {
            decorationPlayRunnable?.let { animViewDecoration.removeCallbacks(it) }
            decorationPlayRunnable2?.let { animViewDecoration2.removeCallbacks(it) }
            if(animViewDecoration.isRunning()){animViewDecoration.stopPlay()}
            if(animViewDecoration2.isRunning()){animViewDecoration2.stopPlay()}
        }
        binding?.btnWear?.setOnClickListener(null)
        binding?.llBack?.setOnClickListener(null)
        binding?.btnPackage?.setOnClickListener(null)
        fragments.clear()
        // Resets the fallback video view of the first approach player; the second player's
        // fallback view is not touched here.
        binding?.animViewDecorationV2?.resetStateAsync()
    }


    /**
     * 装饰点击
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userDecorationEvent: UserDecorationEvent) {
        // Events from pages other than the selected one are dropped, so only the visible tab can
        // change the preview.
        if(!userDecorationEvent.pagetitle.equals(pageTitle))
        {
            return
        }
        binding?.apply {
            // Removes any start still queued by the previous event, so selecting items quickly
            // never plays an older animation over a newer one.
            decorationPlayRunnable?.let { animViewDecoration.removeCallbacks(it) }
            decorationPlayRunnable2?.let { animViewDecoration2.removeCallbacks(it) }
            tvWearCondition.text=userDecorationEvent.description
            // A null or empty expiry time is shown as the "未获得" label, not as a date.
            if(userDecorationEvent.expireTime.isNullOrEmpty())
            {
                tvValidDate.text="未获得"
            }
            else
            {
                tvValidDate.text=userDecorationEvent.expireTime
            }
            // Props and gifts always get an enabled button with the go-to-use label, whatever
            // isGet and staus hold.
            if(userDecorationEvent.type==BackpackCategory.PROPS.type||userDecorationEvent.type==BackpackCategory.GIFT.type)
            {
                btnWear.text=getString(R.string.go_to_use)
                btnWear.isEnabled=true
            }
            else
            {
                // A null isGet first disables the button, but null is not false, so the else
                // branch below enables it again. Only an explicit false leaves the button disabled
                // with the not-obtained label.
                btnWear.isEnabled=userDecorationEvent.isGet?:false
                if(userDecorationEvent.isGet==false)
                {
                    btnWear.text=getString(R.string.not_obtained)
                }
                else
                {
                    btnWear.isEnabled=true
                    // The status value "on" means the item is being worn, so the button offers
                    // take-down; any other value offers wear.
                    if ("on".equals(userDecorationEvent.staus)){
                        btnWear.text=getString(R.string.take_down)
                    }else{
                        btnWear.text=getString(R.string.wear)
                    }
                }
            }
            // The listener is replaced on each accepted event and captures that event. A click
            // asks for the opposite state: a staus of "on" sends "down", and any other value sends
            // "on".
            btnWear.setOnClickListener {
                var status="on"
                if ("on".equals(userDecorationEvent.staus)){
                    status="down"
                }
                viewModel.decorateOperation(userDecorationEvent.id?:"",
                    status, success = {
                        if ("on".equals(status)){
                            binding?.btnWear?.text=getString(R.string.take_down)
                            ToastUtils.show(getString(R.string.module_usercenter_wear_successful))
                            // Writing the new state back into the captured event makes the next
                            // click on the same item toggle back without needing a new event.
                            userDecorationEvent.staus="on"
                        }else{
                            binding?.btnWear?.text=getString(R.string.wear)
                            ToastUtils.show(getString(R.string.module_usercenter_taken_down))
                            userDecorationEvent.staus="down"
                        }
                        if(currentIndex<fragments.size) {
                            // Reloads the current tab's fragment; the size check guards against
                            // fragments having been cleared in onDestroy.
                            fragments[currentIndex].updateData()
                        }
                                             },
                    error = {
                        ToastUtils.show(it.errorMessage)
                    }
                )
            }
            // Branches on the item type. Each decoration branch sets the visibility of every
            // preview container so only one is shown, and stops both EVA players.
            when (userDecorationEvent.type) {
                DecorationCategory.HEAD_FRAME.type -> {
                    imgDecoration.visibility=View.VISIBLE
                    imgDecorationAnimation.visibility=View.VISIBLE
                    flBubble.visibility=View.GONE
                    flSvgaSoundWave.visibility=View.GONE
                    clApproachNameplate.visibility=View.GONE
                    animViewDecoration.visibility=View.GONE
                    animViewDecoration.stopPlay()
                    animViewDecoration2.visibility=View.GONE
                    animViewDecoration2.stopPlay()
                    // Head frame preview: the user's avatar at 80dp square, centred under a 130dp
                    // square frame animation, so the frame extends 25dp past the avatar on each
                    // side.
                    val width = DimensionUtils.dp2px(80)
                    val heigth =  DimensionUtils.dp2px(130)

                    // The outer call uses FrameLayout.LayoutParams' copy constructor on fresh
                    // params; gravity is set on the result afterwards.
                    var viewParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams(
                            width,
                            width
                        )
                    );
                    viewParams.gravity= Gravity.CENTER
                    imgDecoration.layoutParams=viewParams

                    viewParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams(
                            heigth,
                            heigth
                        )
                    );
                    viewParams.gravity= Gravity.CENTER
                    imgDecorationAnimation.layoutParams=viewParams

                    // The avatar always comes from the logged-in user; only the frame animation
                    // comes from the event.
                    GlideUtils.loadCircleImage(UserUtils.getUserInfo().avatar,this.imgDecoration)
                    GiftPlayUilts.playAvatar(userDecorationEvent.animationUrl,this.imgDecorationAnimation)

                }
                DecorationCategory.APPROACH_CARD.type -> {
                    imgDecoration.visibility=View.GONE
                    imgDecorationAnimation.visibility=View.GONE
                    flBubble.visibility=View.GONE
                    flSvgaSoundWave.visibility=View.GONE
                    clApproachNameplate.visibility=View.VISIBLE
                    animViewDecoration.visibility=View.GONE
                    animViewDecoration.stopPlay()
                    animViewDecoration2.visibility=View.GONE
                    animViewDecoration2.stopPlay()
                    val userInfo=UserUtils.getUserInfo()
                    // Entry nameplate preview built from the current user's wealth level, avatar
                    // and name, with the nameplate image from animationUrl.
                    UserLevelUtils.showWealthLevel(userInfo.wealth.value(),this.imgWealthLevel,this.tvWealthLevel)
                    GlideUtils.loadImage(userDecorationEvent.animationUrl,this.imgApproachNameplate,false)
                    GlideUtils.loadCircleImage(userInfo.avatar,this.imgAvatarApproachNameplate)
                    this.tvNickNameApproachNameplate.text=userInfo.name
                }
                // Entry effect preview: a 210 by 140dp static image, and two EVA players that both
                // play animationUrl.
                DecorationCategory.APPROACH_EFFECTS.type -> {
                    imgDecoration.visibility=View.GONE
                    imgDecorationAnimation.visibility=View.GONE
                    flBubble.visibility=View.GONE
                    flSvgaSoundWave.visibility=View.GONE
                    clApproachNameplate.visibility=View.GONE
                    animViewDecoration.visibility=View.VISIBLE
                    animViewDecoration.stopPlay()
                    animViewDecoration2.visibility=View.VISIBLE
                    animViewDecoration2.stopPlay()
                    val width = DimensionUtils.dp2px(210)
                    val heigth =  DimensionUtils.dp2px(140)
                    val viewParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams(
                            width,
                            heigth
                        )
                    );
                    viewParams.gravity= Gravity.CENTER
                    imgDecoration.layoutParams=viewParams
                    GlideUtils.loadImage(userDecorationEvent.img,this.imgDecoration)
                    animViewDecoration.setVideoMode(3)
                    animViewDecoration2.setVideoMode(3)
                    // Hides the fallback video view, then plays the EVA MP4 on the first player
                    // with Int.MAX_VALUE as the extra argument. If the player reports failure, the
                    // same URL is played through locaPlay on the fallback view.
                    val playRunnable=Runnable {
                        // 播放动画效果处理
                        binding?.animViewDecorationV2?.visibility=View.GONE
                        GiftPlayUilts.playYYEVAMp4Gift("${userDecorationEvent.animationUrl}",
                            this.animViewDecoration,object :IEvaAnimListener{
                                override fun onFailed(errorType: Int, errorMsg: String?) {
                                    val url=userDecorationEvent.animationUrl
                                    if(url!=null)
                                        // The fallback runs only when animationUrl is non-null and
                                        // the binding still exists.
                                        binding?.animViewDecorationV2?.let {
                                            locaPlay(url,it)
                                        }

                                }

                                override fun onVideoComplete(lastFrame: Boolean) {
                                }

                                override fun onVideoDestroy() {
                                }

                                override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {
                                }

                                override fun onVideoRestart() {
                                }

                                override fun onVideoStart(isRestart: Boolean) {
                                }
                            }, Int.MAX_VALUE)
                    }
                    decorationPlayRunnable=playRunnable
                    // Starts 200ms later; the stored reference lets the next event or onDestroy
                    // remove it before it runs.
                    animViewDecoration.postDelayed(playRunnable,200)
                    // Same flow for the second player, except it does not hide its fallback view
                    // first and passes no extra count argument.
                    val playRunnable2=Runnable {
                        GiftPlayUilts.playYYEVAMp4Gift("${userDecorationEvent.animationUrl}",
                            this.animViewDecoration2,object :IEvaAnimListener{
                                override fun onFailed(errorType: Int, errorMsg: String?) {
                                    binding?.apply {
                                        val url=userDecorationEvent.animationUrl
                                        if(url!=null)
                                            // Falls back to animViewDecoration2V2, which is
                                            // separate from the first player's fallback view.
                                            this.animViewDecoration2V2?.let {
                                                locaPlay(url,it)
                                            }
                                    }
                                }

                                override fun onVideoComplete(lastFrame: Boolean) {
                                }

                                override fun onVideoDestroy() {
                                }

                                override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {
                                }

                                override fun onVideoRestart() {
                                }

                                override fun onVideoStart(isRestart: Boolean) {
                                }
                            })
                    }
                    decorationPlayRunnable2=playRunnable2
                    // Uses the same 200ms delay as the first player, so both are queued to start
                    // together.
                    animViewDecoration2.postDelayed(playRunnable2,200)
                }
                DecorationCategory.PUBLIC_SCREEN_BUBBLE.type -> {
                    flBubble.visibility=View.VISIBLE
                    imgDecoration.visibility=View.GONE
                    flSvgaSoundWave.visibility=View.GONE
                    imgDecorationAnimation.visibility=View.GONE
                    clApproachNameplate.visibility=View.GONE
                    animViewDecoration.visibility=View.GONE
                    animViewDecoration.stopPlay()
                    animViewDecoration2.visibility=View.GONE
                    animViewDecoration2.stopPlay()
                    // Public-screen bubble preview: the event image with a corner radius of 10
                    // inside flBubble.
                    GlideUtils.loadRoundImage(userDecorationEvent.img,10,this.imgBubble)
                }
                DecorationCategory.SOUND_WAVE_EFFECTS.type -> {
                    imgDecoration.visibility=View.GONE
                    imgDecorationAnimation.visibility=View.GONE
                    flBubble.visibility=View.GONE
                    flSvgaSoundWave.visibility=View.VISIBLE
                    clApproachNameplate.visibility=View.GONE
                    animViewDecoration.visibility=View.GONE
                    animViewDecoration.stopPlay()
                    animViewDecoration2.visibility=View.GONE
                    animViewDecoration2.stopPlay()
                    // Sound-wave preview: the user's avatar with an SVGA animation loaded from
                    // animationUrl around it.
                    val userInfo=UserUtils.getUserInfo()
                    GlideUtils.loadCircleImage(userInfo.avatar,this.imgAvatarSound)
                    SvgaLoader.load(this@UserDecorationActivity,binding?.svgaSoundWave,userDecorationEvent.animationUrl)
                }
                // Backpack props show their image at its own size, centred, instead of the fixed
                // sizes used by the decoration branches.
                BackpackCategory.PROPS.type -> {
                    imgDecoration.visibility=View.VISIBLE
                    imgDecorationAnimation.visibility=View.GONE
                    flBubble.visibility=View.GONE
                    clApproachNameplate.visibility=View.GONE
                    val viewParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    viewParams.gravity= Gravity.CENTER
                    imgDecoration.layoutParams=viewParams
                    GlideUtils.loadImage(userDecorationEvent.img,this.imgDecoration)
                }
                // Gifts use the same wrap-content, centred layout and image load as props.
                BackpackCategory.GIFT.type -> {
                    imgDecoration.visibility=View.VISIBLE
                    imgDecorationAnimation.visibility=View.GONE
                    flBubble.visibility=View.GONE
                    clApproachNameplate.visibility=View.GONE
                    val viewParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    viewParams.gravity= Gravity.CENTER
                    imgDecoration.layoutParams=viewParams
                    GlideUtils.loadImage(userDecorationEvent.img,this.imgDecoration)
                }
            }
        }
    }
}
