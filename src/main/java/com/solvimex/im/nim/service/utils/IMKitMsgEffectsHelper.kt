/*
 * Base class of overridable hooks that decide how an IMKitMessage affects its conversation:
 * whether it is transient, group or self-sent, whether the preview may change, what preview text
 * to show and which push options to attach. Scene conversion maps scene names to numeric codes and
 * back. Preview text is chosen from the recall state first, then from the message type code. Types
 * not handled fall back to an unsupported-type label.
 */
package com.solvimex.im.nim.service.utils

import android.net.Uri
import android.text.TextUtils

import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitExtensionMessage
import com.solvimex.im.nim.message.IMKitLinkMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.IMKitMsgPushOption
import com.solvimex.im.nim.utils.allNotEquals
import com.solvimex.im.nim.utils.isTransient

abstract class IMKitMsgEffectsHelper {

  /**
   * By default every message may override transient handling; subclasses can narrow this.
   */
  open fun onOverrideTransient(message: IMKitMessage): Boolean {
    return true
  }

  open fun isTransient(message: IMKitMessage): Boolean {
    return message.isTransient()
  }

  open fun isGroupMessage(message: IMKitMessage): Boolean {
    // The result comes from allNotEquals against -1, 1, 13, 10 and 11. Of these, 1 and 13 are what
    // convertSceneFromInt gives for "single" and "blind", and -1 is its result for unknown names.
    return message.sceneFrom.allNotEquals(-1, 1, 13, 10, 11)
  }

  open fun conversationNeedUpdatePreview(conversation: IMConversation)  : Boolean{
     // By default no conversation asks for a preview refresh on its own.
     return false
   }


  open fun msgIsSelfSend(message: IMKitMessage) : Boolean{
    return message.isSelfSend()
  }

  open fun canUpdateConversationPreview(message: IMKitMessage) : Boolean {
    // By default, transient messages never change the conversation preview.
    return !message.isTransient()
  }

  /**
   * 场景转换
   */
  open fun convertSceneFromInt(sceneFrom: String): Int {
    return when (sceneFrom) {
      "single" -> 1
      "street" -> 5
      "voiceParty" -> 3
      "streetParty" -> 4
      "party" -> 6
      "1v1" -> 7
      "room" -> 8
      "textParty" -> 12
      "blind" -> 13

      else -> {
        // isDigitsOnly is true for an empty string, so the isNotEmpty check keeps "" at -1 instead
        // of passing it to toInt. For example, "42" gives 42 and "abc" gives -1, while a digit
        // string beyond Int range makes toInt throw.
        if (sceneFrom.isNotEmpty() && TextUtils.isDigitsOnly(sceneFrom)) {
          sceneFrom.toInt()
        } else {
          -1
        }
      }
    }
  }

  /**
   * This is not an exact inverse of convertSceneFromInt: unmapped codes such as 2 or -1 come back
   * as their decimal text, so the result is never null despite the nullable type.
   */
  open fun convertSceneFromText(sceneFrom: Int): String? {
    val sceneStr = when (sceneFrom) {
      1 -> "single"
      5 -> "street"
      4 -> "streetParty"
      3 -> "voiceParty"
      6 -> "party"
      7 -> "1v1"
      8 -> "room"
      12 -> "textParty"
      13 -> "blind"

      else -> {
        sceneFrom.toString()
      }
    }
    return sceneStr
  }

  open fun previewContentFromMessage(message: IMKitMessage): String {
    // Recall takes precedence over type. An empty recallContent yields a notice that depends on
    // who sent the message; otherwise the stored recall text is shown as is.
    if (message.hasRecall()) {
      if (message.recallContent.isEmpty()) {
        if (msgIsSelfSend(message)) {
          return "你撤回了一条消息"
        } else {
          return "对方撤回了一条消息"
        }
      } else {
        return message.recallContent
      }
    }
    return when (message.type) {
      "150", "151" -> {
        //外部邀请
        return "[邀请]"
      }
      "310" -> {
        //关系邀请
        return "[关系邀请]"
      }
      "311" -> {
        //解除关系
        return "[解除关系]"
      }
      "system", "152", "305", "666" -> {
        //系统提示
        return "[系统提示]"
      }
      "101", "108", "303", "304" -> {
        //消息
        return  message.content
      }
      "102" -> {
        //语音
        return "[语音]"
      }
      "103" -> {
        //图像
        return "[图片]"
      }
      "104" -> {
        //直播间分享
        return "[直播间分享]"
      }
      "110", "301" -> {
        //礼物
        return "[礼物]"
      }
      "video" -> {
        //视频
        return "[视频]"
      }
      "sticker" -> {
        //动态表情
        return "[动态表情]"
      }
      "307" -> {
        //达人订单邀请
        return "[达人订单邀请]"
      }
      "extension" -> {
        // Assumes messages of type "extension" are IMKitExtensionMessage instances, since the cast
        // throws for any other class. Unknown ext types get the unsupported label.
        when ((message as IMKitExtensionMessage).getExtType()) {
          "dial" -> {
            //音频
            return "[语音通话]"
          }
          "310" -> {
            //关系邀请
            return "[关系邀请]"
          }
          "311" -> {
            //解除关系
            return "[解除关系]"
          }
          "gift" -> {
            //礼物
            return "[礼物]"
          }
          "party_gift" -> {
            //礼物
            return "[派对礼物]"
          }
          else -> {
            return "[该版本不支持此类型消息]"
          }
        }
      }
      "111" -> {
        // Share links are classified by URI host, so a host of "family" yields the family label.
        // The cast assumes messages of type "111" are IMKitLinkMessage instances.
        val uri = Uri.parse((message as IMKitLinkMessage).shareContent)
        when (uri.host) {
          //派对
          "party2" , "party" -> {
            return "[分享派对]"
          }
          "family" -> {
            return "[分享派对家族]"
          }
          "topic" -> {
            // topicType 为 2 时是活动，其余为话题
            val topicType = uri.getQueryParameter("topicType")
            // The null, empty and digit checks keep toInt from throwing on missing or non-numeric
            // values; "02" also parses to 2.
            if (topicType != null && topicType.isNotEmpty() && TextUtils.isDigitsOnly(topicType) && topicType.toInt() == 2) {
              return "[分享活动]"
            }
            return "[分享话题]"
          }
          //街区
          "street" -> {
            return "[分享街区]"
          }
          else -> {
            return "[该版本不支持此类型消息]"
          }

        }
      }
      else -> {
        "[该版本不支持此类型消息]"
      }
    }
  }

  /**
   * No push options by default; subclasses may return an IMKitMsgPushOption instead.
   */
  open fun providePushOptions(message: IMKitMessage): IMKitMsgPushOption? {
    return null
  }
}
