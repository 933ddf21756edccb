/*
 * Contract for installing and removing the pluggable helpers the IM kit uses for timestamps, local
 * message parsing, message effects, chat room events, and attachment upload and download.
 * Unregister methods take no helper argument, so callers cannot name which instance to remove.
 */
package cn.ixtelix.uki.nim.service

import cn.ixtelix.uki.nim.service.utils.IMKitChatRoomEventHelper
import cn.ixtelix.uki.nim.service.utils.IMKitLoadAttachmentHelper
import cn.ixtelix.uki.nim.service.utils.IMKitMessageParserHelper
import cn.ixtelix.uki.nim.service.utils.IMKitMsgEffectsHelper
import cn.ixtelix.uki.nim.service.utils.IMKitTimeHelper
import cn.ixtelix.uki.nim.service.utils.IMKitUploadAttachmentHelper

interface CustomService {

    /**
     * 注册时间戳提供者
     * -----------------------------
     * @param helper IMKitTimeHelper
     */
    fun registerTimeHelper(helper: IMKitTimeHelper)

    fun unregisterTimeHelper()


    /**
     * 注册本地消息解析器
     * -----------------------------
     * @param helper IMKitMessageParserHelper
     */
    fun registerMsgParserHelper(helper: IMKitMessageParserHelper)

    fun unregisterMsgParserHelper()

    /**
     * 注册消息特效提供者
     * -----------------------------
     * @param helper IMKitMsgEffectsHelper
     */
    fun registerMsgEffectsHelper(helper: IMKitMsgEffectsHelper)

    /**
     * 注销暂态消息提供者
     * -----------------------------
     */
    fun unregisterTransientHelper()

    /**
     * 注册聊天室事件提供者
     * -----------------------------
     * @param helper IMKitChatRoomEventHelper
     */
    fun registerChatRoomHelper(helper: IMKitChatRoomEventHelper)

    fun unregisterChatRoomHelper()


    /**
     * Upload and load helpers are registered separately, so attachment sending and fetching can be
     * supplied independently.
     */
    fun registerUploadAttachmentHelper(helper: IMKitUploadAttachmentHelper)



    fun unregisterUploadAttachmentHelper()


    fun registerLoadAttachmentHelper(helper: IMKitLoadAttachmentHelper)

    fun unregisterLoadAttachmentHelper()
}
