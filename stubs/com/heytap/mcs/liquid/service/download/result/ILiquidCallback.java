// Stand-in for HeyTap MCS (com.heytap.mcs): the binder callback of a seeding request. Only a callback
// in this process can be taken back from a binder; a remote one is dropped.
package com.heytap.mcs.liquid.service.download.result;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ILiquidCallback extends IInterface {
    abstract class Stub extends Binder implements ILiquidCallback {
        private static final String DESCRIPTOR = "com.heytap.mcs.liquid.service.download.result.ILiquidCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static ILiquidCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ILiquidCallback ? (ILiquidCallback) local : null;
        }
    }
}
