/*
 * Joins Observer of Event with the notify package's LiveNotifyObserver type.
 */
package cn.calravio.common.permission

import androidx.lifecycle.Observer

import cn.calravio.common.notify.Event

interface LiveNotifyObserver : Observer<Event>, cn.calravio.common.notify.LiveNotifyObserver
