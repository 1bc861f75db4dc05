/*
 * Connects WallectTxActivity's views to its fields. The constructor looks up each required view by
 * id and assigns it to the activity's field. It forwards text changes in the amount field to
 * onTextChanged and clicks on the confirm button to doTx. unbind may be called only once; it sets
 * the fields to null and detaches both listeners, so the views no longer call back into the
 * activity.
 */
package com.sd.xxlsj.core.wallect;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;

public class WallectTxActivity_ViewBinding<T extends WallectTxActivity> implements Unbinder {
  protected T target;

  private View txjeView;

  private TextWatcher txjeTextWatcher;

  private View qrtxView;

  /**
   * findRequiredView and findRequiredViewAsType fail at bind time if a view id is missing or the
   * view has the wrong type, so the layout and the fields must match.
   */
  public WallectTxActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.et_name = finder.findRequiredViewAsType(source, R.id.wallect_tx_name, "field 'et_name'", EditText.class);
    target.et_account = finder.findRequiredViewAsType(source, R.id.wallect_tx_account, "field 'et_account'", EditText.class);
    View txje = finder.findRequiredView(source, R.id.wallect_tx_txje, "field 'et_count' and method 'onTextChanged'");
    target.et_count = finder.castView(txje, R.id.wallect_tx_txje, "field 'et_count'", ClearEditText.class);
    txjeView = txje;
    // Only onTextChanged is forwarded, and only the new text is passed; the start, before and
    // count values are dropped.
    txjeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) txje).addTextChangedListener(txjeTextWatcher);
    target.tv_accountdesc = finder.findRequiredViewAsType(source, R.id.wallect_tx_account_desc, "field 'tv_accountdesc'", TextView.class);
    target.tv_bank = finder.findRequiredViewAsType(source, R.id.wallect_tx_bank, "field 'tv_bank'", TextView.class);
    target.tv_ye = finder.findRequiredViewAsType(source, R.id.wallect_tx_qbye, "field 'tv_ye'", TextView.class);
    View qrtx = finder.findRequiredView(source, R.id.wallect_tx_qrtx, "field 'bt_qrtx' and method 'doTx'");
    target.bt_qrtx = finder.castView(qrtx, R.id.wallect_tx_qrtx, "field 'bt_qrtx'", Button.class);
    qrtxView = qrtx;
    // The debounced listener ignores a tap that comes too soon after another. Together with doTx
    // disabling the button, this limits double submissions.
    qrtx.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doTx();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_account = null;
    target.et_count = null;
    target.tv_accountdesc = null;
    target.tv_bank = null;
    target.tv_ye = null;
    target.bt_qrtx = null;

    ((TextView) txjeView).removeTextChangedListener(txjeTextWatcher);
    // The watcher is kept in a field so that the same object can be removed above.
    txjeTextWatcher = null;
    txjeView = null;
    qrtxView.setOnClickListener(null);
    qrtxView = null;

    this.target = null;
  }
}
