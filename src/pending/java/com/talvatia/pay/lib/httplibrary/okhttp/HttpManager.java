/*
 * Sends HTTP requests through OkHttp, picking a long-timeout (20/60/60 s) or short-timeout (3 s)
 * client, and a default or wifi-bound one. buildRequest turns HttpParams into a GET query, a form,
 * JSON or a multipart body. executeSyncInternal blocks for the reply. enqueueRequest runs the call
 * on OkHttp threads, calls onParseRspData there, then posts onResult to mainHandler. request and
 * requestSync read two different JSON envelopes, and request decrypts the message field.
 * registerNetworkCallbacks creates mainHandler and hooks wifi and ethernet events that rebuild the
 * wifi clients and rebind the process network.
 */
package com.talvatia.pay.lib.httplibrary.okhttp;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.talvatia.pay.LMAppConfig;
import com.talvatia.pay.sdk.FUPayManager;
import com.talvatia.pay.utils.DesUtils;
import com.talvatia.pay.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * okhttp网络请求管理类, 提供请求方法同步, 异步, 参数设置类<br>
 * 下载文件, 上传文件<br>
 * 加入支持网络接口切换功能
 */
public class HttpManager {
    public static final String TAG = "HttpManager";

    public static final int VERSION = 1;

    public static final boolean DEBUG_MODE = false;

    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    public static volatile HttpManager instance;

    public static final long DEFAULT_TIMEOUT_MS = 45000;//45S超时

    //超时时间(秒)
    public long connectTimeout = 20;
    /**
     * These are read only when a client is built (the constructor, and initWifiClients on first
     * build), so a later change reaches only clients built after it.
     */
    public long readTimeout = 60;
    public long writeTimeout = 60;

    /**
     * Media Type
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Each network has a pair: the plain client uses the long timeouts above, the Short one uses 3
     * s for connect, read and write.
     */
    public OkHttpClient defaultClient;
    public OkHttpClient defaultShortClient;
    public OkHttpClient wifiClient;
    public OkHttpClient wifiShortClient;

    //wifi状态
    public boolean wifiEnabled;
    /**
     * Set only by initWifiClients; together with wifiEnabled and networkCallbackEnabled it decides
     * whether getClient returns the wifi pair.
     */
    public boolean wifiClientReady;

    public OnNetworkChangeListener networkChangeListener;
    /**
     * Created in registerNetworkCallbacks on the calling thread's looper, or lazily on the main
     * looper by postCallbackOnMain; enqueueRequest posts onLoad only once it exists.
     */
    public Handler mainHandler;

    public boolean ethernetConnected;
    public ConnectivityManager connectivityManager;

