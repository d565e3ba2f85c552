/*
 * Sets the three empty-state views of a BasePageFragmentRefreshTab (container, text and image) by
 * id from the inflated view, and sets them back to null on unbind.
 */
package com.example.marketapply.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class BasePageFragmentRefreshTab_ViewBinding<T extends BasePageFragmentRefreshTab> implements Unbinder {
  protected T target;

  public BasePageFragmentRefreshTab_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.glEmptyContent = Utils.findRequiredViewAsType(source, R.id.gl_empty_content, "field 'glEmptyContent'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.glEmptyContent = null;
    target.emptyText = null;
    target.emptyImg = null;

    this.target = null;
  }
}
