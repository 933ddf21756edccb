package cn.ixtelix.uki.nim.message

import androidx.annotation.IntDef
import androidx.collection.ArrayMap

import cn.ixtelix.uki.nim.core.IMCoreKit
import cn.ixtelix.uki.nim.listener.SchedulerCallback
import cn.ixtelix.uki.nim.utils.isGroupMessage
import cn.ixtelix.uki.nim.utils.markRecallMessage
import cn.ixtelix.uki.nim.utils.updateConversation

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

import java.io.Serializable

/**
 * im消息基类
 */
abstract class IMKitMessage(var type: String, var conversationId: String) : Serializable {

    /**
     * 用户信息
     */
    var user: JSONObject? = null

    /**
     * 消息锚点
     */
    var anchor: String? = null


    /**
     * 发送方（发送人）
     */
    var sender: String = ""

    /**
     * 接收者
     */
    var receiver: String = ""

    /**
     * 消息内容
     */
    var content: String = ""


    /**
     * 消息撤回内容
     */
    var recallContent: String = ""
        internal set

    /**
     * 消息id
     */
    var messageId: String = ""

    /**
     * 消息来源
     */
    var sceneFrom = -1
        internal set

    /**
     * 是否为欢迎消息
     */
    var isWelcome: Boolean? = null

    /**
     * 发送状态
     */
    @IntDef(MSG_STATE_SENDING, MSG_STATE_SEND_FAILURE, MSG_STATE_SENT)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SendState

    /**
     * 消息标识
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class MsgFlag

    /**
     * 消息状态位
     */
    internal var states = 0

    /**
     * 扩展属性
     */
    private var extPropsObject: Any? = null

    /**
     * 消息的附属属性，首次写入时创建
     */
    private var extrasMap: ArrayMap<String, Any?>? = null

    /**
     * 消息标识位：传输类消息、垃圾消息
     */
    private var flags = 0

    /**
     * 实时消息标记
     */
    var rtcFlag: String = ""

    /**
     * 消息的协议版本
     */
    private var verProtocol = 3

    /**
     * 消息的发送时间
     */
    var sendTs: Long = 0L

    /**
     * 消息接收方的时间戳
     */
    var receiveTimestamp: Long = 0L
        internal set

    /**
     * 会话类型
     */
    var chatType: Int = -1

    /**
     * 消息方向：1 为自己发送，2 为接收；未设置时按发送方推断
     */
    internal var direct: Int = 0
        get() {
            // Zero means the direction was never set, so it is inferred from whether sender
            // matches the current account. If reading the IM context throws, 0 is returned and
            // isSelfSend is false.
            if (0 == field) {
                try {
                    return if (sender == IMCoreKit.getIMContext().account) {
                        1
                    } else {
                        2
                    }
                } catch (e: Exception) {
                    // ignore exception
                }

            }
            return field
        }

    var remindUser: JSONObject? = null

    /**
     * 是否为传输类消息
     */
    @JvmField
    var transient_ = false

    /**
     * 消息推送控制
     */
    var pushOptions = OPTION_PUSH_NO_CONFIG


    /**
     * 包含扩展属性的json表达形式
     */
    val extPropsJSONObject: JSONObject?
        get() {
            // A JSONObject is itself a Map and goes through this branch too. Any other type, such
            // as a String set via setExtPropsText, reads as null.
            if (extPropsObject is Map<*, *>) {
                return JSONObject(extPropsObject as Map<String, Any>)
            }
            return extPropsObject as? JSONObject
        }

    /**
     * 添加消息标识
     */
    fun addFlags(@MsgFlag flag: Int) {
        // Flags are kept apart from states. FLAG_MSG_SPAM shares the value 0x02 with
        // MSG_STATE_SEND_FAILURE, but the two never mix.
        flags = flags or flag
    }

    /**
     * 是否为传输类消息
     */
    internal open val isTransient: Boolean
        get() = false

    internal fun addStateFlags(states: Int) {
        this.states = this.states or states
    }

    /**
     * 按messageId和conversationId判断是否为同一条消息
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the same runtime class, messageId and conversationId. Two messages with
        // an empty messageId in one conversation compare equal.
        if (javaClass != other?.javaClass) return false

        other as IMKitMessage

        if (messageId != other.messageId) return false
        if (conversationId != other.conversationId) return false

        return true
    }

    internal fun fmtRecallContent(content: String?) {
        // Null or empty input keeps the previous recall text.
        if (content.isNullOrEmpty()) return
        this.recallContent = content
    }

    /**
     * 兼容用，用于加消息撤回标识助记符
     */
    internal open fun generateCompatContent(): String {

        if (!hasRecall()) return content

        // Produces the form parseCompatContent splits: content, delimiter, recallContent.
        return String.format(RECALL_CONVERT_PATTERN, content, recallContent)

    }

    internal fun getExtPropsText(): String? {
        return if (extPropsObject != null) JSON.toJSONString(extPropsObject) else null
    }

