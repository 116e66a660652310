/*
 * Garbage-sorting lookup screen. The keyboard's action key, or a tap on the EditText's right-hand
 * icon, shows a loading dialog and calls findDataByRetrofit. That method queries the garbage
 * service from RetrofitUtil.getInstance(2) on an I/O thread and shows the first entry's name, a
 * category image chosen by getresourceID, and a tip. Taps outside the focused field hide the
 * keyboard. A placeholder disposable, replaced by each request's subscription, lets onError,
 * onComplete and onDestroy always call dispose. onStop releases the shared Retrofit instance.
 */
package com.ta.liruixin.smalltoolgathersteward.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jaeger.library.StatusBarUtil;
import com.ta.liruixin.smalltoolgathersteward.R;
import com.ta.liruixin.smalltoolgathersteward.Utils.KeyboradUtilLR;
import com.ta.liruixin.smalltoolgathersteward.Utils.NetworkUtil;
import com.ta.liruixin.smalltoolgathersteward.bean.GabageBean;
import com.ta.liruixin.smalltoolgathersteward.interfac.GarbageServiec;
import com.ta.liruixin.smalltoolgathersteward.interfac.RetrofitUtil;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class GabageActivity extends AppCompatActivity {

    final String TAG = "HomeFragment";
    @BindView(R.id.view)
    View view;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.home_find_edit)
    EditText homeFindEdit;
    @BindView(R.id.home_search_name)
    TextView homeSearchName;
    @BindView(R.id.home_search_image)
    ImageView homeSearchImage;
    @BindView(R.id.home_search_explain)
    TextView homeSearchExplain;
    @BindView(R.id.home_search_contain)
    TextView homeSearchContain;
    @BindView(R.id.father_layout)
    ConstraintLayout fatherLayout;
    Retrofit retrofit;
    GarbageServiec garbageServiec;
    /**
     * Set to this activity in onCreate; the listeners use it for toasts and new dialogs.
     */
    Context context;
    Unbinder unbinder;
    ZLoadingDialog zdialog;
    Disposable disposable;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gabage);
        // Binding comes first because later steps and the listeners use the bound views.
        ButterKnife.bind(this);
        context = this;
        StatusBarUtil.setColor(this,getResources().getColor(R.color.lv),0);
        // This first dialog is replaced each time a search is triggered from the EditText.
        zdialog = new ZLoadingDialog(this);
        if (!NetworkUtil.isNetworkConnected(this)) {
            Toast.makeText(this, "当前没有网络,请链接网络使用", Toast.LENGTH_SHORT).show();
        }
        // A placeholder so dispose can be called before any request has subscribed.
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
    public void onResume() {
        super.onResume();
        // The listeners are installed on every resume, and each install replaces the previous
        // ones.
        setEdit();
    }

    private void setEdit() {
        homeFindEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a key event with ACTION_DOWN starts a search and is consumed. A call with a
                // null event returns false and is left to default handling.
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (homeFindEdit.getText().toString().trim().equals("")) {
                        Toast.makeText(context, "不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        // A fresh SEARCH_PATH dialog is shown here; findDataByRetrofit then
                        // restyles this same dialog as DOUBLE_CIRCLE and shows it again.
                        zdialog = new ZLoadingDialog(context);
                        zdialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)//设置类型
                                .setLoadingColor(Color.BLACK)//颜色
                                .setHintText("Loading...")
                                .show();
                        findDataByRetrofit();
                    }
                    return true;
                }
                return false;
            }
        });
        //设置点击事件
        homeFindEdit.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of the compound drawables is the right-hand one. Without it there is no
                // icon to hit-test, so the touch is ignored here.
                Drawable drawable = homeFindEdit.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                switch (motionEvent.getAction()) {
                    // For example, with width 600, right padding 20 and an icon 48 wide, a release
                    // at any x above 532 counts as a tap on the icon.
                    case MotionEvent.ACTION_UP:
                        // 点击的是右侧的搜索图标
                        if (motionEvent.getX() > homeFindEdit.getWidth()
                                - homeFindEdit.getPaddingRight()
                                - drawable.getIntrinsicWidth()) {
                            if (homeFindEdit.getText().toString().trim().equals("")) {
                                Toast.makeText(context, "不能为空", Toast.LENGTH_SHORT).show();
                            } else {
                                zdialog = new ZLoadingDialog(context);
                                zdialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)//设置类型
                                        .setLoadingColor(Color.BLACK)//颜色
                                        .setHintText("Loading...")
                                        .show();
                                findDataByRetrofit();
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returning false lets the EditText still handle the touch, for example to place
                // the cursor or take focus.
                return false;
            }
        });
    }

    //点击输入框以外的区域时收起软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN. The event always continues to super, so taps still
        // reach their targets.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboradUtilLR.isShouldHideKeyboard(this.getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //请求网络，获取数据
    @SuppressLint("CheckResult")
    public void findDataByRetrofit() {
        homeFindEdit.clearFocus();
        final String editString = homeFindEdit.getText().toString();
        // Both triggers already reject text that is only spaces, so surrounding spaces in real
        // input are sent as typed.
        if (editString.equals("")) {
            Toast.makeText(this, "请输入垃圾关键字", Toast.LENGTH_SHORT).show();
        } else {
            zdialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                    .setLoadingColor(Color.BLACK)//颜色
                    .setCanceledOnTouchOutside(false)
                    .setHintText("Loading...")
                    .show();
            // Index 2 selects the garbage service. Its callbacks run on the main thread, so they
            // can update views directly.
            RetrofitUtil.getInstance(2).getGarbageServiec()
                    .find(editString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GabageBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Keeping the subscription lets onDestroy cancel a lookup that is
                            // still running.
                            disposable = d;
                        }

                        @Override
                        public void onNext(GabageBean gabageBean) {
                            // Any code other than 200, or an empty list, shows "not included" and
                            // clears the image and the tip.
                            if (gabageBean.getCode() != 200 || gabageBean.getNewslist().isEmpty()) {
                                homeSearchName.setText("未收录");
                                homeSearchImage.setImageResource(0);
                                homeSearchExplain.setText("");
                                zdialog.dismiss();
                                zdialog.cancel();
                            } else {
                                homeSearchName.setText(gabageBean.getNewslist().get(0).getName());
                                // The numeric category picks the drawable; a category outside 0 to
                                // 3 maps to 0, which leaves no image.
                                homeSearchImage.setImageResource(getresourceID(gabageBean.getNewslist().get(0).getType()));
                                // Only the first entry's tip is shown, prefixed with 小技巧：.
                                homeSearchExplain.setText("小技巧：" + gabageBean.getNewslist().get(0).getTip());
                                zdialog.dismiss();
                                zdialog.cancel();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // The error path cancels the subscription, shows a toast and closes
                            // the loading dialog.
                            disposable.dispose();
                            Toast.makeText(GabageActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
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

    //在停止activity时销毁retrofit实例
    @Override
    protected void onStop() {
        super.onStop();
        // The shared Retrofit instance is released whenever the screen stops; the next search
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

    /**
     * Only the back arrow is routed here, and it closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    //根据垃圾种类返回对应的垃圾图片资源的id
    public int getresourceID(int type) {
        // Categories 0 to 3 each map to one drawable, so type 2 gives R.drawable.shilaj. Any other
        // value returns 0, which setImageResource treats as no image.
        switch (type) {
            case 0:
                return R.drawable.kehuishoulj;
            case 1:
                return R.drawable.youhailj;
            case 2:
                return R.drawable.shilaj;
            case 3:
                return R.drawable.ganlj;
        }
        return 0;
    }
}
