/*
 * Extension helpers for laying out an activity edge to edge: they stop the decor from fitting
 * system windows, paint the navigation bar with a view placed in the decor, set light or dark bar
 * icons, and pad, offset or resize single views from window insets. Each padding or margin helper
 * caches the view's original values in a view tag on first use and recomputes from that base
 * inside an insets listener, so repeated dispatches never add up. A listener is installed first
 * and an insets dispatch is then requested, in several helpers delayed until the view attaches.
 * enableEdgeToEdge marks the decor view, and applyDefaultNavigationBarInsets returns early on a
 * marked decor, so the two setups exclude each other.
 */
package cn.calravio.common.extension

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible

import cn.calravio.common.R
import cn.calravio.common.skin.basic.utils.getColorResource

import com.blankj.utilcode.util.ScreenUtils

/**
 * View tag keys under which the untouched margins and padding are cached as FourInts, read back
 * through its l, t, r and b fields.
 */
private val TAG_MAR = R.id.tag_system_bar_margin
private val TAG_PAD = R.id.tag_system_bar_padding

/**
 * Recursive, depth-first search that stops at the first visible scroll container; a TextView
 * counts only when maxLines is above 1, and an invisible or gone view hides its whole subtree.
 */
private fun View.hasScrollingContent(): Boolean {
    if (visibility != View.VISIBLE) return false
    if (isScrollContainer && (this !is TextView || maxLines > 1)) return true
    if (this is ViewGroup) {
        repeat(childCount) { i -> if (getChildAt(i).hasScrollingContent()) return true }
    }
    return false
}

/** 首次调用时把原始 margin 缓存到 tag 中，之后重复调用返回同一份缓存值。*/
private fun rememberOriginalMargins(view: View, lp: ViewGroup.MarginLayoutParams): FourInts =
    (view.getTag(TAG_MAR) as? FourInts) ?: FourInts(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin).also { view.setTag(TAG_MAR, it) }

/**
 * Same caching as for margins: with an original top padding of 8 and a 24 px status bar, the top
 * becomes 32, and a later dispatch again starts from 8, not from 32.
 */
private fun rememberOriginalPadding(view: View): FourInts =
    (view.getTag(TAG_PAD) as? FourInts) ?: FourInts(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom).also { view.setTag(TAG_PAD, it) }

/**
 * Asks the framework to dispatch insets again, so that a listener installed just before this call
 * receives the current values.
 */
fun View.requestApplyInsetsOnce() {
    ViewCompat.requestApplyInsets(this)
}

/**
 * Only the top and bottom margins receive insets and left and right keep their originals; a view
 * whose layout params are not MarginLayoutParams is left untouched.
 */
private fun View.applyInsetsMargin(
    windowInsetTypes: Int,
    applyTop: Boolean = false,
    applyBottom: Boolean = false
) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val olp = rememberOriginalMargins(this, lp)

    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val i = insets.getInsets(windowInsetTypes)
        val vLp = v.layoutParams as? ViewGroup.MarginLayoutParams
        vLp?.apply {
            setMargins(
                olp.l,
                if (applyTop) olp.t + i.top else olp.t,
                olp.r,
                if (applyBottom) olp.b + i.bottom else olp.b
            )
            // Reassigning the params makes the view lay out again with the new margins.
            v.layoutParams = this
        }
        // The insets are passed on unchanged, so child views still receive the same values.
        insets
    }
    // The request is sent immediately, whether or not the view is attached yet.
    requestApplyInsetsOnce()
}

/**
 * 若提供 [initialInsets]，先用其应用一次 padding，再注册 Listener。
 */
private fun View.applyInsetsPadding(
    windowInsetTypes: Int,
    applyTop: Boolean = false,
    applyBottom: Boolean = false,
    useRootWindowInsetsOnCapture: Boolean = false,
    initialInsets: WindowInsetsCompat? = null
) {
    val olp = rememberOriginalPadding(this)

    fun update(insets: WindowInsetsCompat) {
        // Root window insets are the whole window's values before any ancestor has consumed them,
        // so the bar height can still be read after, for example, applyDefaultNavigationBarInsets
        // has zeroed navigation bars; when they are null the dispatched insets are used.
        val use = if (useRootWindowInsetsOnCapture) ViewCompat.getRootWindowInsets(this) ?: insets else insets
        val i = use.getInsets(windowInsetTypes)
        setPadding(
            olp.l,
            if (applyTop) olp.t + i.top else olp.t,
            olp.r,
            if (applyBottom) olp.b + i.bottom else olp.b
        )
    }

    // 先用初始 insets 应用一次
    if (initialInsets != null) update(initialInsets)

    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        update(insets)
        insets
    }
    // An attached view can take a dispatch now; otherwise a one-shot listener removes itself and
    // requests the dispatch on the first attach.
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

