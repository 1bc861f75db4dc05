/*
 * Binds the title and web view to the activity's fields and routes the back button to clickBack.
 * unbind reverses this and may run only once, because a second call throws.
 */
package com.sd.xxlsj.core.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sd.xxlsj.R;

// Generated code from Butter Knife. Do not modify!
public class AppHtmlShowActivity_ViewBinding<T extends AppHtmlShowActivity> implements Unbinder {
  protected T target;

  private View view2131624413;

  public AppHtmlShowActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_title = finder.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.html_webview, "field 'webView'", WebView.class);
    // The back view is kept in a field so that unbind can detach its listener later.
    view = finder.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    view2131624413 = view;
    // A debouncing wrapper, so rapid repeat taps do not trigger clickBack more than once.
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
    target.webView = null;

    view2131624413.setOnClickListener(null);
    view2131624413 = null;

    // Clearing target here is what makes a second unbind throw.
    this.target = null;
  }
}
