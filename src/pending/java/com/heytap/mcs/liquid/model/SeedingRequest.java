/*
 * A Parcelable request record made of string and int fields, two nested ActionInfo parcelables and
 * an ILiquidCallback binder, with getters and setters for everything but requestId. The Parcel
 * constructor and writeToParcel must keep the same order and types, because values are read back
 * by position. The callback travels as a strong binder and is turned back into an interface on the
 * reading side. requestId can be set only through a constructor.
 */
package com.heytap.mcs.liquid.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.heytap.mcs.liquid.service.download.result.ILiquidCallback;

public class SeedingRequest implements Parcelable {

    private String requestId;

    private String callerPackageName; // 请求方名称

    private int loadingType;    //分发类型

    private String targetName; // 目标推给方

    private String traceId; // 日志跟踪Id

    private String token; // 参数一堆长串都塞这里面

    private int status; //结果.

    private String desc; // 返回状态描述 msg

    private ActionInfo action; // 跳转配置

    private ActionInfo managerAction; // 另一个页面的跳转配置

    private int percent; //百分比

    private ILiquidCallback callback;

    public SeedingRequest() {
    }

    public SeedingRequest(Parcel in) {
        this.requestId = in.readString();
        this.callerPackageName = in.readString();
        this.loadingType = in.readInt();
        this.targetName = in.readString();
        this.traceId = in.readString();
        this.token = in.readString();
        this.status = in.readInt();
        this.desc = in.readString();
        // Uses ActionInfo's class loader to rebuild the nested objects. A null written by
        // writeParcelable reads back as null.
        this.action = in.readParcelable(ActionInfo.class.getClassLoader());
        this.managerAction = in.readParcelable(ActionInfo.class.getClassLoader());
        this.percent = in.readInt();
        // A null binder gives a null callback. In the same process, asInterface may return the
        // local object instead of a proxy.
        this.callback = ILiquidCallback.Stub.asInterface(in.readStrongBinder());
    }

    /**
     * Stores the references as given, including the callback, with no copying or checks.
     */
    public SeedingRequest(String requestId, String callerPackageName, int loadingType, String targetName, String traceId, String token, int status, String desc, ActionInfo action, ActionInfo managerAction, int percent, ILiquidCallback callback) {
        this.requestId = requestId;
        this.callerPackageName = callerPackageName;
        this.loadingType = loadingType;
        this.targetName = targetName;
        this.traceId = traceId;
        this.token = token;
        this.status = status;
        this.desc = desc;
        this.action = action;
        this.managerAction = managerAction;
        this.percent = percent;
        this.callback = callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(requestId);
        parcel.writeString(callerPackageName);
        parcel.writeInt(loadingType);
        parcel.writeString(targetName);
        parcel.writeString(traceId);
        parcel.writeString(token);
        parcel.writeInt(status);
        parcel.writeString(desc);
        parcel.writeParcelable(action, i);
        parcel.writeParcelable(managerAction, i);
        parcel.writeInt(percent);
        // A null callback is written as a null binder, which the reader turns back into null.
        parcel.writeStrongBinder(callback!=null?callback.asBinder():null);
    }

    public static final Creator<SeedingRequest> CREATOR = new Creator<SeedingRequest>() {
        public SeedingRequest createFromParcel(Parcel source) {
            return new SeedingRequest(source);
        }

        public SeedingRequest[] newArray(int size) {
            return new SeedingRequest[size];
        }
    };

    public ActionInfo getAction() {
        return action;
    }

    public ILiquidCallback getCallback() {
        return callback;
    }

    public String getCallerPackageName() {
        return callerPackageName;
    }

    public String getDesc() {
        return desc;
    }

    public int getLoadingType() {
        return loadingType;
    }

    public ActionInfo getManagerAction() {
        return managerAction;
    }

    public int getPercent() {
        return percent;
    }

    public int getStatus() {
        return status;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getToken() {
        return token;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * The setters change only this object; a Parcel already written keeps the old values.
     */
    public void setAction(ActionInfo action) {
        this.action = action;
    }

    public void setCallback(ILiquidCallback callback) {
        this.callback = callback;
    }

    public void setCallerPackageName(String callerPackageName) {
        this.callerPackageName = callerPackageName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLoadingType(int loadingType) {
        this.loadingType = loadingType;
    }

    public void setManagerAction(ActionInfo managerAction) {
        this.managerAction = managerAction;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
