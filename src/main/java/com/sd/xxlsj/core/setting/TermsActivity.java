/*
 * Screen listing agreement documents, whose title comes from the "title" extra. Each entry opens
 * an HTML screen with a fixed heading and a URL that ModuleUtils.getHtmlUrl builds from a string
 * resource.
 */
package com.sd.xxlsj.core.setting;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.utils.IntentUtils;
import com.sd.xxlsj.utils.ModuleUtils;

/**
 * 协议条例
 */
public class TermsActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView tv_title;

    @Override
    public int getLayoutID() {
        return R.layout.aty_terms;
    }

    @Override
    public void init() {
        // If the extra is missing, getStringExtra returns null and the title shows empty.
        tv_title.setText(getIntent().getStringExtra("title"));
    }

    @OnClick(R.id.title_back)
    public void clickBack() {
        onBackPressed();
    }

    // 用户条例
    @OnClick(R.id.terms_yhtl)
    public void clickYhtl() {
        IntentUtils.goHtmlActivity(this, "用户条例",
                ModuleUtils.getHtmlUrl(getString(R.string.url_bs_terms)));
    }

    //附件一
    @OnClick(R.id.terms_fj1)
    public void clickFj1() {
        IntentUtils.goHtmlActivity(this, "附件一",
                ModuleUtils.getHtmlUrl(getString(R.string.url_bs_attach_one)));
    }

    //附件二
    @OnClick(R.id.terms_fj2)
    public void clickFj2() {
        IntentUtils.goHtmlActivity(this, "附件二",
                ModuleUtils.getHtmlUrl(getString(R.string.url_bs_attach_two)));
    }


}
