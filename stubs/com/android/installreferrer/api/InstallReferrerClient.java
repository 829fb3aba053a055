// Stand-in for the Play Install Referrer library, which only runs beside the Play Store.
package com.android.installreferrer.api;

public abstract class InstallReferrerClient {
    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract ReferrerDetails getInstallReferrer();
}
