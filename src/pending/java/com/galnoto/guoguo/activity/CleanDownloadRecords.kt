/*
 * Deletes all stored Aria TaskRecord rows through DelegateWrapper.clean, running on the caller's
 * dispatcher.
 */
package com.galnoto.guoguo.activity

import com.arialyy.aria.core.TaskRecord
import com.arialyy.aria.orm.DelegateWrapper

internal suspend fun cleanDownloadRecords() {
    DelegateWrapper.getInstance().clean(TaskRecord::class.java)
}
