/*
 * Looks up the activity's input field, title and list by id and stores them in the activity's
 * fields. It then routes taps on the back button and the send button to the one onViewClicked
 * method, which tells them apart by the view it receives. The two clicked views are kept so that
 * unbind can detach their listeners and drop the references.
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

/**
 * Wires the activity's view fields and click handlers to the layout, and undoes that in unbind.
 */
public class ActivityReleaseTrends_ViewBinding<T extends ActivityReleaseTrends> implements Unbinder {
  protected T target;

  private View view2131230988;

  private View view2131231482;

  public ActivityReleaseTrends_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the quoted field, when the layout lacks the id or
    // the view has another type.
    target.et_trends_content = Utils.findRequiredViewAsType(source, R.id.et_trends_content, "field 'et_trends_content'", EditText.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    view2131230988 = view;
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
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_trends_content = null;
    target.titleContent = null;
    target.recyclerView = null;

    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131231482.setOnClickListener(null);
    view2131231482 = null;

    // The target is cleared last, so any later unbind call hits the check above.
    this.target = null;
  }
}
