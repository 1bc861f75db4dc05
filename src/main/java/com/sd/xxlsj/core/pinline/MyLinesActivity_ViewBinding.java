/*
 * Binds the title text, refresh layout and recycler view of MyLinesActivity and connects the back
 * view to clickBack through a debouncing listener. The back view is not stored in the activity,
 * only in viewBack. unbind nulls the three target fields, detaches the back listener and then
 * drops the target, and a second call throws IllegalStateException.
 */
package com.sd.xxlsj.core.pinline;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.AutoLoadRecyclerView;
import com.sd.xxlsj.R;

public class MyLinesActivity_ViewBinding<T extends MyLinesActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  public MyLinesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_title = finder.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    target.wrf = finder.findRequiredViewAsType(source, R.id.my_lines_refresh, "field 'wrf'", SwipeRefreshLayout.class);
    target.rcy_list = finder.findRequiredViewAsType(source, R.id.my_lines_rcy, "field 'rcy_list'", AutoLoadRecyclerView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.wrf = null;
    target.rcy_list = null;

    // The listener holds the target, so it is removed before viewBack is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
