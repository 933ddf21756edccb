/*
 * Applies a remotely configured skin to the bottom navigation bar and to some page-top icons,
 * backgrounds and tab colours, picking the dark or white variant of AppSwitchConfig.skinContent by
 * SKinManager.isNightMode. For the bar, checkUpdateSKin first clears earlier state, then either
 * installs plain forwarding listeners or builds a menu-id-to-URL map, paints the background and
 * calls attach. attach loads normal and selected icons through Glide into a per-view cache, and
 * the selection listener swaps icons from that cache. All per-view state lives in view tags under
 * the integer keys below, so resetState or detach must run before styling the same view again.
 */
package com.galnoto.guoguo.icon

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.SparseArray
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.data.AppSkinConfig
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.tablayout.SlidingTabLayout

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.galnoto.guoguo.R

object BottomNavRemoteStyleHelper {

    /**
     * Keys for View.setTag(int, Object); each holds one piece of per-view state, so several bars
     * can be styled independently by this single object.
     */
    private const val TAG_LAST_URLS = 268500993
    private const val TAG_ATTACHED = 268500994
    private const val TAG_LISTENER = 268500995
    private const val TAG_RESELECT = 268500996
    private const val TAG_LAST_SELECTED = 268500997

    
    // 手动触发更新 (Compatibility)
    fun checkUpdateSKin(
        navView: RoundedBorderBottomNavView,
        onSelected: ((MenuItem) -> Unit)? = null,
        onReselected: ((MenuItem) -> Unit)? = null,
        callBack: ((Boolean) -> Unit)? = null
    ) {
        // With no remote skin the bar still gets reset, label mode and listeners that forward to
        // the caller, and callBack reports false.
        val config = AppSwitchConfig.skinContent
        if (config == null) {
            // Ensure state reset first
            resetState(navView)
            optimizeClickFlicker(navView)
            attachLocalDefault(navView, onSelected, onReselected)
            callBack?.invoke(false)
            return
        }

        // Reset previous state before applying new one
        resetState(navView)

        // If the variant for the current mode is missing, the local path runs exactly as for a
        // null config.
        val mode = if (SKinManager.isNightMode) config.dark else config.white
        
        if (mode != null) {
            updateNavigationView(navView, mode, onSelected, onReselected, callBack)
        } else {
            optimizeClickFlicker(navView)
            attachLocalDefault(navView, onSelected, onReselected)
            callBack?.invoke(false)
        }
    }

    /**
     * Does nothing unless attach or attachLocalDefault set TAG_ATTACHED on this view.
     */
    fun detach(bottomNav: BottomNavigationView) {
        detachInternal(bottomNav)
    }



    // ================= Core MaterialDesign Implementation =================

    /**
     * 状态存储键
     */

    private const val TAG_ICON_CACHE = 268500998

    /**
     * 应用底部导航样式
     */
    private fun attach(
        bottomNav: BottomNavigationView,
        iconMap: Map<Int, IconPair>,
        style: BottomNavStyle = BottomNavStyle(),
        initialSelectedId: Int = bottomNav.selectedItemId,
        onSelected: ((MenuItem) -> Unit)? = null,
        onReselected: ((MenuItem) -> Unit)? = null
    ) {
        // 1. 设置文字颜色
        if (style.textColors != null) {
            // A null textColors leaves the view's current text colours unchanged.
            bottomNav.itemTextColor = style.textColors
        }
        // 2. 设置图标Tint
        bottomNav.itemIconTintList = style.iconTint

        // 3. 异步预加载图标
        prepareIconsAndApplyInitial(bottomNav, iconMap, style, effectiveSelectedId(bottomNav, initialSelectedId))

        // 4. 设置监听器
        val selectedListener = NavigationBarView.OnItemSelectedListener { item ->
            applyIconsFromCacheOnSelection(bottomNav, item.itemId)
            onSelected?.invoke(item)
            // Returning true lets the bar show the tapped item as selected; false would keep the
            // old item highlighted.
            true
        }
        // The icon swap runs before onSelected, so cached drawables are already showing when the
        // caller reacts.
        bottomNav.setOnItemSelectedListener(selectedListener)
        bottomNav.setTag(TAG_LISTENER, selectedListener)

        val reselectedListener = NavigationBarView.OnItemReselectedListener { item ->
            onReselected?.invoke(item)
        }
        bottomNav.setOnItemReselectedListener(reselectedListener)
        bottomNav.setTag(TAG_RESELECT, reselectedListener)
        
        // This flag is what detachInternal checks before clearing anything.
        bottomNav.setTag(TAG_ATTACHED, true)
    }

