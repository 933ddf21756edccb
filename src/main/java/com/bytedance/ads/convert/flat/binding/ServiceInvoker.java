/*
 * Runs one blocking call against a bound Android service. execute binds with the given intent,
 * waits on a single-count latch until a connection callback fires, turns the binder into SERVICE
 * through asInterface, runs transact on it, then unbinds. The invoker and each ServiceConnector it
 * creates share that latch, and any of the four connection callbacks releases the waiting thread.
 * Every failure path unbinds and returns null, so a null result looks the same as a transaction
 * that returned null. The latch is created once per invoker and reaches zero after the first call,
 * so await returns at once on any later execute.
 */
package com.bytedance.ads.convert.flat.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

/**
 * SERVICE is the interface type produced from the binder; RESULT is what the transaction returns.
 */
public final class ServiceInvoker<SERVICE, RESULT> {
    public final Context context;
    public final Intent intent;
    /**
     * Has a count of one and is shared with every connector this invoker creates; it is built in
     * the constructor, not once per execute.
     */
    public final CountDownLatch latch;
    public final ServiceTransaction<SERVICE, RESULT> transaction;

    /**
     * Supplied by the caller: asInterface runs inside the connection callback, and transact runs
     * on the thread that called execute.
     */
    public interface ServiceTransaction<T, RESULT> {
        T asInterface(IBinder iBinder);

        RESULT transact(T t) throws RemoteException;
    }

    public ServiceInvoker(Context context, Intent intent, ServiceTransaction<SERVICE, RESULT> transaction) {
        this.context = context;
        this.intent = intent;
        this.transaction = transaction;
        this.latch = new CountDownLatch(1);
    }

    // Binds to the service, waits for the connection and runs the transaction on it.
    public RESULT execute() {
        ServiceConnector connector = null;
        try {
            connector = new ServiceConnector(this.latch, this.transaction);
            // BIND_AUTO_CREATE creates the service if it is not already running.
            if (!this.context.bindService(this.intent, connector, Context.BIND_AUTO_CREATE)) {
                // Unbinds even when bindService returns false, before reporting null.
                unbind(connector);
                return null;
            }
            // Blocks until a connection callback counts down. The caller
            // must not be the thread that delivers those callbacks.
            this.latch.await();
        } catch (Throwable t) {
            t.getMessage();
            // connector may still be null if construction threw; unbind ignores null.
            unbind(connector);
            return null;
        }
        RESULT result;
        try {
            // connector.service is null when the binding died, the service gave a null binding, it
            // disconnected first, or asInterface threw. The transaction receives that null, and
            // any exception it throws is caught below.
            result = this.transaction.transact(connector.service);
        } catch (Throwable t) {
            t.getMessage();
            unbind(connector);
            return null;
        }
        // Unbinding after transact ends the connection for this call; with BIND_AUTO_CREATE the
        // system may then stop the service if nothing else is bound.
        unbind(connector);
        return result;
    }

    /**
     * Swallows any Throwable from unbindService, such as the exception for a connection that is
     * not registered.
     */
    public final void unbind(ServiceConnector connector) {
        if (connector != null) {
            try {
                this.context.unbindService(connector);
            } catch (Throwable t) {
                t.getMessage();
            }
        }
    }

    public class ServiceConnector implements ServiceConnection {
        public final CountDownLatch latch;
        /**
         * Set only in onServiceConnected and stays null on every other callback path.
         */
        @Nullable
        public SERVICE service;
        public final ServiceTransaction<SERVICE, RESULT> transaction;

        @Override // android.content.ServiceConnection
        public void onBindingDied(ComponentName name) {
            // Releases the waiter so execute does not block forever when the binding dies before
            // it connects.
            this.latch.countDown();
        }

        @Override // android.content.ServiceConnection
        public void onNullBinding(ComponentName name) {
            // Fires when the service's onBind returned null; the waiter is released with service
            // still null.
            this.latch.countDown();
        }

        public ServiceConnector(CountDownLatch latch, ServiceTransaction<SERVICE, RESULT> transaction) {
            this.latch = latch;
            this.transaction = transaction;
        }

        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName name, IBinder service) {
            Objects.toString(name);
            try {
                // If asInterface throws, service stays null and the error is swallowed.
                this.service = this.transaction.asInterface(service);
            } catch (Throwable t) {
                t.getMessage();
            } finally {
                try {
                    // countDown sits in finally so the waiter is released even when asInterface
                    // fails.
                    this.latch.countDown();
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName name) {
            Objects.toString(name);
            try {
                // After a normal connect the count is already zero, so this countDown has no
                // effect.
                this.latch.countDown();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
