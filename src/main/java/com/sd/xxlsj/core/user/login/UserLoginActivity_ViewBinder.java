/*
 * Butter Knife binder that attaches UserLoginActivity's @BindView fields and @OnClick handlers
 * through UserLoginActivity_ViewBinding.
 */
package com.sd.xxlsj.core.user.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserLoginActivity_ViewBinder implements ViewBinder<UserLoginActivity> {
  @Override public Unbinder bind(Finder finder, UserLoginActivity target, Object source) {
    return new UserLoginActivity_ViewBinding<>(target, finder, source);
  }
}
