/*
 * Runs a three-step registration screen: step one takes a phone number, yzm, password and an
 * agreement checkbox; step two takes four text fields, a company from a spinner and an icon image;
 * step three takes a single photo. Each step's button passes the raw input straight to
 * RegisterPresenter. The screen only changes step when something outside this class calls the
 * RegisterView callbacks showStep2, showStep3 or registerSucess. Exactly one step pane is visible
 * at a time, and current_step records which one, so that an image returned from the camera or
 * gallery lands in the right ImageView. The one bitmap field is shared by both image steps and is
 * recycled whenever the step changes.
 */
package com.sd.xxlsj.core.user.register;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.weiget.ClearEditText;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.MvpActivity;
import com.sd.xxlsj.utils.IntentUtils;

/**
 * 注册
 */
public class UserRegisterActivity extends MvpActivity<RegisterPresenter> implements RegisterView {
    /**
     * Step indicator labels; clearView makes all three transparent, and the matching showStep
     * method then gives only the active one the def_register_now background.
     */
    @BindView(R.id.register_channel_setp1)
    TextView tv_step1;
    @BindView(R.id.register_channel_setp2)
    TextView tv_step2;
    @BindView(R.id.register_channel_setp3)
    TextView tv_step3;

    /**
     * Step panes; after any showStep call exactly one of these is VISIBLE and the other two are
     * GONE.
     */
    @BindView(R.id.register_setp1)
    LinearLayout ll_step1;
    @BindView(R.id.register_setp2)
    LinearLayout ll_step2;
    @BindView(R.id.register_setp3)
    LinearLayout ll_step3;

    //第一步
    @BindView(R.id.register_step1_phone)
    ClearEditText et_phone;
    @BindView(R.id.register_step1_yzm)
    ClearEditText et_yzm;
    @BindView(R.id.register_step1_pwd)
    ClearEditText et_pwd;
    @BindView(R.id.register_step1_getyzm)
    Button bt_getyzm;

    /**
     * Its checked state is passed unchanged to doStep1 as the xy flag.
     */
    @BindView(R.id.register_step1_tyxy)
    CheckBox cb_xy;
    /**
     * Clicking this label opens the terms page through syxy_1.
     */
    @BindView(R.id.register_step1_syxy)
    TextView tv_xy;

    //第二步
    @BindView(R.id.register_step2_name)
    ClearEditText et_name;
    @BindView(R.id.register_step2_yybh)
    ClearEditText et_yybh;
    @BindView(R.id.register_step2_carcode)
    ClearEditText et_carcode;
    @BindView(R.id.register_step2_sfz)
    ClearEditText et_sfzh;
    /**
     * Each label is visible only while its matching step-two field holds text; the watchers in
     * setListeners toggle them.
     */
    @BindView(R.id.register_step2_name_desc)
    TextView tv_name;
    @BindView(R.id.register_step2_yybh_desc)
    TextView tv_yybh;
    @BindView(R.id.register_step2_carcode_desc)
    TextView tv_carcode;
    @BindView(R.id.register_step2_sfz_desc)
    TextView tv_sfzh;
    @BindView(R.id.register_step2_icon)
    ImageView iv_icon;
    /**
     * Filled by refreshCompanyList; next_2 shifts its selected position down by one before passing
     * it on.
     */
    @BindView(R.id.register_step2_companys)
    Spinner spinner_company;

    // 第三步
    @BindView(R.id.register_step3_img)
    ImageView iv_yyz;
    /**
     * Shares its spot with iv_yyz: refreshPzDesc shows this text and hides the image, and
     * startPhotoZoom hides this text when an image arrives.
     */
    @BindView(R.id.register_step3_pz_desc)
    TextView tv_3_desc;

    // 请求码
    private static final int INTENT_CODE_CAMERA = 0;// 相机
    private static final int INTENT_CODE_IMGS = 1;// 相册
    /**
     * Stays 0 until initM calls showStep1, then holds 1, 2 or 3; only startPhotoZoom reads it, to
     * choose the target ImageView.
     */
    private int current_step = 0;
    /**
     * Last picked image, used as the step-two icon or the step-three photo; because clearView and
     * refreshPzDesc recycle and null it, the presenter receives null unless an image was picked
     * since the last step change.
     */
    private Bitmap bitmap;
    /**
     * Replaced by a new adapter on every refreshCompanyList call.
     */
    private ArrayAdapter<String> companyListAdapter;


