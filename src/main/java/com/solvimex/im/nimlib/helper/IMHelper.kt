/*
 * Builds and sends chat messages for an IMConversation, and reads display data back out of
 * messages. Each create* extension asks MessageBuilder for a message tied to the conversation's id
 * and then sets its receiver to the conversation's receiverId. Each send* extension does the same,
 * hands the message to IMClientManager's message service, and returns that same instance so the
 * caller can track it. System "alert" messages are read through isSysAlert, which gates every
 * alert accessor; getSysAlertClickableRange also calls getSysAlert to clamp its range to the alert
 * text. setResize and setResizeForGif size a view's layout params for media bubbles and then call
 * requestLayout.
 */
package com.solvimex.im.nimlib.helper

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.text.TextUtils
import android.view.View

import androidx.annotation.ColorInt
import androidx.collection.ArrayMap

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitAudioMessage
import com.solvimex.im.nim.message.IMKitCustomMessage
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitEventMessage
import com.solvimex.im.nim.message.IMKitExtensionMessage
import com.solvimex.im.nim.message.IMKitGiftMessage
import com.solvimex.im.nim.message.IMKitImageMessage
import com.solvimex.im.nim.message.IMKitLinkMessage
import com.solvimex.im.nim.message.IMKitMediaMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitStickerMessage
import com.solvimex.im.nim.message.IMKitSysMessage
import com.solvimex.im.nim.message.IMKitTextMessage
import com.solvimex.im.nim.message.utils.MessageBuilder
import com.solvimex.im.nimlib.R
import com.solvimex.im.nimlib.utils.getString

import java.util.regex.Pattern