    /**
     * Used when no remote icons apply: listeners only forward to the callbacks, and no icon cache
     * or selection record is created, so the menu keeps its local icons.
     */
    private fun attachLocalDefault(
        bottomNav: BottomNavigationView,
        onSelected: ((MenuItem) -> Unit)?,
        onReselected: ((MenuItem) -> Unit)?
    ) {
        val selectedListener = NavigationBarView.OnItemSelectedListener { item ->
            onSelected?.invoke(item)
            true
        }
        bottomNav.setOnItemSelectedListener(selectedListener)
        bottomNav.setTag(TAG_LISTENER, selectedListener)

        val reselectedListener = NavigationBarView.OnItemReselectedListener { item ->
            onReselected?.invoke(item)
        }
        bottomNav.setOnItemReselectedListener(reselectedListener)
        bottomNav.setTag(TAG_RESELECT, reselectedListener)

        bottomNav.setTag(TAG_ATTACHED, true)
    }

    private fun detachInternal(bottomNav: BottomNavigationView) {
        // A missing or non-Boolean tag counts as not attached, so a second detach returns here.
        if (bottomNav.getTag(TAG_ATTACHED) as? Boolean != true) return
        bottomNav.setOnItemSelectedListener(null)
        bottomNav.setOnItemReselectedListener(null)
        bottomNav.setTag(TAG_LISTENER, null)
        bottomNav.setTag(TAG_RESELECT, null)
        bottomNav.setTag(TAG_ATTACHED, null)

        bottomNav.setTag(TAG_LAST_SELECTED, null)
        // Removing the cache tag also makes in-flight loads read null for their entry, so their
        // identity check fails and they stop changing icons.
        bottomNav.setTag(TAG_ICON_CACHE, null)
    }

    /**
     * Resolution order: a positive requested id, then the view's nonzero selection, then the first
     * menu item, else 0. Example: want 0, selectedItemId 0 and a menu whose first item is home
     * gives home's id.
     */
    private fun effectiveSelectedId(bottomNav: BottomNavigationView, want: Int): Int {
        if (want > 0) return want
        bottomNav.selectedItemId.takeIf { it != 0 }?.let { return it }
        if (bottomNav.menu.size() > 0) return bottomNav.menu.getItem(0).itemId
        return 0
    }

    /**
     * Creates the SparseArray on first use and stores it under TAG_ICON_CACHE; if the tag holds
     * anything that is not a SparseArray, the as? gives null and a new array replaces it.
     */
    private fun ensureIconCache(bottomNav: BottomNavigationView): SparseArray<IconCache> {
        @Suppress("UNCHECKED_CAST")
        return bottomNav.getTag(TAG_ICON_CACHE) as? SparseArray<IconCache> ?: SparseArray<IconCache>().also {
            bottomNav.setTag(TAG_ICON_CACHE, it)
        }
    }

    private fun iconCacheFor(store: SparseArray<IconCache>, menuId: Int): IconCache {
        // Creates the entry on first use, so both loads for one menu item write into the same
        // IconCache.
        return store.get(menuId) ?: IconCache().also { store.put(menuId, it) }
    }

