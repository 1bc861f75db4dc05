/*
 * Connects a TermsActivity to its layout. The title label is assigned to tv_title, and the back
 * button and the three document entries each get a debouncing listener that calls the matching
 * click method. unbind clears the title field and every listener, then drops the target so it can
 * run only once.
 */
package com.sd.xxlsj.core.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sd.xxlsj.R;

public class TermsActivity_ViewBinding<T extends TermsActivity> implements Unbinder {
  protected T target;

  private View view2131624413;

  private View view2131624153;

  private View view2131624154;

  private View view2131624155;

  public TermsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_title = finder.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    // Here title_back is bound through @OnClick, whereas the other setting screens attach its
    // listener by hand in init.
    View view = finder.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    view2131624413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The same local view variable is reused for each lookup, and the per-view fields keep the
    // references that unbind needs.
    view = finder.findRequiredView(source, R.id.terms_yhtl, "method 'clickYhtl'");
    view2131624153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYhtl();
      }
    });
    view = finder.findRequiredView(source, R.id.terms_fj1, "method 'clickFj1'");
    view2131624154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFj1();
      }
    });
    view = finder.findRequiredView(source, R.id.terms_fj2, "method 'clickFj2'");
    view2131624155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFj2();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call nulled target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;

    // Each listener is removed before its reference is dropped, which releases the captured
    // target.
    view2131624413.setOnClickListener(null);
    view2131624413 = null;
    view2131624153.setOnClickListener(null);
    view2131624153 = null;
    view2131624154.setOnClickListener(null);
    view2131624154 = null;
    view2131624155.setOnClickListener(null);
    view2131624155 = null;

    this.target = null;
  }
}
