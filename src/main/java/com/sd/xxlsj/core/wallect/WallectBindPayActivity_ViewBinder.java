/*
 * Creates the view binding for a WallectBindPayActivity and returns it as the Unbinder that later
 * releases its views.
 */
package com.sd.xxlsj.core.wallect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WallectBindPayActivity_ViewBinder implements ViewBinder<WallectBindPayActivity> {
  @Override public Unbinder bind(Finder finder, WallectBindPayActivity target, Object source) {
    return new WallectBindPayActivity_ViewBinding<>(target, finder, source);
  }
}
