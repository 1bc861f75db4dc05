/*
 * Hands Butter Knife a binding for UserChangePwdActivity: bind builds a
 * UserChangePwdActivity_ViewBinding, which does every lookup, and returns it as the Unbinder that
 * later releases them.
 */
package com.sd.xxlsj.core.user.rsetpwd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class UserChangePwdActivity_ViewBinder implements ViewBinder<UserChangePwdActivity> {
  @Override
  public Unbinder bind(Finder finder, UserChangePwdActivity target, Object source) {
    return new UserChangePwdActivity_ViewBinding<>(target, finder, source);
  }
}