// region Edge-to-Edge 启用
fun Activity.enableEdgeToEdge(
    penetrateNavigationBar: Boolean = true,
    lightContent: Boolean = true,
    @ColorInt statusBarColor: Int = Color.TRANSPARENT,
    @ColorInt navigationBarColor: Int = Color.TRANSPARENT
) {
    // The tag makes applyDefaultNavigationBarInsets a no-op for this activity.
    window.decorView.setTag(R.id.tag_system_bar_insets_owner, true)
    window.enableEdgeToEdgeInternal(
        penetrateNavigationBar,
        lightContent,
        statusBarColor,
        navigationBarColor
    )
}

// endregion

// region Edge-to-Edge 统一助手
fun Activity.setSystemBarsLight(lightContent: Boolean) {
    // Light appearance means dark icons, applied to both bars together.
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.isAppearanceLightStatusBars = lightContent
    controller.isAppearanceLightNavigationBars = lightContent
}

/**
 * The default darkIcons is false for a fully transparent color, and otherwise compares the
 * luminance of the color composited over white with 0.5: white gives 1.0 and dark icons, while
 * half-transparent black gives about 0.21 and light icons.
 */
fun Window.setNavigationBarBackground(
    @ColorInt color: Int,
    darkIcons: Boolean = Color.alpha(color) != 0 &&
            ColorUtils.calculateLuminance(ColorUtils.compositeColors(color, Color.WHITE)) > 0.5
) {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // The system bar itself stays transparent, and the color is drawn by the view below; before O,
    // light-bar icons are unavailable, so a translucent black is kept behind the default light
    // icons when the color asked for dark ones.
    navigationBarColor = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && darkIcons) {
        0x66000000
    } else {
        Color.TRANSPARENT
    }
    // Clearing the divider (API 28+) and turning off enforced contrast (API 29+) keep the system
    // from drawing its own line or scrim over the painted view.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) navigationBarDividerColor = Color.TRANSPARENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) isNavigationBarContrastEnforced = false
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightNavigationBars = darkIcons

    // When the decor is not a FrameLayout, only the flags and icon appearance above take effect.
    val root = decorView as? android.widget.FrameLayout ?: return
    val bgId = R.id.navigation_bar_background
    val bg = root.findViewById<View>(bgId)

    // A fully transparent color hides any bar view already present and creates none.
    if (Color.alpha(color) == 0) {
        bg?.isVisible = false
        return
    }

    // The view is reused when found by id; otherwise a non-interactive view hidden from
    // accessibility is added at size 0 until its insets listener sizes it.
    val bar = bg ?: View(context).apply {
        id = bgId
        isClickable = false
        isFocusable = false
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        root.addView(
            this,
            FrameLayout.LayoutParams(0, 0, Gravity.BOTTOM)
        )
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val params = v.layoutParams as FrameLayout.LayoutParams
            // A bottom bar of 48 px gives full width, height 48 and BOTTOM gravity; a right-hand
            // bar of 42 px in landscape gives width 42, full height and RIGHT gravity.
            val width = when {
                bars.left + bars.right > 0 -> bars.left + bars.right
                else -> ViewGroup.LayoutParams.MATCH_PARENT
            }
            val height = when {
                bars.bottom > 0 -> bars.bottom
                bars.left + bars.right > 0 -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> 0
            }
            val gravity = when {
                bars.left > 0 -> Gravity.LEFT
                bars.right > 0 -> Gravity.RIGHT
                else -> Gravity.BOTTOM
            }
            // The params are reassigned only when something changed, so repeated dispatches with
            // equal insets cause no new layout pass.
            if (params.width != width || params.height != height || params.gravity != gravity) {
                params.width = width
                params.height = height
                params.gravity = gravity
                v.layoutParams = params
            }
            insets
        }
    }
    bar.setBackgroundColor(color)
    bar.isVisible = true
    // This puts the bar after the content child in the decor, so it draws on top of it.
    bar.bringToFront()

    if (bar.isAttachedToWindow) {
        ViewCompat.requestApplyInsets(bar)
    } else {
        bar.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                bar.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

/**
 * Reports transparent when the bar view is missing, hidden or not backed by a ColorDrawable.
 */
val Window.navigationBarBackgroundColor: Int
    get() = (decorView.findViewById<View>(R.id.navigation_bar_background)?.takeIf { it.isVisible }?.background as? ColorDrawable)?.color ?: Color.TRANSPARENT

fun Activity.applyDefaultNavigationBarInsets() {
    // Activities that called enableEdgeToEdge handle their own insets.
    if (window.decorView.getTag(R.id.tag_system_bar_insets_owner) == true) return
    val root = findViewById<ViewGroup>(android.R.id.content) ?: return
    val child = root.getChildAt(0) ?: return
    val olp = rememberOriginalPadding(child)
    // The top is padded by the status bar height when the content view fits system windows or the
    // decor did not ask for a fullscreen layout.
    val fitsOn = child.fitsSystemWindows ||
        window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN == 0
    val im = window.attributes.softInputMode
    val adjust = im and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
    // Keyboard height is reserved with adjustResize, or with an unspecified mode when the content
    // view contains something scrollable.
    val imeInset = adjust == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE ||
        adjust == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED && child.hasScrollingContent()
    // The unspecified adjust bits are zero, so the OR pins the mode to resize or pan to match the
    // choice above.
    if (adjust == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED) {
        val mode = window.attributes.softInputMode or if (imeInset) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        window.setSoftInputMode(mode)
    }
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // Falls back to a skin color resource when the content view has no ColorDrawable background or
    // a fully transparent one.
    val bg = (child.background as? ColorDrawable)?.color?.takeIf { Color.alpha(it) != 0 } ?: R.color.white_skin_121124.getColorResource()
    window.setNavigationBarBackground(bg)
    // Bottom padding uses the larger of navigation bar and keyboard, since the keyboard covers the
    // bar: a 48 px bar and a 300 px keyboard give the original bottom plus 300, not plus 348.
    ViewCompat.setOnApplyWindowInsetsListener(child) { v, insets ->
        val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())
        val ime = if (imeInset) insets.getInsets(WindowInsetsCompat.Type.ime()).bottom else 0
        v.setPadding(
            olp.l + navBar.left,
            olp.t + if (fitsOn) insets.getInsets(WindowInsetsCompat.Type.statusBars()).top else 0,
            olp.r + navBar.right,
            olp.b + maxOf(navBar.bottom, ime)
        )
        // 消费已处理的 Insets，子 View 不再收到这部分间距
        WindowInsetsCompat.Builder(insets)
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.NONE)
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.NONE)
            .apply { if (fitsOn) setInsets(WindowInsetsCompat.Type.statusBars(), Insets.NONE) }
            .build()
    }
    // Same deferral as in applyInsetsPadding: request now if attached, otherwise once on the first
    // attach.
    if (child.isAttachedToWindow) ViewCompat.requestApplyInsets(child) else child.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            child.removeOnAttachStateChangeListener(this)
            ViewCompat.requestApplyInsets(v)
        }
        override fun onViewDetachedFromWindow(v: View) {}
    })
}

