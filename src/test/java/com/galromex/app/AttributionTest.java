package com.galromex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.webkit.WebView;

import com.facebook.applinks.AppLinkData;
import com.google.firebase.iid.FirebaseInstanceId;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    private static final String GAME_URL = "https://www.fillgame.com/d/h5/viking-way-to-valhal/index.html";
    private static final ComponentName STORE = new ComponentName("com.android.vending", "ReferrerService");
    private final Appliccation app = (Appliccation) RuntimeEnvironment.getApplication();

    private static String offersUrlFor(String site) {
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        return "http://offers.example/wap_fast.php?e=gvQv04mbp9xYv2u5mjArhp-2B7-2BPu-2FOjaIQQn6bQ3rEpAwqe6slnbUNCLjx6-2BLiWCChiUh1HzctUPRwQrxm-2FEBbQ-3D-3D&pub_id="
                + token + "&site=" + site;
    }

    private static String loadedUrl(GameActivity game) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) game.findViewById(R.id.contents)).getLastLoadedUrl();
    }

    // Plays the Play Store: a referrer service that answers the given install_referrer.
    private void store(final String referrer) {
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setPackage(STORE.getPackageName());
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = STORE.getPackageName();
        info.serviceInfo.name = STORE.getClassName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        // As on a device, unbinding reports no lost connection.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, STORE, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                Bundle answer = new Bundle();
                answer.putString("install_referrer", referrer);
                reply.writeBundle(answer);
                return true;
            }
        });
    }

    @Test
    public void deferredLinkOpensGameActivityAndDropsTheTimer() {
        Uri link = Uri.parse("app://open/sub1_a_");
        AppLinkData.setDeferredLink(link);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(link, opened.getData());
        assertTrue(start.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deepLinkSubsAreStoredAndLoaded() {
        Intent intent = new Intent(app, GameActivity.class).setData(Uri.parse("app://open/sub1_a_sub2_b_sub3_c_sub4_d_"));
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        assertEquals(offersUrlFor("a.b.c.d"), loadedUrl(game));
        assertEquals("a.b.c.d", app.getSharedPreferences("appPrefs", 0).getString("subs", null));

        // A link may end right after its last value.
        Robolectric.buildActivity(GameActivity.class, intent.setData(Uri.parse("app://open/sub1_a_sub2_b"))).setup();
        assertEquals("a.b.null.null", app.getSharedPreferences("appPrefs", 0).getString("subs", null));
    }

    @Test
    public void storedSubsAreLoaded() {
        app.getSharedPreferences("appPrefs", 0).edit().putString("subs", "e.f.g.h").commit();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(offersUrlFor("e.f.g.h"), loadedUrl(game));
    }

    @Test
    public void installReferrerSubsAreLoadedAndTheClientUnbound() {
        store("utm_source=ads&sub1_w_sub2_x_sub3_y_sub4_z_");
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(offersUrlFor("w.x.y.z"), loadedUrl(game));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void referrerValueWithoutItsClosingMarkKeepsItsDefaultAndSoDoTheLaterOnes() {
        store("sub1_w_sub2_x_sub4_z_sub3_y");
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(offersUrlFor("w.x.null.null"), loadedUrl(game));
    }

    @Test
    public void organicReferrerOrNoStoreLoadsTheGame() {
        GameActivity withoutStore = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(GAME_URL, loadedUrl(withoutStore));

        store("utm_source=google-play&utm_medium=organic");
        GameActivity organic = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(GAME_URL, loadedUrl(organic));
    }

    @Test
    public void lostConnectionLoadsTheGame() {
        store("sub1_w_sub2_x_sub3_y_sub4_z_");
        Robolectric.buildActivity(GameActivity.class).create();
        ServiceConnection connection = shadowOf(app).getBoundServiceConnections().get(0);
        // The store goes away before it answers; Robolectric still delivers its answer afterwards.
        connection.onServiceDisconnected(STORE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GAME_URL, ShadowLog.getLogsForTag("rere").get(0).msg);
    }
}
