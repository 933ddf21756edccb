/*
 * Provides the conversation service on top of the data manager and event dispatcher held by
 * IMCoreKitManager. Most operations come in two forms: asynchronous ones that return Single or
 * report through SchedulerCallback, and Block forms that run on the calling thread. Updates load,
 * modify, persist and then dispatch, so listeners read stored state; deletes flag the cached
 * conversation as scrap first. Without a data manager, methods do nothing or return null, false, 0
 * or an empty list.
 */
package com.solvimex.im.nim.core.impl

import androidx.collection.ArrayMap
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.data.PersistedConversationForEntryLoader
import com.solvimex.im.nim.listener.IMCallable
import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.listener.ResultFuture
import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.listener.SimpleResultFuture
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.service.ConversationService
import com.solvimex.im.nim.utils.getMainScheduler
import com.solvimex.im.nim.utils.getRealTimestamp
import com.solvimex.im.nim.utils.scheduleDbReadThread

import com.blankj.utilcode.util.LogUtils

import io.reactivex.Single

class ConversationServiceImpl : ConversationService {

  companion object {
    const val TAG = "ConversationServiceImpl"
  }

  /**
   * The callback runs on the main scheduler and does nothing when no conversation is found; the
   * observer mutates the loaded object, and the change event is sent only from the put callback,
   * after the write.
   */
  private fun updateConversation(conversationId: String, update: IMObserver<IMConversation>) {
    IMCoreKitManager.instance.getIMDataManager()?.getConversation(conversationId,
        callback = SchedulerCallback(getMainScheduler(), { conversation ->
      if (conversation != null) {
        update.onEvent(conversation)
        IMCoreKitManager.instance.getIMDataManager()?.putConversation(conversation, SchedulerCallback {
          IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchConversationChange(conversation)
        })
      }
    }))
  }

  /**
   * A conversation without a last message gets a null readMsgId, but its unread count still drops
   * to 0.
   */
  override fun clearUnreadCount(conversationId: String) {
    updateConversation(conversationId, IMObserver { conversation ->
      conversation.readMsgId = conversation.lastMessage?.messageId
      conversation.unReadCount = 0
    })
  }

  /**
   * Builds a detached conversation that touches neither cache nor storage; id, sessionId and type
   * are required, and the first missing one is named in the exception, while sceneFrom and newFrom
   * are ignored.
   */
  override fun createConversation(builder: IMCallable<IMConversation.Builder>): IMConversation {
    val init = builder.call()
    return IMConversation(init.conversationId ?: throw IllegalArgumentException(
        "Required conversationId was null."), init.sessionId ?: throw IllegalArgumentException(
        "Required sessionId was null."), init.type ?: throw IllegalArgumentException(
        "Required type was null."))
  }

  override fun deleteConversation(conversationId: String, withMsg: Boolean) {
    LogUtils.i(TAG, "deleteConversation  $conversationId")
    IMCoreKitManager.instance.apply {
      // isScrap is set synchronously, before the asynchronous delete, so holders of the cached
      // object see it as discarded at once; the delete event waits for the storage callback.
      getIMDataManager()?.getConversationByCache(conversationId)?.isScrap = true
      getIMDataManager()?.deleteConversation(conversationId, withMsg,
          SchedulerCallback {
            getIMEventDispatcher()?.dispatchConversationCustomChange("delete",
                listOf(conversationId))
          })
    }
  }

  override fun deleteConversationBlock(conversationId: String, withMsg: Boolean) {
    IMCoreKitManager.instance.apply {
      getIMDataManager()?.getConversationByCache(conversationId)?.isScrap = true
      // Unlike deleteConversation, the event follows the blocking delete directly, on the calling
      // thread.
      getIMDataManager()?.deleteConversationBlock(conversationId, withMsg)
      getIMEventDispatcher()?.dispatchConversationCustomChange("delete",
          listOf(conversationId))
    }
  }

  /**
   * Every id is flagged first, then all are removed in one call and reported in a single delete
   * event.
   */
  override fun deleteConversations(conversationIds: List<String>, withMsg: Boolean) {
    conversationIds.forEach {
      IMCoreKitManager.instance.getIMDataManager()?.getConversationByCache(it)?.isScrap = true
    }
    IMCoreKitManager.instance.getIMDataManager()?.deleteConversations(conversationIds, withMsg,
        SchedulerCallback {
          IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchConversationCustomChange("delete", conversationIds)
        })

  }

  override fun deleteConversationsBlock(conversationIds: List<String>, withMsg: Boolean) {
    conversationIds.forEach {
      IMCoreKitManager.instance.getIMDataManager()?.getConversationByCache(it)?.isScrap = true
    }
    IMCoreKitManager.instance.apply {
      getIMDataManager()?.deleteConversationsBlock(conversationIds, withMsg)
      // An empty list still produces a delete event, carrying no ids.
      getIMEventDispatcher()?.dispatchConversationCustomChange("delete", conversationIds)
    }
  }

