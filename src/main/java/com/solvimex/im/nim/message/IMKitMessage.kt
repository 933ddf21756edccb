/*
 * Abstract serializable base for chat messages that stores addressing fields, bit-packed state and
 * option flags, JSON extension properties and a local extras map. Send state occupies the low
 * three bits of states, while read, recall, delete and similar markers use higher bits. Direction
 * is computed from the current account on each read until resolveDirectionIfNeeded stores it.
 * updateToDb resolves direction, validates the message, then either records a send failure or
 * hands the message to the data manager and optionally dispatches a status change. Recall text is
 * packed into a single content string with a delimiter and split apart again when parsed.
 */
package com.solvimex.im.nim.message

import androidx.annotation.IntDef
import androidx.collection.ArrayMap
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.utils.isGroupMessage
import com.solvimex.im.nim.utils.markRecallMessage
import com.solvimex.im.nim.utils.updateConversation
import java.io.ObjectInputStream
import java.io.Serializable
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.Transient

abstract class IMKitMessage(type: String, conversationId: String) : Serializable {

  var type: String
  var conversationId: String
  var sender: String
  var rtcFlag: String
  var receiver: String
  var content: String
  var recallContent: String
    internal set
  var messageId: String
  var sceneFrom: Int
    internal set
  private var extPropsObject: Any? = null
  var anchor: String? = null

  // When unset, the direction is derived from whether the current account sent the message.
  internal var direct: Int = 0
    get() {
      if (field == Direction.UNSPECIFIED) {
        // If the account lookup throws, the stored value (UNSPECIFIED) is returned. The getter
        // never writes the field, so the lookup repeats on every read.
        try {
          return if (sender == IMCoreKitManager.instance.getIMContext()?.account) {
            Direction.SEND
          } else {
            Direction.RECEIVE
          }
        } catch (e: Exception) {
        }
      }
      return field
    }

  internal var states: Int = 0
  private var flags = 0
  /**
   * Defaults to 3; setProtocolVersion ignores negative values.
   */
  private var verProtocol: Int = 3
  private var extrasMap: ArrayMap<String, Any?>? = null
  var receiveTimestamp = 0L
    internal set

  @Transient
  var fromHistorySync = false
  var isWelcome: Boolean? = null
  @Transient
  var fromIncomingTransport = false
    internal set

  var roomId: String
  @JvmField
  var transient: Boolean = false
  @Transient
  var sourceTransportId: String = ""
  var triggerDSF: Boolean = false
  var remindUser: JSONObject? = null
  var user:JSONObject?=null
  var chatType: Int = -1
  var pushOptions: Int = 0
  var sendTs:Long=0L

  /**
   * Every requested bit must be set: with states 0x420, a mask of 0x400 gives true but 0x401 gives
   * false.
   */
  fun hasStateFlag(states: Int) = (this.states and states) == states
  internal fun addStateFlags(states: Int) {
    this.states = this.states or states
  }

  fun addFlags(@MsgFlag flags: Int) {
    this.flags = this.flags or flags
  }

  init {
    this.type = type
    this.conversationId = conversationId
    sender = ""
    rtcFlag = ""
    receiver = ""
    content = ""
    recallContent = ""
    messageId = ""
    sceneFrom = -1
    roomId = ""
  }

  private fun readObject(input: ObjectInputStream) {
    input.defaultReadObject()
    sourceTransportId = ""
  }

  override fun toString(): String {
    return "IMKitMessage(type='$type', conversationId='$conversationId', sender='$sender', " +
      "receiver='$receiver', messageId='$messageId', sceneFrom=$sceneFrom, " +
      "content=$content, triggerDSF=$triggerDSF" + " roomId=$roomId)"
  }

  /**
   * Identity depends only on the concrete class, messageId and conversationId; content and state
   * are ignored, so an updated copy still equals the original.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as IMKitMessage

    if (messageId != other.messageId) return false
    if (conversationId != other.conversationId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = messageId.hashCode()
    result = 31 * result + conversationId.hashCode()
    return result
  }

  internal open fun setProtocolVersion(ver: Int) {
    if (ver >= 0) {
      verProtocol = ver
    }
  }

  /**
   * A null or empty argument keeps the current recallContent.
   */
  internal fun fmtRecallContent(recallContent: String?) {
    if (recallContent == null || recallContent.isEmpty()) {
      return
    }
    this.recallContent = recallContent
  }

  /**
   * For example, content "hi" with recallContent "r" yields "hi", then RECALL_DELIMITER, then "r".
   */
  internal open fun generateCompatContent(): String {
    if (!this.hasRecall()) {
      return this.content
    }
    return String.format(RECALL_CONVERT_PATTERN, this.content, this.recallContent)
  }

  /**
   * Splits at the first delimiter. If there is no delimiter, the whole value becomes recallContent
   * and content is left unchanged.
   */
  internal open fun parseCompatContent(value: String) {
    if (!this.hasRecall()) {
      this.content = value
      return
    }
    val index = value.indexOf(RECALL_DELIMITER)
    var result = if (index > -1) {
      this.content = value.substring(0,index)
      this.recallContent = value.substring(index + RECALL_DELIMITER.length)
    } else null
    if(result==null){
      this.recallContent = value
    }
  }

