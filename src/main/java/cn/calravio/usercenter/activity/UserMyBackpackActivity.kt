/*
 * Hosts a backpack screen with one tab and one pager page per BackpackCategory, and shows the
 * selected item's details in a bottom panel. onCreated builds the titles and fragments in category
 * order, binds them to the ViewPager and tab layout, then attaches listeners that keep
 * currentIndex and pageTitle in step with the shown page. Item events arrive over EventBus and are
 * applied only when their page title matches pageTitle, so only the visible tab can change the
 * bottom panel. Registration in onCreated is paired with unregistration in onDestroy.
 */
package cn.calravio.usercenter.activity

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarLightMode
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.tablayout.listener.OnTabSelectListener
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.BackpackCategory
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityUserMyBackpackBinding
import cn.calravio.usercenter.event.UserDecorationBottom
import cn.calravio.usercenter.event.UserDecorationEvent
import cn.calravio.usercenter.fragment.UserDecorationGiftFragment
import cn.calravio.usercenter.fragment.UserDecorationPropFragment
import cn.calravio.usercenter.vm.UserDecorationViewModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的背包
 */
@Route(path = "/usercenter/my_backpack_activity")
class UserMyBackpackActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_user_my_backpack) : BaseActivity<ModuleUsercenterActivityUserMyBackpackBinding>() {

    var adapter: MyFragmentPagerAdapter? = null
    /**
     * Index i holds the page for category i, matching tabTitls[i] and the adapter position.
     */
    val fragments = arrayListOf<Fragment>()

    private var currentIndex: Int = 0// 当前tab的下标

    @JvmField // 允许使用@field:Autowired标记属性
    @Autowired(name = "parasm_is_show_my_package") // 和目标页面中必须一致
    var isShowPackage: Boolean = false

    @JvmField // 允许使用@field:Autowired标记属性
    @Autowired(name = "params_uid") // 和目标页面中必须一致
    var uid: String = ""

    //tab标签
    var tabTitls: Array<String?> = arrayOfNulls(BackpackCategory.values().size)

    private val viewModel: UserDecorationViewModel by viewModel()

    /**
     * Title of the tab now shown; incoming UserDecorationEvent objects are filtered against it.
     */
    private var pageTitle: String? = ""

    private val TAG = "UserMyBackpackActivity_"

    override fun onCreated() {
        statusBarLightMode()
        // Fills isShowPackage and uid from the launch intent, so it must run before those fields
        // are read.
        ARouter.getInstance().inject(this)
        // Required for the two onEvent handlers to receive events; undone in onDestroy.
        EventBus.getDefault().register(this)
        // Empties the list first so running onCreated again on the same instance does not add a
        // second set of pages.
        fragments.clear()
        val categorys = BackpackCategory.values()
        //初始化fragment集合
        for (index in 0 until categorys.size) {
            tabTitls[index] = categorys[index].value
            val category = categorys[index]
            // Only GIFT gets the gift fragment; PROPS and every other category use the prop
            // fragment.
            if (category.type == BackpackCategory.PROPS.type) {
                fragments.add(UserDecorationPropFragment.newInstance(category.type, category.value))
            } else if (category.type == BackpackCategory.GIFT.type) {
                fragments.add(
                    UserDecorationGiftFragment.newInstance(
                        category.type, category.value
                    )
                )
            } else {
                fragments.add(UserDecorationPropFragment.newInstance(category.type, category.value))
            }
        }
        // 设置默认的tab
        if (tabTitls.size > 1) {
            pageTitle = tabTitls[0]
        }
        binding?.let {
            binding?.llBack?.setOnClickListener { finish() }
            // Pages come from the fragment list built above, in the same order as the titles
            // passed to the tab layout.
            adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
            it.viewPager.adapter = adapter
            it.tabLayout.setViewPager(it.viewPager, tabTitls)
        }
        setListener()
    }

    private fun setListener() {
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Swiping sets the current page and title, so the event filter follows what the user
            // sees.
            override fun onPageSelected(position: Int) {
                currentIndex = position
                // Bounds check keeps a position outside the titles array from throwing.
                if (position < tabTitls.size) {
                    pageTitle = tabTitls[position]
                }
                Log.i(TAG, "currentIndex=${currentIndex}")
            }

        })

        binding?.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            // Tapping a tab updates the same state as swiping, so both paths agree.
            override fun onTabSelect(position: Int) {
                currentIndex = position
                if (position < tabTitls.size) {
                    pageTitle = tabTitls[position]
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Releases the adapter and fragment references when the screen is destroyed.
        adapter = null
        fragments.clear()
    }


    /**
     * MAIN delivery lets the handler change view visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userDecorationBottom: UserDecorationBottom) {
        Log.i(TAG, "userDecorationBottom=${userDecorationBottom.isShowBottom}")
        // Shows the shadowed bottom area when the event asks for it and removes it from layout
        // (GONE) otherwise.
        if (userDecorationBottom.isShowBottom) {
            binding?.mShadowLayout?.visibility = View.VISIBLE
        } else {
            binding?.mShadowLayout?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userDecorationEvent: UserDecorationEvent) {
        // Drops events from pages other than the one selected, so a background tab cannot
        // overwrite the panel.
        if (!userDecorationEvent.pagetitle.equals(pageTitle)) {
            return
        }
        binding?.run {
            tvTitle.text = userDecorationEvent.description
            tvWearCondition.text = userDecorationEvent.expireTime

            // Props and gifts always get an enabled "go to use" button; other types depend on
            // isGet and staus.
            if (userDecorationEvent.type == BackpackCategory.PROPS.type || userDecorationEvent.type == BackpackCategory.GIFT.type) {
                btnWear.text = getString(R.string.go_to_use)
                btnWear.isEnabled = true
            } else {
                btnWear.isEnabled = userDecorationEvent.isGet ?: false
                // When isGet is false the button reads "not obtained"; otherwise it is enabled,
                // and a staus of "on" gives "take down" and anything else "wear".
                if (userDecorationEvent.isGet == false) {
                    btnWear.text = getString(R.string.not_obtained)
                } else {
                    btnWear.isEnabled = true
                    if ("on".equals(userDecorationEvent.staus)) {
                        btnWear.text = getString(R.string.take_down)
                    } else {
                        btnWear.text = getString(R.string.wear)
                    }
                }
            }
        }

        // For props and gifts, only the static image is shown, centred at its natural size; the
        // animation and bubble views are hidden. Other types leave these preview views as they
        // were.
        if (userDecorationEvent.type == BackpackCategory.PROPS.type) {
            //当前选择的是效果道具
            binding?.apply {
                imgDecoration.visibility = View.VISIBLE
                imgDecorationAnimation.visibility = View.GONE
                flBubble.visibility = View.GONE
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                params.gravity = Gravity.CENTER
                imgDecoration.layoutParams = params
                GlideUtils.loadImage(userDecorationEvent.img, imgDecoration)

            }
        } else if (userDecorationEvent.type == BackpackCategory.GIFT.type) {
            //当前选择的是礼物
            binding?.apply {
                imgDecoration.visibility = View.VISIBLE
                imgDecorationAnimation.visibility = View.GONE
                flBubble.visibility = View.GONE
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                params.gravity = Gravity.CENTER
                imgDecoration.layoutParams = params
                GlideUtils.loadImage(userDecorationEvent.img, imgDecoration)
            }
        }
    }
}