    @Override
    public int getLayoutID() {
        return R.layout.aty_user_register;
    }

    /**
     * setListeners dereferences the bound edit fields, and showStep1 runs last so the screen opens
     * on step one with current_step set to 1.
     */
    @Override
    public void initM() {
        presenter.init();
        setListeners();
        ((TextView) findViewById(R.id.title_title)).setText("注册");
        showStep1();
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching bt_getyzm after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destory();
        countDownTimer.cancel();
    }

    @OnClick(R.id.title_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Only requests the code; the button countdown starts later, when the presenter calls
     * getYzmStart.
     */
    @OnClick(R.id.register_step1_getyzm)
    public void getYzmStep_1() {
        presenter.getYzm(et_phone.getText().toString().trim());
    }

    /**
     * All text values are trimmed; whether step two is shown is left to the presenter's callbacks.
     */
    @OnClick(R.id.register_step1_next)
    public void next_1() {
        String mobile = et_phone.getText().toString().trim();
        String code = et_yzm.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        boolean xy = cb_xy.isChecked();
        presenter.doStep1(mobile, code, pwd, xy);
    }

    @OnClick(R.id.register_step1_syxy)
    public void syxy_1() {
        IntentUtils.goTermsPage(this, "用户条例");
    }

    @OnClick(R.id.register_step2_icon_setting)
    public void setIcon_2() {
        showChooseImgDlg();
    }

    @OnClick(R.id.register_step2_next)
    public void next_2() {
        String name = et_name.getText().toString().trim();
        String yybn = et_yybh.getText().toString().trim();
        String carcode = et_carcode.getText().toString().trim();
        String sfhz = et_sfzh.getText().toString().trim();
        // Shifts the spinner position down by one, so position 0 is sent as -1 and position 3 as
        // 2.
        int companyPos = spinner_company.getSelectedItemPosition() - 1;
        presenter.doStep2(name, yybn, carcode, sfhz, companyPos, bitmap);
    }

    @OnClick(R.id.register_step3_pz)
    public void pz_3() {
        showChooseImgDlg();
    }

    /**
     * Sends whatever photo was picked in step three, or null if none was picked since the step
     * began or since refreshPzDesc.
     */
    @OnClick(R.id.register_step3_commit)
    public void commit_3() {
        presenter.doStep3(bitmap);
    }


    @Override
    public RegisterPresenterImpl createPresenter() {
        return new RegisterPresenterImpl(this);
    }

    @Override
    public void showTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadding(String msg) {
        showProDialog("", msg);
    }

    @Override
    public void hideLoadding() {
        disProDialog();
    }

    /**
     * A 60-second countdown with one-second ticks. It is created together with the activity, so
     * onDestroy can always cancel it. Each tick keeps the code button disabled and shows the whole
     * seconds left: for example, 42999 ms left becomes 42 by integer division, followed by the
     * miao string.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            bt_getyzm.setEnabled(false);
            bt_getyzm.setText(millisUntilFinished / 1000 + getString(R.string.miao));
        }

        @Override
        public void onFinish() {
            // At the end of the minute the button is enabled again and gets back its original
            // label.
            bt_getyzm.setEnabled(true);
            bt_getyzm.setText(getString(R.string.huoquyanzhengma));
        }
    };

    /**
     * Restarts the 60-second lockout of the code button; the presenter calls this once a code
     * request has begun.
     */
    @Override
    public void getYzmStart() {
        countDownTimer.start();
    }

    /**
     * Builds a fresh adapter from the given array on every call, so the new list replaces any
     * earlier one entirely.
     */
    @Override
    public void refreshCompanyList(String[] companys) {
        companyListAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, companys);
        companyListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_company.setAdapter(companyListAdapter);
    }

    @Override
    public void showStep1() {
        // clearView must come first, because it resets every indicator and pane that the next two
        // lines then set for this step.
        clearView();
        tv_step1.setBackgroundResource(R.mipmap.def_register_now);
        ll_step1.setVisibility(View.VISIBLE);
        current_step = 1;
    }

