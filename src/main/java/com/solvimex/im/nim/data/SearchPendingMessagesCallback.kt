/*
 * Forwards pending-message search results to the success callback. Once the manager is released,
 * the results are dropped.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.message.IMKitMessage

internal class SearchPendingMessagesCallback(
    private val manager: IMDataManager,
    private val successCallback: (Array<IMKitMessage>) -> Unit,
) : (Array<IMKitMessage>) -> Unit {
            override  fun invoke(
                resultMsg: Array<IMKitMessage>,
            ){
                if (!manager.release) {
                    successCallback(resultMsg)
                }
            }
    }
