package cn.calravio.common.notify

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 事件用的 LiveData：每次 post 都会送达（不合并），观察者抛出的异常不影响分发
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 原观察者到包装观察者的映射，移除时用
     */
    private val wrappers = HashMap<Observer<in T>, EventObserver<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = synchronized(wrappers) { wrappers.remove(observer) }
        if (wrapper != null) super.removeObserver(wrapper) else {
            synchronized(wrappers) { wrappers.values.removeAll { it === observer } }
            super.removeObserver(observer)
        }
    }

    /**
     * 每个值单独切到主线程设置，连续 post 的值都会送达
     */
    override fun postValue(value: T) {
        mainHandler.post { setValue(value) }
    }

    /**
     * 主线程上立即设置，其他线程同 postValue
     */
    fun postValueDirectly(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    private fun wrap(observer: Observer<in T>): EventObserver<T> = synchronized(wrappers) {
        wrappers.getOrPut(observer) { EventObserver(this, observer) }
    }
}
