/*
 * Keeps one slot for each kind of pluggable IM helper that callers register and unregister, and
 * returns the current helper through accessor methods. For attachment loading, message effects and
 * message parsing, the accessor falls back to a default that it builds on first need and caches
 * until a registration replaces it. The chat-room, time and upload accessors have no fallback and
 * return null when nothing is registered. Registering a load-attachment helper releases both the
 * helper it replaces and the cached default.
 */
package com.solvimex.im.nim.core.impl

import com.solvimex.im.nim.core.IMContext
import com.solvimex.im.nim.service.CustomService
import com.solvimex.im.nim.service.utils.IMKitChatRoomEventHelper
import com.solvimex.im.nim.service.utils.IMKitLoadAttachmentHelper
import com.solvimex.im.nim.service.utils.IMKitMessageParserHelper
import com.solvimex.im.nim.service.utils.IMKitMsgEffectsHelper
import com.solvimex.im.nim.service.utils.IMKitTimeHelper
import com.solvimex.im.nim.service.utils.IMKitUploadAttachmentHelper

class IMCustomServiceImpl : CustomService {

    /**
     * Helpers set by callers; null means nothing is registered for that kind.
     */
    private var mChatRoomHelper: IMKitChatRoomEventHelper? = null
    private var mDownloadHelper: IMKitLoadAttachmentHelper? = null
    private var mEffectsHelper: IMKitMsgEffectsHelper? = null
    private var mParserHelper: IMKitMessageParserHelper? = null
    private var mTimeHelper: IMKitTimeHelper? = null
    private var mUploadHelper: IMKitUploadAttachmentHelper? = null

    /**
     * Fallbacks built lazily by the accessors and used only while the matching registered slot is
     * null.
     */
    private var defaultDownloadHelper: IMKitLoadAttachmentHelper? = null
    private var defaultParserHelper: IMKitMessageParserHelper? = null
    private var defaultEffectsHelper: IMKitMsgEffectsHelper? = null


    @Synchronized
    fun chatRoomHelper(): IMKitChatRoomEventHelper? {
        // No fallback exists, so callers must handle null.
        return mChatRoomHelper
    }

    @Synchronized
    fun downloadHelper(imContext: IMContext): IMKitLoadAttachmentHelper {
        //返回优先级  1.外部注册的downloadHelper; 2.内部创建的DefaultDownloadHelper
        if (mDownloadHelper == null) {
            if (defaultDownloadHelper == null) {
                // imContext is read only here, so later calls return this same default even if
                // they pass another context, until a registration clears it.
                defaultDownloadHelper = DefaultDownloadHelper(imContext)
            }
            return defaultDownloadHelper!!
        }
        return mDownloadHelper!!
    }

    @Synchronized
    fun messageEffectsHelper(): IMKitMsgEffectsHelper {
        //返回优先级  1.外部注册的messageEffectsHelper; 2.内部创建的DefaultMessageEffectsHelper
        if (mEffectsHelper == null) {
            if (defaultEffectsHelper == null) {
                defaultEffectsHelper = DefaultMessageEffectsHelper()
            }
            return defaultEffectsHelper!!
        }
        return mEffectsHelper!!
    }

    @Synchronized
    fun messageParserHelper(): IMKitMessageParserHelper {
        //返回优先级  1.外部注册的mParserHelper; 2.内部创建的DefaultMessageParserHelper
        if (mParserHelper == null) {
            if (defaultParserHelper == null) {
                defaultParserHelper = DefaultMessageParserHelper()
            }
            return defaultParserHelper!!
        }
        return mParserHelper!!
    }

    @Synchronized
    override fun registerChatRoomHelper(helper: IMKitChatRoomEventHelper) {
        mChatRoomHelper = helper
    }

    @Synchronized
    override fun registerLoadAttachmentHelper(helper: IMKitLoadAttachmentHelper) {
        // Release the outgoing helper and the cached default before dropping them. Once the slot
        // is unregistered, the next downloadHelper call builds a new default.
        if (mDownloadHelper != null) {
            mDownloadHelper!!.release()
        }
        mDownloadHelper = helper
        if (defaultDownloadHelper != null) {
            defaultDownloadHelper!!.release()
        }
        defaultDownloadHelper = null
    }

    @Synchronized
    override fun registerMsgEffectsHelper(helper: IMKitMsgEffectsHelper) {
        mEffectsHelper = helper
        // The old default is dropped without a release call, so a later unregister leads to a
        // fresh DefaultMessageEffectsHelper.
        defaultEffectsHelper = null
    }

    @Synchronized
    override fun registerMsgParserHelper(helper: IMKitMessageParserHelper) {
        mParserHelper = helper
        // Because this default is cleared, unregistering later makes messageParserHelper build a
        // new instance rather than reuse the old one.
        defaultParserHelper = null
    }

    override fun registerTimeHelper(helper: IMKitTimeHelper) {
        mTimeHelper = helper
    }

    @Synchronized
    override fun registerUploadAttachmentHelper(helper: IMKitUploadAttachmentHelper) {
        mUploadHelper = helper
    }

    @Synchronized
    fun timeHelper(): IMKitTimeHelper? {
        return mTimeHelper
    }

    @Synchronized
    override fun unregisterChatRoomHelper() {
        mChatRoomHelper = null
    }

    @Synchronized
    override fun unregisterLoadAttachmentHelper() {
        if (mDownloadHelper != null) {
            // The helper is released here, and downloadHelper then falls back to the cached
            // default or creates one.
            mDownloadHelper!!.release()
        }
        mDownloadHelper = null
    }

    @Synchronized
    override fun unregisterMsgParserHelper() {
        mParserHelper = null
    }

    @Synchronized
    override fun unregisterTimeHelper() {
        mTimeHelper = null
    }

    @Synchronized
    override fun unregisterTransientHelper() {
        // Clears the effects slot, so messageEffectsHelper returns its default from then on.
        mEffectsHelper = null
    }

    @Synchronized
    override fun unregisterUploadAttachmentHelper() {
        mUploadHelper = null
    }

    @Synchronized
    fun uploadHelper(): IMKitUploadAttachmentHelper? {
        return mUploadHelper
    }
}
