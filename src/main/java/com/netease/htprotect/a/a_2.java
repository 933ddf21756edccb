/*
 * Reads the Google advertising ID by binding to the Play services identifier service and querying
 * it over raw Binder transactions. a(Context, long) calls the private b, which checks that the
 * Play Store package exists and binds with an a_3 connection. It then waits up to timeoutMs for
 * the binder, queries it through c_2, packs the id and flag into b_2 and always unbinds. Any
 * failure ends as null from a.
 */
package com.netease.htprotect.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 获取GoogleAdvertisingId
 */
public final class a_2 {

    private static final String GOOGLE_VENDING_PKG = "com.android.vending";

    /**
     * 获取GoogleAdId
     */
    public static String a(Context context, long timeoutMs) {
        try{
            b_2 adInfo = b(context, timeoutMs);
            // The id is returned only when the flag read by the second transaction is true; a
            // false flag or any exception gives null.
            if (b_2.a(adInfo)) {
                return b_2.b(adInfo);
            }
        }catch(Exception e){}
        return null;
    }

    private static b_2 b(Context context, long timeoutMs)
            throws Exception{
        // Blocking on the binder is refused on the main thread; a swallows this exception and
        // returns null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Google Play Services info can't be accessed from the main thread");
        }
        try {
            // getPackageInfo throws when the package is not installed, which stops the lookup
            // before any bind is attempted.
            context.getPackageManager().getPackageInfo(GOOGLE_VENDING_PKG, 0);
        } catch (Exception e) {
            throw e;
        }

        final a_3 connection = new a_3(timeoutMs);
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // A false return means the bind did not start and is reported as IOException. The
        // unbindService in finally runs only after a successful bind.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                // If no binder arrives within timeoutMs, connection.a() returns null and the first
                // transaction fails; the code still unbinds and the result is still null.
                c_2 adIdProxy = new c_2(connection.a());
                String id = adIdProxy.a();
                boolean isLat = adIdProxy.a(true);
                return new b_2(id, isLat);
            } catch (Exception e) {
                throw e;
            } finally {
                context.unbindService(connection);
            }
        }
        throw new IOException("Google Play connection failed");
    }

    public static class b_2 {
        private String a;
        private boolean b;
        private static boolean c;
        private static String d = "com.netease.htprotect";
        private static String e = "release";
        private static String f = "hostCn";
        private static String g = "5.3.6";

        public b_2() {
        }

        public b_2(String id, boolean limitAdTracking) {
            this.a = id;
            this.b = limitAdTracking;
        }

        private boolean b() {
            return this.b;

        }

        private String a() {
            return this.a;
        }

        public static boolean a(b_2 adInfo) {
            return adInfo.b();
        }

        public static String b(b_2 adInfo) {
            return adInfo.a();
        }
    }

    public static final class c_2 implements IInterface {
        private final IBinder a;

        public c_2(IBinder binder) {
            this.a = binder;
        }

        @Override
        public final IBinder asBinder() {
            return this.a;
        }

        public final String a() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String id;

            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.a.transact(1, data, reply, 0);
                // readException rethrows any error the service wrote into the reply before the
                // string is read.
                reply.readException();
                id = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }

            return id;
        }

        public final boolean a(boolean flag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(1);
                this.a.transact(2, data, reply, 0);
                reply.readException();
                int value = reply.readInt();
                boolean enabled = false;
                // Any nonzero int from the reply counts as true.
                if (value != 0) {
                    enabled = true;
                }

                result = enabled;
            } finally {
                reply.recycle();
                data.recycle();
            }

            return result;
        }
    }

    public static final class a_3 implements ServiceConnection {
        private boolean b;
        /**
         * Capacity 1 holds the single binder handed from onServiceConnected to the thread waiting
         * in a().
         */
        private final LinkedBlockingQueue c;
        private long a;
        public a_3(long timeoutMs) {
            this.b = false;
            this.c = new LinkedBlockingQueue(1);
            this.a = timeoutMs;
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // put blocks if the queue already holds a binder; an interrupt here is dropped and
                // the binder is not queued.
                this.c.put(service);
            } catch (InterruptedException e) {
            }

        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }

        // Waits for the bound service's binder; may only be taken once
        public final IBinder a() throws InterruptedException {
            if (this.b) {
                throw new IllegalStateException();
            } else {
                this.b = true;
            }
            // poll returns null, rather than throwing, once a milliseconds pass with no binder.
            return (IBinder) this.c.poll(a, TimeUnit.MILLISECONDS);
        }
    }

}
