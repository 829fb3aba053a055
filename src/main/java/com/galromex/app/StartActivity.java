package com.galromex.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.applinks.AppLinkData;

import util.Lazy;
import util.SynchronizedLazy;

public final class StartActivity extends AppCompatActivity {
    public final Lazy<Handler> handler;

    public StartActivity() {
        handler = new SynchronizedLazy<>(HandlerFactory.instance, null, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                if (appLinkData != null && !StartActivity.this.isFinishing()) {
                    StartActivity.this.handler.getValue().removeCallbacksAndMessages(null);
                    Intent intent = new Intent(StartActivity.this, GameActivity.class);
                    intent.setData(appLinkData.targetUri);
                    StartActivity.this.startActivity(intent);
                    StartActivity.this.finish();
                }
            }
        });
        handler.getValue().postDelayed(new Runnable() {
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
