package com.ta.liruixin.smalltoolgathersteward.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import com.ta.liruixin.smalltoolgathersteward.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What every screen does around its lookup: open, colour, back, offline warning, keyboard. */
@RunWith(RobolectricTestRunner.class)
public class ScreenFrameTest {
    private static final String OFFLINE = "当前没有网络,请链接网络使用";

    @Rule
    public ScreenHost host = new ScreenHost();

    @Test
    public void launcherStartsEachScreenInItsColourAndBackClosesIt() {
        List<String> launched = new ArrayList<>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            launched.add(info.activityInfo.name);
        }
        assertEquals(4, launched.size());

        opensAndGoesBack(host.open(DreamActivity.class), R.color.kafei, R.id.back, launched);
        opensAndGoesBack(host.open(GabageActivity.class), R.color.lv, R.id.back, launched);
        opensAndGoesBack(host.open(PhoneActivity.class), R.color.hong, R.id.main_back, launched);
        opensAndGoesBack(host.open(PostActivity.class), R.color.lan2, R.id.back, launched);
    }

    @Test
    public void offlineScreensWarnAndTheTapPathSendsNothing() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);

        DreamActivity dream = host.open(DreamActivity.class);
        dream.mainEdit.setQuery("蛇", false);
        warnsOnOpenAndOnTap(dream.mainExplain);
        PhoneActivity phone = host.open(PhoneActivity.class);
        phone.mainEdit.setQuery("13800138000", false);
        warnsOnOpenAndOnTap(phone.mainClickText);
        PostActivity post = host.open(PostActivity.class);
        post.mainEdit.setQuery("310012", false);
        warnsOnOpenAndOnTap(post.mainClickText);
        host.open(GabageActivity.class);
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertNull("no lookup started", ShadowDialog.getLatestDialog());
    }

    @Test
    public void tapOutsideTheFocusedFieldHidesTheKeyboardAndInsideDoesNot() {
        hidesKeyboardOnTapOutside(host.open(DreamActivity.class), R.id.main_edit);
        hidesKeyboardOnTapOutside(host.open(GabageActivity.class), R.id.home_find_edit);
        hidesKeyboardOnTapOutside(host.open(PhoneActivity.class), R.id.main_edit);
        hidesKeyboardOnTapOutside(host.open(PostActivity.class), R.id.main_edit);
    }

    private static void opensAndGoesBack(Activity screen, int colour, int back, List<String> launched) {
        assertTrue(launched.contains(screen.getClass().getName()));
        assertEquals(screen.getResources().getColor(colour), screen.getWindow().getStatusBarColor());
        screen.findViewById(back).performClick();
        assertTrue(screen.isFinishing());
    }

    private static void warnsOnOpenAndOnTap(View tapPath) {
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tapPath.performClick();
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    private static void hidesKeyboardOnTapOutside(Activity screen, int fieldId) {
        View field = screen.findViewById(fieldId);
        if (field instanceof SearchView) {
            field = field.findViewById(screen.getResources().getIdentifier("android:id/search_src_text", null, null));
        }
        // Robolectric's Activity.getCurrentFocus() answers what the test sets as focused
        shadowOf(screen).setCurrentFocus(field);
        InputMethodManager keyboard = screen.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(field, 0);
        int[] at = new int[2];
        field.getLocationInWindow(at);
        float x = at[0] + field.getWidth() / 2f;
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, at[1] + field.getHeight() / 2f, 0));
        assertTrue("a tap inside the field keeps the keyboard", shadowOf(keyboard).isSoftInputVisible());
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, at[1] + field.getHeight() + 50, 0));
        assertFalse("a tap below the field hides the keyboard", shadowOf(keyboard).isSoftInputVisible());
    }
}
