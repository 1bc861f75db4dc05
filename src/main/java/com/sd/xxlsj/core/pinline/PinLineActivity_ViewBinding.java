/*
 * Binds PinLineActivity's title and its two menu rows and adds debouncing click listeners that
 * call clickMyLines, clickAddLine and clickBack. Each menu row is looked up once as a View and
 * cast for its field, and that same View gets the listener. unbind reverses every step and then
 * drops the target, so a second call throws.
 */
package com.sd.xxlsj.core.pinline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sd.xxlsj.R;

public class PinLineActivity_ViewBinding<T extends PinLineActivity> implements Unbinder {
  protected T target;

  private View viewMyLines;

  private View viewAddLine;

  /**
   * The back view has a listener but no target field, so this is the only reference to it that
   * unbind can use.
   */
  private View viewBack;

  public PinLineActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_title = finder.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.pin_line_mylins, "field 'll_mylines' and method 'clickMyLines'");
    target.ll_mylines = finder.castView(view, R.id.pin_line_mylins, "field 'll_mylines'", LinearLayout.class);
    viewMyLines = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyLines();
      }
    });
    view = finder.findRequiredView(source, R.id.pin_line_addline, "field 'll_addline' and method 'clickAddLine'");
    target.ll_addline = finder.castView(view, R.id.pin_line_addline, "field 'll_addline'", LinearLayout.class);
    viewAddLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddLine();
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.ll_mylines = null;
    target.ll_addline = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    viewMyLines.setOnClickListener(null);
    viewMyLines = null;
    viewAddLine.setOnClickListener(null);
    viewAddLine = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