  override fun exitChatRoom(conversationId: String) {
    IMCoreKitManager.instance.exitChatRoom(conversationId)
  }

  /**
   * Deferred: the lookup runs at subscription, and a missing conversation surfaces through onError
   * as a NullPointerException, not as a null item.
   */
  override fun getConversationById(conversationId: String): Single<IMConversation> {
    return Single.fromCallable {
      return@fromCallable getConversationByIdBlock(conversationId)
          ?: throw NullPointerException("conversation $conversationId not found")
    }
  }

  override fun getConversationByIdBlock(conversationId: String): IMConversation? {
    return IMCoreKitManager.instance.getIMDataManager()?.getConversationBlock(conversationId)
  }

  override fun getConversationsByType(type: ConversationType): Single<List<IMConversation>> {
    return Single.fromCallable {
      return@fromCallable getConversationsByTypeBlock(type)
    }
  }

  override fun getConversationsByTypeBlock(type: ConversationType): List<IMConversation> {
    return IMCoreKitManager.instance.getIMDataManager()?.getConversationsByTypeBlock(type.value) ?: emptyList()
  }

  /**
   * The future is returned at once, before the join has run; the same future is passed to
   * IMCoreKitManager.joinChatRoom.
   */
  override fun joinChatRoom(conversationId: String, retryCount: Int): ResultFuture<String> {
    return SimpleResultFuture<String>().also {
      IMCoreKitManager.instance.joinChatRoom(conversationId, retryCount, it)
    }
  }

  override fun obtainConversation(builder: IMCallable<IMConversation.Builder>, dispatch: Boolean,
      isFromChat: Boolean): IMConversation {
    val init = builder.call()
    val conversationId = init.conversationId ?: throw IllegalArgumentException(
        "Required conversationId was null.")
    val dataManager = IMCoreKitManager.instance.getIMDataManager()
    // Cache hit: non-null builder fields are copied onto the cached object and type is ignored, so
    // a hit never throws for a missing sessionId or type; the object is persisted only when a
    // field changed.
    dataManager?.getConversationByCache(conversationId)?.let { cache ->
      var modify = false
      init.sessionId?.let {
        cache.sessionId = it
        modify = true
      }

      init.sceneFrom?.let {
        cache.sceneFrom = it
        modify = true
      }

      init.newFrom?.let {
        cache.putExtras("newFrom", it)
        modify = true
      }
      if (modify) {
        IMCoreKitManager.instance.getIMDataManager()?.putConversation(cache, SchedulerCallback {
          if (dispatch) {
            IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchConversationChange(cache)
          }
        })
      }
      return cache
    }
    // Cache miss or no data manager: sessionId and type become required, and both timestamps start
    // at the current real time.
    val conversation = IMConversation(conversationId, init.sessionId
        ?: throw IllegalArgumentException(
            "Required sessionId was null."), init.type
        ?: throw IllegalArgumentException(
            "Required type was null."))

    val timestamp = getRealTimestamp()

    conversation.createTime = timestamp
    conversation.updateTime = timestamp
    init.sceneFrom?.let {
      conversation.sceneFrom = it
    }

    init.newFrom?.let {
      conversation.putExtras("newFrom", it)
    }
    // With dispatch set, the new conversation is announced before storage is read, so listeners
    // can get two change events from one call.
    IMCoreKitManager.instance.getIMDataManager()?.putConversationToCacheBlock(conversation)

    if (dispatch) {
      IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchConversationChange(conversation)
    }
    // Merge the stored state from the database into the new cached conversation, then persist it
    scheduleDbReadThread {
      // The persisted copy for the current account goes through syncConversationInfo; a null at
      // any step skips the merge, but the conversation is still persisted below.
      dataManager?.let { dm ->
        PersistedConversationForEntryLoader(dm.account, dm, conversationId).invoke()?.let { dm.syncConversationInfo(it, true) }
      }?.let {
        conversation.apply {
          // The stored timestamps replace the fresh ones, so reopening an existing conversation
          // keeps its original createTime.
          createTime = it.createTime
          updateTime = it.updateTime
          readMsgId = it.readMsgId
          previewMessage = it.previewMessage
          lastMessage = it.lastMessage
          draftUnsent = it.draftUnsent
          if (init.sceneFrom == null) {
            sceneFrom = it.sceneFrom
          }
          // Stored extras win over the builder's: if the builder set newFrom to push and storage
          // holds search, the result is search.
          if (extrasMap == null) {
            extrasMap = it.extrasMap
          } else {
            it.extrasMap?.let { storedExtras -> (extrasMap as ArrayMap<Any?, Any?>?)?.putAll(storedExtras as Map<Any?, Any?>) }
          }
          // States are replaced by the stored ones, not merged.
          states = it.states
        }
      }
      IMCoreKitManager.instance.getIMDataManager()?.putConversation(conversation, SchedulerCallback {
        if (dispatch) {
          IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchConversationChange(conversation)
        }
      })
    }
    return conversation
  }