/**
 * With penetrateNavigationBar the bar color is transparent, which hides the painted view, and the
 * icon appearance comes from lightContent rather than from the color.
 */
private fun Window.enableEdgeToEdgeInternal(
    penetrateNavigationBar: Boolean,
    lightContent: Boolean,
    @ColorInt statusBarColor: Int,
    @ColorInt navigationBarColor: Int
) {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    setStatusBarColor(statusBarColor)
    setNavigationBarBackground(if (penetrateNavigationBar) Color.TRANSPARENT else navigationBarColor, lightContent)
    val controller = WindowInsetsControllerCompat(this, decorView)
    controller.isAppearanceLightStatusBars = lightContent
    controller.isAppearanceLightNavigationBars = lightContent
}

/**
 * Top padding only, from the status bar height.
 */
fun View.applyStatusBarPadding() = applyInsetsPadding(
    windowInsetTypes = WindowInsetsCompat.Type.statusBars(),
    applyTop = true,
    applyBottom = false
)

/**
 * Top margin only, from the status bar height.
 */
fun View.applyStatusBarMargin() = applyInsetsMargin(
    windowInsetTypes = WindowInsetsCompat.Type.statusBars(),
    applyTop = true,
    applyBottom = false
)

/**
 * Uses the dispatched insets, which are zero if an ancestor already consumed the navigation bars.
 */
fun View.applyNavigationBarPadding() = applyInsetsPadding(
    windowInsetTypes = WindowInsetsCompat.Type.navigationBars(),
    applyTop = false,
    applyBottom = true
)

/**
 * 底部 padding 取自根窗口的导航栏 insets。
 */
fun View.applyDecorNavigationBarPadding() = applyInsetsPadding(
    windowInsetTypes = WindowInsetsCompat.Type.navigationBars(),
    applyTop = false,
    applyBottom = true,
    useRootWindowInsetsOnCapture = true
)

