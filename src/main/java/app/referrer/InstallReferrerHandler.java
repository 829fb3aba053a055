package app.referrer;

import app.shared.CallbackDefaults;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.commons.InstallReferrerCommons;

import com.galromex.app.Appliccation;

import util.text.Strings;

public final class InstallReferrerHandler implements InstallReferrerStateListener {
    public final Appliccation app;

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Appliccation.ReferrerCallback cb = this.app.referrerCallback;
        if (cb != null) {
            CallbackDefaults.notifyDefault(cb, (String) null, (String) null, (String) null, (String) null, 15, (Object) null);
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode != 0) {
            Appliccation.ReferrerCallback cb = this.app.referrerCallback;
            if (cb != null) {
                CallbackDefaults.notifyDefault(cb, (String) null, (String) null, (String) null, (String) null, 15, (Object) null);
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
        if (Strings.contains$default(referrer, "sub1_", false, 2)) {
            // A value that fails to parse keeps its default, and so do all later ones.
            try {
                int begin1 = Strings.lastIndexOf$default(referrer, "sub1_", 0, false, 6) + 5;
                int offset1 = Strings.lastIndexOf$default(referrer, "sub1_", 0, false, 6) + 5;
                String rest1 = referrer.substring(Strings.lastIndexOf$default(referrer, "sub1_", 0, false, 6) + 5);
                sub1 = referrer.substring(begin1, offset1 + Strings.indexOf$default(rest1, "_", 0, false, 6));
                if (Strings.contains$default(referrer, "sub2_", false, 2)) {
                    int begin2 = Strings.lastIndexOf$default(referrer, "sub2_", 0, false, 6) + 5;
                    int offset2 = Strings.lastIndexOf$default(referrer, "sub2_", 0, false, 6) + 5;
                    String rest2 = referrer.substring(Strings.lastIndexOf$default(referrer, "sub2_", 0, false, 6) + 5);
                    sub2 = referrer.substring(begin2, offset2 + Strings.indexOf$default(rest2, "_", 0, false, 6));
                }
                if (Strings.contains$default(referrer, "sub3_", false, 2)) {
                    int begin3 = Strings.lastIndexOf$default(referrer, "sub3_", 0, false, 6) + 5;
                    int offset3 = Strings.lastIndexOf$default(referrer, "sub3_", 0, false, 6) + 5;
                    String rest3 = referrer.substring(Strings.lastIndexOf$default(referrer, "sub3_", 0, false, 6) + 5);
                    sub3 = referrer.substring(begin3, offset3 + Strings.indexOf$default(rest3, "_", 0, false, 6));
                }
                if (Strings.contains$default(referrer, "sub4_", false, 2)) {
                    int begin4 = Strings.lastIndexOf$default(referrer, "sub4_", 0, false, 6) + 5;
                    int offset4 = Strings.lastIndexOf$default(referrer, "sub4_", 0, false, 6) + 5;
                    String rest4 = referrer.substring(Strings.lastIndexOf$default(referrer, "sub4_", 0, false, 6) + 5);
                    sub4 = referrer.substring(begin4, offset4 + Strings.indexOf$default(rest4, "_", 0, false, 6));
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
