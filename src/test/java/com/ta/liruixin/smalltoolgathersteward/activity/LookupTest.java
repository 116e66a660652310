package com.ta.liruixin.smalltoolgathersteward.activity;

import android.app.Activity;
import android.view.MotionEvent;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The four lookups, end to end through the screens, Retrofit and the service's replacement. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {
    @Rule
    public ScreenHost host = new ScreenHost();

    @Test
    public void dreamTapOnExplainShowsFirstMatch() throws Exception {
        DreamActivity screen = host.open(DreamActivity.class);
        screen.mainEdit.setQuery("蛇", false);
        screen.mainExplain.performClick();
        awaitReply();
        assertEquals("关键字：蛇\n解析：梦见蛇，多与财运和身边的人有关，近来宜留心往来之事。",
                screen.mainOutText.getText().toString());
    }

    @Test
    public void garbageByEnterAndByIconTapShowsNameImageAndTip() throws Exception {
        GabageActivity screen = host.open(GabageActivity.class);
        enter(screen, "电池");
        awaitReply();
        assertEquals("废电池", screen.homeSearchName.getText().toString());
        assertEquals(R.drawable.youhailj, shadowOf(screen.homeSearchImage.getDrawable()).getCreatedFromResId());
        assertEquals("小技巧：充电电池和纽扣电池请投进有害垃圾桶，不可随手丢弃。",
                screen.homeSearchExplain.getText().toString());

        screen.homeFindEdit.setText("纸巾");
        float iconX = screen.homeFindEdit.getWidth() - screen.homeFindEdit.getPaddingRight() - 1;
        screen.homeFindEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, iconX, 10, 0));
        awaitReply();
        assertEquals("用过的纸巾", screen.homeSearchName.getText().toString());
        assertEquals(R.drawable.ganlj, shadowOf(screen.homeSearchImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void phoneSubmitShowsAreaAndCarrier() throws Exception {
        assertEquals("省：北京\n市：北京\n区号：010\n邮编：100000\n运营商：中国移动",
                outputFor(host.open(PhoneActivity.class), "13800138000"));
    }

    @Test
    public void postcodeTapShowsFirstPlace() throws Exception {
        PostActivity screen = host.open(PostActivity.class);
        screen.mainEdit.setQuery("310012", false);
        screen.mainClickText.performClick();
        awaitReply();
        assertEquals("邮编：310012\n省：浙江省\n市：杭州市\n区：西湖区\n地址：文三路一带",
                screen.mainOutText.getText().toString());
    }

    @Test
    public void emptyInputToastsAndSendsNothing() {
        host.open(DreamActivity.class).mainExplain.performClick();
        assertEquals("请输入解梦关键字", ShadowToast.getTextOfLatestToast());
        host.open(PhoneActivity.class).mainClickText.performClick();
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        host.open(PostActivity.class).mainClickText.performClick();
        assertEquals("请输入邮编号码", ShadowToast.getTextOfLatestToast());
        enter(host.open(GabageActivity.class), "  ");
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noMatchShowsQueryError() throws Exception {
        assertEquals("查询有误", outputFor(host.open(DreamActivity.class), "独角兽"));
        assertEquals("查询有误", outputFor(host.open(PhoneActivity.class), "10000000000"));
        assertEquals("查询有误", outputFor(host.open(PostActivity.class), "999999"));
        assertEquals("查询有误", outputFor(host.open(PostActivity.class), "31001"));

        GabageActivity garbage = host.open(GabageActivity.class);
        enter(garbage, "电池");
        awaitReply();
        enter(garbage, "石头");
        awaitReply();
        assertEquals("未收录", garbage.homeSearchName.getText().toString());
        assertNull(garbage.homeSearchImage.getDrawable());
        assertEquals("", garbage.homeSearchExplain.getText().toString());
    }

    @Test
    public void serviceDownToastsRequestError() throws Exception {
        host.stopService();
        outputFor(host.open(DreamActivity.class), "蛇");
        assertEquals("请求错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        outputFor(host.open(PhoneActivity.class), "13800138000");
        assertEquals("请求错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        outputFor(host.open(PostActivity.class), "310012");
        assertEquals("请求错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        enter(host.open(GabageActivity.class), "电池");
        awaitReply();
        assertEquals("请求错误", ShadowToast.getTextOfLatestToast());
    }

    private static String outputFor(Activity screen, String query) throws InterruptedException {
        submit(screen, query);
        awaitReply();
        return ((TextView) screen.findViewById(R.id.main_out_text)).getText().toString();
    }
}
