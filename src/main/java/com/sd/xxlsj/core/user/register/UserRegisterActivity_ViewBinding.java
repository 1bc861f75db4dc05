/*
 * Connects UserRegisterActivity's annotated fields and click methods to the views found by id in
 * the given source. Finder looks up and type-checks each field's view. Each clickable view gets a
 * DebouncingOnClickListener that forwards to one activity method. The views that carry listeners
 * are also stored here, so that unbind, which may run only once, can detach the listeners and
 * clear every bound field on the activity.
 */
package com.sd.xxlsj.core.user.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;

/**
 * The type parameter lets this binding serve subclasses of the activity as well; target stays set
 * until unbind clears it.
 */
public class UserRegisterActivity_ViewBinding<T extends UserRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these eight fields holds a view that received a click listener in the constructor;
   * they are kept only so that unbind can remove those listeners.
   */
  private View view2131624341;

  private View view2131624344;

  private View view2131624413;

  private View view2131624345;

  private View view2131624347;

  private View view2131624357;

  private View view2131624359;

  private View view2131624361;

  /**
   * Lookups run in a fixed order, and each findRequired call throws as soon as its id is missing
   * from source. The quoted description names the field or method affected, so a layout lacking
   * any of these ids makes construction fail partway through.
   */
  public UserRegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every lookup that needs a listener before being copied into the matching stored
    // field.
    View view;
    target.tv_step1 = finder.findRequiredViewAsType(source, R.id.register_channel_setp1, "field 'tv_step1'", TextView.class);
    target.tv_step2 = finder.findRequiredViewAsType(source, R.id.register_channel_setp2, "field 'tv_step2'", TextView.class);
    target.tv_step3 = finder.findRequiredViewAsType(source, R.id.register_channel_setp3, "field 'tv_step3'", TextView.class);
    target.ll_step1 = finder.findRequiredViewAsType(source, R.id.register_setp1, "field 'll_step1'", LinearLayout.class);
    target.ll_step2 = finder.findRequiredViewAsType(source, R.id.register_setp2, "field 'll_step2'", LinearLayout.class);
    target.ll_step3 = finder.findRequiredViewAsType(source, R.id.register_setp3, "field 'll_step3'", LinearLayout.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.register_step1_phone, "field 'et_phone'", ClearEditText.class);
    target.et_yzm = finder.findRequiredViewAsType(source, R.id.register_step1_yzm, "field 'et_yzm'", ClearEditText.class);
    target.et_pwd = finder.findRequiredViewAsType(source, R.id.register_step1_pwd, "field 'et_pwd'", ClearEditText.class);
    // This id backs both a field and a click method, so it is found untyped first, then cast for
    // the field, then given the listener.
    view = finder.findRequiredView(source, R.id.register_step1_getyzm, "field 'bt_getyzm' and method 'getYzmStep_1'");
    // castView checks that the view really is a Button, and the description names the field in the
    // error raised on a mismatch.
    target.bt_getyzm = finder.castView(view, R.id.register_step1_getyzm, "field 'bt_getyzm'", Button.class);
    view2131624341 = view;
    // The debouncing listener ignores further clicks until its re-enable step, posted to the view,
    // has run, so a quick double tap calls getYzmStep_1 once. The guard is shared by all such
    // listeners, so a tap on another bound button in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYzmStep_1();
      }
    });
    target.cb_xy = finder.findRequiredViewAsType(source, R.id.register_step1_tyxy, "field 'cb_xy'", CheckBox.class);
    // Same pattern as the code button: one view serves the tv_xy field and the syxy_1 click
    // method.
    view = finder.findRequiredView(source, R.id.register_step1_syxy, "field 'tv_xy' and method 'syxy_1'");
    target.tv_xy = finder.castView(view, R.id.register_step1_syxy, "field 'tv_xy'", TextView.class);
    view2131624344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syxy_1();
      }
    });
    target.et_name = finder.findRequiredViewAsType(source, R.id.register_step2_name, "field 'et_name'", ClearEditText.class);
    target.et_yybh = finder.findRequiredViewAsType(source, R.id.register_step2_yybh, "field 'et_yybh'", ClearEditText.class);
    target.et_carcode = finder.findRequiredViewAsType(source, R.id.register_step2_carcode, "field 'et_carcode'", ClearEditText.class);
    target.et_sfzh = finder.findRequiredViewAsType(source, R.id.register_step2_sfz, "field 'et_sfzh'", ClearEditText.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.register_step2_name_desc, "field 'tv_name'", TextView.class);
    target.tv_yybh = finder.findRequiredViewAsType(source, R.id.register_step2_yybh_desc, "field 'tv_yybh'", TextView.class);
    target.tv_carcode = finder.findRequiredViewAsType(source, R.id.register_step2_carcode_desc, "field 'tv_carcode'", TextView.class);
    target.tv_sfzh = finder.findRequiredViewAsType(source, R.id.register_step2_sfz_desc, "field 'tv_sfzh'", TextView.class);
    target.iv_icon = finder.findRequiredViewAsType(source, R.id.register_step2_icon, "field 'iv_icon'", ImageView.class);
    target.spinner_company = finder.findRequiredViewAsType(source, R.id.register_step2_companys, "field 'spinner_company'", Spinner.class);
    target.iv_yyz = finder.findRequiredViewAsType(source, R.id.register_step3_img, "field 'iv_yyz'", ImageView.class);
    target.tv_3_desc = finder.findRequiredViewAsType(source, R.id.register_step3_pz_desc, "field 'tv_3_desc'", TextView.class);
    // This view has a click method but no field, so it is only stored for unbind and given a
    // listener.
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    view2131624413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The remaining step buttons likewise have no field; each is stored and forwards its click to
    // one step method on the activity.
    view = finder.findRequiredView(source, R.id.register_step1_next, "method 'next_1'");
    view2131624345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next_1();
      }
    });
    view = finder.findRequiredView(source, R.id.register_step2_icon_setting, "method 'setIcon_2'");
    view2131624347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIcon_2();
      }
    });
    view = finder.findRequiredView(source, R.id.register_step2_next, "method 'next_2'");
    view2131624357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next_2();
      }
    });
    view = finder.findRequiredView(source, R.id.register_step3_pz, "method 'pz_3'");
    view2131624359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pz_3();
      }
    });
    view = finder.findRequiredView(source, R.id.register_step3_commit, "method 'commit_3'");
    view2131624361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit_3();
      }
    });
  }

  /**
   * Clears in three stages: the activity's fields, then the listeners on the stored views, then
   * target; that last null is what makes a second call throw.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here with a clear message, before it can touch the already-cleared
    // stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, any activity method that reads these view fields must not run.
    target.tv_step1 = null;
    target.tv_step2 = null;
    target.tv_step3 = null;
    target.ll_step1 = null;
    target.ll_step2 = null;
    target.ll_step3 = null;
    target.et_phone = null;
    target.et_yzm = null;
    target.et_pwd = null;
    target.bt_getyzm = null;
    target.cb_xy = null;
    target.tv_xy = null;
    target.et_name = null;
    target.et_yybh = null;
    target.et_carcode = null;
    target.et_sfzh = null;
    target.tv_name = null;
    target.tv_yybh = null;
    target.tv_carcode = null;
    target.tv_sfzh = null;
    target.iv_icon = null;
    target.spinner_company = null;
    target.iv_yyz = null;
    target.tv_3_desc = null;

    // Each listener holds the activity through target, so removing it breaks the link from the
    // view back to the activity.
    view2131624341.setOnClickListener(null);
    view2131624341 = null;
    view2131624344.setOnClickListener(null);
    view2131624344 = null;
    view2131624413.setOnClickListener(null);
    view2131624413 = null;
    view2131624345.setOnClickListener(null);
    view2131624345 = null;
    view2131624347.setOnClickListener(null);
    view2131624347 = null;
    view2131624357.setOnClickListener(null);
    view2131624357 = null;
    view2131624359.setOnClickListener(null);
    view2131624359 = null;
    view2131624361.setOnClickListener(null);
    view2131624361 = null;

    this.target = null;
  }
}
