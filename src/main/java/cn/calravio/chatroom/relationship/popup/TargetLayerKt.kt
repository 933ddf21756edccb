/*
 * Decides where an overlay view goes in an activity's view tree and builds full-size layout params
 * for that parent. chooseHostAndIndex maps a TargetLayer to a parent ViewGroup and child index; a
 * higher index is drawn later, so it appears on top. The anchor-relative layers fall back to the
 * content container when the anchor has no ViewGroup parent. makeMatchParentLP returns
 * MATCH_PARENT params of the parent's own LayoutParams type, so the pair can be passed together to
 * addView(child, index, params).
 */
package cn.calravio.chatroom.relationship.popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** 返回 (host, index)：在 host 中把 child 放到 index */
fun chooseHostAndIndex(activity: Activity, anchor: View, target: TargetLayer): Pair<ViewGroup, Int> {
    val decor = activity.window.decorView as ViewGroup
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    val anchorParent = (anchor.parent as? ViewGroup)

    // Linear identity scan of direct children; returns -1 when the group is null or v is not a
    // direct child.
    fun childIndexOf(group: ViewGroup?, v: View): Int {
        if (group == null) return -1
        var i = 0
        val n = group.childCount
        while (i < n) { if (group.getChildAt(i) === v) return i; i++ }
        return -1
    }

    return when (target) {
        // decorView 顶/底
        TargetLayer.DECOR_TOP -> decor to decor.childCount
        // Index 0 is drawn first, so bottom layers sit behind all existing children.
        TargetLayer.DECOR_BOTTOM -> decor to 0

        // 内容容器（含 topBar/statusBar 之上）
        TargetLayer.CONTENT_TOP -> content to content.childCount
        TargetLayer.CONTENT_BOTTOM -> content to 0

        // 锚点父容器顶/底
        TargetLayer.ANCHOR_PARENT_TOP -> (anchorParent ?: content)
            .let { p -> p to p.childCount }
        TargetLayer.ANCHOR_PARENT_BOTTOM -> (anchorParent ?: content)
            .let { p -> p to 0 }

        // 与 anchor 同级（优先放在 anchor 上/下，避免被父容器后续子项遮挡）
        TargetLayer.ANCHOR_SAME_ABOVE -> (anchorParent ?: content).let { p ->
            val idx = childIndexOf(p, anchor)
            // Inserting at idx + 1 places the child right after the anchor and draws it over the
            // anchor, e.g. an anchor at index 2 of 5 children gives 3; an anchor not found in the
            // parent appends at the end.
            val index = if (idx >= 0) (idx + 1).coerceAtMost(p.childCount) else p.childCount
            p to index
        }
        TargetLayer.ANCHOR_SAME_BELOW -> (anchorParent ?: content).let { p ->
            val idx = childIndexOf(p, anchor)
            // Inserting at the anchor's own index shifts the anchor up by one, so the child is
            // drawn just beneath it; an anchor at 0 or not found gives 0.
            p to if (idx > 0) idx else 0
        }
    }
}

/**
 * 生成“按父容器类型”合适的 match_parent LayoutParams。
 */
fun makeMatchParentLP(parent: ViewGroup): ViewGroup.LayoutParams = when (parent) {
    is FrameLayout     -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    is ConstraintLayout        -> ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    is CoordinatorLayout       -> CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    is RelativeLayout          -> RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    is LinearLayout            -> LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
        // 如果未来有人改成水平方向，这里可以按需调整权重/方向
        weight = 0f
    }
    else -> ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
