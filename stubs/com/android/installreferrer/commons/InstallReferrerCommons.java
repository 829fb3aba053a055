// Stand-in for the Play Install Referrer library, which only runs beside the Play Store.
package com.android.installreferrer.commons;

import android.util.Log;

public final class InstallReferrerCommons {
    private InstallReferrerCommons() {
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }
}
