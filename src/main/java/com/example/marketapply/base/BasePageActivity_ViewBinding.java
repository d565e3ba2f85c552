/*
 * Binds three empty-state views of a BasePageActivity by id when constructed and nulls them again
 * on unbind.
 */
package com.example.marketapply.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class BasePageActivity_ViewBinding<T extends BasePageActivity> implements Unbinder {
  protected T target;

  public BasePageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or is not of the given type, so the layout must
    // contain all three ids.
    target.glEmptyContent = Utils.findRequiredViewAsType(source, R.id.gl_empty_content, "field 'glEmptyContent'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.glEmptyContent = null;
    target.emptyText = null;
    target.emptyImg = null;

    this.target = null;
  }
}
