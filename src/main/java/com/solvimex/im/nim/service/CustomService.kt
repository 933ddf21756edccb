/*
 * Declares how pluggable helpers for message time updates, attachment loading and upload, message
 * parsing, chat-room events and message effects are attached to the kit. Each register method
 * takes a helper instance.
 */
package com.solvimex.im.nim.service

import com.solvimex.im.nim.service.utils.IMKitChatRoomEventHelper
import com.solvimex.im.nim.service.utils.IMKitLoadAttachmentHelper
import com.solvimex.im.nim.service.utils.IMKitMessageParserHelper
import com.solvimex.im.nim.service.utils.IMKitMsgEffectsHelper
import com.solvimex.im.nim.service.utils.IMKitTimeHelper
import com.solvimex.im.nim.service.utils.IMKitUploadAttachmentHelper

/**
 * Every unregister method takes no argument, so removal is keyed by helper kind alone, never by a
 * particular instance.
 */
interface CustomService {
    /**
     * 注册一个[IMKitTimeHelper], 用于实时更新消息时间
     */
    fun registerTimeHelper(helper: IMKitTimeHelper)

    /**
     * 解绑一个[IMKitTimeHelper]
     */
    fun unregisterTimeHelper()

    /**
     * 注册一个[IMKitLoadAttachmentHelper],
     */
    fun registerLoadAttachmentHelper(helper: IMKitLoadAttachmentHelper)

    /**
     * 解绑一个[IMKitLoadAttachmentHelper]
     */
    fun unregisterLoadAttachmentHelper()

    /**
     * 注册一个[IMKitMessageParserHelper],
     */
    fun registerMsgParserHelper(helper: IMKitMessageParserHelper)

    /**
     * 解绑一个[IMKitMessageParserHelper]
     */
    fun unregisterMsgParserHelper()

    /**
     * 注册一个[IMKitUploadAttachmentHelper],
     */
    fun registerUploadAttachmentHelper(helper: IMKitUploadAttachmentHelper)

    /**
     * 解绑一个[IMKitUploadAttachmentHelper]
     */
    fun unregisterUploadAttachmentHelper()

    /**
     * 注册一个[IMKitChatRoomEventHelper]
     */
    fun registerChatRoomHelper(helper: IMKitChatRoomEventHelper)

    /**
     * Transient helpers have no register method in this interface; this only removes one.
     */
    fun unregisterTransientHelper()

    /**
     * 解绑一个[IMKitChatRoomEventHelper]
     */
    fun unregisterChatRoomHelper()

    /**
     * 注册一个[IMKitMsgEffectsHelper]，用户处理扩展消息的收发、解析和特殊展示逻辑
     */
    fun registerMsgEffectsHelper(helper: IMKitMsgEffectsHelper)
}
