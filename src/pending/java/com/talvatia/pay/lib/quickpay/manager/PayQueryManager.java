/*
 * Polls the payment-result service until the order status is settled, the retry limit is reached
 * or an 11-second countdown runs out, then reports to the registered listener. startQuery arms the
 * flags and the countdown and runs the first query; query drops stopped or overlapping calls, and
 * queryOrder sends the request and, while the status is still empty or "0", schedules another
 * query on a private HandlerThread after delayMillis. The final result and the timeout both call
 * stopQuery, which clears the flags, drops pending messages and cancels the countdown. State lives
 * in one shared instance from getInstance.
 */
package com.talvatia.pay.lib.quickpay.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.talvatia.pay.http.DataManager;
import com.talvatia.pay.http.OnDataListener;
import com.talvatia.pay.http.model.AllQueryRes;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpStatus;
import com.talvatia.pay.sdk.FUPayManager;
import com.talvatia.pay.sdk.FUPayParamModel;
import com.talvatia.pay.utils.AllPayHelp;
import com.talvatia.pay.utils.LogUtils;

/**
 * @Description: 支付成功查询,查询方式及查询次数，需等待控制
 * 支付查询接口默认查询3次，若支付不成功，则展示给调用者友好反馈
 */
public class PayQueryManager {

    public static final String TAG = PayQueryManager.class.getSimpleName();

    /**
     * 查询消息
     */
    public static final int MSG_QUERY = 0;

    /**
     * 每次查询的时间间隔
     */
    public static final long DEFAULT_DELAY = 200;

    /**
     * 最大查询次数，默认为3
     */
    public static long maxQueryCount = 3;

    /**
     * 当前查询次数
     */
    public int queryCount = 0;

    /**
     * 支付查询结果回调
     */
    public OnPayQueryListener listener;

    public static PayQueryManager instance;

    /**
     * 当前是否正在查询中,保证同一时刻只有一次查询
     */
    public boolean querying = false;

    /**
     * 当前延迟的时间
     */
    public long delayMillis = DEFAULT_DELAY;

    /**
     * 当前是否支付查询已发起,默认false
     */
    public boolean started = false;

    /**
     * 查询线程的 handler
     */
    public Handler handler;