    /**
     * Runs on every selection and uses only cached drawables; an icon that has not loaded yet
     * leaves the item's current icon in place until loadIcon's callback decides.
     */
    private fun applyIconsFromCacheOnSelection(bottomNav: BottomNavigationView, newSelectedId: Int) {
        val store = ensureIconCache(bottomNav)
        // Written by prepareIconsAndApplyInitial and at the end of each selection here; when
        // absent, step 1 is skipped.
        val lastSelected = bottomNav.getTag(TAG_LAST_SELECTED) as? Int

        // 1. 将上一个选中项恢复为普通图标
        lastSelected?.let { oldId ->
            if (oldId != newSelectedId) {
                val oldItem = bottomNav.menu.findItem(oldId)
                // findItem returns null if the old id is no longer in the menu, and the null-safe
                // call then skips it.
                store[oldId]?.normal?.let { oldItem?.icon = it }
            }
        }

        // 2. 将新选中项设置为选中图标（从缓存取，无则保留当前icon，回退由远程加载完成后更新）
        val newItem = bottomNav.menu.findItem(newSelectedId)
        store[newSelectedId]?.selected?.let { newItem?.icon = it }

        // 3. 记录本次选中
        bottomNav.setTag(TAG_LAST_SELECTED, newSelectedId)
    }

    /**
     * Forces labels to show on every item and tries to turn off the items' horizontal shift; any
     * failure to find or call the method is swallowed and the default behaviour stays.
     */
    private fun optimizeClickFlicker(bottomNav: BottomNavigationView) {
        // 默认设置
        bottomNav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        // 通过反射禁用Item的水平位移动画
        try {
            val method = bottomNav.javaClass.getDeclaredMethod(
                "setItemHorizontalTranslationEnabled",
                Boolean::class.java
            )
            method.isAccessible = true
            method.invoke(bottomNav, false)
        } catch (e: Exception) {
            // 反射失败忽略，不影响核心功能
        }
    }
    
    /**
     * Fixes the initial selection, puts a placeholder on each mapped item, starts two loads per
     * item and records the selection that applyIconsFromCacheOnSelection starts from. Map entries
     * whose id is not in the menu are skipped.
     */
    private fun prepareIconsAndApplyInitial(
        bottomNav: BottomNavigationView,
        iconMap: Map<Int, IconPair>,
        style: BottomNavStyle,
        initialSelectedId: Int
    ) {
        val store = ensureIconCache(bottomNav)
        // attach already passes a resolved id, so a positive value comes back unchanged here.
        val effectiveSelected = effectiveSelectedId(bottomNav, initialSelectedId)

        // 确保初始选中项生效，优先使用传入的 initialSelectedId
        if (bottomNav.selectedItemId == 0 && effectiveSelected != 0) {
            // attach installs its listeners only after this call, and resetState has removed the
            // old ones, so this initial selection does not reach onSelected.
            bottomNav.selectedItemId = effectiveSelected
        }

        // 遍历所有icon配置
        iconMap.forEach { (menuId, pair) ->
            val item = bottomNav.menu.findItem(menuId) ?: return@forEach

            // Shared by both loads of this item and looked up by identity in the callback.
            val cache = iconCacheFor(store, menuId)

            // 设置默认占位图
            style.placeholder?.let {
                // 深拷贝 Drawable，避免多个 item 共用同一 Drawable 导致 state 冲突
                val d = it.constantState?.newDrawable()?.mutate() ?: it.mutate()
                item.icon = d
            }

            // 加载普通图标
            loadIcon(bottomNav, cache, menuId, item, style, pair.normalUrl, isSelectedDrawable = false)
            // 加载选中图标
            loadIcon(bottomNav, cache, menuId, item, style, pair.selectedUrl, isSelectedDrawable = true)
        }

        // 记录初始选中项，用于后续点击切换
        bottomNav.setTag(TAG_LAST_SELECTED, effectiveSelected)
    }