    fun <T> getExtPropsValue(key: String): T? {
        // The cast is unchecked, so a wrong T fails where the value is used, not here.
        return extPropsJSONObject?.get(key) as T?
    }

    fun getExtras(key: String): Any? {

        return extrasMap?.get(key)

    }

    /**
     * 获取消息的发送状态
     * @see [MSG_STATE_SENDING]
     * @see [MSG_STATE_SEND_FAILURE]
     * @see [MSG_STATE_SENT]
     */
    fun getSendState(): Int {
        // Only the low three bits are kept, so states 35 yields 3 (MSG_STATE_SENT).
        return states and MSG_STAT_MASK_SEND
    }

    fun getSessionId(): String {
        // Group messages are keyed by receiver; one-to-one messages by the other party's account.
        if (isGroupMessage(this)) return receiver
        return if (isSelfSend) receiver else sender
    }

    fun <T> getTargetExtras(key: String): T? {

        return getExtras(key) as T?
    }


    /**
     * 获取消息更新时间
     */
    fun getUpdateTime(): Long {
        return sendTs
    }

    fun hasRead(): Boolean {
        // The infix `and` binds tighter than `==`, so this is a mask test.
        return states and MSG_STAT_MASK_READ == MSG_STAT_MASK_READ

    }

    fun hasReadMeState(): Boolean {
        return states and MSG_STATE_MASK_READ_ME == MSG_STATE_MASK_READ_ME
    }

    /**
     * 是否已撤回
     */
    open fun hasRecall(): Boolean {
        return states and MSG_STAT_MASK_RECALL == MSG_STAT_MASK_RECALL
    }

    /**
     * 是否为指定的发送状态
     */
    internal fun hasSendState(@SendState status: Int): Boolean {

        return getSendState() == status
    }

    /**
     * 判断states中是否包含指定的状态位
     */
    fun hasStateFlag(states: Int): Boolean {
        // True only when every bit of the argument is set. An argument of 0 always returns true.
        return this.states and states == states
    }

    /**
     * 是否为传输类消息
     * @see [FLAG_MSG_TRANSIENT]
     */
    internal open fun hasTransient(): Boolean {
        return flags and FLAG_MSG_TRANSIENT == FLAG_MSG_TRANSIENT
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so hash-based collections stay consistent.
        return messageId.hashCode() * 31 + conversationId.hashCode()
    }

    internal fun isDeleted(): Boolean {

        return states and MSG_STAT_MASK_DELETE == MSG_STAT_MASK_DELETE

    }

    /**
     * 是否是非法消息
     */
    open val isIllegalMsg: Boolean
        get() = states and MSG_HAS_ILLEGAL_WORD == MSG_HAS_ILLEGAL_WORD

    /**
     * 消息是否被禁止接收
     *
     */
    open val isProhibited: Boolean
        get() = states and MSG_STAT_MASK_PROHIBITED == MSG_STAT_MASK_PROHIBITED

    /**
     * 是否为自己的发送消息
     */
    val isSelfSend: Boolean
        get() {

            return direct == 1

        }

    /**
     * 是否为垃圾消息
     */
    internal open val isSpam: Boolean get() = flags and FLAG_MSG_SPAM == FLAG_MSG_SPAM

    fun isSuccess(): Boolean {

        // True only when no state bit is set at all, so a message in MSG_STATE_SENT (3) or marked
        // read returns false.
        return 0 == states
    }


    fun isViolation(): Boolean {
        // Compares the whole states value, not a bit. Any extra bit, such as a later read mark,
        // makes this false.
        return states == MSG_VIOLATION

    }


    fun markReadMeState() {
        states = states or MSG_STATE_MASK_READ_ME
    }

    fun markReadState() {
        states = states or MSG_STAT_MASK_READ
    }

    fun markRecall() {
        addStateFlags(MSG_STAT_MASK_RECALL)
    }

    /**
     * 兼容用，用于解析加消息撤回标识助记符字段
     * @param content
     *
     */
    internal open fun parseCompatContent(content: String) {
        // The recall bit must already be set before this is called, or the text is stored as plain
        // content.
        if (!hasRecall()) {
            this.content = content

            return
        }

        // Splits at the first delimiter. "hi" + RECALL_DELIMITER + "gone" gives content "hi" and
        // recallContent "gone". With no delimiter, content is left unchanged and the whole text
        // becomes recallContent.
        val index = content.indexOf(RECALL_DELIMITER)

        if (index > -1) {
            this.content = content.substring(0, index)
            recallContent = content.substring(index + RECALL_DELIMITER.length)
        } else {
            recallContent = content
        }
    }

    internal fun parseExtPropsJson(extStr: String?) {
        if (extStr == null || extStr.isEmpty()) return
        extPropsObject = JSON.parseObject(extStr)
    }

    fun putExtPropsValue(key: String, value: Any): Any? {
        var jsonObject = extPropsJSONObject
        // When the ext props are absent or not a map, they are replaced by a new empty JSONObject
        // before the write.
        if (jsonObject == null) {
            jsonObject = JSONObject()
            this.extPropsObject = jsonObject
        }

        return jsonObject.put(key, value)
    }

