/*
 * Connects a SettingFcActivity to its layout. The constructor looks up the required name field and
 * seek bar and routes save-button clicks to clickSave. unbind reverses all of this and can run
 * only once.
 */
package com.sd.xxlsj.core.setting;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;

public class SettingFcActivity_ViewBinding<T extends SettingFcActivity> implements Unbinder {
  protected T target;

  private View view2131624142;

  public SettingFcActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.et_dd = finder.findRequiredViewAsType(source, R.id.fc_ddmc, "field 'et_dd'", ClearEditText.class);
    target.seekBar = finder.findRequiredViewAsType(source, R.id.fc_fw, "field 'seekBar'", SeekBar.class);
    View view = finder.findRequiredView(source, R.id.fc_save, "method 'clickSave'");
    view2131624142 = view;
    // The debouncing listener suppresses rapid repeated clicks, so one burst of taps does not run
    // clickSave several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_dd = null;
    target.seekBar = null;

    // The listener is cleared before the reference is dropped, so the button no longer refers to
    // the activity.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;

    this.target = null;
  }
}
