/*
 * Provides an app-wide event bus: one EventLiveData of Event carries every posted code and
 * optional payload to all registered LiveNotifyObserver instances, either bound to a lifecycle
 * owner or registered forever.
 */
package cn.calravio.common.notify

import androidx.lifecycle.LifecycleOwner

/**
 * 基于LiveData的事件总线
 *
 */
object LiveDataBus {

    private val mLiveData = EventLiveData<Event>()

    fun observe(owner: LifecycleOwner, observer: LiveNotifyObserver) {
        mLiveData.observe(owner, observer)
    }

    fun observeForever(observer: LiveNotifyObserver) {
        mLiveData.observeForever(observer)
    }

    fun post(code: Int) {
        post(Event(code))
    }

    fun postDirectly(code: Int) {
        mLiveData.postValueDirectly(Event(code))
    }

    /**
     * Forever observers stay registered until they are passed here.
     */
    fun removeObserveForever(observer: LiveNotifyObserver) {
        mLiveData.removeObserver(observer)
    }

    fun post(code: Int, data: Any?) {
        post(Event(code, data))
    }

    fun post(msgEntity: Event) {
        mLiveData.postValue(msgEntity)
    }

}
