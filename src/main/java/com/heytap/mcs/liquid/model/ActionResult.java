/*
 * A Parcelable that carries one int status, written and read as a single int, so it can cross a
 * Parcel.
 */
package com.heytap.mcs.liquid.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ActionResult implements Parcelable {

    private int currentStatus;

    public ActionResult() {
    }

    public ActionResult(Parcel in) {
        // Must read exactly what writeToParcel writes: one int.
        this.currentStatus = in.readInt();
    }

    public ActionResult(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeInt(currentStatus);
    }
    public static final Creator<ActionResult> CREATOR = new Creator<ActionResult>() {
        public ActionResult createFromParcel(Parcel source) {
            return new ActionResult(source);
        }

        public ActionResult[] newArray(int size) {
            return new ActionResult[size];
        }
    };
}
