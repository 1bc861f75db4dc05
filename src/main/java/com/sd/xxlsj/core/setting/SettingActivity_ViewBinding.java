/*
 * Binds SettingActivity's layout for Butter Knife. The constructor looks up each required view,
 * stores it in the activity's field where one is declared, and attaches a
 * DebouncingOnClickListener that calls the matching click method. Every clicked view is also kept
 * in a private field so that unbind can remove its listener. unbind clears the activity's view
 * fields, detaches all fifteen listeners and drops the target, so a second call throws.
 */
package com.sd.xxlsj.core.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sd.xxlsj.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These view references are kept only so that unbind can detach each click listener.
   */
  private View lcjdSwitchView;

  private View fcSwitchView;

  private View hbSwitchView;

  private View rsSwitchView;

  private View fcView;

  private View hbView;

  private View receiveScopeView;

  private View mzsmView;

  private View upAppView;

  private View aboutView;

  private View adviceView;

  private View helpView;

  private View hjkfView;

  private View lcjdView;

  private View exitView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description text names
    // the field and method that needed it.
    view = finder.findRequiredView(source, R.id.setting_lcjd_switch, "field 'tg_lcjd' and method 'clickLcjdS'");
    // castView checks that the found view is a ToggleButton before it is assigned to the field.
    target.tg_lcjd = finder.castView(view, R.id.setting_lcjd_switch, "field 'tg_lcjd'", ToggleButton.class);
    lcjdSwitchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap runs clickLcjdS once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLcjdS();
      }
    });
    // The same lookup, cast and listener steps repeat for the other three toggles in turn.
    view = finder.findRequiredView(source, R.id.setting_fc_switch, "field 'tg_fc' and method 'clickFcS'");
    target.tg_fc = finder.castView(view, R.id.setting_fc_switch, "field 'tg_fc'", ToggleButton.class);
    fcSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFcS();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_hb_switch, "field 'tg_hb' and method 'clickHbS'");
    target.tg_hb = finder.castView(view, R.id.setting_hb_switch, "field 'tg_hb'", ToggleButton.class);
    hbSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHbS();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_rs_switch, "field 'tg_rs' and method 'clickRsSwitch'");
    target.tg_rs = finder.castView(view, R.id.setting_rs_switch, "field 'tg_rs'", ToggleButton.class);
    rsSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRsSwitch();
      }
    });
    // tv_version has no click method, so only the field is set and no view reference is kept.
    target.tv_version = finder.findRequiredViewAsType(source, R.id.setting_upapk_version, "field 'tv_version'", TextView.class);
    // The four LinearLayout rows are both stored on the activity and given click handlers.
    view = finder.findRequiredView(source, R.id.setting_fc, "field 'll_fc' and method 'clickFc'");
    target.ll_fc = finder.castView(view, R.id.setting_fc, "field 'll_fc'", LinearLayout.class);
    fcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFc();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_hb, "field 'll_hb' and method 'clickHb'");
    target.ll_hb = finder.castView(view, R.id.setting_hb, "field 'll_hb'", LinearLayout.class);
    hbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHb();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_receive_scope, "field 'll_jdfw' and method 'clickRs'");
    target.ll_jdfw = finder.castView(view, R.id.setting_receive_scope, "field 'll_jdfw'", LinearLayout.class);
    receiveScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRs();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_mzsm, "field 'll_yhtl' and method 'clickMzsm'");
    target.ll_yhtl = finder.castView(view, R.id.setting_mzsm, "field 'll_yhtl'", LinearLayout.class);
    mzsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMzsm();
      }
    });
    // Views bound only to a method are not stored on the activity; the private field exists just
    // for unbind.
    view = finder.findRequiredView(source, R.id.setting_upapk, "method 'clickUpApp'");
    upAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpApp();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_about, "method 'clickAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAbout();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_advice, "method 'clickAdvice'");
    adviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdvice();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help, "method 'clickHelp'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_hjkf, "method 'clickHjkf'");
    hjkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHjkf();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_lcjd, "method 'clickLcjd'");
    lcjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLcjd();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_exit, "method 'clickExit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExit();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the null check catch a second unbind before anything
    // is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view fields so that it no longer holds these views after unbinding.
    target.tg_lcjd = null;
    target.tg_fc = null;
    target.tg_hb = null;
    target.tg_rs = null;
    target.tv_version = null;
    target.ll_fc = null;
    target.ll_hb = null;
    target.ll_jdfw = null;
    target.ll_yhtl = null;

    // Removing each listener drops the view's reference back to the target through the anonymous
    // listener.
    lcjdSwitchView.setOnClickListener(null);
    lcjdSwitchView = null;
    fcSwitchView.setOnClickListener(null);
    fcSwitchView = null;
    hbSwitchView.setOnClickListener(null);
    hbSwitchView = null;
    rsSwitchView.setOnClickListener(null);
    rsSwitchView = null;
    fcView.setOnClickListener(null);
    fcView = null;
    hbView.setOnClickListener(null);
    hbView = null;
    receiveScopeView.setOnClickListener(null);
    receiveScopeView = null;
    mzsmView.setOnClickListener(null);
    mzsmView = null;
    upAppView.setOnClickListener(null);
    upAppView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    adviceView.setOnClickListener(null);
    adviceView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    hjkfView.setOnClickListener(null);
    hjkfView = null;
    lcjdView.setOnClickListener(null);
    lcjdView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    // Clearing target last marks the binding as released; any later unbind throws
    // IllegalStateException.
    this.target = null;
  }
}