  /**
   * Never touches storage: the cache write and the events are synchronous. block runs on every
   * miss, but on a hit only when a field changed.
   */
  override fun obtainConversationOnlyCache(builder: IMCallable<IMConversation.Builder>,
      dispatch: Boolean, block: () -> Unit): IMConversation {
    val init = builder.call()
    val conversationId = init.conversationId ?: throw IllegalArgumentException(
        "Required conversationId was null.")
    IMCoreKitManager.instance.getIMDataManager()?.getConversationByCache(conversationId)?.let { cache ->
      var modify = false
      init.sessionId?.let {
        cache.sessionId = it
        modify = true
      }

      init.sceneFrom?.let {
        cache.sceneFrom = it
        modify = true
      }

      init.newFrom?.let {
        cache.putExtras("newFrom", it)
        modify = true
      }
      if (modify) {
        IMCoreKitManager.instance.getIMDataManager()?.putConversationToCacheBlock(cache)

        if (dispatch) {
          IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchConversationChange(cache)
        }
        block()
      }
      return cache
    }

    val conversation = IMConversation(conversationId, init.sessionId
        ?: throw IllegalArgumentException(
            "Required sessionId was null."), init.type
        ?: throw IllegalArgumentException(
            "Required type was null."))

    val timestamp = getRealTimestamp()

    conversation.createTime = timestamp
    conversation.updateTime = timestamp
    init.sceneFrom?.let {
      conversation.sceneFrom = it
    }

    init.newFrom?.let {
      conversation.putExtras("newFrom", it)
    }
    IMCoreKitManager.instance.getIMDataManager()?.putConversationToCacheBlock(conversation)

    if (dispatch) {
      IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchConversationChange(conversation)
    }
    block()
    return conversation
  }

  override fun queryConversationsById(conversationIds: List<String>): Single<List<IMConversation>> {
    return Single.fromCallable { queryConversationsByIdBlock(conversationIds) }
  }

  override fun queryConversationsByIdBlock(conversationIds: List<String>): List<IMConversation> {
    return IMCoreKitManager.instance.getIMDataManager()?.getConversationsBlock(conversationIds) ?: emptyList()
  }

  /**
   * Passing null clears the draft.
   */
  override fun saveDraftUnsent(conversationId: String, draftUnsent: String?) {
    updateConversation(conversationId, IMObserver {
      it.draftUnsent = draftUnsent
    })
  }

  /**
   * A missing conversation makes this a no-op.
   */
  override fun updateConversationInfo(conversationId: String,
      updater: IMCallable<IMConversation.Builder>, dispatch: Boolean) {
    IMCoreKitManager.instance.getIMDataManager()?.getConversation(conversationId,
        callback = SchedulerCallback(getMainScheduler(), {
          it?.updateConversation(updater, dispatch)
        }))
  }

  override fun updateConversationInfoList(
      updaterList: List<Triple<IMConversation, IMCallable<IMConversation.Builder>, Boolean>>) {
    val putConversations = ArrayList<IMConversation>(updaterList.size)
    val syncInfoConversationIds = ArrayList<String>(updaterList.size)
    // The builder runs on the calling thread, and its non-null fields, type included, are written
    // onto the given object without reading storage.
    updaterList.forEach {
      val dispatch = it.third
      val conversation = it.first
      // The fields the builder sets are applied to its conversation, as updateConversationInfo does.
      val init = it.second.call()
      init.sessionId?.let { sessionId -> conversation.sessionId = sessionId }
      init.type?.let { type -> conversation.type = type }
      init.sceneFrom?.let { sceneFrom -> conversation.sceneFrom = sceneFrom }
      init.newFrom?.let { newFrom -> conversation.putExtras("newFrom", newFrom) }
      putConversations.add(conversation)
      // All conversations are saved in one batch, but the syncInfo event names only the flagged
      // ones: flags true, false, true write all three and report the first and third.
      if (dispatch) {
        syncInfoConversationIds.add(conversation.conversationId)
      }
    }
    if (putConversations.isNotEmpty()) {
      IMCoreKitManager.instance.getIMDataManager()?.putConversations(putConversations,
          SchedulerCallback {
            if (syncInfoConversationIds.isNotEmpty()) {
              IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchConversationCustomChange("syncInfo",
                  syncInfoConversationIds)
            }
          })
    }
  }

