/*
 * Implements conversation reads, writes and deletes on top of IMCoreKit's data manager and event
 * dispatcher. Reads come in a blocking form and in a form that wraps the blocking call in
 * Single.fromCallable. Writes change a conversation object, hand it to the data manager, and
 * dispatch a change event from the data manager's callback, so listeners hear about it after the
 * write completes. Deletes first flag the cached instance as scrap and then remove it.
 * obtainConversation returns a cached conversation when there is one; otherwise it creates, caches
 * and announces a new one, then merges stored database state into it on a DB read thread and
 * persists the result.
 */
package cn.ixtelix.uki.nim.core.impl

import cn.ixtelix.uki.nim.core.IMCoreKit
import cn.ixtelix.uki.nim.listener.IMCallable
import cn.ixtelix.uki.nim.listener.IMObserver
import cn.ixtelix.uki.nim.listener.ResultFuture
import cn.ixtelix.uki.nim.listener.SchedulerCallback
import cn.ixtelix.uki.nim.listener.SimpleResultFuture
import cn.ixtelix.uki.nim.message.IMConversation
import cn.ixtelix.uki.nim.message.utils.ConversationType
import cn.ixtelix.uki.nim.service.ConversationService
import cn.ixtelix.uki.nim.utils.getMainScheduler
import cn.ixtelix.uki.nim.utils.getRealTimestamp
import cn.ixtelix.uki.nim.utils.scheduleDbReadThread

import com.blankj.utilcode.util.LogUtils

import io.reactivex.Single

/**
 * Holds no fields. Every data access goes through the nullable IMCoreKit.IMDataManager, so when no
 * manager exists most writes skip their work and list queries return empty lists.
 */
class ConversationServiceImpl : ConversationService {

  companion object {
    const val TAG = "ConversationServiceImpl"
  }

  /**
   * Loads the conversation and runs the callback on the main scheduler. If no conversation is
   * found, nothing happens. The mutation runs before putConversation so that the stored copy
   * includes it, and the change event waits for the put callback.
   */
  private fun updateConversation(conversationId: String, update: IMObserver<IMConversation>) {
    IMCoreKit.IMDataManager?.getConversation(conversationId,
        callback = SchedulerCallback(getMainScheduler(), { conversation ->
      if (conversation != null) {
        update.onEvent(conversation)
        IMCoreKit.IMDataManager?.putConversation(conversation, SchedulerCallback {
          IMCoreKit.IMEventDispatcher.dispatchConversationChange(conversation)
        })
      }
    }))
  }

  override fun clearUnreadCount(conversationId: String) {
    // Moves the read marker to the last message's id, or to null when there is no last message,
    // and resets unread to zero. Storing and dispatching go through updateConversation.
    updateConversation(conversationId, IMObserver { conversation ->
      conversation.readMsgId = conversation.lastMessage?.messageId
      conversation.unReadCount = 0
    })
  }

  override fun createConversation(builder: IMCallable<IMConversation.Builder>): IMConversation {
    val init = builder.call()
    // Builds the object only; nothing is cached, stored or dispatched. If conversationId,
    // sessionId or type is missing, an IllegalArgumentException is thrown, checked in that order.
    return IMConversation(init.conversationId ?: throw IllegalArgumentException(
        "Required conversationId was null."), init.sessionId ?: throw IllegalArgumentException(
        "Required sessionId was null."), init.type ?: throw IllegalArgumentException(
        "Required type was null."))
  }

  override fun deleteConversation(conversationId: String, withMsg: Boolean) {
    LogUtils.F(TAG, "deleteConversation  $conversationId")
    IMCoreKit.apply {
      // The cached instance, if there is one, is flagged scrap before the asynchronous delete
      // begins. The "delete" event carries a one-element id list and fires from the delete
      // callback.
      IMDataManager?.getConversationByCache(conversationId)?.scrap = true
      IMDataManager?.deleteConversation(conversationId, withMsg,
          SchedulerCallback {
            IMEventDispatcher.dispatchConversationCustomChange("delete",
                listOf(conversationId))
          })
    }
  }

  override fun deleteConversationBlock(conversationId: String, withMsg: Boolean) {
    IMCoreKit.apply {
      IMDataManager?.getConversationByCache(conversationId)?.scrap = true
      // This delete is synchronous, so the event below fires right after it returns. The event is
      // dispatched even when IMDataManager is null, because IMEventDispatcher is not null-checked.
      IMDataManager?.deleteConversationBlock(conversationId, withMsg)
      IMEventDispatcher.dispatchConversationCustomChange("delete",
          listOf(conversationId))
    }
  }

  override fun deleteConversations(conversationIds: List<String>, withMsg: Boolean) {
    conversationIds.forEach {
      IMCoreKit.IMDataManager?.getConversationByCache(it)?.scrap = true
    }
    // A single "delete" event carries the whole id list once the batch delete calls back.
    IMCoreKit.IMDataManager?.deleteConversations(conversationIds, withMsg,
        SchedulerCallback {
          IMCoreKit.IMEventDispatcher.dispatchConversationCustomChange("delete", conversationIds)
        })

  }

