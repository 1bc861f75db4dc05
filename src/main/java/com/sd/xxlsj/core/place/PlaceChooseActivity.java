/*
 * Place picker screen: the user types a keyword or taps an address, and the chosen AddressInfo
 * goes back to the caller as an activity result. The screen builds its presenter in
 * createPresenter and passes input on to it. Text changes go to sugest, list taps go to
 * selectedAddr, and the start address and flag from the intent go to initAddr and initUsedShow.
 * The presenter answers through the PlaceChooseView methods, mainly refreshAddrList, refreshKey
 * and onFinish. When the screen is destroyed, destory releases the presenter's search objects.
 */
package com.sd.xxlsj.core.place;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.library.weiget.ClearEditText;
import com.library.weiget.SpaceItemDecoration;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.MvpActivity;
import com.sd.xxlsj.bean.AddressInfo;
import com.sd.xxlsj.core.adapter.PlaceListAdapter;
import com.sd.xxlsj.utils.UIHelper;

import java.util.List;

/**
 * 位置选择地点
 */
public class PlaceChooseActivity extends MvpActivity<PlaceChoosePresenter> implements PlaceChooseView {

    /**
     * Extra keys: getDiyIntent writes EXTRA_ADDR and EXTRA_SHOWUSED and initM reads them back,
     * while callers read the picked address from the result intent under INTENT_DATA_ADDR.
     */
    public static String EXTRA_ADDR = "address";
    public static String EXTRA_SHOWUSED = "showused";
    public static String INTENT_DATA_ADDR = "addr_selected";

    @BindView(R.id.title_title)
    TextView tv_title;
    @BindView(R.id.place_choose_key)
    ClearEditText et_key;
    @BindView(R.id.place_choose_list)
    RecyclerView rcy_suglist;

    private PlaceListAdapter adapter;

    @OnClick(R.id.title_back)
    public void clickBack() {
        finish();
    }


    @OnTextChanged(R.id.place_choose_key)
    void onTextChanged(CharSequence text) {
        // The text is trimmed so surrounding spaces don't change the query, and sugest ignores an
        // empty key. This handler also fires when refreshKey sets the box text.
        String key = text.toString().trim();
        presenter.sugest(key);
    }


    /**
     * Builds the launch intent. A null addr leaves EXTRA_ADDR out, so initM starts from stored
     * history instead of an address. showused is always added, even when false.
     */
    public static Intent getDiyIntent(Context cont, AddressInfo addr, boolean showused) {
        Intent intent = new Intent(cont, PlaceChooseActivity.class);
        if (addr != null) {
            intent.putExtra(EXTRA_ADDR, addr);
        }
        intent.putExtra(EXTRA_SHOWUSED, showused);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.aty_place_choose;
    }

    @Override
    public PlaceChoosePresenter createPresenter() {
        return new PlaceChoosePresenterImpl(this);
    }

    @Override
    public void initM() {
        // Runs first so the geocoder and the suggestion search exist before initAddr may call
        // reverseGeoCode, which skips work while the geocoder is null.
        presenter.init();
        tv_title.setText(R.string.weizhixuanze);
        UIHelper.initVritalReclyView(this, rcy_suglist);
        rcy_suglist.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 2));
        adapter = new PlaceListAdapter(this);
        adapter.setListener(new PlaceListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(AddressInfo addr) {
                // Passes type -1 with the tapped address; the presenter saves it and then calls
                // onFinish.
                presenter.selectedAddr(-1, addr);
            }
        });
        // The adapter must be set before initAddr, because getHistory refreshes the list
        // synchronously and refreshAddrList drops the update while adapter is null.
        rcy_suglist.setAdapter(adapter);
        if (getIntent().hasExtra(EXTRA_ADDR)) {
            presenter.initAddr((AddressInfo) getIntent().getExtras().get(EXTRA_ADDR));
        } else {
            presenter.initAddr(null);
        }
        if (getIntent().hasExtra(EXTRA_SHOWUSED)) {
            presenter.initUsedShow(getIntent().getBooleanExtra(EXTRA_SHOWUSED, false));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search objects; after this, reverseGeoCode and sugest do nothing because
        // they check for null.
        presenter.destory();
    }

    @Override
    public void showUsedView() {

    }


    @Override
    public void refreshKey(String addr) {
        et_key.setText(addr);
    }

    @Override
    public void refreshHome(String addr) {

    }

    @Override
    public void refreshCompany(String addr) {

    }

    @Override
    public void refreshOther(String addr) {

    }

    @Override
    public void refreshAddrList(List<AddressInfo> list) {
        // adapter is null until initM creates it, and any list delivered before then is dropped.
        if (adapter != null) {
            adapter.replace(list);
        }
    }

    @Override
    public void onFinish(AddressInfo select) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_DATA_ADDR, select);
        // Returns RESULT_OK with the address under INTENT_DATA_ADDR; leaving through the back
        // button finishes without setting this result.
        setResult(RESULT_OK, intent);
        finish();

    }


    @Override
    public void chooseHome() {

    }

    @Override
    public void chooseCompany() {

    }

    @Override
    public void chooseOther() {

    }
}
