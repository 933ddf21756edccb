package cn.calravio.common.notify;

import androidx.lifecycle.Observer;

/**
 * Livedata订阅器
 */
public interface LiveNotifyObserver extends Observer<Event> {
}