class IMHelper {
    companion object {
        /**
         * The alert accessors below look up these keys in IMKitSysMessage.extra, and only after
         * isSysAlert has accepted the message.
         */
        const val SYS_EXTRAS_TYPE = "alert_type";
        const val SYS_EXTRAS_CONTENT = "content";
        const val SYS_EXTRAS_CLOSABLE = "closable";      //是否可关闭
        const val SYS_EXTRAS_CLICK_ACTION = "click_action";  //点击区域动作
        const val SYS_EXTRAS_CLICK_HIGHLIGHT = "click_color"; //点击区域的文字高亮
        const val SYS_EXTRAS_CLICK_RANGE = "click_range"; //点击的区域，"num-num"的格式

        /**
         * Matches only "#" followed by six or eight uppercase hex digits, so a lowercase value
         * such as "#ff00aa" fails here and getSysAlertClickableColor returns 0 for it.
         */
        private val SYS_ALERT_CLICK_COLOR_PATTERN = Pattern.compile("^#([0-9A-F]{6}|[0-9A-F]{8})$");
        /**
         * Matches two runs of decimal digits joined by a single hyphen, such as "3-10". Signs,
         * spaces or a third part fail the match.
         */
        private val SYS_ALERT_CLICK_RANGE_PATTERN = Pattern.compile("^\\d+-\\d+$");

        @JvmStatic
        fun IMConversation.createAudioMessage(localPath: String, duration: Long): IMKitAudioMessage {
            // MessageBuilder is given only the conversation id, so the receiver has to be set
            // afterwards; every create* and send* helper below repeats this step.
            val message = MessageBuilder.createAudioMessage(conversationId, localPath, duration);
            message.receiver = receiverId;
            return message;
        }

        @JvmStatic
        fun IMConversation.createCustomMessage(type: String): IMKitCustomMessage {
            // The builder takes the type first and the conversation id second, which is the
            // reverse of the other builders.
            val message = MessageBuilder.createCustomMessage(type, conversationId);
            message.receiver = receiverId;
            return message;
        }

        @JvmStatic
        fun IMConversation.createDialMessage(voiceId: String, action: String, extType: String = "dial"): IMKitDialMessage {
            val message = MessageBuilder.createDialMessage(conversationId, voiceId, action, extType);
            message.receiver = receiverId;
            return message;
        }

        @JvmStatic
        fun IMConversation.createEventMessage(action: String): IMKitEventMessage {
            val message = MessageBuilder.createEventMessage(conversationId, action);
            message.receiver = receiverId;
            return message;
        }

        @JvmStatic
        fun IMConversation.createEventMessage(action: String, json: JSONObject): IMKitEventMessage {
            val message = MessageBuilder.createEventMessage(conversationId, action, json);
            message.receiver = receiverId;
            return message;
        }

        @JvmStatic
        fun IMConversation.createExtensionMessage(extType: String, extText: String?): IMKitExtensionMessage {
            val message = MessageBuilder.createExtensionMessage(conversationId, extType);
            message.receiver = receiverId;
            // A null extText is stored as an empty string, so the extension text is never set to
            // null.
            message.setExtText(if (extText == null) "" else extText);
            return message;
        }

        @JvmStatic
        fun IMConversation.createGiftMessage(gift: IMKitGiftMessage.GiftMsgBean): IMKitGiftMessage {
            val message = MessageBuilder.createGiftMessage(conversationId, gift);
            message.receiver = receiverId;
            return message;
        }

        @JvmStatic
        fun IMConversation.createImageMessage(localPath: String): IMKitImageMessage {
            // The width and height come from getFileSize, which reads only the image header. If
            // the file cannot be decoded, both values are -1.
            val message = MessageBuilder.createImageMessage(conversationId, localPath, getFileSize(localPath));
            message.receiver = receiverId;
            return message;
        }

        @JvmStatic
        fun IMConversation.createImageMessage(localPath: String, size: IntArray): IMKitImageMessage {
            // size is read as width at index 0 and height at index 1. An array shorter than two
            // throws ArrayIndexOutOfBoundsException.
            val message = MessageBuilder.createImageMessage(conversationId, localPath, size[0], size[1]);
            message.receiver = receiverId;
            return message;
        }

        @JvmStatic
        fun IMConversation.createLinkMessage(share: String): IMKitLinkMessage {
            val message = MessageBuilder.createLinkMessage(conversationId, share);
            message.receiver = receiverId;
            return message;
        }

        @JvmStatic
        fun IMConversation.createMagicTextMessage(text: String, map: ArrayMap<String, Any>): IMKitTextMessage {
            val message = MessageBuilder.createTextMessage(conversationId, text);
            message.receiver = receiverId;
            // This builds a plain text message and then attaches the map through setExtPropsText.
            message.setExtPropsText(map);
            return message;
        }

        @JvmStatic
        fun IMConversation.createStickerMessage(url: String, thumbUrl: String?): IMKitStickerMessage {
            // thumbUrl may be null and is passed to the builder unchanged.
            val message = MessageBuilder.createStickerMessage(conversationId, url, thumbUrl);
            message.receiver = receiverId;
            return message;
        }

        @JvmStatic
        fun IMConversation.createStickerMessage(url: String, thumbUrl: String?, width: Int, height: Int): IMKitStickerMessage {
            val message = MessageBuilder.createStickerMessage(conversationId, url, thumbUrl, width, height);
            message.receiver = receiverId;
            return message;
        }

        @JvmStatic
        fun IMConversation.createSysMessage(action: String): IMKitSysMessage {
            val message = MessageBuilder.createSysMessage(conversationId, action);
            message.receiver = receiverId;
            return message;
        }

        @JvmStatic
        fun IMConversation.createTextMessage(text: String): IMKitTextMessage {
            val message = MessageBuilder.createTextMessage(conversationId, text);
            message.receiver = receiverId;
            return message;
        }

        /**
         * Non-alert messages also yield "", so callers cannot tell "not an alert" apart from
         * "alert without an action".
         */
        @JvmStatic
        fun getAlertClickAction(message: IMKitSysMessage): String {
            // An empty string is returned when an alert's extra has no click_action entry.
            return if (!isSysAlert(message)) "" else message.extra.getString(SYS_EXTRAS_CLICK_ACTION) ?: "";
        }

        /**
         * 获取消息的内容 当为文件或分享消息时候，统一返回文件的地址，否则返回文本的内容
         */
        @JvmStatic
        fun getContent(message: IMKitMessage): String {
            return if (message is IMKitMediaMessage) {
                message.srcUrl;
            } else if (message is IMKitLinkMessage) {
                message.shareContent;
            } else {
                message.content;
            }
        }

        @JvmStatic
        @JvmOverloads
        fun getContentWithRecall(message: IMKitMessage, defaultReceiver: String = getString(R.string.message_adapter_the_other_recall_message), defaultSender: String = getString(R.string.message_adapter_u_recall_a_message)): String {
            // A message that has not been recalled returns its normal content unchanged.
            if (!message.hasRecall()) {
                return message.content;
            }
            // An empty recallContent counts as absent. For example, a recalled self-sent message
            // with recallContent "" returns defaultSender.
            val recallContent = message.recallContent.takeIf { it.isNotEmpty() }
            return recallContent ?: when (message.isSelfSend()) {
                true -> defaultSender;
                else -> defaultReceiver;
            }
        }

        @JvmStatic
        fun getFileSize(pathName: String): IntArray {
            val options = BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile reads only the header and fills outWidth and
            // outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pathName, options);
            // The order is width then height, which is the order createImageMessage expects.
            return intArrayOf(options.outWidth, options.outHeight);
        }

        @JvmStatic
        fun getSysAlert(message: IMKitSysMessage): String {
            if (!isSysAlert(message)) {
                return "";
            }
            // Message content takes priority. The extra's content is used only when the content is
            // empty, and the !! throws if that entry is also missing.
            return if (message.content.isEmpty()) message.extra.getString(SYS_EXTRAS_CONTENT)!! else message.content;
        }

        @JvmStatic
        @ColorInt
        fun getSysAlertClickableColor(message: IMKitSysMessage): Int {
            if (!isSysAlert(message)) {
                return 0;
            }
            val color = message.extra.getString(SYS_EXTRAS_CLICK_HIGHLIGHT);
            // A null, empty or non-matching value falls through to 0, the same value as
            // Color.TRANSPARENT.
            if (!TextUtils.isEmpty(color) && SYS_ALERT_CLICK_COLOR_PATTERN.matcher(color).matches()) {
                try {
                    // If parseColor still rejects the string, the empty catch lets it reach the
                    // final return 0.
                    return Color.parseColor(color);
                } catch (e: IllegalArgumentException) {
                }
            }
            return 0;
        }

        @JvmStatic
        fun getSysAlertClickableRange(message: IMKitSysMessage): Point? {
            if (!isSysAlert(message)) {
                return null;
            }
            val rangeText = message.extra.getString(SYS_EXTRAS_CLICK_RANGE);
            if (!TextUtils.isEmpty(rangeText) && SYS_ALERT_CLICK_RANGE_PATTERN.matcher(rangeText).matches()) {
                // The pattern already guarantees exactly two parts, so the size check below only
                // guards the split.
                val ranges = rangeText.split("-");
                if (ranges.size != 2) {
                    return null;
                }
                // The range is checked against the text getSysAlert would display, which is either
                // the content or the extra's content.
                val alertMsgLength = getSysAlert(message).length;
                // \d+ allows any number of digits, so a value beyond Int range makes toInt throw
                // NumberFormatException.
                val start = ranges[0].toInt();
                val end = ranges[1].toInt();
                // Example: for alert text "Tap here to view" (length 16), "5-30" gives Point(5,
                // 16) because end is clamped to the length. "20-25" gives null because start is
                // not below 16, and "7-7" gives null because start is not below end.
                return if (start < alertMsgLength && start < end) Point(start, if (end > alertMsgLength) alertMsgLength else end) else null;
            }
            return null;
        }

        @JvmStatic
        fun getSysAlertType(message: IMKitSysMessage): String {
            // For an alert, the !! throws when the extra has no alert_type entry.
            return if (!isSysAlert(message)) "" else message.extra.getString(SYS_EXTRAS_TYPE)!!;
        }

        @JvmStatic
        fun isSysAlert(message: IMKitSysMessage): Boolean {
            // The comparison is exact and case-sensitive. A null action compares unequal, so the
            // result is false.
            return "alert" == message.action;
        }

        @JvmStatic
        fun IMConversation.sendAudioMessage(localPath: String, duration: Long): IMKitAudioMessage {
            val message = MessageBuilder.createAudioMessage(conversationId, localPath, duration);
            message.receiver = receiverId;
            // The receiver is set before sending. The returned object is the same instance that
            // was given to the message service.
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendCustomMessage(type: String): IMKitCustomMessage {
            val message = MessageBuilder.createCustomMessage(type, conversationId);
            message.receiver = receiverId;
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendDialMessage(voiceId: String, action: String): IMKitDialMessage {
            // Unlike createDialMessage, no extType is passed here, so whatever the builder's own
            // overload uses applies.
            val message = MessageBuilder.createDialMessage(conversationId, voiceId, action);
            message.receiver = receiverId;
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendEventMessage(action: String): IMKitEventMessage {
            val message = MessageBuilder.createEventMessage(conversationId, action);
            message.receiver = receiverId;
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendEventMessage(action: String, json: JSONObject): IMKitEventMessage {
            val message = MessageBuilder.createEventMessage(conversationId, action, json);
            message.receiver = receiverId;
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendEventMessageWithCallback(action: String, callback: RequestCallback<IMKitMessage>): IMKitEventMessage {
            val message = MessageBuilder.createEventMessage(conversationId, action);
            message.receiver = receiverId;
            // This variant always passes false for notify and reports the outcome through
            // callback.
            IMClientManager.instance.messageService.sendMessage(message, false, callback);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendExtensionMessage(extType: String, extText: String?): IMKitExtensionMessage {
            val message = MessageBuilder.createExtensionMessage(conversationId, extType);
            message.receiver = receiverId;
            message.setExtText(if (extText == null) "" else extText);
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendGiftMessage(gift: IMKitGiftMessage.GiftMsgBean): IMKitGiftMessage {
            val message = MessageBuilder.createGiftMessage(conversationId, gift);
            message.receiver = receiverId;
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendImageMessage(localPath: String): IMKitImageMessage {
            // The dimensions come from getFileSize, exactly as in createImageMessage.
            val message = MessageBuilder.createImageMessage(conversationId, localPath, getFileSize(localPath));
            message.receiver = receiverId;
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendImageMessage(localPath: String, size: IntArray): IMKitImageMessage {
            // size must hold width and height at indexes 0 and 1, as in the matching create
            // overload.
            val message = MessageBuilder.createImageMessage(conversationId, localPath, size[0], size[1]);
            message.receiver = receiverId;
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendLinkMessage(share: String): IMKitLinkMessage {
            val message = MessageBuilder.createLinkMessage(conversationId, share);
            message.receiver = receiverId;
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendStickerMessage(url: String, thumbUrl: String?): IMKitStickerMessage {
            val message = MessageBuilder.createStickerMessage(conversationId, url, thumbUrl);
            message.receiver = receiverId;
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendStickerMessage(url: String, thumbUrl: String?, width: Int, height: Int): IMKitStickerMessage {
            val message = MessageBuilder.createStickerMessage(conversationId, url, thumbUrl, width, height);
            message.receiver = receiverId;
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendSysMessage(action: String): IMKitSysMessage {
            val message = MessageBuilder.createSysMessage(conversationId, action);
            message.receiver = receiverId;
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        @JvmStatic
        fun IMConversation.sendTextMessage(text: String): IMKitTextMessage {
            val message = MessageBuilder.createTextMessage(conversationId, text);
            message.receiver = receiverId;
            IMClientManager.instance.messageService.sendMessage(message);
            return message;
        }

        /**
         * When faker is true, the message is only stored locally through saveMessageToLocal and is
         * not sent. notify is forwarded on both paths.
         */
        @JvmStatic
        @JvmOverloads
        fun sendMessage(message: IMKitMessage, faker: Boolean = false, notify: Boolean = false): IMKitMessage {
            if (faker) {
                IMClientManager.instance.messageService.saveMessageToLocal(message, notify);
            } else {
                IMClientManager.instance.messageService.sendMessage(message, notify);
            }
            return message;
        }

        @JvmStatic
        fun sendMessage(message: IMKitMessage, notify: Boolean, callback: RequestCallback<IMKitMessage>) {
            // The result arrives only through callback; this overload returns nothing.
            IMClientManager.instance.messageService.sendMessage(message, notify, callback);
        }

        @JvmStatic
        fun setResize(layout: View, message: IMKitMediaMessage): IntArray {
            // 75dp serves both as the placeholder for unknown dimensions and as the minimum side
            // of the result.
            val limitSize = ConvertUtils.dp2px(75f);
            // The placeholder is written back into the message, so later reads of width and height
            // see 75dp instead of 0 or a negative value.
            if (message.width <= 0) {
                message.width = limitSize;
            }
            if (message.height <= 0) {
                message.height = limitSize;
            }
            // Height is capped at a third of the screen height, width at the app width divided by
            // 2.5, and neither exceeds the media's own size.
            val maxHeight = Math.min(ScreenUtils.getScreenHeight() / 3f, message.height.toFloat()).toInt();
            val maxWidth = Math.min(ScreenUtils.getAppScreenWidth() / 2.5f, message.width.toFloat()).toInt();
            var targetWidth = maxWidth;
            // The image is first fitted to maxWidth, keeping its aspect ratio. Example: with a
            // 1080px app width and 2340px screen height, a 1000x2000 image gives maxWidth 432 and
            // maxHeight 780. Then targetHeight is 864, which exceeds 780, so it becomes 780 and
            // the width becomes 390.
            var targetHeight = (targetWidth * 1f / message.width * message.height).toInt();
            if (targetHeight > maxHeight) {
                targetHeight = maxHeight;
                targetWidth = (targetHeight * 1f / message.height * message.width).toInt();
            }
            // Each side is raised to at least limitSize separately, so a very thin image can lose
            // its aspect ratio here.
            val size = intArrayOf(Math.max(targetWidth, limitSize), Math.max(targetHeight, limitSize));
            layout.layoutParams.width = size[0];
            layout.layoutParams.height = size[1];
            // requestLayout is needed so the new layoutParams values take effect on the next
            // layout pass.
            layout.requestLayout();
            return size;
        }

        @JvmStatic
        fun setResizeForGif(layout: View, message: IMKitMediaMessage): IntArray {
            // Unlike setResize, nothing here replaces zero or negative dimensions, and 100dp is an
            // upper bound rather than a minimum.
            val limitSize = ConvertUtils.dp2px(100f);
            val width = message.width;
            val height = message.height;

            val result = IntArray(2);
            // The longer side is scaled down to limitSize using integer math, multiplying before
            // dividing. With a limit of 300px, 600x200 becomes 300x100 and 200x600 becomes
            // 100x300.
            if (width > limitSize || height > limitSize) {
                // The divisor is always the larger side, which exceeds limitSize in this branch,
                // so the division never divides by zero.
                if (width >= height) {
                    result[0] = limitSize;
                    result[1] = limitSize * height / width;
                } else {
                    result[0] = limitSize * width / height;
                    result[1] = limitSize;
                }
            } else {
                // GIFs within the limit keep their own size, including zero or negative values
                // taken from the message.
                result[0] = width;
                result[1] = height;
            }

            layout.layoutParams.width = result[0];
            layout.layoutParams.height = result[1];
            layout.requestLayout();
            return result;
        }
    }
}
