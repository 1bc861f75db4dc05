package com.sd.xxlsj.core.user.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.CustomFiveStars;
import com.sd.xxlsj.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  private View yhkClickView;

  private View zfbClickView;

  private View tsdjClickView;

  private View backClickView;

  private View xgmmClickView;

  private View xtxxClickView;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.iv_icon = finder.findRequiredViewAsType(source, R.id.info_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.info_name, "field 'tv_name'", TextView.class);
    target.tv_carno = finder.findRequiredViewAsType(source, R.id.info_carno, "field 'tv_carno'", TextView.class);
    target.tv_company = finder.findRequiredViewAsType(source, R.id.info_company, "field 'tv_company'", TextView.class);
    target.rb_level = finder.findRequiredViewAsType(source, R.id.info_serlevel, "field 'rb_level'", CustomFiveStars.class);
    target.tv_yhkno = finder.findRequiredViewAsType(source, R.id.info_yhk_no, "field 'tv_yhkno'", TextView.class);
    target.tv_yhkname = finder.findRequiredViewAsType(source, R.id.info_yhk_name, "field 'tv_yhkname'", TextView.class);
    target.tv_zfbname = finder.findRequiredViewAsType(source, R.id.info_zfb_no, "field 'tv_zfbname'", TextView.class);
    target.tv_levelnum = finder.findRequiredViewAsType(source, R.id.info_sernum, "field 'tv_levelnum'", TextView.class);
    target.tv_driverpm = finder.findRequiredViewAsType(source, R.id.info_sjpm, "field 'tv_driverpm'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.info_yhk, "field 'll_yhk' and method 'clickYhk'");
    target.ll_yhk = finder.castView(view, R.id.info_yhk, "field 'll_yhk'", LinearLayout.class);
    yhkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYhk();
      }
    });
    view = finder.findRequiredView(source, R.id.info_zfb, "field 'll_zfb' and method 'clickZfb'");
    target.ll_zfb = finder.castView(view, R.id.info_zfb, "field 'll_zfb'", LinearLayout.class);
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZfb();
      }
    });
    target.ll_grade = finder.findRequiredViewAsType(source, R.id.info_grade, "field 'll_grade'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.info_tsdj, "field 'll_tsdj' and method 'clickTsdj'");
    target.ll_tsdj = finder.castView(view, R.id.info_tsdj, "field 'll_tsdj'", LinearLayout.class);
    tsdjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTsdj();
      }
    });
    target.msg_dot = finder.findRequiredViewAsType(source, R.id.info_msg_dot, "field 'msg_dot'", TextView.class);
    view = finder.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.info_xgmm, "method 'clickXgmm'");
    xgmmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXgmm();
      }
    });
    view = finder.findRequiredView(source, R.id.info_xtxx, "method 'clickXtxx'");
    xtxxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXtxx();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_icon = null;
    target.tv_name = null;
    target.tv_carno = null;
    target.tv_company = null;
    target.rb_level = null;
    target.tv_yhkno = null;
    target.tv_yhkname = null;
    target.tv_zfbname = null;
    target.tv_levelnum = null;
    target.tv_driverpm = null;
    target.tv_title = null;
    target.ll_yhk = null;
    target.ll_zfb = null;
    target.ll_grade = null;
    target.ll_tsdj = null;
    target.msg_dot = null;

    yhkClickView.setOnClickListener(null);
    yhkClickView = null;

    zfbClickView.setOnClickListener(null);
    zfbClickView = null;

    tsdjClickView.setOnClickListener(null);
    tsdjClickView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;

    xgmmClickView.setOnClickListener(null);
    xgmmClickView = null;

    xtxxClickView.setOnClickListener(null);
    xtxxClickView = null;

    this.target = null;
  }
}