    @Override
    public void showStep2() {
        clearView();
        tv_step2.setBackgroundResource(R.mipmap.def_register_now);
        ll_step2.setVisibility(View.VISIBLE);
        current_step = 2;
    }

    @Override
    public void showStep3() {
        clearView();
        tv_step3.setBackgroundResource(R.mipmap.def_register_now);
        ll_step3.setVisibility(View.VISIBLE);
        current_step = 3;
    }

    @Override
    public void registerSucess() {
        finish();
    }

    /**
     * Switches step three back to the text hint and discards the held photo, so a later commit_3
     * sends null until a new image is picked.
     */
    @Override
    public void refreshPzDesc(String desc) {
        iv_yyz.setVisibility(View.INVISIBLE);
        tv_3_desc.setVisibility(View.VISIBLE);
        tv_3_desc.setText(desc);
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
    }


    /**
     * Recycles the shared bitmap, hides all panes with GONE so they take no space, and clears
     * every indicator background; every showStep method relies on this to leave exactly one step
     * marked.
     */
    private void clearView() {
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
        ll_step1.setVisibility(View.GONE);
        ll_step2.setVisibility(View.GONE);
        ll_step3.setVisibility(View.GONE);
        tv_step1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tv_step2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tv_step3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Both step two and step three use this dialog. Item 0 launches the camera and item 1 the
     * gallery picker, and each result returns to onActivityResult under its own request code.
     */
    private void showChooseImgDlg() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setItems(
                        new String[]{"相机", "相册"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    dialog.dismiss();
                                    // 开启照相机
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    startActivityForResult(intent, INTENT_CODE_CAMERA);
                                } else {
                                    dialog.dismiss();
                                    Intent i = new Intent(Intent.ACTION_PICK);
                                    i.setDataAndType(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(i, INTENT_CODE_IMGS);
                                }
                            }
                        }).create();
        dialog.show();
    }


    /**
     * Any result other than RESULT_OK, such as a cancelled picker, is ignored, so the bitmap and
     * the views stay as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case INTENT_CODE_CAMERA:
                        // The camera result is read from a content URI when one is returned;
                        // otherwise the Bitmap in the "data" extra is used.
                        if (data.getData() != null) {
                            // loadImageSync decodes the image on the calling thread and returns
                            // the Bitmap.
                            bitmap = ImageLoader.getInstance().loadImageSync(data.getData().toString());
                        } else if (data.getExtras() != null) {
                            bitmap = (Bitmap) data.getExtras().get("data");
                        }
                        startPhotoZoom();
                        break;
                    case INTENT_CODE_IMGS:
                        bitmap = ImageLoader.getInstance().loadImageSync(data.getData().toString());
                        startPhotoZoom();
                        break;
                }
                break;
        }
    }

    /**
     * A null bitmap only raises a toast and leaves the views untouched. Otherwise the image goes
     * to the icon in step two or to iv_yyz in step three; in step one the bitmap is kept but not
     * shown.
     */
    private void startPhotoZoom() {
        if (bitmap == null) {
            Toast.makeText(getApplicationContext(), "图片获取异常", Toast.LENGTH_SHORT).show();
            return;
        }
        tv_3_desc.setVisibility(View.INVISIBLE);
        if (current_step == 2)
            iv_icon.setImageBitmap(bitmap);
        else if (current_step == 3) {
            iv_yyz.setImageBitmap(bitmap);
            iv_yyz.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one watcher to each of the four step-two fields. Only afterTextChanged does any work: a
     * non-empty field shows its label, and an empty one makes the label INVISIBLE, which keeps the
     * layout from shifting.
     */
    private void setListeners() {
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0)
                    tv_name.setVisibility(View.VISIBLE);
                else tv_name.setVisibility(View.INVISIBLE);
            }
        });
        et_yybh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0)
                    tv_yybh.setVisibility(View.VISIBLE);
                else tv_yybh.setVisibility(View.INVISIBLE);
            }
        });
        et_carcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0)
                    tv_carcode.setVisibility(View.VISIBLE);
                else tv_carcode.setVisibility(View.INVISIBLE);
            }
        });
        et_sfzh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0)
                    tv_sfzh.setVisibility(View.VISIBLE);
                else tv_sfzh.setVisibility(View.INVISIBLE);
            }
        });
    }
}
