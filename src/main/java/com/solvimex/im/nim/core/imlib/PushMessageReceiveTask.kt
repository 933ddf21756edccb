/*
 * Copies a raw push notification's title, type, description and extra into a push event and hands
 * it to the observer handler, if one is set.
 */
package com.solvimex.im.nim.core.imlib

import com.solvimex.im.nim.IMChannelEnum
import com.solvimex.im.nim.message.IMKitPushNotifyMessage
import com.solvimex.im.nimlib.NimPushNotifyMessage

internal class PushMessageReceiveTask(
    private val nimMessage: NimPushNotifyMessage,
    private val nimlib: NimlibImpl,
) : () -> Unit {

    override fun invoke() {
        val imKitPushNotifyMessage = IMKitPushNotifyMessage(
            nimMessage.mTitle,
            nimMessage.mType,
            nimMessage.mDesc,
            nimMessage.mExtra,
        )
        nimlib.observerHandler?.onReceivePushNotifyMessage(
            IMChannelEnum.SELFNIM,
            imKitPushNotifyMessage,
        )
    }
}
