// Stand-in for the Play Install Referrer library, which only runs beside the Play Store. It binds to the store's
// referrer service when the package manager resolves one and asks it, by a binder transaction, for its referrer Bundle;
// with no store, setup finishes with 1 (unavailable).
package com.android.installreferrer.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerClientImpl extends InstallReferrerClient {
    // clientState: 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public int clientState;
    public final Context mApplicationContext;
    public ServiceConnection serviceConnection;
    public IBinder service;

    public InstallReferrerClientImpl(Context context) {
        this.mApplicationContext = context.getApplicationContext();
    }

    @Override
    public void startConnection(final InstallReferrerStateListener listener) {
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setPackage("com.android.vending");
        if (!mApplicationContext.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    service = binder;
                    clientState = 2;
                    listener.onInstallReferrerSetupFinished(0);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    service = null;
                    clientState = 0;
                    listener.onInstallReferrerServiceDisconnected();
                }
            };
            if (mApplicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                serviceConnection = connection;
                clientState = 1;
                return;
            }
        }
        clientState = 0;
        listener.onInstallReferrerSetupFinished(1);
    }

    @Override
    public ReferrerDetails getInstallReferrer() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(mApplicationContext.getPackageName());
            service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            return new ReferrerDetails(reply.readBundle(getClass().getClassLoader()));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
