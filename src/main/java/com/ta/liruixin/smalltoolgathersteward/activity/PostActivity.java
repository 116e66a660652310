/*
 * Looks up a postal code typed into a SearchView and shows the postal number, province, city,
 * district and address of the first matching entry. A keyboard submit (listener set in onResume)
 * and a tap on mainClickText both call findDataByRetrofit. That method shows a loading dialog,
 * fetches through RetrofitUtil's post service on an io thread and handles the reply on the main
 * thread. The disposable field holds a do-nothing Disposable from onCreate until onSubscribe
 * replaces it with the live subscription, so every dispose call has a non-null object. onStop
 * releases RetrofitUtil's instance, and each lookup requests it again through getInstance.
 */
package com.ta.liruixin.smalltoolgathersteward.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.ta.liruixin.smalltoolgathersteward.bao.PostBean;
import com.ta.liruixin.smalltoolgathersteward.interfac.RetrofitUtil;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PostActivity extends AppCompatActivity {
    /**
     * Log tag used for the reply dump in onNext.
     */
    final String TAG = "MainActivity";
    @BindView(R.id.back)
    ImageView back;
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
    String number;
    String temp;
    /**
     * Built once in onCreate and reused by every lookup; each branch of onNext and onError
     * dismisses it.
     */
    ZLoadingDialog zdialog;
    int num = 0;
    String editString;
    Disposable disposable;
    /**
     * Province, city, district and address from the first list entry of the latest successful
     * reply; together with number, they are only used to build the output text.
     */
    String shen, shi, qu, dizhi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);

         ButterKnife.bind(this);
         StatusBarUtil.setColor(this, getResources().getColor(R.color.lan2), 0);
        //去掉搜索框左边无用的图标
        int searchImgId = getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView searchImage = mainEdit.findViewById(searchImgId);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
        searchImage.setLayoutParams(params);
         zdialog = new ZLoadingDialog(this);
        // Only warns; the mainClickText tap checks the network again before each lookup.
        if (!NetworkUtil.isNetworkConnected(this)) {
            Toast.makeText(this, "当前没有网络,请链接网络使用", Toast.LENGTH_SHORT).show();
        }
        // Do-nothing Disposable, so onError, onComplete and onDestroy can call dispose before any
        // lookup has subscribed; onSubscribe overwrites it.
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

    /**
     * 点击空白区域 自动隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down can hide the keyboard, when KeyboradUtilLR judges the touch to be
        // outside the focused view; the event still goes on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboradUtilLR.isShouldHideKeyboard(v, ev)) {

                KeyboardUtils.hideSoftInput(PostActivity.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Set on each resume, replacing the previous listener; text changes return false and
        // trigger no query.
        mainEdit.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            //用户提交查询时激发该方法
            @Override
            public boolean onQueryTextSubmit(String text) {
                // A keyboard submit skips the network check that the mainClickText tap makes; true
                // marks the submit as handled.
                findDataByRetrofit();
                return true;
            }

            //字符串内容改变的时候
            @Override
            public boolean onQueryTextChange(String newText) {

                return false;
            }


        });
    }

    /**
     * retrofit方式 调用API接口查询数据
     */
    public void findDataByRetrofit() {
        mainEdit.clearFocus();
        temp = "";
        editString = mainEdit.getQuery().toString();
        // An empty query stops with a toast before the dialog opens, so no request runs and no
        // dialog is left showing.
        if (editString.equals("")) {
            Toast.makeText(PostActivity.this, "请输入邮编号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Not closable by an outside touch; it stays up until onNext or onError dismisses it.
        zdialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("Loading...")
                .show();
        // The network call runs on an io thread, and the callbacks run on the main thread because
        // they touch views.
        RetrofitUtil.getInstance(3).getPostService().find(editString)
                .subscribeOn(Schedulers.io())//io（线程这里是http的访问）
                .observeOn(AndroidSchedulers.mainThread())//AndroidSchedulers.mainThread()  onNext（）方法和conSubscribe（）方法运行的线程
                .subscribe(new Observer<PostBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the running lookup; a later lookup replaces
                        // it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(PostBean jsonbean) {

                        // Logs the whole reply at info level before it is checked.
                        Log.i(TAG, "jsonbean:" + jsonbean.toString());

                        // Success needs this exact reason text and a non-null result; anything
                        // else shows the error text.
                        if (jsonbean.getReason().equals("successed") && jsonbean.getResult() != null) {
                            // Even a successful reply may carry no entries, and a null or empty
                            // list shows the same error text; when there are several entries, only
                            // the first is shown.
                            if (jsonbean.getResult().getList() != null && !jsonbean.getResult().getList().isEmpty()) {
                                number = jsonbean.getResult().getList().get(0).getPostNumber();
                                shen = jsonbean.getResult().getList().get(0).getProvince();
                                shi = jsonbean.getResult().getList().get(0).getCity();
                                qu = jsonbean.getResult().getList().get(0).getDistrict();
                                dizhi = jsonbean.getResult().getList().get(0).getAddress();
                                zdialog.dismiss();
                                // Five label-and-value lines: postal number, province, city,
                                // district, address.
                                mainOutText.setText("邮编：" + number + "\n" + "省：" + shen + "\n" + "市：" + shi + "\n" + "区：" + qu + "\n" + "地址：" + dizhi);
                            } else {
                                zdialog.dismiss();
                                mainOutText.setText("查询有误");
                            }

                        } else {
                            zdialog.dismiss();
                            mainOutText.setText("查询有误");
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the stack trace is printed, a toast is shown and the dialog
                        // is closed, while the old output text remains.
                        disposable.dispose();
                        t.printStackTrace();
                        Toast.makeText(PostActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
                        zdialog.dismiss();

                    }

                    @Override
                    public void onComplete() {
                        // Only releases the subscription, because onNext has already closed the
                        // dialog.
                        disposable.dispose();
                    }


                });


    }

    /**
     * Back finishes the screen; the search text looks up only with a network connection and
     * otherwise shows a toast.
     */
    @OnClick({R.id.back, R.id.main_click_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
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

    @Override
    protected void onStop() {
        super.onStop();
        // Releases RetrofitUtil's shared instance each time the screen leaves the foreground; each
        // lookup obtains it again through getInstance.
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