  override fun updateConversationInfos(putConversations: List<IMConversation>) {
    if (putConversations.isNotEmpty()) {

      // Inside the put callback, this refers to this id list, so the event names every saved
      // conversation; an empty input does nothing.
      with(ArrayList<String>(putConversations.size)) {
        putConversations.forEach {
          this.add(it.conversationId)
        }
        IMCoreKitManager.instance.getIMDataManager()?.putConversations(putConversations,
            SchedulerCallback {
              if (this.isNotEmpty()) {
                IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchConversationCustomChange("syncInfo",
                    this)
              }
            })
      }
    }
  }

  override fun getConversationByIdBlock(conversationId: String,
      autoSync: Boolean): IMConversation? {
    return IMCoreKitManager.instance.getIMDataManager()?.getConversationBlock(conversationId, autoSync)
  }

  override fun getConversationsByTypeBlock(type: ConversationType, autoFix: Boolean): List<IMConversation> {
    return IMCoreKitManager.instance.getIMDataManager()?.getConversationsByTypeBlock(type.value, autoFix) ?: emptyList()
  }

  override fun queryConversationsByIdBlock(sessionList: List<String>, autoFix: Boolean): List<IMConversation> {
    return IMCoreKitManager.instance.getIMDataManager()?.getConversationsBlock(sessionList, autoFix) ?: emptyList()
  }

  /**
   * False also when there is no data manager.
   */
  override fun hasLocalMessageBlock(conversationId: String): Boolean {
    return IMCoreKitManager.instance.getIMDataManager()?.getRecentMessageBlock(conversationId) != null
  }

  /**
   * Returns false when there is no data manager or no such conversation; otherwise it writes and
   * dispatches even if the count was already 0.
   */
  override fun clearUnreadCountBlock(id: String): Boolean {
    val dataManager = IMCoreKitManager.instance.getIMDataManager() ?: return false
    val conversation = dataManager.getConversationBlock(id) ?: return false
    conversation.readMsgId = conversation.lastMessage?.messageId
    conversation.unReadCount = 0
    dataManager.putConversationBlock(conversation)
    IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchConversationChange(conversation)
    return true
  }

  /**
   * Clears only conversations of this type that have unread messages and aren't retained. Example:
   * with counts 2, 0, 5 and 1 and the third retained, the first and fourth are cleared and 2 is
   * returned, with one batch write and one event.
   */
  override fun clearAllUnreadCountBlock(type: ConversationType, retainList: Set<String>): Int {
    val dataManager = IMCoreKitManager.instance.getIMDataManager() ?: return 0
    val cleared = dataManager.getConversationsByTypeBlock(type.value, false)
        .filter { it.unReadCount > 0 && it.conversationId !in retainList }
    cleared.forEach { conversation ->
      conversation.readMsgId = conversation.lastMessage?.messageId
      conversation.unReadCount = 0
    }
    if (cleared.isNotEmpty()) {
      dataManager.putConversationsBlock(cleared)
      IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchConversationCustomChange("syncInfo",
          cleared.map { it.conversationId })
    }
    return cleared.size
  }

  /**
   * Both the batch write and the syncInfo event happen on the calling thread.
   */
  override fun updateConversationInfosBlock(putMessages: List<IMConversation>) {
    if (putMessages.isEmpty()) return
    IMCoreKitManager.instance.getIMDataManager()?.putConversationsBlock(putMessages)
    IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchConversationCustomChange("syncInfo",
        putMessages.map { it.conversationId })
  }

  /**
   * Reports false at once without a data manager, false from runDbWrite's first lambda, and
   * otherwise the result of ensureP2PConversationBlock, with any exception it throws turned into
   * false.
   */
  override fun ensureP2PConversation(p2pSessionId: String, targetUid: String, targetAccount: String,
      callBack: (Boolean) -> Unit) {
    val dataManager = IMCoreKitManager.instance.getIMDataManager() ?: return callBack(false)
    dataManager.runDbWrite({ callBack(false) }) {
      callBack(runCatching { dataManager.ensureP2PConversationBlock(p2pSessionId, targetUid, targetAccount) }.getOrDefault(false))
    }
  }

  /**
   * There is no runCatching here, so an exception from ensureP2PConversationBlock reaches the
   * caller; returns false without a data manager.
   */
  override fun repairP2PConversationPeerBlock(p2pSessionId: String, targetUid: String,
      targetAccount: String): Boolean {
    return IMCoreKitManager.instance.getIMDataManager()
        ?.ensureP2PConversationBlock(p2pSessionId, targetUid, targetAccount) ?: false
  }
}
