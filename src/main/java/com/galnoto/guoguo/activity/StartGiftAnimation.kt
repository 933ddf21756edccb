/*
 * Runs a BootDownloadTask for one gift effect while holding a permit from the shared Semaphore,
 * limiting how many run at once.
 */
package com.galnoto.guoguo.activity

import cn.calravio.gift.utils.BootDownloadTask
import cn.calravio.usercenter.data.GiftEffectsBean
import java.util.concurrent.Semaphore

internal suspend fun startGiftAnimation(
    sem: Semaphore,
    effect: GiftEffectsBean,
) {
    // acquire blocks the calling thread, not just the coroutine, until a permit is free.
    sem.acquire()
    try {
        BootDownloadTask.startSafe(
            effect.id,
            effect.animationUrl
        )
    } finally {
        // The finally block returns the permit even if startSafe throws.
        sem.release()
    }
}
