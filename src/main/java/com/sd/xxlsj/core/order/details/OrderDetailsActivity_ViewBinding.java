/*
 * Connects OrderDetailsActivity to its layout for ButterKnife. The constructor finds each required
 * view by id, casts it into the activity's field, and wires the clickable views to the activity's
 * click methods. The clicked views are also kept in fields so that unbind can detach their
 * listeners. unbind then sets every view field on the activity and every stored view to null, and
 * clears target so that a second call throws. The constructor must run before any bound field is
 * read, and nothing may read those fields after unbind.
 */
package com.sd.xxlsj.core.order.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.sd.xxlsj.R;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The views below carry click listeners and are kept only so that unbind can clear those
   * listeners.
   */
  private View qxddClickView;

  private View ksyydClickView;

  private View jdckClickView;

  private View ddmddClickView;

  private View navClickView;

  private View qxddBackClickView;

  private View hjckClickView;

  private View locClickView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source; the quoted
   * text names the field or method in that error.
   */
  public OrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_title = finder.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    target.tv_start = finder.findRequiredViewAsType(source, R.id.orderdetails_start, "field 'tv_start'", TextView.class);
    target.tv_end = finder.findRequiredViewAsType(source, R.id.orderdetails_end, "field 'tv_end'", TextView.class);
    // title_right is both the tv_qxdd field and the qxdd click target, so it is found once, cast
    // to TextView, and then given the listener.
    view = finder.findRequiredView(source, R.id.title_right, "field 'tv_qxdd' and method 'qxdd'");
    target.tv_qxdd = finder.castView(view, R.id.title_right, "field 'tv_qxdd'", TextView.class);
    qxddClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls qxdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qxdd();
      }
    });
    target.tv_yytime = finder.findRequiredViewAsType(source, R.id.orderdetails_time, "field 'tv_yytime'", TextView.class);
    target.tv_seating = finder.findRequiredViewAsType(source, R.id.orderdetails_seating, "field 'tv_seating'", TextView.class);
    target.tv_reserve = finder.findRequiredViewAsType(source, R.id.orderdetails_reserve, "field 'tv_reserve'", TextView.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.orderdetails_price, "field 'tv_price'", TextView.class);
    target.ll_ksyyd = finder.findRequiredViewAsType(source, R.id.orderdetails_ksyyd, "field 'll_ksyyd'", LinearLayout.class);
    // The stage buttons follow the same pattern: each is stored in its field and forwards clicks
    // to startYYD, jdCk or ddMdd on the activity.
    view = finder.findRequiredView(source, R.id.orderdetails_ksyyd_btn, "field 'bt_ksyyd' and method 'startYYD'");
    target.bt_ksyyd = finder.castView(view, R.id.orderdetails_ksyyd_btn, "field 'bt_ksyyd'", Button.class);
    ksyydClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startYYD();
      }
    });
    target.ll_cksc = finder.findRequiredViewAsType(source, R.id.orderdetails_jdck, "field 'll_cksc'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.orderdetails_jdck_btn, "field 'bt_cksc' and method 'jdCk'");
    target.bt_cksc = finder.castView(view, R.id.orderdetails_jdck_btn, "field 'bt_cksc'", Button.class);
    jdckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jdCk();
      }
    });
    target.ll_ddmdd = finder.findRequiredViewAsType(source, R.id.orderdetails_ddmdd, "field 'll_ddmdd'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.orderdetails_ddmdd_btn, "field 'bt_ddmdd' and method 'ddMdd'");
    target.bt_ddmdd = finder.castView(view, R.id.orderdetails_ddmdd_btn, "field 'bt_ddmdd'", Button.class);
    ddmddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ddMdd();
      }
    });
    target.ll_qxdd = finder.findRequiredViewAsType(source, R.id.orderdetails_qxdd, "field 'll_qxdd'", LinearLayout.class);
    target.tv_qxdd_desc = finder.findRequiredViewAsType(source, R.id.orderdetails_qxdd_desc, "field 'tv_qxdd_desc'", TextView.class);
    target.ll_specost = finder.findRequiredViewAsType(source, R.id.orderdetails_jf, "field 'll_specost'", LinearLayout.class);
    target.ll_costdetails = finder.findRequiredViewAsType(source, R.id.jf_cost_details, "field 'll_costdetails'", LinearLayout.class);
    target.tv_total_cost = finder.findRequiredViewAsType(source, R.id.order_status_jf_total, "field 'tv_total_cost'", TextView.class);
    // The nav button is an ImageButton field and also forwards its clicks to startNav.
    view = finder.findRequiredView(source, R.id.orderdetails_nav, "field 'ib_nav' and method 'startNav'");
    target.ib_nav = finder.castView(view, R.id.orderdetails_nav, "field 'ib_nav'", ImageButton.class);
    navClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNav();
      }
    });
    target.bdMapView = finder.findRequiredViewAsType(source, R.id.order_details_mapview, "field 'bdMapView'", MapView.class);
    // These three views have no field on the activity; they are looked up only to attach the
    // qxddBack, hjCk and rLoc listeners.
    view = finder.findRequiredView(source, R.id.orderdetails_qxdd_fh, "method 'qxddBack'");
    qxddBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qxddBack();
      }
    });
    view = finder.findRequiredView(source, R.id.orderdetails_hjck, "method 'hjCk'");
    hjckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hjCk();
      }
    });
    view = finder.findRequiredView(source, R.id.orderdetails_loc, "method 'rLoc'");
    locClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rLoc();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; a second call fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_qxdd = null;
    target.tv_yytime = null;
    target.tv_seating = null;
    target.tv_reserve = null;
    target.tv_price = null;
    target.ll_ksyyd = null;
    target.bt_ksyyd = null;
    target.ll_cksc = null;
    target.bt_cksc = null;
    target.ll_ddmdd = null;
    target.bt_ddmdd = null;
    target.ll_qxdd = null;
    target.tv_qxdd_desc = null;
    target.ll_specost = null;
    target.ll_costdetails = null;
    target.tv_total_cost = null;
    target.ib_nav = null;
    target.bdMapView = null;

    // Listeners are removed so that the views no longer call into the activity once it is unbound.
    qxddClickView.setOnClickListener(null);
    qxddClickView = null;
    ksyydClickView.setOnClickListener(null);
    ksyydClickView = null;
    jdckClickView.setOnClickListener(null);
    jdckClickView = null;
    ddmddClickView.setOnClickListener(null);
    ddmddClickView = null;
    navClickView.setOnClickListener(null);
    navClickView = null;
    qxddBackClickView.setOnClickListener(null);
    qxddBackClickView = null;
    hjckClickView.setOnClickListener(null);
    hjckClickView = null;
    locClickView.setOnClickListener(null);
    locClickView = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
