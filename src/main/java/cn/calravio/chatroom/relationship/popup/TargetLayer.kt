package cn.calravio.chatroom.relationship.popup

/**
 * Chooses the container and insertion index; a higher index draws on top.
 */
enum class TargetLayer {
    DECOR_TOP,            // decorView 顶层（常用于全屏动画）
    DECOR_BOTTOM,
    CONTENT_TOP,          // 普通页面的内容层（默认）
    CONTENT_BOTTOM,
    ANCHOR_PARENT_TOP,    // 在 anchor 的父容器最顶添加
    ANCHOR_PARENT_BOTTOM, // 在 anchor 的父容器最底添加
    ANCHOR_SAME_ABOVE,    // 与 anchor 同级、紧挨 anchor 之上（优先使用）
    ANCHOR_SAME_BELOW     // 与 anchor 同级、紧挨 anchor 之下（优先使用）
}
