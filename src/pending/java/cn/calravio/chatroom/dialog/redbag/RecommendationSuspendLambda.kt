/*
 * Waits briefly before fetching red-packet gift recommendations for the entered count and amount.
 * It sends the request only if its generation still matches the dialog's current one and the
 * dialog is still added. The four callbacks carry the same generation.
 */
package cn.calravio.chatroom.dialog.redbag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 异步任务: 处理推荐延迟和请求
 */
    internal class RecommendationSuspendLambda(
        private val generation: Long,
        private val dialog: PasswordRedPacketDialog,
        val count: Int?,
        val amount: Long?
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            // The pause lets newer input bump the dialog's generation first, so only the last
            // value in a quick burst reaches the request.
            delay(500L)

            // 检查是否仍然是最新的代次
            if (generation == dialog.recommendationGeneration && dialog.isAdded) {
                // A null count or amount goes into the map as a null value.
                dialog.chatViewModel.recommendKouLingRedPacketGifts(
                    mutableMapOf<String, Any?>(
                        "num" to count,
                        "diamonds" to amount
                    ),
                    RecommendationCallback1(generation, dialog),
                    RecommendationCallback2(generation, dialog),
                    RecommendationCallback3(generation, dialog),
                    RecommendationCallback4(generation, dialog)
                )
            }
        }
    }
