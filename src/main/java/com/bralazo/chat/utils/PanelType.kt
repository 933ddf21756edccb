package com.bralazo.chat.utils

//聊天面板类型
enum class PanelType { //未打开 打开礼物面板 打开表情面板 打开图片面板 打开语音面板
    /**
     * NONE means no panel is open; each other value names one panel.
     */
    NONE,
    GIFT,
    EMOJI,
    IMAGE,
    VOICE
}
