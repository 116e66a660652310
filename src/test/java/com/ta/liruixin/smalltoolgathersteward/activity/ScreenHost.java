package com.ta.liruixin.smalltoolgathersteward.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.SearchView;

import com.ta.liruixin.smalltoolgathersteward.R;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Paths;

import toolbox.ToolboxApiServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the app's screens under Robolectric with the replacement of the toolbox web service from
 * stubs/ on a free port of this machine; the standard proxy properties send the app's requests for
 * the service's host there. A screen is closed when the next one opens and after the test, as the
 * app's screens stop when another comes to the front.
 */
public class ScreenHost extends ExternalResource {
    private ToolboxApiServer service;
    private ActivityController<? extends Activity> screen;

    @Override
    protected void before() throws IOException {
        service = new ToolboxApiServer(0, Paths.get("stubs/server/data"));
        service.start();
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(service.getPort()));
    }

    @Override
    protected void after() {
        close();
        service.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The service stops answering; the proxy still points at its closed port. */
    void stopService() {
        service.stop();
    }

    <T extends Activity> T open(Class<T> type) {
        close();
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        screen = controller;
        return controller.get();
    }

    private void close() {
        // lets ButterKnife's click debouncing, posted to the main looper, enable clicks again
        shadowOf(Looper.getMainLooper()).idle();
        if (screen != null) {
            screen.pause().stop().destroy();
            screen = null;
        }
    }

    /** Types the query into the screen's search field and submits it from the keyboard. */
    static void submit(Activity screen, String query) {
        ((SearchView) screen.findViewById(R.id.main_edit)).setQuery(query, true);
    }

    /** Types the name into the garbage screen's field and presses Enter. */
    static void enter(Activity screen, String name) {
        EditText field = screen.findViewById(R.id.home_find_edit);
        field.setText(name);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Waits while the loading dialog shows, running the main looper that the reply is posted to. */
    static void awaitReply() throws InterruptedException {
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("the loading dialog shows while the lookup runs", loading.isShowing());
        for (int i = 0; i < 400 && loading.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("the loading dialog is gone once the reply came", loading.isShowing());
    }
}
