/*
 * Entry point the binding framework calls for this activity; bind returns a
 * UserForgetPwdActivity_ViewBinding that fills the views and click handlers, and whose unbind
 * clears them again.
 */
package com.sd.xxlsj.core.user.forgetpwd;

public final class UserForgetPwdActivity_ViewBinder implements butterknife.internal.ViewBinder<com.sd.xxlsj.core.user.forgetpwd.UserForgetPwdActivity> {
  @Override
  public butterknife.Unbinder bind(butterknife.internal.Finder finder, com.sd.xxlsj.core.user.forgetpwd.UserForgetPwdActivity target, Object source) {
    return new com.sd.xxlsj.core.user.forgetpwd.UserForgetPwdActivity_ViewBinding<>(target, finder, source);
  }
}
