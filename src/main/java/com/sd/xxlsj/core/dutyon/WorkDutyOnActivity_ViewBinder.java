/*
 * Builds a WorkDutyOnActivity_ViewBinding for the given activity and source, and returns it as the
 * Unbinder that later releases those bindings.
 */
package com.sd.xxlsj.core.dutyon;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkDutyOnActivity_ViewBinder implements ViewBinder<WorkDutyOnActivity> {
  @Override public Unbinder bind(Finder finder, WorkDutyOnActivity target, Object source) {
    return new WorkDutyOnActivity_ViewBinding<>(target, finder, source);
  }
}
