package com.galromex.app;

import android.app.Application;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClientImpl;

public final class Appliccation extends Application {
    public InstallReferrerClient referrerClient;
    public ReferrerCallback referrerCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        this.referrerClient = new InstallReferrerClientImpl(this);
    }

    public interface ReferrerCallback {
        void onReferrerParsed(String sub1, String sub2, String sub3, String sub4);
    }
}
