/*
 * Each call creates a new, independent CompletableJob with no parent.
 */
package cn.calravio.chatroom.activity

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

internal object GlobalJobProvider : () -> CompletableJob { override fun invoke() = Job() }
