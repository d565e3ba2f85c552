/*
 * Binds ActivityReviseNickName's scroll view, name input, title and save button to its fields, and
 * routes the back and save clicks to target.onViewClicked. The save button is both a field and a
 * click source, so it is found once with findRequiredView and then cast to TextView. unbind clears
 * the four fields and both listeners and can run only once; a second call throws
 * IllegalStateException.
 */
package com.example.marketapply.ui.mine.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

/**
 * Written by hand in the style of the generated bindings: binds ActivityReviseNickName's view
 * fields by id and sends the back and save clicks to onViewClicked.
 */
public class ActivityReviseNickName_ViewBinding<T extends ActivityReviseNickName> implements Unbinder {
  protected T target;

  private View ivBackButView;

  /**
   * Holds the save button as a plain View so that unbind can remove its listener without the cast.
   */
  private View tvRightButView;

  public ActivityReviseNickName_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_but, "field 'tv_right_but' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView, and names the field in the message.
    target.tv_right_but = Utils.castView(view, R.id.tv_right_but, "field 'tv_right_but'", TextView.class);
    tvRightButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopNameContent = Utils.findRequiredViewAsType(source, R.id.et_shop_name_content, "field 'etShopNameContent'", EditText.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    ivBackButView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.tv_right_but = null;
    target.etShopNameContent = null;
    target.titleContent = null;

    // Removing the listeners stops a late click from reaching a target whose fields are already
    // null.
    tvRightButView.setOnClickListener(null);
    tvRightButView = null;
    ivBackButView.setOnClickListener(null);
    ivBackButView = null;

    this.target = null;
  }
}
