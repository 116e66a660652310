package com.ta.liruixin.smalltoolgathersteward.activity;

import android.app.Activity;
import android.widget.TextView;

import com.ta.liruixin.smalltoolgathersteward.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ta.liruixin.smalltoolgathersteward.activity.ScreenHost.awaitReply;
import static com.ta.liruixin.smalltoolgathersteward.activity.ScreenHost.enter;
import static com.ta.liruixin.smalltoolgathersteward.activity.ScreenHost.submit;
import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's start. Opens the screen named by -Dscreen (dream, gabage, phone, post)
 * under Robolectric, enters -Dquery through that screen's own input, waits for the reply from the
 * service's replacement in stubs/ and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenStart {
    @Rule
    public ScreenHost host = new ScreenHost();

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "phone");
        String query = System.getProperty("query", "");
        String shown;
        if (screen.equals("gabage")) {
            GabageActivity gabage = host.open(GabageActivity.class);
            enter(gabage, query);
            waitIfLookingUp();
            int image = gabage.homeSearchImage.getDrawable() == null ? 0
                    : shadowOf(gabage.homeSearchImage.getDrawable()).getCreatedFromResId();
            shown = gabage.homeSearchName.getText() + "\nimage: "
                    + (image == 0 ? "none" : gabage.getResources().getResourceEntryName(image))
                    + "\n" + gabage.homeSearchExplain.getText();
        } else {
            Class<? extends Activity> type = screen.equals("dream") ? DreamActivity.class
                    : screen.equals("post") ? PostActivity.class : PhoneActivity.class;
            Activity activity = host.open(type);
            submit(activity, query);
            waitIfLookingUp();
            shown = ((TextView) activity.findViewById(R.id.main_out_text)).getText().toString();
        }
        System.out.println("\n[" + screen + "] " + query + "\n" + shown
                + (ShadowToast.getTextOfLatestToast() == null ? "" : "\ntoast: " + ShadowToast.getTextOfLatestToast()));
    }

    private static void waitIfLookingUp() throws InterruptedException {
        if (ShadowDialog.getLatestDialog() != null) {
            awaitReply();
        }
    }
}
