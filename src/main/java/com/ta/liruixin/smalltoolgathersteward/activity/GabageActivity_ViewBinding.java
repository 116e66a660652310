/*
 * Connects GabageActivity's annotated fields to views in its layout and routes clicks on the back
 * arrow to onViewClicked through a debounced listener. unbind clears the fields and the listener
 * and may run only once.
 */
package com.ta.liruixin.smalltoolgathersteward.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ta.liruixin.smalltoolgathersteward.R;

public class GabageActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a second unbind is detected.
   */
  private GabageActivity target;

  /**
   * Only the back view gets a click listener, so only it is kept for unbind to clear.
   */
  private View backView;

  @UiThread
  public GabageActivity_ViewBinding(GabageActivity target) {
    // The window's decor view is the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GabageActivity_ViewBinding(final GabageActivity target, View source) {
    this.target = target;

    View view;
    // The plain View field needs no cast; a missing id still throws.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.homeFindEdit = Utils.findRequiredViewAsType(source, R.id.home_find_edit, "field 'homeFindEdit'", EditText.class);
    target.homeSearchName = Utils.findRequiredViewAsType(source, R.id.home_search_name, "field 'homeSearchName'", TextView.class);
    target.homeSearchImage = Utils.findRequiredViewAsType(source, R.id.home_search_image, "field 'homeSearchImage'", ImageView.class);
    target.homeSearchExplain = Utils.findRequiredViewAsType(source, R.id.home_search_explain, "field 'homeSearchExplain'", TextView.class);
    target.homeSearchContain = Utils.findRequiredViewAsType(source, R.id.home_search_contain, "field 'homeSearchContain'", TextView.class);
    target.fatherLayout = Utils.findRequiredViewAsType(source, R.id.father_layout, "field 'fatherLayout'", ConstraintLayout.class);
    // findRequiredView throws if the id is missing. The description text names the field and the
    // click method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GabageActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.imageView = null;
    target.homeFindEdit = null;
    target.homeSearchName = null;
    target.homeSearchImage = null;
    target.homeSearchExplain = null;
    target.homeSearchContain = null;
    target.fatherLayout = null;
    target.back = null;

    // Removing the listener stops the back view from calling into the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
