package com.galromex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameControlsTest {
    private final GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
    private final ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);

    private void assertPlayShowsTheGame() {
        game.findViewById(R.id.letsplay).performClick();
        assertEquals(View.GONE, game.findViewById(R.id.image).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.letsplay).getVisibility());
        game.findViewById(R.id.image).setVisibility(View.VISIBLE);
        game.findViewById(R.id.letsplay).setVisibility(View.VISIBLE);
    }

    @Test
    public void letsPlayWithCellularOrWifiShowsTheGame() {
        assertEquals(View.VISIBLE, game.findViewById(R.id.image).getVisibility());
        assertPlayShowsTheGame();

        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        assertPlayShowsTheGame();
    }

    @Test
    public void letsPlayWithoutNetworkOffersToQuit() {
        shadowOf(connectivity).setDefaultNetworkActive(false);
        game.findViewById(R.id.letsplay).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.image).getVisibility());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Internet connection is not available", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void backGoesBackInTheWebViewThenWarnsThenFinishes() {
        WebView contents = game.findViewById(R.id.contents);
        shadowOf(contents).pushEntryToHistory("https://www.fillgame.com/a");
        shadowOf(contents).pushEntryToHistory("https://www.fillgame.com/b");
        game.onBackPressed();
        assertEquals(1, shadowOf(contents).getGoBackInvocations());
        assertEquals(0, ShadowToast.shownToastCount());

        game.onBackPressed();
        assertEquals("Click again for the exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        game.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(game.isFinishing());

        game.onBackPressed();
        assertTrue(game.isFinishing());
    }
}
