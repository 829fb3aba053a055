package com.galromex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.applinks.AppLinkData;

import util.Lazy;
import util.SynchronizedLazy;

public final class StartActivity extends AppCompatActivity {
    public final Lazy handler$delegate;

    public StartActivity() {
        HandlerFactory factory = HandlerFactory.instance;
        handler$delegate = new SynchronizedLazy<>(factory, null, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                if (appLinkData != null && !StartActivity.this.isFinishing()) {
                    ((Handler) StartActivity.this.handler$delegate.getValue()).removeCallbacksAndMessages(null);
                    Activity activity = StartActivity.this;
                    Intent intent = new Intent(StartActivity.this, GameActivity.class);
                    intent.setData(appLinkData.targetUri);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        });
        ((Handler) handler$delegate.getValue()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!StartActivity.this.isFinishing()) {
                    StartActivity.this.startActivity(new Intent(StartActivity.this, GameActivity.class));
                    StartActivity.this.finish();
                }
            }
        }, 10000L);
    }
}