    private fun loadIcon(
        bottomNav: BottomNavigationView,
        cache: IconCache,
        menuId: Int,
        item: MenuItem,
        style: BottomNavStyle,
        url: String?,
        isSelectedDrawable: Boolean
    ) {
        // A null or blank URL starts no load, so that state keeps the placeholder or local icon.
        if (url.isNullOrBlank()) return
        val context = bottomNav.context

        GlideUtils.loadDrawable(
            context,
            url,
            object : CustomTarget<Drawable>() {
                // The drawable is cached even when it is not shown now, so a later selection can
                // use it.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // 深拷贝 Drawable，防止多个 item 共用导致 state 串改
                    val stableDrawable = resource.constantState?.newDrawable()?.mutate() ?: resource.mutate()
                    // 缓存图标
                    if (isSelectedDrawable) cache.selected = stableDrawable else cache.normal = stableDrawable

                    // Read at callback time, not at request time, so taps made during the download
                    // are respected.
                    val currentId = bottomNav.selectedItemId
                    // 规则：只有 (选中项 && 选中图) 或 (未选中项 && 普通图) 时才应用
                    // 这能防止异步回调覆盖掉已经设置好的正确图标
                    // 仅当该缓存仍属于当前皮肤时才应用，避免旧皮肤的回调覆盖图标
                    val isCurrent = (bottomNav.getTag(TAG_ICON_CACHE) as? SparseArray<*>)?.get(menuId) === cache
                    // Example: square is selected and home's normal icon arrives, so menuId
                    // differs from currentId and the drawable is not a selected one, and it is
                    // applied; home's selected icon arriving then is only cached, and it is used
                    // when home is tapped. If the cache tag was cleared or replaced, isCurrent is
                    // false and nothing is applied.
                    val shouldUpdate = isCurrent && ((menuId == currentId && isSelectedDrawable) ||
                                       (menuId != currentId && !isSelectedDrawable))

                    if (shouldUpdate) {
                        item.icon = stableDrawable
                    }
                }
                // The fallback goes only into the cache, and only when neither drawable of this
                // item has been cached; item.icon is not changed here.
                override fun onLoadCleared(placeholder: Drawable?) {
                    style.errorFallback?.let {
                        if (cache.normal == null && cache.selected == null) {
                            val d = it.constantState?.newDrawable()?.mutate() ?: it.mutate()
                            if (isSelectedDrawable) cache.selected = d else cache.normal = d
                        }
                    }
                }
            }
        )
    }

    // ================= Private Helpers =================

    private fun resetState(navView: RoundedBorderBottomNavView) {
        // Clear previous state
        navView.setTag(TAG_LAST_URLS, null)
        // Unlike detachInternal this clears every key and both listeners without checking
        // TAG_ATTACHED.
        navView.setTag(TAG_ATTACHED, null)
        navView.setTag(TAG_LISTENER, null)
        navView.setTag(TAG_RESELECT, null)
        navView.setTag(TAG_LAST_SELECTED, null)
        navView.setTag(TAG_ICON_CACHE, null)
        
        navView.setOnItemSelectedListener(null)
        navView.setOnItemReselectedListener(null)
    }

    /**
     * Builds the icon map, paints the background, picks text colours, tunes the bar, then attaches
     * and reports true.
     */
    @Suppress("DEPRECATION")
    private fun updateNavigationView(
        navView: RoundedBorderBottomNavView,
        skinMode: AppSkinConfig,
        onSelected: ((MenuItem) -> Unit)?,
        onReselected: ((MenuItem) -> Unit)?,
        callBack: ((Boolean) -> Unit)?,
    ) {

        val context = navView.context

        // Only ids present in the menu enter the map, so a menu without one of these items
        // produces no load for it.
        fun has(menuId: Int): Boolean = navView.menu.findItem(menuId) != null

        // 1. Icon Map generation
        // Check for menu items before adding to map
        val iconMap = buildMap {
            // Keys are menu ids; each value pairs that item's two icon URLs from the skin.
            if (has(R.id.navigation_home)) put(R.id.navigation_home, IconPair(skinMode.home, skinMode.homeCheck))
            if (has(R.id.navigation_square)) put(R.id.navigation_square, IconPair(skinMode.dynamic, skinMode.dynamicCheck))
            if (has(R.id.navigation_happy)) put(R.id.navigation_happy, IconPair(skinMode.recreation, skinMode.recreationCheck))
            if (has(R.id.navigation_message)) put(R.id.navigation_message, IconPair(skinMode.message, skinMode.messageCheck))
            if (has(R.id.navigation_mine)) put(R.id.navigation_mine, IconPair(skinMode.user, skinMode.userCheck))
        }

        // 2. Background Logic
        val topColor = runCatching { Color.parseColor(skinMode.formBgColor) }.getOrNull()
        // runCatching turns a malformed colour string into null; the background changes only when
        // both colours parse, otherwise it stays as it was.
        val bottomColor = runCatching { Color.parseColor(skinMode.toBgColor) }.getOrNull()
        if (topColor != null && bottomColor != null) {
            // Night mode uses the view's own gradient with a rounded, bordered top; day mode sets
            // a plain square-cornered gradient and removes the border.
            if (SKinManager.isNightMode) {
                navView.applyGradientBackground(topColor, bottomColor)
                navView.topRadiusPx = hwOffset(20).toFloat()
                navView.borderWidthPx = hwOffset(1).toFloat()
                // This border colour is fixed in code, not taken from the skin.
                navView.borderColor = Color.parseColor("#36344C")
            } else {
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(topColor, bottomColor)
            ).apply {
                cornerRadius = 0f
            }
            navView.background = gradientDrawable
            navView.borderWidthPx = 0f
            }
        }


        // 3. Style Logic
        val textColors = if (SKinManager.isNightMode) {
            // Text colours come from local selectors, not from the remote skin.
            ContextCompat.getColorStateList(context, R.color.home_tab_selector_night)
        } else {
            ContextCompat.getColorStateList(context, R.color.home_tab_selector)
        }
        
        // 4. Events
        // Optimization for click flickering and remove animation
        optimizeClickFlicker(navView)
        
        // 5. Attach
        // Text colors adaptive, icons are not tinted
        attach(
            bottomNav = navView,
            iconMap = iconMap,
            style = BottomNavStyle(textColors, null, 24, null, null),
            onSelected = onSelected,
            onReselected = onReselected
        )
        
        // Invoked right after attach starts the loads, before any icon has arrived.
        callBack?.invoke(true)
    }
    
    // ================= Public Skin Helpers =================
    
    fun getGamePageIcon(): Pair<String?, String?> {
        // Returns (manualOrderIcon, oneClickSearchIcon) for the current mode; both are null when
        // there is no config or no variant.
        val conf = AppSwitchConfig.skinContent
        val content = if (SKinManager.isNightMode) conf?.dark else conf?.white
        return content?.manualOrderIcon to content?.oneClickSearchIcon
    }

    fun setHappyPageTopIcon(
        btnEntertainment: ImageView,
        btnEntertainmentSearch: ImageView,
        btnPersonalRoom: ImageView,
        rankDrawable: Drawable? = getDrawableResource(R.drawable.ic_entertainment),
        allowRemoteRank: Boolean = true
    ) {
        // When hasMainSkin is false, content is null and every icon below falls back to its local
        // drawable.
        val config = if (AppSwitchConfig.hasMainSkin()) AppSwitchConfig.skinContent else null
        val content = if (SKinManager.isNightMode) config?.dark else config?.white
        // allowRemoteRank false forces rankDrawable even when the skin has a rank icon.
        val rankUrl = if (allowRemoteRank) content?.topRankIcon else null
        setTopIconDrawable(rankUrl, btnEntertainment, rankDrawable)
        setTopIconDrawable(
            content?.topSearchIcon,
            btnEntertainmentSearch,
            getDrawableResource(R.drawable.ic_entertainment_search)
        )
        setTopIconDrawable(
            content?.topGoHomeIcon,
            btnPersonalRoom,
            getDrawableResource(R.drawable.icon_personal_room)
        )
    }

    /**
     * An empty URL sets the fallback at once; otherwise the view keeps its current image until
     * Glide delivers, and onLoadCleared puts the fallback back.
     */
    private fun setTopIconDrawable(url: String?, imageView: ImageView, drawableResource: Drawable?) {
        if (!TextUtils.isEmpty(url)) {
            // TextUtils.isEmpty already returns true for null, so this let always runs here.
            url?.let {
                GlideUtils.loadDrawable(imageView.context, it, object : CustomTarget<Drawable>() {
                    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(drawable)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(drawableResource)
                    }
                })
            }
        } else {
            imageView.setImageDrawable(drawableResource)
        }
    }


    /**
     * setCompoundDrawables uses the drawable's bounds as set, so the 26 by 8 dp bounds must be
     * applied first or the indicator may not show.
     */
    internal fun setSquareTitle(tvTitle: TextView?) {
        if (tvTitle == null) return
        val drawable = if (SKinManager.isNightMode) {
            getDrawableResource(R.drawable.icon_tab_indicator_night)
        } else {
            getDrawableResource(R.drawable.icon_tab_indicator)
        }

        drawable?.setBounds(0, 0, DimensionUtils.dp2px(26), DimensionUtils.dp2px(8))
        tvTitle.setCompoundDrawables(null, null, null, drawable)
    }

    fun setTopBg(
        imageView: ImageView,
        tabLayout: SlidingTabLayout?,
        tvTitle: TextView?
    ) {
        val config = if (AppSwitchConfig.hasMainSkin()) AppSwitchConfig.skinContent else null
        val content = if (SKinManager.isNightMode) config?.dark else config?.white
        // A remote topBg replaces the local header image.
        if (!TextUtils.isEmpty(content?.topBg)) {
            GlideUtils.loadImage(content?.topBg, imageView)
        } else {
            // The two head-page ids get bg_head_page; any other view gets bg_home_head_page.
            if (imageView.id == R.id.squarePageHeadBg || imageView.id == R.id.happyPageHeadBg) {
                imageView.setImageDrawable(getDrawableResource(R.drawable.bg_head_page))
            } else {
                imageView.setImageDrawable(getDrawableResource(R.drawable.bg_home_head_page))
            }
        }

        // Both colours are required; if one fails to parse inside the try, colours set before the
        // failing call stay applied, for example a bad checkEdColor leaves the unselected colour
        // already changed.
        if (!TextUtils.isEmpty(content?.checkColor) && !TextUtils.isEmpty(content?.checkEdColor)) {
            try {
                tabLayout?.setTextUnselectColor(Color.parseColor(content?.checkColor))
                tabLayout?.setTextSelectColor(Color.parseColor(content?.checkEdColor))
                tvTitle?.setTextColor(Color.parseColor(content?.checkEdColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Without remote colours, title, indicator and tab text colours all return to local
            // resources.
            tvTitle?.setTextColor(getColorResource(R.color.color_222222_skin_9B88FF))
            if (SKinManager.isNightMode) {
                tabLayout?.setIndicatorSrc(R.drawable.icon_tab_indicator_night)
            } else {
                tabLayout?.setIndicatorSrc(R.drawable.icon_tab_indicator)
            }
            tabLayout?.setTextSelectColor(getColorResource(R.color.color_222222_skin_9B88FF))
            tabLayout?.setTextUnselectColor(getColorResource(R.color.color_888888_skin_99FFFFFF))
        }

        // Two separate copies are made from the same resource so the tab indicator and the title
        // drawable do not share state; the title copy gets the same bounds as setSquareTitle.
        if (!TextUtils.isEmpty(content?.checkedIcon)) {
            GlideUtils.loadDrawable(imageView.context, content?.checkedIcon, object : com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                    val stableDrawable = resource.constantState?.newDrawable()?.mutate() ?: resource.mutate()
                    // Set to SlidingTabLayout indicator
                    tabLayout?.setIndicatorDrawable(stableDrawable)

                    tvTitle?.let { tv ->
                        val squareDrawable = resource.constantState?.newDrawable()?.mutate() ?: resource.mutate()
                        squareDrawable.setBounds(0, 0, DimensionUtils.dp2px(26), DimensionUtils.dp2px(8))
                        tv.setCompoundDrawables(null, null, null, squareDrawable)
                    }
                }

                // Only the title's local indicator is restored here; the tab layout's indicator is
                // left as it is.
                override fun onLoadCleared(placeholder: Drawable?) {
                    setSquareTitle(tvTitle)
                }
            })
        } else {
            // No remote indicator: the title gets the local one for the current mode.
            tvTitle?.let { setSquareTitle(it) }
        }
    }
}
