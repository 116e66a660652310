/*
 * Connects PhoneActivity's annotated fields to the views in its layout and sends clicks on the
 * back icon and the search text to onViewClicked; unbind undoes this once. Construction must come
 * after setContentView, because every view is looked up by id and a missing or wrongly typed view
 * raises an exception naming the field.
 */
package com.ta.liruixin.smalltoolgathersteward.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ta.liruixin.smalltoolgathersteward.R;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  private View mainBackView;
  private View mainClickTextView;

  @UiThread
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // Searches from the window's decor view, which contains the whole content layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_back, "field 'mainBack' and method 'onViewClicked'");
    target.mainBack = Utils.castView(view, R.id.main_back, "field 'mainBack'", ImageView.class);
    mainBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mainBar = Utils.findRequiredViewAsType(source, R.id.main_bar, "field 'mainBar'", ConstraintLayout.class);
    target.mainEdit = Utils.findRequiredViewAsType(source, R.id.main_edit, "field 'mainEdit'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.main_click_text, "field 'mainClickText' and method 'onViewClicked'");
    target.mainClickText = Utils.castView(view, R.id.main_click_text, "field 'mainClickText'", TextView.class);
    mainClickTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainOutText = Utils.findRequiredViewAsType(source, R.id.main_out_text, "field 'mainOutText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBack = null;
    target.mainTitle = null;
    target.mainBar = null;
    target.mainEdit = null;
    target.mainClickText = null;
    target.mainOutText = null;

    // Removing the listeners drops their reference to the activity, so these views no longer call
    // into it.
    mainBackView.setOnClickListener(null);
    mainBackView = null;
    mainClickTextView.setOnClickListener(null);
    mainClickTextView = null;
  }
}