    /**
     * 添加该消息的附属属性
     *
     */
    fun putExtras(key: String, extrasObject: Any?): Any? {
        if (extrasMap == null) {
            extrasMap = ArrayMap()
        }

        // Returns the previous value for the key. A null value is stored, not removed.
        return extrasMap?.put(key, extrasObject)

    }


    /**
     * 撤回消息
     *
     */
    fun recallMessage() {
        // The recall is marked first so the conversation update reads the recalled state.
        markRecallMessage(IMCoreKit.getIMDataManager(), IMCoreKit.getIMEventDispatcher(), this, null)
        updateConversation(conversationId)
    }

    /**
     * 设置拓展属性
     */
    fun setExtPropsText(extras: Any?) {
        extPropsObject = extras
    }

    /**
     * 设置消息协议版本
     * @param ver
     */
    internal open fun setProtocolVersion(ver: Int) {
        // Negative versions are ignored and the previous value is kept.
        if (ver >= 0) {
            this.verProtocol = ver
        }
    }

    open fun setSendStatus(@SendState status: Int): Int {
        // Clears only the low three send bits, then ORs in the new status. Other state bits are
        // kept: with states 33 (recall 32 + sending 1), setting MSG_STATE_SENT gives 32 | 3 = 35.
        // A status above 7 would spill into other flags.
        states = status or (states and MSG_STAT_MASK_SEND.inv())
        return states
    }

    fun <T> getExtPropsValue(key: String, defVal: T): T {
        // A missing key and a stored null both return defVal.
        return getExtPropsValue<T>(key) ?: defVal
    }

    fun <T> getTargetExtras(key: String, defVal: T): T {

        return getTargetExtras<T>(key) ?: defVal
    }

    /**
     * 保存消息到数据库
     *  @param dispatch 为 true 时保存后分发消息状态变更
     */
    @JvmOverloads
    fun updateToDb(dispatch: Boolean = false) {
        val dataManager = IMCoreKit.getIMDataManager()
        // With no data manager nothing is saved and nothing is dispatched. The dispatch runs only
        // after the save reports onNext.
        dataManager?.putMessage(this, SchedulerCallback(onNext = {
            if (dispatch) {
                IMCoreKit.getIMEventDispatcher().dispatchMsgStatusChange(this)
            }
        }))
    }

    override fun toString(): String {
        return "IMKitMessage(type='$type', conversationId='$conversationId', sender='$sender', receiver='$receiver', messageId='$messageId', sceneFrom=$sceneFrom, content=$content)"
    }


    companion object {

        const val OPTION_PUSH_NO_CONFIG = 0x00
        const val OPTION_PUSH_FORCE_ENABLE = 0x01
        const val OPTION_PUSH_CONFIG_CUSTOM = 0x02


        /**
         * 消息状态 bit 位 标识符
         */

        /**
         * 正在发送的消息
         */
        const val MSG_STATE_SENDING = 0x01  // 001

        /**
         * 发送失败的消息
         */
        const val MSG_STATE_SEND_FAILURE = 0x02  // 010

        /**
         * 发送成功的消息
         */
        const val MSG_STATE_SENT = 0x03  // 011

        /**
         * 撤回消息
         */
        const val MSG_STAT_MASK_RECALL = 32     // 100000 将位有效值为1实现掩码操作
        /**
         * 逻辑删除消息
         */
        const val MSG_STAT_MASK_DELETE = 2048     // 100000000000 将位有效值为1实现掩码操作

        /**
         * 消息是否被禁止接收
         */
        const val MSG_STAT_MASK_PROHIBITED = 512     // 1000000000 将位有效值为1实现掩码操作

        /**
         * 重发标识
         */
        const val MSG_STAT_MASK_RESEND = 0x08

        /**
         * 消息已经阅读
         */
        const val MSG_STAT_MASK_READ = 128    // 10000000 将位有效值为1实现掩码操作

        /**
         * 1024 自己已经完成读取消息
         */
        const val MSG_STATE_MASK_READ_ME = 1024   // 10000000000
        /**
         * 消息包含敏感词
         */
        const val MSG_HAS_ILLEGAL_WORD = 0x10


        /*
    * 消息发送状态的掩码
    * */
        internal const val MSG_STAT_MASK_SEND = 7       // 111 将位有效值为1实现掩码操作


        /**
         * 违规消息
         */
        const val MSG_VIOLATION = 2015


        // ---- 分割线（传输类消息，消息标识）

        /**
         * 垃圾消息标识
         *
         * @see [IMKitMessage.addFlags]
         */
        const val FLAG_MSG_SPAM = 0x02

        /**
         * 传输类消息标识
         */
        const val FLAG_MSG_TRANSIENT = 0x01

        /**
         * Content that itself contains this delimiter would be split early when parsed.
         */
        const val RECALL_DELIMITER = "\$\$\$^_^\$\$\$"
        const val RECALL_CONVERT_PATTERN = "%s$RECALL_DELIMITER%s"
    }

}