  fun setExtPropsText(extras: Any?) {
    this.extPropsObject = extras
  }

  /**
   * A stored Map is wrapped in a new JSONObject, and a stored JSONObject is returned as is. Any
   * other type, or nothing stored, gives null.
   */
  fun getExtPropsJSONObject(): JSONObject? {
    when (val extPropsObject = this.extPropsObject) {
      is Map<*, *> -> {
        return JSONObject(extPropsObject as Map<String, Any>)
      }
      is JSONObject -> {
        return extPropsObject
      }
    }
    return null
  }

  /**
   * Serialized with fastjson; null when nothing is stored.
   */
  internal fun getExtPropsText(): String? = extPropsObject?.let {
    JSON.toJSONString(it)
  }

  /**
   * Null or empty text leaves the previous value in place.
   */
  internal fun parseExtPropsJson(extras: String?) {
    if (extras == null || extras.isEmpty()) {
      return
    }
    extPropsObject = JSON.parseObject(extras)
  }

  /**
   * When nothing usable is stored, a new JSONObject is created and kept. Returns the key's
   * previous value.
   */
  fun putExtPropsValue(key: String, value: Any): Any? {
    var extPropsJSONObject = this.getExtPropsJSONObject()
    if (extPropsJSONObject == null) {
      extPropsJSONObject = JSONObject()
      this.extPropsObject = extPropsJSONObject
    }
    return extPropsJSONObject.put(key, value)
  }

  /**
   * The cast is unchecked, so a wrong T only fails where the caller uses the result.
   */
  fun <T> getExtPropsValue(key: String): T? {
    return getExtPropsJSONObject()?.get(key) as T?
  }

  /**
   * The default also applies when the key exists but holds null.
   */
  fun <T> getExtPropsValue(key: String, defaultValue: T): T {
    val extPropsValue: T? = getExtPropsValue<T>(key)
    return extPropsValue ?: defaultValue
  }

  /**
   * The map is created on first use, and null values are stored like any other value.
   */
  fun putExtras(key: String, extrasObject: Any?): Any? {
    if (this.extrasMap == null) {
      this.extrasMap = ArrayMap()
    }
    return this.extrasMap?.put(key, extrasObject)
  }

  fun getExtras(key: String): Any? {
    return this.extrasMap?.get(key)
  }

  fun <T> getTargetExtras(key: String): T? {
    return getExtras(key) as T?
  }

  fun <T> getTargetExtras(key: String, defaultValue: T): T {
    val targetExtras: T? = getTargetExtras<T>(key)
    return targetExtras ?: defaultValue
  }

  fun markReadState() {
    states = (states or MSG_STAT_MASK_READ)
  }

  fun hasRead(): Boolean {
    return states and MSG_STAT_MASK_READ == MSG_STAT_MASK_READ
  }

  internal fun isDeleted(): Boolean {
    return states and MSG_STAT_MASK_DELETE == MSG_STAT_MASK_DELETE
  }

  open fun isIllegalMsg(): Boolean {
    return states and MSG_HAS_ILLEGAL_WORD == MSG_HAS_ILLEGAL_WORD
  }

  fun markRecall() {
    addStateFlags(MSG_STAT_MASK_RECALL)
  }

  open fun hasRecall(): Boolean {
    return states and MSG_STAT_MASK_RECALL == MSG_STAT_MASK_RECALL
  }

  open fun isProhibited(): Boolean {
    return states and MSG_STAT_MASK_PROHIBITED == MSG_STAT_MASK_PROHIBITED
  }

  /**
   * Compares the whole states word with MSG_VIOLATION rather than testing bits, so any extra bit
   * makes this false.
   */
  fun isViolation(): Boolean {
    return states == MSG_VIOLATION
  }

  internal open fun hasTransient(): Boolean {
    return flags and FLAG_MSG_TRANSIENT == FLAG_MSG_TRANSIENT
  }

  internal open fun isTransient(): Boolean {
    return false
  }

  internal open fun isSpam(): Boolean {
    return flags and FLAG_MSG_SPAM == FLAG_MSG_SPAM
  }

  /**
   * Replaces only the low three send bits. For example, states 0x81 with status 3 becomes 0x83,
   * and other markers are kept.
   */
  open fun setSendStatus(@SendState status: Int): Int {
    this.states = (states and MSG_STAT_MASK_SEND.inv()) or status
    return this.states
  }

  fun getSendState() = states and MSG_STAT_MASK_SEND

  internal fun hasSendState(@SendState status: Int) = getSendState() == status

  /**
   * Compares the whole states word with zero, so any send state or marker bit makes this false.
   */
  fun isSuccess() = (states == 0)

  fun hasReadMeState() = hasStateFlag(MSG_STATE_MASK_READ_ME)

  fun markReadMeState() = addStateFlags(MSG_STATE_MASK_READ_ME)

  fun isSelfSend() = direct == Direction.SEND

