/*
 * Binds the five annotated view fields of FragmenReformList to views in the inflated layout and
 * clears them again on unbind. The constructor assigns each field by id, with a type check. unbind
 * nulls the same fields and the stored target, so it can succeed only once.
 */
package com.example.marketapply.ui.mine.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class FragmenReformList_ViewBinding<T extends FragmenReformList> implements Unbinder {
  protected T target;

  public FragmenReformList_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.rvApplyRepair = Utils.findRequiredViewAsType(source, R.id.rv_apply_repair, "field 'rvApplyRepair'", RecyclerView.class);
    target.swApplyRepair = Utils.findRequiredViewAsType(source, R.id.sw_apply_repair, "field 'swApplyRepair'", SwipeRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.glEmptyContent = Utils.findRequiredViewAsType(source, R.id.gl_empty_content, "field 'glEmptyContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvApplyRepair = null;
    target.swApplyRepair = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.glEmptyContent = null;

    this.target = null;
  }
}