    public PayQueryManager() {
        // Retries sent through this handler run query() on the "payStatus" thread, not on the
        // thread that called startQuery.
        HandlerThread handlerThread = new HandlerThread("payStatus");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                if (msg.what == MSG_QUERY)
                    query();
                return false;
            }
        });

    }

    public static synchronized PayQueryManager getInstance() {
        if (instance == null)
            instance = new PayQueryManager();
        return instance;
    }

    /**
     * 发起一次支付查询
     */
    public final void startQuery() {
        LogUtils.i(TAG + " " + "开始查询");
        LogUtils.i(TAG + " " + "最大查询次数：" + maxQueryCount);
        started = true;
        // Resetting the count lets a new start make its full set of attempts even after an earlier
        // run used them up.
        queryCount = 0;
        query();
        PayQueryTimerManager.getInstance().startTimer();
        PayQueryTimerManager.getInstance().setCallback(new PayQueryTimerManager.TimerCallback() {
            @Override
            public void onTimeout() {
                LogUtils.i(TAG + " " + "超过最大时间还没有获取到界面，给调用者友好反馈");
                stopQuery();
                if (listener != null) {
                    // On timeout the listener gets code "3" with a result built from the current
                    // pay model, marked isNetData false as not coming from the server.
                    AllQueryRes allQueryRes = new AllQueryRes();
                    allQueryRes.isNetData = false;
                    FUPayParamModel payParamModel = FUPayManager.getInstance().getPayModel();
                    allQueryRes.order_id = payParamModel.orderId;
                    allQueryRes.order_amt = payParamModel.orderAmt + "";
                    allQueryRes.mchnt_cd = payParamModel.mchntCd;
                    listener.onQueryResult(false, "3", "请查询支付结果", allQueryRes);
                }
            }

            @Override
            public void onTick(int time) {
                if (listener != null)
                    listener.progress(time);
            }
        });
    }

    /**
     * 查询支付结果
     */
    public final void queryOrder() {
        LogUtils.i(TAG + " " + "当前查询次数：" + queryCount);
        DataManager.getInstance().queryPayResult(FUPayManager.getInstance().getPayModel(),
                new OnDataListener<AllQueryRes>() {
                    @Override
                    public void callBack(HttpStatus<AllQueryRes> httpStatus) {
                        // These defaults stand only when the request fails or returns no data; any
                        // response with data switches the code to "1", or to "8000" when order_st
                        // is "1".
                        boolean suc = false;
                        String code = "3";
                        String msg = "请查询支付结果";
                        AllQueryRes allQueryRes = null;
                        String order_st = "";
                        if (httpStatus.success && httpStatus.data != null) {
                            try {
                                allQueryRes = (AllQueryRes) httpStatus.data;
                                allQueryRes.isNetData = true;
                                order_st = allQueryRes.order_st;
                            } catch (Exception e) {

                                e.printStackTrace();
                                order_st = "";
                            }
                            code = "1";
                            if ("1".equals(order_st)) {
                                suc = true;
                                code = "8000";
                                msg = "支付成功";
                            } else {
                                suc = false;
                                //查询不成功，则再次查询
                                msg = AllPayHelp.getAllQueryOrderStDes(order_st);
                            }

                        } else {
                            suc = false;
                            //查询不成功，则再次查询
                            order_st = "";
                            msg = "请查询支付结果";
                        }
                        // Retries only an unsettled status, empty or "0", while attempts remain;
                        // with the limit 3, attempts 1 and 2 schedule another and attempt 3
                        // reports, because query() already raised queryCount to 3.
                        if ((!suc && (TextUtils.isEmpty(order_st) || "0".equals(order_st)))
                                && queryCount < maxQueryCount) {
                            if (handler != null)
                                handler.sendEmptyMessageDelayed(MSG_QUERY, delayMillis);
                            // Cleared after scheduling so the delayed query() passes its overlap
                            // guard.
                            querying = false;
                        } else {
                            LogUtils.i(TAG + " " + "查询结果-suc：" + suc);
                            LogUtils.i(TAG + " " + "查询结果-code：" + code);
                            LogUtils.i(TAG + " " + "查询结果-msg：" + msg);
                            // The countdown and any queued retry are dropped before the listener
                            // is told.
                            PayQueryTimerManager.getInstance().cancelTimer();
                            stopQuery();
                            if (listener != null) {
                                // A failed request leaves no server result, so one is built from
                                // the pay model with isNetData false, as on timeout.
                                if (allQueryRes == null) {
                                    allQueryRes = new AllQueryRes();
                                    allQueryRes.isNetData = false;
                                    FUPayParamModel payParamModel = FUPayManager.getInstance().getPayModel();
                                    allQueryRes.order_id = payParamModel.orderId;
                                    allQueryRes.order_amt = payParamModel.orderAmt + "";
                                    allQueryRes.mchnt_cd = payParamModel.mchntCd;
                                }
                                listener.onQueryResult(suc, code, msg, allQueryRes);
                            }
                        }
                    }

                });

    }

    /**
     * 开始查询
     */
    public void query() {
        //开始查询为false情况下，不进行查询，
        if (!started) {
            LogUtils.i(TAG + " " + "已经发起查询了，本次操作丢弃");
            return;
        }
        //查询中是为true的，不能跳转到查询中
        if (querying) {
            LogUtils.i(TAG + " " + "正在查询中，本次操作丢弃");
            return;
        }
        // Set before the request so a second query() arriving while one is in flight is dropped;
        // the callback clears it when scheduling a retry, and stopQuery clears it at the end.
        querying = true;
        //移除之前的查询
        removePendingQuery();
        // The count rises before the request, so queryCount equals the number of requests sent in
        // this run.
        queryCount++;
        queryOrder();
    }


    /**
     * 将之前的查询移除
     */
    public final void removePendingQuery() {
        try {
            handler.removeMessages(MSG_QUERY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置查询的延迟时间
     *
     * @param delayMillis 延迟时间
     */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * 重新启动一次支付查询
     */
    public void restartQuery() {
        // Puts the shared static limit back to 3 before starting, undoing any earlier
        // setMaxQueryCount.
        maxQueryCount = 3;
        startQuery();
    }

    /**
     * 设置最大查询次数并发起查询
     *
     * @param maxQueryCount 最大查询次数
     */
    public void setMaxQueryCount(long maxQueryCount) {
        // Changing the limit also starts a new run at once, resetting the attempt count to zero.
        PayQueryManager.maxQueryCount = maxQueryCount;
        startQuery();
    }

    /**
     * 停止查询
     */
    public void stopQuery() {
        LogUtils.i(TAG + " " + "停止查询");
        // With started false, query() ignores any queued or late call until startQuery runs again.
        started = false;
        querying = false;
        removePendingQuery();
        PayQueryTimerManager.getInstance().cancelTimer();
    }

    /**
     * 支付成功查询接口
     */
    public interface OnPayQueryListener {
        void onQueryResult(boolean success, String code, String msg, AllQueryRes queryResult);
        //收到进度的回调，更新进度值
        void progress(int time);
    }

    public void setOnPayQueryListener(OnPayQueryListener listener) {
        this.listener = listener;
    }


}
