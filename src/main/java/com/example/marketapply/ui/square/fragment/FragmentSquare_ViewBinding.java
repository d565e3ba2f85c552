/*
 * Connects FragmentSquare's view fields to the views in its layout by id and routes taps on the
 * release, refer and send-comment views to onViewClicked. The constructor must run before the
 * fragment uses these fields, since initRecyclerView1 and the network callbacks dereference them.
 * unbind reverses the work: it nulls every bound field, removes the three click listeners and
 * drops the target, and a second call throws IllegalStateException.
 */
package com.example.marketapply.ui.square.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class FragmentSquare_ViewBinding<T extends FragmentSquare>
		implements Unbinder {

	/**
	 * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
	 * detected.
	 */
	protected T target;

	/**
	 * Kept, like the two views below, so unbind can remove the click listener set on it.
	 */
	private View releaseButView;

	private View referButView;

	private View sendCommentView;

	public FragmentSquare_ViewBinding(final T target, View source) {
		this.target = target;

		// The comment field is bound from R.id.et_comment, not from an id matching the field name.
		target.et_input_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_input_comment'", EditText.class);
		target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
		// findRequiredView fails with the given description if the layout lacks the id; the same
		// view is then cast into the field and given a click listener.
		View view = Utils.findRequiredView(source, R.id.ll_release_but, "field 'll_release_but' and method 'onViewClicked'");
		target.ll_release_but = Utils.castView(view, R.id.ll_release_but, "field 'll_release_but'", LinearLayout.class);
		releaseButView = view;
		// DebouncingOnClickListener drops rapid repeat clicks here, before onViewClicked's own
		// double-click check.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_refer_but, "field 'll_refer_but' and method 'onViewClicked'");
		target.ll_refer_but = Utils.castView(view, R.id.ll_refer_but, "field 'll_refer_but'", LinearLayout.class);
		referButView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rv_my_trends = Utils.findRequiredViewAsType(source, R.id.rv_my_trends, "field 'rv_my_trends'", RecyclerView.class);
		target.sw_my_square = Utils.findRequiredViewAsType(source, R.id.sw_my_square, "field 'sw_my_square'", SwipeRefreshLayout.class);
		target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
		target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
		target.glEmptyContent = Utils.findRequiredViewAsType(source, R.id.gl_empty_content, "field 'glEmptyContent'", LinearLayout.class);
		target.ll_trends_vsi = Utils.findRequiredViewAsType(source, R.id.ll_trends_vsi, "field 'll_trends_vsi'", LinearLayout.class);
		// The send view gets a click listener but no field on the fragment.
		view = Utils.findRequiredView(source, R.id.tv_send_comment, "method 'onViewClicked'");
		sendCommentView = view;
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

		target.et_input_comment = null;
		target.llComment = null;
		target.ll_release_but = null;
		target.ll_refer_but = null;
		target.rv_my_trends = null;
		target.sw_my_square = null;
		target.emptyImg = null;
		target.emptyText = null;
		target.glEmptyContent = null;
		target.ll_trends_vsi = null;

		releaseButView.setOnClickListener(null);
		releaseButView = null;
		referButView.setOnClickListener(null);
		referButView = null;
		sendCommentView.setOnClickListener(null);
		sendCommentView = null;

		this.target = null;
	}
}