/**
 * 若提供 [initialInsets]，注册 Listener 前先用其应用一次。
 */
fun View.applyNavigationBarPadding(initialInsets: WindowInsetsCompat?) = applyInsetsPadding(
    windowInsetTypes = WindowInsetsCompat.Type.navigationBars(),
    applyTop = false,
    applyBottom = true,
    useRootWindowInsetsOnCapture = false,
    initialInsets = initialInsets
)

/**
 * Bottom margin only, from the navigation bar height.
 */
fun View.applyNavigationBarMargin() = applyInsetsMargin(
    windowInsetTypes = WindowInsetsCompat.Type.navigationBars(),
    applyTop = false,
    applyBottom = true
)

/**
 * [baseHeightDp] 底部面板基础 dp 高度，默认 56。
 */
fun View.adjustWithNavBarPadding(baseHeightDp: Int = 56) {
    // At density 2.75, 56 dp becomes 154 px; with a 66 px bar the view gets height 220 and bottom
    // padding original plus 66.
    val heightPx = (baseHeightDp * resources.displayMetrics.density).toInt()
    val olp = rememberOriginalPadding(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val i = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        var lp = view.layoutParams
        // The height is written back only when it differs, which avoids a layout pass on every
        // dispatch.
        if (lp.height != heightPx + i.bottom) {
            lp.height = heightPx + i.bottom
            view.layoutParams = lp
        }
        view.setPadding(olp.l, olp.t, olp.r, olp.b + i.bottom)
        insets
    }
    requestApplyInsets()
}

/**
 * 底部固定输入区完整适配：导航栏距离、键盘距离和输入焦点可视监听
 */
fun View.applyBottomPanelInsets(panel: View) {
    // The receiver receives the insets while the panel is padded and shifted; keyboardBottom is
    // shared state written by the insets listener and read by the focus handling.
    val olp = rememberOriginalPadding(panel)
    var keyboardBottom = 0

    fun updateInputPosition() {
        val input = panel.findFocus()
        // With no keyboard, or with no focused view inside the panel, the panel returns to its
        // resting place.
        if (keyboardBottom == 0 || input == null) {
            panel.translationY = 0f
            return
        }

        val inputLocation = IntArray(2)
        input.getLocationOnScreen(inputLocation)
        // Subtracting the current translation gives the input's resting bottom: a top at 1800, a
        // height of 100 and a translation of -200 give 2100.
        val inputBottom = inputLocation[1] + input.height - panel.translationY

        val visibleDisplay = android.graphics.Rect()
        this@applyBottomPanelInsets.getWindowVisibleDisplayFrame(visibleDisplay)
        // The keyboard top is the lower of the visible frame bottom and the screen height minus
        // the keyboard inset.
        val keyboardTop = minOf(visibleDisplay.bottom, ScreenUtils.getScreenHeight() - keyboardBottom)
        // A gap of 12 dp is kept above the keyboard: resting bottom 2100 at density 3 and keyboard
        // top 1500 need a lift of 636, giving a translation of -636; a negative lift is clamped to
        // 0, so the panel is never pushed down.
        val requiredLift = inputBottom + 12f * resources.displayMetrics.density - keyboardTop
        panel.translationY = -maxOf(0f, requiredLift)
    }

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        panel.setPadding(
            olp.l + navBar.left,
            olp.t,
            olp.r + navBar.right,
            olp.b + navBar.bottom
        )
        keyboardBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // Posting runs the measurement after the new padding has been laid out.
        panel.post { updateInputPosition() }
        insets
    }
    // A focus change anywhere in the window moves the panel for the newly focused input.
    val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
        panel.post { updateInputPosition() }
    }
    // Registers at once if already attached, because the attach callback below fires only on later
    // attaches.
    if (isAttachedToWindow) viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
    // 附着窗口时注册焦点监听，脱离窗口时移除
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Removing a listener from a ViewTreeObserver that is no longer alive throws, hence
            // the check.
            if (viewTreeObserver.isAlive) viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
        }
    })
    // The first dispatch is requested now or on the first attach, through a listener that removes
    // itself.
    if (ViewCompat.isAttachedToWindow(this)) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

/**
 * 按 [applyTop]/[applyBottom] 为状态栏和导航栏添加 padding。
 */
fun View.applySystemBarsPadding(
    applyTop: Boolean = true,
    applyBottom: Boolean = true
) = applyInsetsPadding(
    windowInsetTypes = WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars(),
    applyTop = applyTop,
    applyBottom = applyBottom
)
// endregion
