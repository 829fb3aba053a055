package app.shared;

import com.galromex.app.Appliccation;

public final class CallbackDefaults {
    private CallbackDefaults() {
    }

    // Each sub whose mask bit (1, 2, 4, 8) is set takes the default that a parsed referrer starts from.
    public static void notifyDefault(Appliccation.ReferrerCallback callback, String sub1, String sub2, String sub3,
                                     String sub4, int mask, Object marker) {
        callback.onReferrerParsed((mask & 1) != 0 ? "" : sub1, (mask & 2) != 0 ? "null" : sub2,
                (mask & 4) != 0 ? "null" : sub3, (mask & 8) != 0 ? "null" : sub4);
    }
}
