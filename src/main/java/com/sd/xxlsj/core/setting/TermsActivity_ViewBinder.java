package com.sd.xxlsj.core.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TermsActivity_ViewBinder implements ViewBinder<TermsActivity> {
  @Override
  public Unbinder bind(Finder finder, TermsActivity target, Object source) {
    // New binding per call; keep the Unbinder to clear it later.
    return new TermsActivity_ViewBinding<>(target, finder, source);
  }
}
