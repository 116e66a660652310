/*
 * Looks up a phone number typed into a SearchView and shows its province, city, area code, zip and
 * carrier. A keyboard submit (listener set in onResume) and a tap on mainClickText both call
 * findDataByRetrofit. That method shows a loading dialog, runs the RetrofitUtil phone service
 * request on an io thread and handles the reply on the main thread. The disposable field holds a
 * do-nothing Disposable from onCreate until onSubscribe replaces it with the live subscription, so
 * every dispose call has a non-null object to act on. onStop releases RetrofitUtil's instance, and
 * each lookup asks getInstance for one again.
 */
package com.ta.liruixin.smalltoolgathersteward.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.ta.liruixin.smalltoolgathersteward.bean.PhoneBean;
import com.ta.liruixin.smalltoolgathersteward.interfac.RetrofitUtil;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PhoneActivity extends AppCompatActivity {
    @BindView(R.id.main_back)
    ImageView mainBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_bar)
    ConstraintLayout mainBar;
    @BindView(R.id.main_edit)
    SearchView mainEdit;
    @BindView(R.id.main_click_text)
    TextView mainClickText;
    @BindView(R.id.main_out_text)
    TextView mainOutText;
    private AlertDialog.Builder builder;
    String province;
    String temp;
    /**
     * Built once in onCreate and reused by every lookup: findDataByRetrofit reconfigures and shows
     * it, and onNext or onError dismisses it.
     */
    ZLoadingDialog zdialog;
    int num = 0;
    String editString;
    Disposable disposable;
    /**
     * Together with province, these hold the latest successful reply and are only used to build
     * the output text.
     */
    String city, areaCode, zip, company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.hong), 0);
        //去掉搜索框左边无用的图标
        int searchImgId = getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView searchImage = mainEdit.findViewById(searchImgId);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
        searchImage.setLayoutParams(params);
        zdialog = new ZLoadingDialog(this);
        // Only warns, so the screen still opens; the mainClickText tap checks the network again
        // before each lookup.
        if (!NetworkUtil.isNetworkConnected(this)) {
            Toast.makeText(this, "当前没有网络,请链接网络使用", Toast.LENGTH_SHORT).show();
        }
        // Phone input type, so the keyboard opens in its phone-number layout.
        mainEdit.setInputType(EditorInfo.TYPE_CLASS_PHONE);
        // Do-nothing Disposable, so disposable.dispose() in onError, onComplete and onDestroy has
        // a target even before any lookup has subscribed; onSubscribe overwrites it.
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
        mainEdit.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            //用户提交查询时激发该方法
            @Override
            public boolean onQueryTextSubmit(String text) {
                // A keyboard submit goes straight to the lookup without the network check that the
                // mainClickText tap makes; returning true tells SearchView the submit was handled.
                findDataByRetrofit();
                return true;
            }

            //字符串内容改变的时候
            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to SearchView's default handling, so nothing
                // is queried while typing.
                return false;
            }


        });
    }

    /**
     * 点击空白区域 自动隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down can hide the keyboard, and KeyboradUtilLR decides from the focused
        // view and touch position whether to; the event is passed on to super either way, so
        // normal touch handling still runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboradUtilLR.isShouldHideKeyboard(v, ev)) {

                KeyboardUtils.hideSoftInput(PhoneActivity.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * retrofit方式 调用API接口查询数据
     */
    public void findDataByRetrofit() {
        mainEdit.clearFocus();
        temp = "";
        editString = mainEdit.getQuery().toString();
        // An empty query stops here with a toast before the dialog is shown, so no request is made
        // and no dialog is left open.
        if (editString.equals("")) {
            Toast.makeText(PhoneActivity.this, "请输入电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Touching outside does not close the dialog; it stays up until onNext or onError
        // dismisses it.
        zdialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("Loading...")
                .show();
        // The request runs on an io thread while the Observer callbacks run on the main thread,
        // which they need because they update views and the dialog.
        RetrofitUtil.getInstance(4).getPhoneService().find(editString)
                .subscribeOn(Schedulers.io())//io（线程这里是http的访问）
                .observeOn(AndroidSchedulers.mainThread())//AndroidSchedulers.mainThread()  onNext（）方法和conSubscribe（）方法运行的线程
                .subscribe(new Observer<PhoneBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the live subscription so onDestroy can cancel it; a later lookup
                        // overwrites it with its own.
                        disposable = d;
                    }

                    @Override
                    public void onNext(PhoneBean jsonbean) {
                        // A reply counts as a hit only when its reason equals this exact text and
                        // a result is present; any other reason, or a matching reason with a null
                        // result, shows the error text instead.
                        if (jsonbean.getReason().equals("Return Successd!") && jsonbean.getResult() != null) {
                            province = jsonbean.getResult().getProvince();
                            city = jsonbean.getResult().getCity();
                            areaCode = jsonbean.getResult().getAreacode();
                            zip = jsonbean.getResult().getZip();
                            company = jsonbean.getResult().getCompany();
                            zdialog.dismiss();
                            // Five label-and-value lines, in the order province, city, area code,
                            // zip, carrier.
                            mainOutText.setText("省：" + province + "\n" + "市：" + city + "\n" + "区号：" + areaCode + "\n" + "邮编：" + zip + "\n" + "运营商：" + company);

                        } else {
                            zdialog.dismiss();
                            mainOutText.setText("查询有误");
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // On a failed request the stack trace is printed, a toast is shown and the
                        // dialog is closed; the previous output text stays as it was.
                        disposable.dispose();
                        t.printStackTrace();
                        Toast.makeText(PhoneActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
                        zdialog.dismiss();

                    }

                    @Override
                    public void onComplete() {
                        // Completion only releases the subscription, because onNext has already
                        // closed the dialog.
                        disposable.dispose();
                    }


                });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases RetrofitUtil's shared instance whenever the screen leaves the foreground;
        // findDataByRetrofit calls getInstance again on each lookup.
        RetrofitUtil.deleteInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A lookup still running when the screen closes is cancelled, so its reply no longer
        // reaches this screen's views and dialog.
        disposable.dispose();
    }

    /**
     * The back icon finishes the screen; the search text runs a lookup only when a network is
     * connected and otherwise just shows a toast.
     */
    @OnClick({R.id.main_back, R.id.main_click_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.main_click_text:
                if (!NetworkUtil.isNetworkConnected(this)) {
                    Toast.makeText(this, "当前没有网络,请链接网络使用", Toast.LENGTH_SHORT).show();
                } else {
                    findDataByRetrofit();
                }
                break;
        }
    }
}
