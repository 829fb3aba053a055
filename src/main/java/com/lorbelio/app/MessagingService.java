package com.lorbelio.app;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Task<InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId();
        OnCompleteListener<InstanceIdResult> listener = new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                InstanceIdResult result = task.getResult();
                if (result != null) {
                    String token = result.getToken();
                    if (token != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("fb_success", 1);
                        bundle.putString("USER_ID", token);
                        AppEventsLogger.newLogger(MessagingService.this.getApplicationContext()).loggerImpl.logEvent("fb_mobile_add_payment_info", bundle);
                    }
                }
            }
        };
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
