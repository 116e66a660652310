/*
 * Connects DreamActivity's annotated fields to views in its layout and routes clicks on the back
 * and explain views to onViewClicked. unbind reverses this and may run only once.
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

public class DreamActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a second unbind is detected.
   */
  private DreamActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View backView;

  private View mainExplainView;

  @UiThread
  public DreamActivity_ViewBinding(DreamActivity target) {
    // The window's decor view is the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamActivity_ViewBinding(final DreamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mainBar = Utils.findRequiredViewAsType(source, R.id.main_bar, "field 'mainBar'", ConstraintLayout.class);
    target.mainEdit = Utils.findRequiredViewAsType(source, R.id.main_edit, "field 'mainEdit'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.main_explain, "field 'mainExplain' and method 'onViewClicked'");
    target.mainExplain = Utils.castView(view, R.id.main_explain, "field 'mainExplain'", ImageView.class);
    mainExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainOutText = Utils.findRequiredViewAsType(source, R.id.main_out_text, "field 'mainOutText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mainTitle = null;
    target.mainBar = null;
    target.mainEdit = null;
    target.mainExplain = null;
    target.mainOutText = null;

    // Removing the listeners stops the views from calling back into the released activity.
    backView.setOnClickListener(null);
    backView = null;
    mainExplainView.setOnClickListener(null);
    mainExplainView = null;
  }
}
