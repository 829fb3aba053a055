package app.referrer;

import app.shared.CallbackDefaults;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.commons.InstallReferrerCommons;

import com.galromex.app.Appliccation;

public final class InstallReferrerHandler implements InstallReferrerStateListener {
    public final Appliccation app;

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Appliccation.ReferrerCallback cb = this.app.referrerCallback;
        if (cb != null) {
            CallbackDefaults.notifyDefault(cb, null, null, null, null, 15, null);
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode != 0) {
            Appliccation.ReferrerCallback cb = this.app.referrerCallback;
            if (cb != null) {
                CallbackDefaults.notifyDefault(cb, null, null, null, null, 15, null);
            }
            return;
        }
        InstallReferrerClient client = this.app.referrerClient;
        String referrer;
        if (client == null || (referrer = client.getInstallReferrer().mOriginalBundle.getString("install_referrer")) == null) {
            referrer = "";
        }
        String sub1 = "";
        String sub2 = "null";
        String sub3 = "null";
        String sub4 = "null";
        if (referrer.contains("sub1_")) {
            // A value that fails to parse keeps its default, and so do all later ones.
            try {
                int begin1 = referrer.lastIndexOf("sub1_") + 5;
                sub1 = referrer.substring(begin1, referrer.indexOf("_", begin1));
                if (referrer.contains("sub2_")) {
                    int begin2 = referrer.lastIndexOf("sub2_") + 5;
                    sub2 = referrer.substring(begin2, referrer.indexOf("_", begin2));
                }
                if (referrer.contains("sub3_")) {
                    int begin3 = referrer.lastIndexOf("sub3_") + 5;
                    sub3 = referrer.substring(begin3, referrer.indexOf("_", begin3));
                }
                if (referrer.contains("sub4_")) {
                    int begin4 = referrer.lastIndexOf("sub4_") + 5;
                    sub4 = referrer.substring(begin4, referrer.indexOf("_", begin4));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Appliccation.ReferrerCallback cb = this.app.referrerCallback;
        if (cb != null) {
            cb.onReferrerParsed(sub1, sub2, sub3, sub4);
        }
        InstallReferrerClient client2 = this.app.referrerClient;
        if (client2 != null) {
            // Close the client and unbind from the referrer service.
            InstallReferrerClientImpl impl = (InstallReferrerClientImpl) client2;
            impl.clientState = 3;
            if (impl.serviceConnection != null) {
                InstallReferrerCommons.logVerbose("InstallReferrerClient", "Unbinding from service.");
                impl.mApplicationContext.unbindService(impl.serviceConnection);
                impl.serviceConnection = null;
            }
            impl.service = null;
        }
    }

    public InstallReferrerHandler(Appliccation app) {
        this.app = app;
    }
}