    /**
     * 时间格式化
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    /**
     * Builds the two default clients over TLS backed by the platform's default trust store, with
     * hostname checks limited to the configured base host plus one fixed host.
     */
    public HttpManager() {
        X509TrustManager trustManager;
        SSLSocketFactory sslSocketFactory;
        HostnameVerifier hostnameVerifier;
        HostnameVerifier shortHostnameVerifier;
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
            // The first trust manager from the default factory is the one handed to OkHttp
            // together with the socket factory.
            trustManager = (X509TrustManager) trustManagers[0];
            hostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    LogUtils.d("long hostName:" + hostname);
                    LogUtils.d("LMAppConfig.getAllBaseUrl():" + LMAppConfig.getBaseUrl());
                    if(hostname!=null
                            && (LMAppConfig.getBaseUrl().replaceAll("https://","")
                            .replaceAll("/","")
                            .equals(hostname) || "netpay.cmbchina.com".equals(hostname))
                            && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)){
                        return true;
                    }
                    return false;
                }
            };
            // 构造OkHttp请求客户端
            defaultClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(false)
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .hostnameVerifier(hostnameVerifier)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .build();

            // Same rule as the long client's verifier; only the log label differs.
            shortHostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    LogUtils.d("short hostName:" + hostname);
                    LogUtils.d("LMAppConfig.getAllBaseUrl():" + LMAppConfig.getBaseUrl());
                    if(hostname!=null
                            && (LMAppConfig.getBaseUrl().replaceAll("https://","")
                            .replaceAll("/","")
                            .equals(hostname) || "netpay.cmbchina.com".equals(hostname))
                            && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)){
                        return true;
                    }
                    return false;
                }
            };

            OkHttpClient.Builder defaultShortBuilder = new OkHttpClient.Builder().retryOnConnectionFailure(false)
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .hostnameVerifier(shortHostnameVerifier);

                // The 3 s limits suit quick calls; pass false to getClient to use this client.
                defaultShortClient =defaultShortBuilder
                        .connectTimeout(3, TimeUnit.SECONDS)
                        .writeTimeout(3, TimeUnit.SECONDS)
                        .readTimeout(3, TimeUnit.SECONDS)
                        .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                        .build();

        } catch (Exception e) {
            // Any failure here is only printed, and the default clients stay null, so getClient
            // would then return null.
            e.printStackTrace();
        }
    }

    /**
     * 获取单例对象
     *
     */
    public static HttpManager getInstance() {
        // The second check inside the lock stops two threads that both saw null from each building
        // an instance.
        if (null == instance) {
            synchronized (HttpManager.class) {
                if (null == instance) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }
    /**
     * 是否wifi是否可以用
     * @return
     */
    public boolean isWifiClientUsable() {
        // All three flags must be true: callbacks enabled, wifi clients built by initWifiClients,
        // and wifiEnabled set from outside through setWifiEnabled.
        return networkCallbackEnabled && wifiClientReady && wifiEnabled;
    }

    /**
     * 解密message
     *
     * @param status
     * @return
     */
    public final String decryptMessage(HttpStatus status) {
        // Parses status.data as JSON, takes its "message" field and DES-decrypts it with the
        // current pay model's order_token. On any error it marks the status failed and returns the
        // empty string.
        String decryStr = "";
        try {
            JSONObject respjson = new JSONObject(status.data.toString());
            //解密数据
            String message = respjson.opt("message").toString();
            String key = "";
            // Without a pay model the key stays the empty string.
            if(FUPayManager.getInstance().getPayModel() != null){
                key = FUPayManager.getInstance().getPayModel().order_token;
            }
            LogUtils.i("message=" + message);
            LogUtils.i("order_token=" + key);
            decryStr = DesUtils.decryptDES(message, key);
            LogUtils.i("message=" + decryStr);
        } catch (Exception ex) {
            ex.printStackTrace();
            status.success = false;
        }
        return decryStr;
    }

    /**
     * 下载文件
     *
     * @param url          地址
     * @param dirPath      下载到储存本地指定路径
     * @param fileName     文件名称
     * @param onDownloadListener 事件监听器，@see OnDownloadListener
     */
    public void downloadFile(String url, final String dirPath, final String fileName, final OnDownloadListener onDownloadListener) {
        // Streams the body to dirPath/fileName on OkHttp's callback thread, so listener calls do
        // not arrive on the main thread; the call uses the long-timeout client.
        Request request = new Request.Builder().url(
                url).build();
        getClient(true).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("下载失败：" + e);
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadComplete(false, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx reply is turned into an exception, so the catch reports "HTTP
                    // <code>" as a failed download.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; that case is why
                    // progress is reported only when total > 0.
                    long total = response.body().contentLength();
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, fileName);
                    // An existing file of the same name is removed so the new download replaces it
                    // instead of being appended.
                    if (file.exists()) {
                        file.delete();
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        // Progress is sum/total as a float times 100, then truncated: 2048 of
                        // 10000 bytes gives 20.48, reported as 20.
                        sum += len;
                        //计算下载百分比
                        int progress = (int) (sum * 1.0f / total * 100);
                        //下载中
                        if (onDownloadListener != null && total > 0) {
                            onDownloadListener.onDownloadProgress(progress);
                        }
                    }
                    fos.flush();
                    //下载完成
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadComplete(true, "下载文件成功");
                    }
                } catch (Exception e) {
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadComplete(false, e.getLocalizedMessage());
                    }
                } finally {
                    // Both streams are closed on every path, and close errors are ignored so they
                    // cannot hide the result already reported.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    /**
     * 异步网络请求
     *
     * @param url      URL地址
     * @param method   HTTP方法
     * @param params   请求参数
     * @param callback Http执行回调
     */
    public void request(String url, final HttpMethod method, final HttpParams params, final HttpCallback callback) {
        // Wraps the caller's callback. onParseRspData runs on the OkHttp thread and reads the
        // resp_code/resp_desc envelope through parseResponse. onLoad and onResult are forwarded to
        // the caller, and onResult arrives through mainHandler.
        requestAsync(url, method, null, params, new HttpCallback() {
            @Override
            public void onLoad() {
                super.onLoad();
                if (callback != null) {
                    callback.onLoad();
                }
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    try {
                        // params must not be null here, since platformType is read from it; only
                        // ALL is parsed, and any other type leaves the status as enqueueRequest
                        // set it.
                        switch (params.platformType) {
                            case ALL: {
                                parseResponse(params, status, callback);
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        status.success = false;
                        status.message = "请求数据错误，请稍后再试";
                    }
                } else {
                    // Prefixes the result code, so a status with code "-1" gets a message like
                    // "[-1]<message>".
                    status.message = "[" + status.resultCode + "]" + status.message;
                }
            }

            @Override
            public void onResult(HttpStatus status) {
                if (callback != null) {
                    callback.onResult(status);
                }
            }
        });
    }

    /**
     * 异步网络请求POST请求[default PLATFORM]
     *
     * @param url      URL
     * @param params   请求参数
     * @param callback 回调处理
     */
    public void post(String url, final HttpParams params, final HttpCallback callback) {
        // Form-encoded POST: each parameter becomes a field of a form body.
        request(url, HttpMethod.POST, params, callback);
    }

    /**
     * 异步网络请求POST JSON请求[default PLATFORM]
     *
     * @param url      URL
     * @param params   请求参数
     * @param callback 回调处理
     */
    public void postJson(String url, final HttpParams params, final HttpCallback callback) {
        // POST whose body is params.getJSON() sent as application/json.
        request(url, HttpMethod.POST_JSON, params, callback);
    }

    /**
     * 同步网络请求
     *
     * @param url      URL地址
     * @param method   HTTP方法
     * @param params   请求参数
     * @return HttpStatus
     * @see HttpStatus
     */
    public HttpStatus requestSync(String url, HttpMethod method, HttpParams params) {
        // Blocks the calling thread through the long-timeout client, then reads a different
        // envelope from request: resultCode must be "000000", resultMsg becomes the message, and
        // data replaces status.data.
        HttpStatus status;
        status = executeSync(url, method, null, params);
        if (status.success) {
            try {
                // 解析服务器返回数据
                JSONObject respjson = new JSONObject(status.data.toString());
                //获取服务器返回码[000000:正常]
                status.success = "000000".equals(status.resultCode = respjson.optString("resultCode"));
                status.message = respjson.optString("resultMsg");
                //获取服务器返回数据
                status.data = respjson.opt("data");
                // The whole parsed object is kept so callers can read fields outside "data".
                status.json = respjson;
            } catch (JSONException e) {
                e.printStackTrace();
                status.success = false;
                status.message = "[-2]请求数据错误，请稍后再试";
            }
        } else {
            // A network failure never sets resultCode, so the caller sees "[-1]网络请求失败,请检查网络".
            status.message = "[" + status.resultCode + "]" + status.message;
        }
        return status;
    }

    /**
     * 根据wifi状态获取长/短超时的请求客户端
     */
    public final OkHttpClient getClient(boolean isLongTime) {

        // The wifi pair is used only while isWifiClientUsable holds; otherwise the default pair is
        // used, with isLongTime picking between the long and short timeouts.
        if (isWifiClientUsable()) {
            LogUtils.i("使用WifiHttpClient wifi："+this.wifiEnabled);
            return isLongTime?this.wifiClient:wifiShortClient;
        }
        LogUtils.i("使用默认HttpClient wifi:  "+this.wifiEnabled);
        return isLongTime?this.defaultClient:defaultShortClient;

    }

    /**
     * 各通道平台的数据解析
     *
     * @param status
     * @throws JSONException
     */
    public final void parseResponse(HttpParams params, HttpStatus status, HttpCallback callback) throws JSONException {
        // Throws JSONException if data is not a JSON object; request catches it and replaces the
        // message.
        JSONObject respjson = new JSONObject(status.data.toString());
        //获取服务器返回码[0000:正常]
        status.success = "0000".equals(status.resultCode = respjson.optString("resp_code"));
        status.message = respjson.optString("resp_desc");
        status.json = respjson;
        //解密数据
        if (status.success) {
            String result = decryptMessage(status);
            status.decryptedData =  result;
        }
        // success is checked again because decryptMessage sets it to false when decryption fails,
        // and then the caller's onParseRspData is skipped.
        if (status.success) {
            if (callback != null) {
                callback.onParseRspData(status);
            }
        }
    }

    /**
     * When false, registerNetworkCallbacks only creates mainHandler, and the wifi clients are
     * never used.
     */
    public boolean networkCallbackEnabled = true;

    /**
     *  安卓apI>=21注册网络回调,替换网络请求Client
     * @param context
     */
    public void registerNetworkCallbacks(Context context) {
        // new Handler() binds to the calling thread's looper, so calling this from the main thread
        // makes the posted callbacks run there.
        mainHandler = new Handler();
        if(!networkCallbackEnabled){
            return;
        }
        // The service is kept in a field because the ethernet callbacks use it later to rebind the
        // process.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // requestNetwork with an INTERNET plus WIFI request keeps a wifi network available
            // even when another network is the default.
            NetworkRequest wifiNetworkRequest = new NetworkRequest
                    .Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();

            //注册wifi网络回调
            ConnectivityManager.NetworkCallback wifiNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    LogUtils.i("ConnectivityManager NetworkCallback onAvailable wifi");
                    // Each time wifi becomes available, the wifi clients are rebuilt around that
                    // network's socket factory and DNS.
                    initWifiClients(network);

                }
            };
            connectivityManager.requestNetwork(wifiNetworkRequest, wifiNetworkCallback);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // A second request watches ethernet; its callbacks bind the whole process, so the default
        // clients follow ethernet as well.
        NetworkRequest requestEthernet = builder.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET).build();
        ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                LogUtils.i("ConnectivityManager NetworkCallback onAvailable eth");
                boolean isSet = false;
                // bindProcessToNetwork exists from API 23; older releases use the static
                // setProcessDefaultNetwork.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    isSet = connectivityManager.bindProcessToNetwork(network);
                }else{
                    isSet = ConnectivityManager.setProcessDefaultNetwork(network);
                }
                LogUtils.i("设置默认网络为有线网络 "+isSet);
                // These callbacks are not posted through mainHandler, so listeners run on the
                // ConnectivityManager callback thread.
                ethernetConnected = true;
                if(networkChangeListener!=null){
                    networkChangeListener.onConnectionChanged(ethernetConnected);
                }
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                ethernetConnected = false;
                LogUtils.i("ConnectivityManager NetworkCallback onLost eth");
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    // On API 23 and later the process is rebound to whatever network is now active
                    // instead of staying on the lost one.
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    connectivityManager.bindProcessToNetwork(activeNetwork);
                }else{
                    // Passing null clears the process binding on older releases, handing routing
                    // back to the system default.
                    ConnectivityManager.setProcessDefaultNetwork(null);
                }
                LogUtils.i("网线断开，设置最佳网络模式");
                if(networkChangeListener!=null){
                    networkChangeListener.onConnectionChanged(ethernetConnected);
                }
            }
        };
            connectivityManager.requestNetwork(requestEthernet, mNetworkCallback);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 是否连接有线网络
     * @return
     */
    public boolean isEthernetConnected() {
        return ethernetConnected;
    }

    /**
     * callback must not be null. The handler is created on the main looper only if
     * registerNetworkCallbacks has not created one, so results run on whichever thread that method
     * was called from.
     */
    public final void postCallbackOnMain(final HttpCallback callback, final HttpStatus status) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(status);
            }
        });
    }

    /**
     * 设置状态回调监听
     * @param listener
     */
    public void setOnNetworkChangeListener(OnNetworkChangeListener listener) {
        networkChangeListener=listener;
    }


    /**
     * Asynchronous request on the long-timeout client.
     */
    public void requestAsync(String url, HttpMethod method, Map<String, String> headers, HttpParams
            params,
                             HttpCallback callback) {
        enqueueRequest(url, true, method, headers, params, callback);
    }

    /**
     * 异步执行请求方法
     *
     * @param url       URL地址
     * @param method    HTTP方法
     * @param headers   请求头
     * @param params    请求参数
     * @param callback  请求回调
     */
    public void enqueueRequest(String url, boolean useLongTime, HttpMethod method, Map<String, String> headers, HttpParams
            params, final HttpCallback callback) {

        // onLoad is posted only once mainHandler exists; before registerNetworkCallbacks or a
        // first result, callers get no onLoad.
        if (callback != null  && mainHandler!=null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onLoad();
                }
            });
        }
        // One status per call is shared by both OkHttp callbacks; the request tag is copied in so
        // the caller can match results.
        final HttpStatus requestStatus = new HttpStatus();
        if (params != null) {
            requestStatus.tag = params.tag;
        }
        OkHttpClient client = getClient(useLongTime);
        Request request = buildRequest(url, method, headers, params).build();
        Call call = client.newCall(request);
        final long start = System.currentTimeMillis();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                LogUtils.d("url=" + url);
                LogUtils.d("rsp:请求失败 耗时：" + (System.currentTimeMillis() - start) + ex);
                // A timeout marks the status cancelled; success stays false and resultCode stays
                // "-1" from the constructor.
                if (ex instanceof SocketTimeoutException) {
                    requestStatus.setCancelled(true);
                }
                if (callback != null) {
                    requestStatus.message = "网络请求失败,请检查网络";
                    postCallbackOnMain(callback, requestStatus);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP reply counts as success here, 4xx and 5xx included; httpCode keeps the
                // real code for the envelope parsing that follows.
                requestStatus.success = true;
                requestStatus.httpCode = response.code();
                requestStatus.message = "成功";
                requestStatus.data = response.body().string();
                LogUtils.d("url=" + url);
                LogUtils.d("httpCode=" + response.code() + " 耗时：" + (System.currentTimeMillis() - start));
                LogUtils.d("rsp:\n" + requestStatus.data);
                if (callback != null) {
                    // Parsing runs on the OkHttp thread first, so the status is complete before
                    // onResult is posted to the handler.
                    callback.onParseRspData(requestStatus);
                    postCallbackOnMain(callback, requestStatus);
                }
            }
        });
    }

    /**
     * 同步执行请求方法
     *
     * @param url       URL地址
     * @param method    HTTP方法
     * @param headers   请求头
     * @param params    请求参数
     * @return HttpStatus
     * @see HttpStatus
     */
    public HttpStatus executeSync(String url, HttpMethod method, Map<String, String> headers, HttpParams
            params) {
        // The long-timeout client is always used here.
        return executeSyncInternal(url,true,method,headers,params);
    }
    public HttpStatus executeSyncInternal(String url,boolean isLongTime, HttpMethod method, Map<String, String> headers, HttpParams
            params) {
        // Starts as a failure; only a completed execute turns success true, so an IOException
        // leaves data null.
        HttpStatus status = new HttpStatus();
        OkHttpClient client = getClient(isLongTime);
        Request request = buildRequest(url, method, headers, params).build();
        Call call = client.newCall(request);
        try {
            // execute blocks until the reply or a timeout, so this must not run on the main
            // thread.
            Response response = call.execute();
            status.httpCode = response.code();
            status.data = response.body().string();
            status.success = true;
            status.message = "成功";
        } catch (IOException e) {
            status.message = "网络请求失败,请检查网络";
            LogUtils.e("网络请求失败："+e);
        }
        LogUtils.d("rsp url=" + url);
        LogUtils.d("rsp:\n" + status.data);
        return status;
    }

    /**
     * 构建网络请求
     *
     * @param url       URL地址
     * @param method    HTTP方法
     * @param headers   请求头
     * @param params    请求参数
     * @return RequestBuilder
     * @see Request.Builder
     */
    public final Request.Builder buildRequest(String url, HttpMethod method, Map<String, String> headers, HttpParams
            params) {
        // A null params becomes an empty HttpParams, so the builders below always have a key set
        // to walk.
        if (null == params) {
            params = new HttpParams();
        }
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            // The given map replaces all headers at once.
            builder.headers(Headers.of(headers));
        }
        builder.url(url);
        List<HttpFile> httpFiles = params.httpFiles;
        if (null == httpFiles) {
            // Without files, the method picks the body form; the switch handles GET, POST and
            // POST_JSON.
            switch (method) {
                case GET: {
                    // Parameters are added to the URL's existing query, each value sent as its
                    // toString.
                    HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
                    Set<String> keys = params.keySet();
                    for (String key : keys) {
                        httpBuilder.addQueryParameter(key, params.get(key).toString());
                    }
                    builder.url(httpBuilder.build());
                    break;
                }
                case POST: {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    Set<String> keys = params.keySet();
                    for (String key : keys) {
                        formBuilder.add(key, params.get(key).toString());
                    }
                    builder.post(formBuilder.build());
                    break;
                }
                case POST_JSON: {
                    String json = params.getJSON();
                    // The JSON string from params is the whole body, with the UTF-8 JSON media
                    // type.
                    RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
                    builder.post(body);
                    break;
                }
            }
        } else {
            // With files present, the method is ignored and a multipart POST is always built: file
            // parts first, then every parameter as a text part.
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (HttpFile httpFile : httpFiles) {
                File file = new File(httpFile.getFilePath());
                // The part name comes from getFileName, and the file name sent is the last segment
                // of the local path.
                multipartBuilder.addFormDataPart(httpFile.getFileName(), file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
            Set<String> keys = params.keySet();
            for (String key : keys) {
                multipartBuilder.addFormDataPart(key, params.get(key).toString());
            }
            builder.post(multipartBuilder.build());
        }
        LogUtils.d("request url=" + url);
        //打印请求信息
        LogUtils.d("request platform=" + params.platformType);
        // Parameters are logged as JSON for every method, including GET and multipart.
        LogUtils.d("request params\n" + params.getJSON());
        return builder;
    }

    //设置wifi是否可用
    public void setWifiEnabled(boolean isEnabled) {
        // Needed for isWifiClientUsable: the wifi pair is not used until this is set to true.
        wifiEnabled =isEnabled;
    }

    /**
     * 初始化wifi okhttpclient
     * @param network
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void initWifiClients(Network network){
        // Sockets from this factory are bound to the given network, so both wifi clients send
        // traffic over wifi whatever the process default is.
        SocketFactory socketFactory = network.getSocketFactory();
        // A rebuild starts from the existing client's builder, keeping its settings and only
        // swapping the socket factory and DNS.
        OkHttpClient.Builder builder  = (wifiClient == null?
                new OkHttpClient.Builder().retryOnConnectionFailure(false)
                        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                        .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                        .readTimeout(readTimeout, TimeUnit.SECONDS)
                        .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                : wifiClient.newBuilder());
        OkHttpClient.Builder shortBuilder = (wifiShortClient == null?
                new OkHttpClient.Builder().retryOnConnectionFailure(false)
                        .connectTimeout(3, TimeUnit.SECONDS)
                        .writeTimeout(3, TimeUnit.SECONDS)
                        .readTimeout(3, TimeUnit.SECONDS)
                        .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                : wifiShortClient.newBuilder());
        // The DNS object is a shared singleton, so setting the network here also changes lookups
        // for clients already built with it.
        NetworkDns wifiDns = NetworkDns.getInstance();
        wifiDns.setNetwork(network);
        builder.socketFactory(socketFactory)
                .dns(wifiDns);
        shortBuilder.socketFactory(socketFactory)
                .dns(wifiDns);
        wifiClient = builder.build();
        wifiShortClient = shortBuilder.build();
        LogUtils.i("初始化wifiOkHttpCLient "+true);
        // Marked ready only after both clients are assigned, so getClient never sees the flag set
        // with a missing client from this method.
        wifiClientReady = true;
        if (networkChangeListener != null) {
            networkChangeListener.onEthernetChanged(ethernetConnected);
        }
    }

}