  override fun deleteConversationsBlock(conversationIds: List<String>, withMsg: Boolean) {
    conversationIds.forEach {
      IMCoreKit.IMDataManager?.getConversationByCache(it)?.scrap = true
    }
    IMCoreKit.apply {
      IMDataManager?.deleteConversationsBlock(conversationIds, withMsg)
      IMEventDispatcher.dispatchConversationCustomChange("delete", conversationIds)
    }
  }

  override fun exitChatRoom(conversationId: String) {
    IMCoreKit.exitChatRoom(conversationId)
  }

  override fun getConversationById(conversationId: String): Single<IMConversation?> {
    return Single.fromCallable {
      return@fromCallable getConversationByIdBlock(conversationId)
    }
  }

  override fun getConversationByIdBlock(conversationId: String): IMConversation? {
    return IMCoreKit.IMDataManager?.getConversationBlock(conversationId)
  }

  override fun getConversationsByType(type: ConversationType): Single<List<IMConversation>> {
    return Single.fromCallable {
      return@fromCallable getConversationsByTypeBlock(type)
    }
  }

  override fun getConversationsByTypeBlock(type: ConversationType): List<IMConversation> {
    // type.value, not the enum, is what reaches the data layer.
    return IMCoreKit.IMDataManager?.getConversationsByTypeBlock(type.value) ?: emptyList()
  }

  override fun joinChatRoom(conversationId: String, retryCount: Int): ResultFuture<String> {
    // The future is returned at once; IMCoreKit completes it later, retrying up to the given
    // retryCount.
    return SimpleResultFuture<String>().also {
      IMCoreKit.joinChatRoom(conversationId, retryCount, it)
    }
  }

  override fun obtainConversation(builder: IMCallable<IMConversation.Builder>, dispatch: Boolean,
      isFromChat: Boolean): IMConversation {
    val init = builder.call()
    val conversationId = init.conversationId ?: throw IllegalArgumentException(
        "Required conversationId was null.")
    val dataManager = IMCoreKit.IMDataManager
    // Cache hit: only sessionId, sceneFrom and newFrom from the builder overwrite cached values,
    // and the builder's type is ignored. The conversation is persisted only if one of them was
    // set. Example: a builder holding just an id returns the cached object with no write and no
    // event.
    dataManager?.getConversationByCache(conversationId)?.let { cache ->
      var modify = false
      init.sessionId?.let {
        cache.sessionId = it
        modify = true
      }

      init.sceneFrom?.let {
        cache.sceneFrom = it.toInt()
        modify = true
      }

      init.newFrom?.let {
        cache.putExtras("newFrom", it)
        modify = true
      }
      if (modify) {
        IMCoreKit.IMDataManager?.putConversation(cache, SchedulerCallback {
          if (dispatch) {
            IMCoreKit.IMEventDispatcher.dispatchConversationChange(cache)
          }
        })
      }
      return cache
    }
    // The sessionId and type checks come after the cache lookup, so a cached conversation can be
    // obtained with only its id, while a new one needs both.
    val conversation = IMConversation(conversationId, init.sessionId
        ?: throw IllegalArgumentException(
            "Required sessionId was null."), init.type
        ?: throw IllegalArgumentException(
            "Required type was null."))

    // Create and update times start out equal. The DB merge below may replace both with the stored
    // times.
    val timestamp = getRealTimestamp()

    conversation.createTime = timestamp
    conversation.updateTime = timestamp
    init.sceneFrom?.let {
      conversation.sceneFrom = it.toInt()
    }

    init.newFrom?.let {
      conversation.putExtras("newFrom", it)
    }
    // The conversation is cached synchronously, so the caller and listeners see it before the
    // merge. With dispatch true, a new conversation therefore produces two change events: this one
    // and one after the merged put.
    IMCoreKit.IMDataManager?.putConversationToCacheBlock(conversation)

    if (dispatch) {
      IMCoreKit.IMEventDispatcher.dispatchConversationChange(conversation)
    }
    // Merge the stored state from the database into the new cached conversation, then persist it
    scheduleDbReadThread {
      dataManager?.getConversationByBb(conversationId)?.let {
        conversation.apply {
          createTime = it.createTime
          updateTime = it.updateTime
          readMsgId = it.readMsgId
          previewMessage = it.previewMessage
          lastMessage = it.lastMessage
          draftUnsent = it.draftUnsent
          // A sceneFrom given in the builder beats the stored one. For extras, the stored map is
          // copied over the current one, so stored keys win. Example: current {newFrom: a} merged
          // with stored {newFrom: b, x: 1} gives {newFrom: b, x: 1}.
          if (init.sceneFrom == null) {
            sceneFrom = it.sceneFrom
          }
          if (extrasMap == null) {
            extrasMap = it.extrasMap
          } else {
            it.extrasMap?.let { it1 -> extrasMap?.putAll(it1) }
          }
          states = it.states
        }
      }
      // The put runs whether or not a stored row was found, so a brand-new conversation is first
      // persisted here.
      IMCoreKit.IMDataManager?.putConversation(conversation, SchedulerCallback {
        if (dispatch) {
          IMCoreKit.IMEventDispatcher.dispatchConversationChange(conversation)
        }
      })
    }
    return conversation
  }

