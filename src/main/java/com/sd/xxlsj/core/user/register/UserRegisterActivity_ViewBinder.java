/*
 * Creates a UserRegisterActivity_ViewBinding for the activity and view source and returns it as
 * the Unbinder that later undoes those bindings.
 */
package com.sd.xxlsj.core.user.register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserRegisterActivity_ViewBinder implements ViewBinder<UserRegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, UserRegisterActivity target, Object source) {
    return new UserRegisterActivity_ViewBinding<>(target, finder, source);
  }
}
