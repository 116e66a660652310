/*
 * Dream-lookup screen. Submitting the SearchView or tapping the explain icon runs
 * findDataByRetrofit, which shows a loading dialog and queries the dream service from
 * RetrofitUtil.getInstance(1) on an I/O thread. It then writes the first result's title and
 * description on the main thread. The disposable field starts as a do-nothing placeholder and is
 * replaced by each request's subscription, so onError, onComplete and onDestroy can always call
 * dispose. onStop releases the shared Retrofit instance, and each lookup fetches it again.
 */
package com.ta.liruixin.smalltoolgathersteward.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jaeger.library.StatusBarUtil;
import com.ta.liruixin.smalltoolgathersteward.R;
import com.ta.liruixin.smalltoolgathersteward.Utils.KeyboradUtilLR;
import com.ta.liruixin.smalltoolgathersteward.Utils.NetworkUtil;
import com.ta.liruixin.smalltoolgathersteward.bean.DreamBean;
import com.ta.liruixin.smalltoolgathersteward.interfac.RetrofitUtil;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DreamActivity extends AppCompatActivity {

    final String TAG = "MainActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_bar)
    ConstraintLayout mainBar;
    @BindView(R.id.main_edit)
    SearchView mainEdit;
    @BindView(R.id.main_explain)
    ImageView mainExplain;
    @BindView(R.id.main_out_text)
    TextView mainOutText;
    String editString;
    String temp;
    String guanjianzi;
    String jiexi;
    int num = 0;
    private AlertDialog.Builder builder;
    ZLoadingDialog zdialog;
    /**
     * Holds the subscription of the most recent lookup; before any lookup it holds the placeholder
     * set in onCreate.
     */
    Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.kafei), 0);
        // ADJUST_PAN pans the window rather than resizing it when the keyboard opens, and
        // STATE_HIDDEN keeps the keyboard closed when the screen is entered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Binding must run before mainEdit is used just below, otherwise the bound fields are
        // still null.
        ButterKnife.bind(this);
        // 隐藏搜索框左侧的放大镜图标
        int id = getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView icon = mainEdit.findViewById(id);
        // Zero width and height collapse the magnifier icon inside the SearchView's row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
        icon.setLayoutParams(layoutParams);
        zdialog = new ZLoadingDialog(this);
        // This is only a warning. The screen still opens, and a keyboard submit skips this network
        // check, while the explain icon repeats it.
        if (!NetworkUtil.isNetworkConnected(this)) {
            Toast.makeText(this, "当前没有网络,请链接网络使用", Toast.LENGTH_SHORT).show();
        }
        // A placeholder so dispose can be called safely before any request has subscribed.
        disposable = new Disposable() {
            @Override
            public void dispose() {

            }

            @Override
            public boolean isDisposed() {
                return false;
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainEdit.clearFocus();
        // The listener is set again on every resume and replaces the previous one.
        mainEdit.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                findDataByRetrofit();
                // Returning true marks the submit as handled by this screen.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch's ACTION_DOWN is checked. The event is always passed on to super, so taps
        // still reach their views. For the SearchView, the focused view is its inner text field,
        // which is an EditText.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboradUtilLR.isShouldHideKeyboard(this.getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //通过retrofit查询数据
    public void findDataByRetrofit() {
        mainEdit.clearFocus();
        temp = "";
        editString = mainEdit.getQuery().toString();
        // Only an exactly empty query is rejected; a query of spaces is sent as typed.
        if (editString.equals("")) {
            Toast.makeText(this, "请输入解梦关键字", Toast.LENGTH_SHORT).show();
        } else {
            // The same dialog object is restyled and shown for each lookup. Because outside taps
            // cannot close it, only the callbacks below dismiss it.
            zdialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                    .setLoadingColor(Color.BLACK)//颜色
                    .setCanceledOnTouchOutside(false)
                    .setHintText("Loading...")
                    .show();
            // Index 1 selects the dream service. The request runs on the I/O scheduler and its
            // callbacks run on the main thread, so they can update views directly.
            RetrofitUtil.getInstance(1)
                    .getDreamService()
                    .find(editString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DreamBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Keeping the subscription lets onDestroy cancel a lookup that is
                            // still running.
                            disposable = d;
                        }

                        @Override
                        public void onNext(DreamBean dreamBean) {
                            // Success needs the reason "successed" and a non-empty result; only the
                            // first entry is shown.
                            if (dreamBean.getReason().equals("successed") && dreamBean.getResult() != null
                                    && !dreamBean.getResult().isEmpty()) {
                                guanjianzi = dreamBean.getResult().get(0).getTitle();
                                jiexi = dreamBean.getResult().get(0).getDes();
                                zdialog.dismiss();
                                // A title A with description B is shown as 关键字：A, a line break,
                                // then 解析：B.
                                mainOutText.setText("关键字：" + guanjianzi + "\n解析：" + jiexi);
                            } else {
                                zdialog.dismiss();
                                mainOutText.setText("查询有误");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error path cancels the subscription, shows a toast and closes
                            // the loading dialog.
                            disposable.dispose();
                            e.printStackTrace();
                            Toast.makeText(DreamActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
                            zdialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            // The dialog was already closed in onNext, so completion only releases
                            // the subscription.
                            disposable.dispose();
                        }
                    });
        }

    }

    /**
     * Both the back arrow and the explain icon route here.
     */
    @OnClick({R.id.back, R.id.main_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.main_explain:
                if (!NetworkUtil.isNetworkConnected(DreamActivity.this)) {
                    Toast.makeText(DreamActivity.this, "当前没有网络,请链接网络使用", Toast.LENGTH_SHORT).show();
                } else {
                    findDataByRetrofit();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The shared Retrofit instance is released whenever the screen stops; the next lookup
        // obtains one again through getInstance.
        RetrofitUtil.deleteInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A lookup still running when the screen closes is cancelled, so its reply no longer
        // reaches this screen's views and dialog.
        disposable.dispose();
    }
}
