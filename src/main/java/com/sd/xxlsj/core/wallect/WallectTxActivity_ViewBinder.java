/*
 * Creates the view binding for a WallectTxActivity and returns it as the Unbinder that later
 * clears the views.
 */
package com.sd.xxlsj.core.wallect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WallectTxActivity_ViewBinder implements ViewBinder<WallectTxActivity> {
  @Override public Unbinder bind(Finder finder, WallectTxActivity target, Object source) {
    return new WallectTxActivity_ViewBinding<>(target, finder, source);
  }
}
