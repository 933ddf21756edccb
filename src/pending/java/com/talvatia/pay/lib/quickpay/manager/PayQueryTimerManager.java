/*
 * Runs a once-per-second countdown on a java.util.Timer thread for the payment query, reporting
 * each remaining second to one callback and then signalling timeout. Callbacks run on that timer
 * thread. The count and instance are static and shared, and startTimer cancels any running timer
 * first, so a restart replaces the previous countdown.
 */
package com.talvatia.pay.lib.quickpay.manager;

import com.talvatia.pay.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * ClassName: PayQueryTimerManager
 * Function: 支付结果定时
 *
 */
public class PayQueryTimerManager {
    public static final String TAG = PayQueryTimerManager.class.getSimpleName();

    /**
     * 倒计时
     */
    public static final int COUNTDOWN_SECONDS = 11;

    /**
     * 当前倒计时时间
     */
    public static int countdown = COUNTDOWN_SECONDS;
    /**
     * 当前定时器
     */
    public Timer timer;
    public static PayQueryTimerManager instance;

    public TimerCallback callback;


    public static synchronized PayQueryTimerManager getInstance() {
        if (null == instance) {
            instance = new PayQueryTimerManager();
        }
        return instance;
    }

    /**
     * 如果定时器已经结束了，则不存在再次结束的情况，
     * 则无需处理次业务
     */
    public void cancelTimer() {
        LogUtils.e(TAG + " " + "取消定时器");
        // Nulling the field makes a second cancelTimer call, as the query manager makes, do
        // nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    public void setCallback(TimerCallback callback) {
        this.callback = callback;
    }

    public void startTimer() {
        LogUtils.e(TAG + " " + "开启定时器");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        countdown = COUNTDOWN_SECONDS;
        // 开启定时器,超过时间结束则通知查询
        timer = new Timer();
        // Runs first after 100 ms and then every second: runs 1 to 11 lower the count and report
        // 10 down to 0, and run 12, about 11.1 s after start, cancels the timer and calls
        // onTimeout.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countdown != 0) {
                    countdown--;
                    if (callback != null)
                        callback.onTick(countdown);
                } else {
                    cancelTimer();
                    LogUtils.e(TAG + " " + "定时器计时结束,通知查询界面展示结果");
                    if (callback != null)
                        callback.onTimeout();
                }
            }
        }, 100, 1000);
    }

    public interface TimerCallback {
        void onTimeout();

        void onTick(int secondsLeft);
    }
}
