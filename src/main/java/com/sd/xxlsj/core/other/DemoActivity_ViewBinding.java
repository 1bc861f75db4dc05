/*
 * Wires DemoActivity's single button to clickDemo through a debouncing click listener and keeps
 * the view so unbind can remove the listener; unbind fails if called a second time.
 */
package com.sd.xxlsj.core.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sd.xxlsj.R;

// Generated code from Butter Knife. Do not modify!
public class DemoActivity_ViewBinding<T extends DemoActivity> implements Unbinder {
  protected T target;

  private View view2131624079;

  public DemoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.demo_click, "method 'clickDemo'");
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDemo();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    this.target = null;
  }
}
