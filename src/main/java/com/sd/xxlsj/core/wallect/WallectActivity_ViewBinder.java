/*
 * Hands Butter Knife a binding for WallectActivity: bind builds a WallectActivity_ViewBinding that
 * performs every lookup and returns it as the Unbinder.
 */
package com.sd.xxlsj.core.wallect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class WallectActivity_ViewBinder implements ViewBinder<WallectActivity> {
  @Override
  public Unbinder bind(Finder finder, WallectActivity target, Object source) {
    return new WallectActivity_ViewBinding<>(target, finder, source);
  }
}
