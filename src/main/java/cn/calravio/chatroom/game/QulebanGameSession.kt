/*
 * Runs one game inside a room by driving the QulebanSdk object. start hands the SDK the container,
 * this listener and the config before opening the game, so callbacks from the opening already
 * reach this session. SDK callbacks are passed to the room through the constructor lambdas, and
 * seat changes and payment results go back through the SDK. Errors, seat failures, payment
 * requests, game opening and seat changes are recorded in the session chain, whose traceId
 * identifies the session. close detaches the listener before closing the game, and then closes the
 * chain.
 */
package cn.calravio.chatroom.game

import android.view.ViewGroup
import com.torsalix.quleban.QulebanConfig
import com.torsalix.quleban.QulebanListener
import com.torsalix.quleban.QulebanPaymentRequest
import com.torsalix.quleban.QulebanPlayerStateEvent
import com.torsalix.quleban.QulebanSdk

/**
 * 游戏房里一局趣乐班游戏：把游戏页放进房间的游戏容器，把 SDK 回调转给房间页，
 * 并把收发的事件记进本局的诊断链。
 */
class QulebanGameSession(
    val roomId: String,
    val gameId: Int,
    private val config: QulebanConfig,
    private val container: ViewGroup,
    private val onGameError: (String) -> Unit,
    private val onJoinFailed: () -> Unit,
    private val onPlayerStateChanged: (QulebanPlayerStateEvent) -> Unit,
    private val onRecharge: () -> Unit,
    private val onRoundStatus: (Boolean) -> Unit,
    private val onUserInfo: (String) -> Unit,
    private val onPayment: (requestId: String, orderId: String, orderToken: String) -> Unit,
) : QulebanListener {

    private val chain = QulebanSessionChain(roomId, gameId)
    val traceId: String
        get() = chain.traceId

    /** 自己所在的麦位（0 表示不在麦上），变化时告诉游戏 */
    var micSeat: Int = config.micSeat
        set(value) {
            // A repeated value is dropped with no trace and no SDK call. The initial value from
            // config never passes through this setter; the SDK gets it through setConfig in start.
            if (field == value) return
            field = value
            traceEvent("APP setMicSeat seat=$value")
            QulebanSdk.setMicSeat(value)
        }

    fun start() {
        QulebanSdk.setContainerView(container)
        QulebanSdk.setListener(this)
        QulebanSdk.setConfig(config)
        traceEvent("APP openGame gameId=$gameId")
        QulebanSdk.openGame(gameId)
    }

    fun traceEvent(event: String) {
        chain.record(event)
    }

    fun walletUpdate(): String {
        QulebanSdk.walletUpdate(config.userId)
        // The result is always "sent" and does not reflect whether the wallet update reached the
        // game.
        return "sent"
    }

    fun paymentUpdate(requestId: String, orderId: String, status: String, message: String): String {
        QulebanSdk.paymentRequestUpdate(requestId, orderId, status, message)
        return status
    }

    fun close(reason: String) {
        QulebanSdk.clearListener(this)
        QulebanSdk.closeGame(reason)
        chain.close()
    }

    override fun onError(message: String) {
        traceEvent("RX onError")
        onGameError(message)
    }

    override fun onSeatFail(userId: String?, rawParams: String) {
        traceEvent("RX onSeatFail")
        // A failure that carries no userId is treated as the local user's own failure.
        if (userId == null || userId == config.userId) onJoinFailed()
    }

    override fun onPlayerState(event: QulebanPlayerStateEvent) {
        onPlayerStateChanged(event)
    }

    override fun onGameRecharge(rawParams: String?) {
        onRecharge()
    }

    override fun onGameStart(rawParams: String) {
        onRoundStatus(true)
    }

    override fun onGameEnd(rawParams: String) {
        onRoundStatus(false)
    }

    override fun onOpenUserProfile(userId: String, rawParams: String) {
        onUserInfo(userId)
    }

    override fun onPaymentRequested(rawParams: String): Boolean {
        // A request that cannot be parsed returns false, with no trace and no onPayment call; true
        // is returned only after onPayment has run.
        val request = QulebanPaymentRequest.parse(rawParams, config, gameId) ?: return false
        traceEvent("RX paymentRequest")
        onPayment(request.getString("requestId"), request.getString("orderId"), request.getString("orderToken"))
        return true
    }
}
