/*
 * Connects a FragmentHome instance to its inflated layout. The constructor looks up four views and
 * assigns them to the fragment's fields. It then finds seven clickable views and routes each one's
 * clicks to onViewClicked, which checks the view id. The clickable views are kept in fields so
 * that unbind can detach their listeners and clear every reference, and unbind may run only once.
 */
package com.example.marketapply.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class FragmentHome_ViewBinding<T extends FragmentHome> implements Unbinder {
  protected T target;

  private View view2131231032;

  private View view2131231066;

  private View view2131231057;

  private View view2131231097;

  private View view2131231111;

  private View view2131231088;

  private View view2131231085;

  /**
   * Lookups go through the required-view helpers, which throw if an id is missing from source or
   * the view has the wrong type. A layout lacking any of these views therefore fails here, not
   * later in FragmentHome.
   */
  public FragmentHome_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.smFresh = Utils.findRequiredViewAsType(source, R.id.sm_Fresh, "field 'smFresh'", SmartRefreshLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.ll_dong_tai_dot = Utils.findRequiredViewAsType(source, R.id.ll_dong_tai_dot, "field 'll_dong_tai_dot'", LinearLayout.class);
    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_announment_list, "method 'onViewClicked'");
    view2131231032 = view;
    // DebouncingOnClickListener drops clicks that come too close to one another, alongside the
    // fragment's own NoDoubleClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_market_Apply, "method 'onViewClicked'");
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fund_apply, "method 'onViewClicked'");
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_star_market_apply, "method 'onViewClicked'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wisdom_apply, "method 'onViewClicked'");
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reform_but, "method 'onViewClicked'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_back_but, "method 'onViewClicked'");
    view2131231085 = view;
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
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smFresh = null;
    target.marqueeView = null;
    target.ll_dong_tai_dot = null;
    target.mainBanner = null;

    // Each stored view has its listener set to null before the reference is dropped, so none of
    // these views still calls into a fragment whose bindings are cleared.
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;

    this.target = null;
  }
}
