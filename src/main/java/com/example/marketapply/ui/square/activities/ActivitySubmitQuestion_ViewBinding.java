/*
 * Connects ActivitySubmitQuestion to its layout. The constructor looks up the required views in
 * source, assigns them to the activity's fields and routes clicks on the back and send buttons to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.example.marketapply.ui.square.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class ActivitySubmitQuestion_ViewBinding<T extends ActivitySubmitQuestion> implements Unbinder {
  protected T target;

  /**
   * Back-button view, kept so that unbind can remove its listener.
   */
  private View view2131230988;

  /**
   * Send-button view, kept for the same reason.
   */
  private View view2131231482;

  public ActivitySubmitQuestion_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids fails here rather than later
    // with a null field.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.et_question_title = Utils.findRequiredViewAsType(source, R.id.et_question_title, "field 'et_question_title'", EditText.class);
    target.et_question_detail = Utils.findRequiredViewAsType(source, R.id.et_question_detail, "field 'et_question_detail'", EditText.class);
    target.rv_my_question = Utils.findRequiredViewAsType(source, R.id.rv_my_question, "field 'rv_my_question'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    view2131230988 = view;
    // DebouncingOnClickListener ignores a click that follows right after another, in addition to
    // the check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_trends, "method 'onViewClicked'");
    view2131231482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleContent = null;
    target.et_question_title = null;
    target.et_question_detail = null;
    target.rv_my_question = null;
    target.recyclerView = null;

    // Removes the listeners and drops the view references so that neither the views nor the
    // activity stay reachable from this object.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131231482.setOnClickListener(null);
    view2131231482 = null;

    this.target = null;
  }
}
