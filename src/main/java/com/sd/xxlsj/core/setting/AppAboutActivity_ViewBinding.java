/*
 * Binds the TextView with id version to tv_version. findRequiredViewAsType fails if that view is
 * missing or has another type. unbind nulls the field and throws on a second call.
 */
package com.sd.xxlsj.core.setting;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sd.xxlsj.R;

// Generated code from Butter Knife. Do not modify!
public class AppAboutActivity_ViewBinding<T extends AppAboutActivity> implements Unbinder {
  protected T target;

  public AppAboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_version = finder.findRequiredViewAsType(source, R.id.version, "field 'tv_version'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_version = null;

    this.target = null;
  }
}
