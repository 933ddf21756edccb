/*
 * Builds request parameters and sends them through the HttpManager singleton, joining the
 * environment base URL from LMAppConfig with an HttpUri path. The Mac-sign pair sends through
 * postJson and the Md5-sign pair through post. Each signs with LMAppConfig.signKey just before
 * sending, and only when params.enableSign is true. fillJsonParams turns any object into the JSON
 * body, and postJson and postJsonToUrl block until an HttpStatus comes back.
 */
package com.talvatia.pay.http;

import android.content.Context;

import com.talvatia.pay.LMAppConfig;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpCallback;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpManager;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpMethod;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpParams;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpStatus;
import com.talvatia.pay.lib.httplibrary.okhttp.OnNetworkChangeListener;
import com.talvatia.pay.utils.ObjectJsonMapper;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    /**
     * Runs for every params object made by newParams. It sets nothing, so new params carry no
     * defaults.
     */
    public static void applyDefaults(HttpParams params) {

    }

    public static void requestWithMacSign(HttpUri url, HttpParams params, HttpCallback callback) {
        requestWithMacSignAndUrl(LMAppConfig.getBaseUrlForPayType(), url, params, callback);
    }

    public static void requestWithMacSignAndUrl(String baseUrl, HttpUri url, HttpParams params, HttpCallback callback) {
        // The path's value becomes the request tag and overwrites any tag the caller set.
        params.tag = url.value;
        // Only null falls back to the environment URL; an empty string is kept and used as given.
        if (baseUrl == null) {
            baseUrl = LMAppConfig.getBaseUrlForPayType();
        }
        // fillJsonParams sets enableSign to false, so params built through buildParams are not
        // signed again here unless the caller turns signing back on.
        if (params.enableSign) {
            params.calcMacSign(LMAppConfig.signKey);
        }
        // Plain concatenation with no separator handling; the configured base URLs already end in
        // a slash.
        String fullUrl = baseUrl + url.toString();
        HttpManager.getInstance().postJson(fullUrl, params, callback);
    }

    public static void requestWithMd5Sign(HttpUri url, HttpParams params, HttpCallback callback) {
        requestWithMd5SignAndUrl(LMAppConfig.getBaseUrlForPayType(), url, params, callback);
    }

    public static void requestWithMd5SignAndUrl(String baseUrl, HttpUri url, HttpParams params, HttpCallback callback) {
        params.tag = url.value;
        if (baseUrl == null) {
            baseUrl = LMAppConfig.getBaseUrlForPayType();
        }
        if (params.enableSign) {
            params.calcMd5Sign(LMAppConfig.signKey);
        }
        String fullUrl = baseUrl + url.toString();
        HttpManager.getInstance().post(fullUrl, params, callback);
    }

    public static HttpParams buildParams(Object object) {
        return buildParams(null, object);
    }

    public static HttpParams buildParams(HttpParams params, Object object) {
        return fillJsonParams(params, object);
    }

    public static HttpParams emptyParams() {
        return newParams("");
    }

    public static HttpParams newParams(String tag) {
        HttpParams params = new HttpParams();
        applyDefaults(params);
        return params;
    }

    public static void initNetwork(Context context) {
        HttpManager manager = HttpManager.getInstance();
        // The listener is set before registerNetworkCallbacks, so it is in place before any
        // network callback can arrive.
        manager.setOnNetworkChangeListener(new OnNetworkChangeListener() {
            @Override
            public void onEthernetChanged(boolean hasInternet) {

            }

            @Override
            public void onConnectionChanged(boolean hasInternet) {

            }

            @Override
            public void onNetworkChanged(boolean wifiOn, boolean on4G) {

            }
        });
        manager.registerNetworkCallbacks(context);
    }

    public static HttpParams fillJsonParams(HttpParams curParams, Object object) {
        HttpParams params = null;
        // Reusing the caller's params means their existing entries are also merged into the JSON
        // body.
        if (curParams != null) {
            params = curParams;
        } else {
            params = new HttpParams();
        }
        // Signing is switched off so the send methods skip it. calcMacSign runs here on the params
        // as they stand, before the object's fields are merged in.
        params.enableSign = false;
        params.calcMacSign(LMAppConfig.signKey);

        try {
            String strJson = ObjectJsonMapper.toJson(object);
            JSONObject json = new JSONObject(strJson);
            json.remove("attachMap");
            // Param entries overwrite object fields of the same name. For example, an object with
            // amount 100 and params holding amount 200 yield amount 200 in the body.
            for (String name : params.keySet()) {
                json.put(name, params.get(name));
            }
            params.setJson(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Synchronous: requestSync makes the calling thread wait for the response, and the result
     * comes back as an HttpStatus.
     */
    public static HttpStatus postJson(HttpUri url, HttpParams params) {
        String fullUrl = LMAppConfig.getBaseUrlForPayType() + url.toString();
        return postJsonToUrl(fullUrl, params);
    }
    public static HttpStatus postJsonToUrl(String url, HttpParams params) {
        if (params.enableSign) {
            params.calcMacSign(LMAppConfig.signKey);
        }
        return HttpManager.getInstance().requestSync(url, HttpMethod.POST_JSON, params);
    }
}