  override fun obtainConversationOnlyCache(builder: IMCallable<IMConversation.Builder>,
      dispatch: Boolean, block: () -> Unit): IMConversation {
    // Same decision flow as obtainConversation, but it touches the cache only: no DB merge and no
    // persist. Events fire synchronously. block() runs after a cache change or a creation, but not
    // on an unmodified cache hit.
    val init = builder.call()
    val conversationId = init.conversationId ?: throw IllegalArgumentException(
        "Required conversationId was null.")
    IMCoreKit.IMDataManager?.getConversationByCache(conversationId)?.let { cache ->
      var modify = false
      init.sessionId?.let {
        cache.sessionId = it
        modify = true
      }

      init.sceneFrom?.let {
        cache.sceneFrom = it.toInt()
        modify = true
      }

      init.newFrom?.let {
        cache.putExtras("newFrom", it)
        modify = true
      }
      if (modify) {
        IMCoreKit.IMDataManager?.putConversationToCacheBlock(cache)

        if (dispatch) {
          IMCoreKit.IMEventDispatcher.dispatchConversationChange(cache)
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
      conversation.sceneFrom = it.toInt()
    }

    init.newFrom?.let {
      conversation.putExtras("newFrom", it)
    }
    IMCoreKit.IMDataManager?.putConversationToCacheBlock(conversation)

    if (dispatch) {
      IMCoreKit.IMEventDispatcher.dispatchConversationChange(conversation)
    }
    block()
    return conversation
  }

  override fun queryConversationsById(conversationIds: List<String>): Single<List<IMConversation>> {
    return Single.fromCallable { queryConversationsByIdBlock(conversationIds) }
  }

  override fun queryConversationsByIdBlock(conversationIds: List<String>): List<IMConversation> {
    // A null data manager yields an empty list.
    return IMCoreKit.IMDataManager?.getConversationsBlock(conversationIds) ?: emptyList()
  }

  override fun saveDraftUnsent(conversationId: String, draftUnsent: String?) {
    // Goes through updateConversation, so the draft is persisted and announced only if the
    // conversation exists.
    updateConversation(conversationId, IMObserver {
      it.saveDraftUnsent(draftUnsent, false)
    })
  }

  override fun updateConversationInfo(conversationId: String,
      updater: IMCallable<IMConversation.Builder>, dispatch: Boolean) {
    IMCoreKit.IMDataManager?.getConversation(conversationId,
        callback = SchedulerCallback(getMainScheduler(), {
          it?.updateConversation(updater, dispatch)
        }))
  }

  override fun updateConversationInfoList(
      updaterList: List<Triple<IMConversation, IMCallable<IMConversation.Builder>, Boolean>>) {
    // Every conversation is written, but only those whose dispatch flag is true are named in the
    // single "syncInfo" event. Example: flags true, false, true give three writes and one event
    // with two ids. If no flag is true, no event is sent.
    val putConversations = ArrayList<IMConversation>(updaterList.size)
    val syncInfoConversationIds = ArrayList<String>(updaterList.size)
    updaterList.forEach {
      val dispatch = it.third
      val conversation = it.first
      // The builder's sessionId, sceneFrom and newFrom values are applied to its conversation.
      val init = it.second.call()
      init.sessionId?.let { sessionId -> conversation.sessionId = sessionId }
      init.sceneFrom?.let { sceneFrom -> conversation.sceneFrom = sceneFrom.toInt() }
      init.newFrom?.let { newFrom -> conversation.putExtras("newFrom", newFrom) }
      putConversations.add(conversation)
      if (dispatch) {
        syncInfoConversationIds.add(conversation.conversationId)
      }
    }
    if (putConversations.isNotEmpty()) {
      IMCoreKit.IMDataManager?.putConversations(putConversations,
          SchedulerCallback {
            if (syncInfoConversationIds.isNotEmpty()) {
              IMCoreKit.IMEventDispatcher.dispatchConversationCustomChange("syncInfo",
                  syncInfoConversationIds)
            }
          })
    }
  }

  override fun updateConversationInfos(putConversations: List<IMConversation>) {
    if (putConversations.isNotEmpty()) {

      // The id list is built before the batch write and captured by the callback. No builders are
      // applied: the objects are written as given, and every id is reported in one "syncInfo"
      // event.
      with(ArrayList<String>(putConversations.size)) {
        putConversations.forEach {
          this.add(it.conversationId)
        }
        IMCoreKit.IMDataManager?.putConversations(putConversations,
            SchedulerCallback {
              if (this.isNotEmpty()) {
                IMCoreKit.IMEventDispatcher.dispatchConversationCustomChange("syncInfo",
                    this)
              }
            })
      }
    }
  }

  override fun getConversationByIdBlock(conversationId: String,
      autoSync: Boolean): IMConversation? {
    // autoSync is passed unchanged to the data manager's blocking lookup.
    return IMCoreKit.IMDataManager?.getConversationBlock(conversationId, autoSync)
  }
}
