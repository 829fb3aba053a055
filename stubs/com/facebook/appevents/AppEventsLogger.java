// Stand-in for Facebook's app events: no server, each event is written with its parameters to the log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class AppEventsLogger {
    public final LoggerImpl loggerImpl = new LoggerImpl();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static final class LoggerImpl {
        public void logEvent(String eventName, Bundle parameters) {
            Log.i("AppEventsLogger", eventName + " " + parameters);
        }
    }
}
