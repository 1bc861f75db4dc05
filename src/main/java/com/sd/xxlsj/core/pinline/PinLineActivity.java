/*
 * Menu screen for lines: it sets the title, goes back on the back view, opens the my-lines page,
 * or opens the add-line page for a new line.
 */
package com.sd.xxlsj.core.pinline;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.utils.IntentUtils;

public class PinLineActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView tv_title;
    @BindView(R.id.pin_line_mylins)
    LinearLayout ll_mylines;
    @BindView(R.id.pin_line_addline)
    LinearLayout ll_addline;

    @OnClick(R.id.title_back)
    public void clickBack() {
        onBackPressed();
    }

    @OnClick(R.id.pin_line_mylins)
    public void clickMyLines() {
        IntentUtils.goMyLinesPage(this);
    }

    @OnClick(R.id.pin_line_addline)
    public void clickAddLine() {
        // true together with an empty ID is the case for a new line; MyLinesActivity passes false
        // and an existing ID for a line that already exists.
        IntentUtils.goAddLinePage(this, true, "");
    }

    @Override
    public int getLayoutID() {
        return R.layout.aty_pin_line;
    }

    @Override
    public void init() {
        tv_title.setText("拼车路线管理");
    }
}