  /**
   * Group messages are keyed by receiver. In one-to-one chats the key is the other party: receiver
   * for sent messages, sender for received ones.
   */
  fun getSessionId(): String {
    if (isGroupMessage(this)) {
      return receiver
    }
    return if (isSelfSend()) receiver else sender
  }

  fun getUpdateTime(): Long = sendTs

  fun recallMessage() {
    val coreKitManager = IMCoreKitManager.instance
    markRecallMessage(coreKitManager.getIMDataManager(),
      coreKitManager.getIMEventDispatcher(), this, null)
    // The conversation is refreshed after the recall marking has been applied.
    updateConversation(this.conversationId)
  }

  /**
   * Unlike the getter, this stores the result. An empty or unavailable account, including any
   * Throwable from the lookup, resolves to RECEIVE.
   */
  fun resolveDirectionIfNeeded() {
    if (direct != Direction.UNSPECIFIED) return
    val currentAccount = try {
      IMCoreKitManager.instance.getIMContext()?.account
    } catch (t: Throwable) {
      null
    }
    direct = if (currentAccount.isNullOrEmpty() || sender != currentAccount) {
      Direction.RECEIVE
    } else {
      Direction.SEND
    }
  }

  @JvmOverloads
  fun updateToDb(dispatch: Boolean = false) {
    this.resolveDirectionIfNeeded()
    if (!validateForDbWrite()) {
      this.setSendStatus(MSG_STATE_SEND_FAILURE)
      if (dispatch) {
        IMCoreKitManager.instance.getIMEventDispatcher()
          ?.dispatchMsgStatusChange(this)
      }
      return
    }
    IMCoreKitManager.instance.getIMDataManager()?.putMessage(this,
      SchedulerCallback(callback = {
        if (dispatch) {
          IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchMsgStatusChange(this)
        }
      }))
  }

  /**
   * Rejects messages without ids, sender identity or send time, or with oversized content
   * or extras, before they are written.
   */
  private fun validateForDbWrite(): Boolean {
    if (messageId.isBlank()) return false
    if (conversationId.isBlank()) return false
    if (sender.isBlank() && receiver.isBlank()) return false
    // A send time of zero or less counts as missing.
    if (sendTs <= 0L) return false
    // Limits count characters, so content of 8001 characters is rejected.
    if (content.length > MAX_CONTENT_LEN) return false
    val extText = getExtPropsText()
    // The size check runs on the fastjson text, so extension properties count by their serialized
    // length.
    if (extText != null && extText.length > MAX_EXTRAS_TEXT_LEN) return false
    return true
  }

  @IntDef(MSG_STATE_SENDING, MSG_STATE_SEND_FAILURE, MSG_STATE_SENT)
  annotation class SendState

  companion object {

    const val MSG_STATE_SENDING: Int = 1

    const val MSG_STATE_SEND_FAILURE: Int = 2

    const val MSG_STATE_SENT: Int = 3

    /**
     * Bit 10 sits above the send bits and the other markers, so it survives setSendStatus.
     */
    const val MSG_STATE_MASK_READ_ME: Int = 1 shl 10 // 0x400.

    const val FLAG_MSG_TRANSIENT = 1

    const val FLAG_MSG_SPAM = 2

    const val RECALL_DELIMITER = "\$\$\$^_^\$\$\$"

    const val RECALL_CONVERT_PATTERN = "%s$RECALL_DELIMITER%s"

    const val MSG_STAT_MASK_READ = 1 shl 7

    const val MSG_STAT_MASK_RESEND = 1 shl 3

    /**
     * The low three bits hold SENDING (1), SEND_FAILURE (2) or SENT (3). The marker masks start at
     * bit 3.
     */
    const val MSG_STAT_MASK_SEND = 0x07

    const val MSG_STAT_MASK_RECALL = (1 shl 5)

    const val MSG_HAS_ILLEGAL_WORD = 1 shl 4

    const val MSG_STAT_MASK_PROHIBITED = 1 shl 9

    const val MSG_STAT_MASK_DELETE = 1 shl 11 // 0x800.

    const val MSG_MUTED = 2013

    const val MSG_VIOLATION = 2015

    const val OPTION_PUSH_NO_CONFIG = 0

    const val OPTION_PUSH_FORCE_ENABLE = 1

    const val OPTION_PUSH_CONFIG_CUSTOM = 2

  }

  /**
   * These are instance properties rather than companion constants, and validateForDbWrite reads
   * them.
   */
  private val MAX_CONTENT_LEN = 8000
  private val MAX_EXTRAS_TEXT_LEN = 32000

  /**
   * Checks arguments to addFlags; values are meant to be OR-ed together.
   */
  @IntDef(FLAG_MSG_TRANSIENT, FLAG_MSG_SPAM)
  @Target(AnnotationTarget.VALUE_PARAMETER)
  @Retention(AnnotationRetention.SOURCE)
  annotation class MsgFlag

}

/*-------------Message Direction-------------*/
@IntDef(Direction.UNSPECIFIED, Direction.SEND, Direction.RECEIVE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class Direction {
  companion object {
    /**
     * Matches the default value of direct, so a new message starts unresolved.
     */
    const val UNSPECIFIED = 0

    const val SEND = 1

    const val RECEIVE = 2
  }
}
