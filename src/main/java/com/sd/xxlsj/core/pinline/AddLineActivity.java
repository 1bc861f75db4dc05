/*
 * Drives a form that either creates a new driver line or shows an existing one and sends the next
 * action for it. init picks the mode: a new line seeds the date and time fields from the current
 * calendar, while an existing line is fetched by ID, copied into fields by initLineData and then
 * shown locked by initLineView. Each picker and place-chooser callback writes the shown text, the
 * request string and the numeric parts that checkInput later compares. checkInput validates and
 * then chooses save, submit or cancel, or open or close, from isNewLine, status, the button label
 * and isOpen. A successful save reloads the line by the returned ID; the submit and switch calls
 * close the screen once they get a response.
 */
package com.sd.xxlsj.core.pinline;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.library.weiget.ClearEditText;
import com.library.weiget.TimePick.DatePickerDialog;
import com.library.weiget.TimePick.TimePickerDialog;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.AddressInfo;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiCommonResult;
import com.sd.xxlsj.bean.api.ApiMyLineDetail;
import com.sd.xxlsj.core.place.PlaceChooseActivity;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;

import java.text.DecimalFormat;
import java.util.Calendar;

public class AddLineActivity extends BaseActivity {

    /**
     * Request codes tell onActivityResult which endpoint, start or end, a place-chooser result
     * fills.
     */
    private static final int REQUEST_CODE_START = 100;
    private static final int REQUEST_CODE_END = 101;
    /**
     * Extra keys written by getDiyIntent and read back in init.
     */
    public static String EXTRA_IS_NEW_LINE = "isNewLine";
    public static String EXTRA__LINE_ID = "lineID";

    @BindView(R.id.title_title)
    TextView tv_title;

    @BindView(R.id.add_line_start)
    TextView tv_start;
    @BindView(R.id.add_line_end)
    TextView tv_end;
    @BindView(R.id.add_line_station)
    ClearEditText et_tujing;
    @BindView(R.id.add_line_seating)
    ClearEditText et_seating;
    @BindView(R.id.add_line_price)
    ClearEditText et_price;
    @BindView(R.id.add_line_time)
    TextView tv_time;
    @BindView(R.id.add_line_indate_start)
    TextView tv_indate_start;
    @BindView(R.id.add_line_indate_end)
    TextView tv_indate_end;
    @BindView(R.id.add_line_edit)
    Button bt_edit;
    @BindView(R.id.add_line_next_step)
    Button bt_next_step;
    @BindView(R.id.add_line_null)
    TextView tv_null;
    @BindView(R.id.add_line_ll_state)
    LinearLayout ll_state;
    @BindView(R.id.add_line_state)
    TextView tv_state;

    private Calendar calendar;
    /**
     * Month is 1-based here (Calendar.MONTH + 1); checkInput joins these parts into one number to
     * compare the start and end dates.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    private int hour, minute;
    /**
     * Pads to two digits, so 5 becomes "05"; the padding keeps the strings built from these fields
     * fixed in width.
     */
    private DecimalFormat df = new DecimalFormat("00");
    // 司机信息
    private DriverInfo driver;
    private String driverID;    //司机工号
    private String carID;       //司机车辆
    private String compnayID;    //司机所属公司
    // 请求接口参数
    private boolean isNewLine; // 是否为新路线
    /**
     * Null for a new line until saveDriverLine stores the ID the server returns.
     */
    private String lineID;
    /**
     * Audit status from the fetched detail; checkInput and initLineView only read it when
     * isNewLine is false.
     */
    private int status;
    private String startAdd;
    private String startLng;
    private String startLat;
    private String endLng;
    private String endLat;
    private String endAdd;
    private String tuJing;
    private String zuoNum;
    private String singlePrice;
    /**
     * Request-format strings: set locally as "HH:mm:00" and "y/MM/dd 00:00:00", or copied
     * unchanged from the detail.
     */
    private String startTime;
    private String validStart;
    private String validEnd;
    /**
     * Null until getLineDetail gets a non-empty data list.
     */
    private ApiMyLineDetail.DataBean lineDetail;


    /**
     * lineID may be null when isNewLine is true, since a new line gets its ID only after the first
     * save.
     */
    public static Intent getDiyIntent(Context context, boolean isNewLine, String lineID) {
        Intent intent = new Intent(context, AddLineActivity.class);
        intent.putExtra(EXTRA_IS_NEW_LINE, isNewLine);
        intent.putExtra(EXTRA__LINE_ID, lineID);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.aty_add_line;
    }

    @Override
    public void init() {

        // Captured once; clickTime reuses its year, month and day.
        calendar = Calendar.getInstance();
        // checkInput reads the work number, car and company from this driver.
        driver = AppManger.getInstance().driver;

        lineID = getIntent().getStringExtra(EXTRA__LINE_ID);
        // Defaults to true, so an intent without the extra opens in creation mode.
        isNewLine = getIntent().getBooleanExtra(EXTRA_IS_NEW_LINE, true);
        if (isNewLine) {
            tv_title.setText("发起路线");
            initNewLine();
        } else {
            tv_title.setText("我发起的路线");
            // With an empty ID in view mode no request is made and no field is filled.
            if (!StringUtils.isEmpty(lineID)) {
                getLineDetail(lineID);
            }
        }
    }

    /**
     * Both validity dates default to today and the start time to now; for example, hour 9 and
     * minute 5 give startTime "09:05:00" and show "09:05".
     */
    private void initNewLine() {
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH) + 1;
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        startTime = df.format(hour) + ":" + df.format(minute) + ":00";
        // The request strings use slashes and seconds, while the shown dates use dashes.
        validStart = startYear + "/" + df.format(startMonth) + "/" + df.format(startDay) + " 00:00:00";
        validEnd = endYear + "/" + df.format(endMonth) + "/" + df.format(endDay) + " 00:00:00";

        tv_time.setText(df.format(hour) + ":" + df.format(minute));
        tv_indate_start.setText(startYear + "-" + df.format(startMonth) + "-" + df.format(startDay));
        tv_indate_end.setText(endYear + "-" + df.format(endMonth) + "-" + df.format(endDay));

        // view变化
        bt_edit.setVisibility(View.GONE);
        tv_null.setVisibility(View.GONE);
        // In creation mode checkInput saves whatever this label says, because isNewLine is checked
        // first.
        bt_next_step.setText("保存");
    }

    /**
     * Must run before initLineView, which shows these fields. Splitting validStart and validEnd on
     * "-" must give year, month and day as integers, and startTime split on ":" must give at least
     * hour and minute; other input makes parseInt or the array index throw.
     */
    private void initLineData() {
        status = lineDetail.getAuditStatus();
        startAdd = lineDetail.getStarAdstxt();
        endAdd = lineDetail.getEndAdstxt();
        startLat = lineDetail.getStarAdsLat();
        startLng = lineDetail.getStarAdsLng();
        endLat = lineDetail.getEndAdsLat();
        endLng = lineDetail.getEndAdsLng();
        tuJing = lineDetail.getLinePoints();
        // The numbers become strings so they can go straight into the edit texts and the request.
        zuoNum = lineDetail.getPeopleNum() + "";
        singlePrice = lineDetail.getOnePrice() + "";
        startTime = lineDetail.getStarTime();
        validStart = lineDetail.getValidStartDate();
        validEnd = lineDetail.getValidEndDate();

        String[] starts = validStart.split("-");
        String[] ends = validEnd.split("-");
        String[] times = startTime.split(":");
        startYear = Integer.parseInt(starts[0]);
        startMonth = Integer.parseInt(starts[1]);
        startDay = Integer.parseInt(starts[2]);
        endYear = Integer.parseInt(ends[0]);
        endMonth = Integer.parseInt(ends[1]);
        endDay = Integer.parseInt(ends[2]);
        hour = Integer.parseInt(times[0]);
        minute = Integer.parseInt(times[1]);
    }

    /**
     * Always starts locked; only clickEdit, reachable while status is -2, unlocks the fields. A
     * status outside the listed cases keeps the layout's button state.
     */
    private void initLineView() {
        setEnable(false); // 不可编辑

        switch (status) {
            case -2: // 未提交
                bt_edit.setVisibility(View.VISIBLE);
                tv_null.setVisibility(View.VISIBLE);
                bt_next_step.setText("提交审核");
                break;
            // Hiding the button leaves no action on this line.
            case -1:// 审核失败
                bt_next_step.setText("审核拒绝");
                ll_state.setVisibility(View.VISIBLE);
                tv_state.setText("审核未通过");
                bt_next_step.setVisibility(View.GONE);
                break;
            case 0: // 待审核
                bt_next_step.setText("取消审核");
                break;
            case 1: // 审核通过
                // checkInput makes the same isOpen test, so the label shown always matches the
                // request sent.
                if (lineDetail.getIsOpen() == 0) { // 路线关闭
                    bt_next_step.setText("申请开通");
                    ll_state.setVisibility(View.VISIBLE);
                    tv_state.setText("路线已关闭");
                } else { // 路线开通
                    bt_next_step.setText("申请关闭");
                    ll_state.setVisibility(View.VISIBLE);
                    tv_state.setText("路线已开通");
                }
                break;
            // Status 2 and status 3 both hide the button, and checkInput has no branch for them
            // either.
            case 2: // 关闭审核
                ll_state.setVisibility(View.VISIBLE);
                tv_state.setText("申请关闭中");
                bt_next_step.setVisibility(View.GONE);
                break;
            case 3: // 开通审核
                ll_state.setVisibility(View.VISIBLE);
                tv_state.setText("申请开通中");
                bt_next_step.setVisibility(View.GONE);
                break;
        }

        tv_start.setText(startAdd);
        tv_end.setText(endAdd);
        et_tujing.setText(tuJing);
        et_seating.setText(zuoNum);
        et_price.setText(singlePrice);
        tv_time.setText(startTime);
        // Shows the server's date strings as received, not reformatted with dashes.
        tv_indate_start.setText(validStart);
        tv_indate_end.setText(validEnd);

    }

    /**
     * Reads the edit texts and driver identity into fields, then checks the required values in
     * order and shows only the first one missing. If all are present, it compares the dates and
     * sends one request based on mode and status.
     */
    private void checkInput() {

        tuJing = et_tujing.getText().toString();
        zuoNum = et_seating.getText().toString();
        singlePrice = et_price.getText().toString();

        driverID = driver.getWorkNo();
        carID = driver.getCarID();
        compnayID = driver.getCompanyId();


        if (StringUtils.isEmpty(startAdd)) {
            displayShort("请选择出发地");
        } else if (StringUtils.isEmpty(endAdd)) {
            displayShort("请选择目的地");
        } else if (StringUtils.isEmpty(tuJing)) {
            displayShort("请输入途经点");
        } else if (StringUtils.isEmpty(zuoNum)) {
            displayShort("请输入座位数");
        } else if (StringUtils.isEmpty(singlePrice)) {
            displayShort("请输入单价");
        } else if (StringUtils.isEmpty(startTime)) {
            displayShort("请设置发车时间");
        } else if (StringUtils.isEmpty(validStart)) {
            displayShort("请设置有效期开始时间");
        } else if (StringUtils.isEmpty(validEnd)) {
            displayShort("请设置有效期截止时间");
        } else {
            // 有效期开始时间不能大于有效期结束时间
            String start = startYear + "" + df.format(startMonth) + "" + df.format(startDay);
            String end = endYear + "" + df.format(endMonth) + "" + df.format(endDay);
            if (Integer.parseInt(start) <= Integer.parseInt(end)) {
                // A new line is always saved, whatever status holds.
                if (isNewLine) {
                    saveDriverLine();
                } else {
                    // Status -1, 2, 3 and any other value reach no case, so the tap does nothing.
                    switch (status) {
                        case -2:// 未提交
                            // The label tells an edit apart from a submit: clickEdit sets "保存",
                            // while initLineView sets the submit label.
                            if (bt_next_step.getText().equals("保存")) {
                                saveDriverLine();
                            } else { // 提交审核
                                // Sends "0" as the new status; cancelling a pending review below
                                // sends "-2".
                                subCanDriverLine("0");
                            }
                            break;
                        case 0: // 待审核
                            subCanDriverLine("-2");
                            break;
                        case 1: // 审核通过
                            // Sends "1" when the line is closed and "0" when it is open.
                            if (lineDetail.getIsOpen() == 0) { // 路线关闭
                                //申请开通
                                switchDriverLine("1");
                            } else { // 路线开通
                                //申请关闭
                                switchDriverLine("0");
                            }
                            break;

                    }
                }
            } else {
                displayShort("有效期起始时间不能大于结束时间");
            }

        }

    }

    /**
     * 获取司机发起路线信息
     */
    private void getLineDetail(String lineID) {
        // The dialog is dismissed in the callback whatever the response holds.
        showProDialog(null, "正在获取数据");
        ApiWorks.getDriverFaLine_One(lineID, new ApiWorks.ResponseListener<ApiMyLineDetail>() {
            @Override
            public void onResponse(ApiMyLineDetail apiMyLineDetail) {
                disProDialog();
                // A null response or empty data leaves the screen unchanged; only the first
                // element is used.
                if (apiMyLineDetail != null && apiMyLineDetail.getData().size() > 0) {
                    lineDetail = apiMyLineDetail.getData().get(0);
                    initLineData();
                    initLineView();
                }
            }
        });
    }

    /**
     * 保存司机发起路线
     */
    private void saveDriverLine() {
        // Logs every request parameter in the order saveDriverLine passes them.
        LogUtil.log("saveline", "准备保存的路线信息：" + lineID + "," + startAdd + "," + startLng + "," + startLat + "," + endAdd + "," + endLng + "," + endLat + "," + tuJing + "," + zuoNum
                + "," + singlePrice + "," + startTime + "," + validStart + "," + validEnd + "," + driverID + "," + carID + "," + compnayID
        );

        showProDialog(null, "正在保存线路");

        ApiWorks.saveDriverLine(lineID, startAdd, startLng, startLat, endAdd, endLng, endLat, tuJing, zuoNum, singlePrice, startTime, validStart,
                validEnd, driverID, carID, compnayID, new ApiWorks.ResponseListener<ApiCommonResult>() {
                    @Override
                    public void onResponse(ApiCommonResult apiCommonResult) {
                        disProDialog();
                        // A failed request gives null; the line stays as it is on screen.
                        if (apiCommonResult == null) {
                            displayShort("保存失败");
                            return;
                        }
                        displayShort("保存成功");
                        // The desc field carries the new line's ID. Clearing isNewLine sends later
                        // taps through the status branches, and the reload locks the form again.
                        lineID = apiCommonResult.getDesc();
                        isNewLine = false;
                        getLineDetail(lineID);
                    }
                });
    }

    /**
     * 撤销/提交司机发起路线
     */
    private void subCanDriverLine(String status) {
        showProDialog(null, "正在提交数据");
        // The screen closes on any response; the result is not checked.
        ApiWorks.subCanDriverLine(lineID, status, new ApiWorks.ResponseListener<ApiCommonResult>() {
            @Override
            public void onResponse(ApiCommonResult apiCommonResult) {
                disProDialog();
                finish();
            }
        });
    }

    /**
     * 关闭/开通路线
     */
    private void switchDriverLine(String status) {
        showProDialog(null, "正在提交数据");
        // Closes the screen on any response, like subCanDriverLine.
        ApiWorks.switchDriverLine(lineID, status, new ApiWorks.ResponseListener<ApiCommonResult>() {
            @Override
            public void onResponse(ApiCommonResult apiCommonResult) {
                disProDialog();
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AddressInfo info;
        // Only RESULT_OK applies a result, so cancelling the chooser keeps the previous endpoint
        // and its coordinates.
        switch (requestCode) {
            case REQUEST_CODE_START: // 出发地
                if (resultCode == RESULT_OK) {
                    info = (AddressInfo) data.getExtras().get(PlaceChooseActivity.INTENT_DATA_ADDR);
                    startAdd = info.getName();
                    startLat = info.getLati();
                    startLng = info.getLongi();
                    tv_start.setText(startAdd);
                }
                break;
            case REQUEST_CODE_END: // 目的地
                if (resultCode == RESULT_OK) {
                    info = (AddressInfo) data.getExtras().get(PlaceChooseActivity.INTENT_DATA_ADDR);
                    endAdd = info.getName();
                    endLat = info.getLati();
                    endLng = info.getLongi();
                    tv_end.setText(endAdd);
                }
                break;
        }
    }

    /**
     * 设置是否可编辑状态
     */
    private void setEnable(boolean isEnable) {
        tv_start.setEnabled(isEnable);
        tv_end.setEnabled(isEnable);
        et_tujing.setEnabled(isEnable);
        et_seating.setEnabled(isEnable);
        et_price.setEnabled(isEnable);
        tv_time.setEnabled(isEnable);
        tv_indate_start.setEnabled(isEnable);
        tv_indate_end.setEnabled(isEnable);

        if (isEnable) {
            tv_start.setTextColor(getResources().getColor(R.color.label_white));
            tv_end.setTextColor(getResources().getColor(R.color.label_white));
            et_tujing.setTextColor(getResources().getColor(R.color.label_black));
            et_seating.setTextColor(getResources().getColor(R.color.label_black));
            et_price.setTextColor(getResources().getColor(R.color.label_black));
            tv_time.setTextColor(getResources().getColor(R.color.label_black));
            tv_indate_start.setTextColor(getResources().getColor(R.color.label_black));
            tv_indate_end.setTextColor(getResources().getColor(R.color.label_black));
        } else {
            tv_start.setTextColor(getResources().getColor(R.color.label_gray2));
            tv_end.setTextColor(getResources().getColor(R.color.label_gray2));
            et_tujing.setTextColor(getResources().getColor(R.color.app_label_normal));
            et_seating.setTextColor(getResources().getColor(R.color.app_label_normal));
            et_price.setTextColor(getResources().getColor(R.color.app_label_normal));
            tv_time.setTextColor(getResources().getColor(R.color.app_label_normal));
            tv_indate_start.setTextColor(getResources().getColor(R.color.app_label_normal));
            tv_indate_end.setTextColor(getResources().getColor(R.color.app_label_normal));
        }
    }


    @OnClick(R.id.title_left_ll)
    public void clickBack() {
        onBackPressed();
    }

    @OnClick(R.id.add_line_start)
    public void clickStart() {
        // The chosen place comes back through onActivityResult under REQUEST_CODE_START.
        startActivityForResult(PlaceChooseActivity.getDiyIntent(this, null, false), REQUEST_CODE_START);
    }

    @OnClick(R.id.add_line_end)
    public void clickEnd() {
        // Same chooser as clickStart; only the request code differs, so the result fills the end
        // point.
        startActivityForResult(PlaceChooseActivity.getDiyIntent(this, null, false), REQUEST_CODE_END);
    }

    /**
     * Unlocks the form and sets the label that checkInput reads, so the next tap saves instead of
     * submitting.
     */
    @OnClick(R.id.add_line_edit)
    public void clickEdit() {
        // 设置编辑状态
        bt_edit.setVisibility(View.GONE);
        tv_null.setVisibility(View.GONE);
        bt_next_step.setText("保存");
        setEnable(true);
    }

    @OnClick(R.id.add_line_next_step)
    public void clickMextStep() {
        // All validation and request dispatch go through checkInput.
        checkInput();
    }

    @OnClick(R.id.add_line_indate_start)
    public void clickIndateStart() {
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this);
        // Seeded with the current numeric parts, so reopening shows the last pick.
        mDatePickerDialog.setDate(startYear, startMonth, startDay);
        mDatePickerDialog.setDialogMode(0);
        mDatePickerDialog.show();
        mDatePickerDialog.setDatePickListener(new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // The picker's strings go into validStart as they come; parsing them back keeps
                // the numbers checkInput compares in step with the text.
                validStart = year + "/" + month + "/" + day + " 00:00:00";
                tv_indate_start.setText(year + "-" + month + "-" + day);

                startYear = Integer.parseInt(year);
                startMonth = Integer.parseInt(month);
                startDay = Integer.parseInt(day);

            }
        });
    }

    @OnClick(R.id.add_line_indate_end)
    public void clickIndateEnd() {
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this);
        mDatePickerDialog.setDate(endYear, endMonth, endDay);
        mDatePickerDialog.setDialogMode(0);
        mDatePickerDialog.show();
        mDatePickerDialog.setDatePickListener(new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // Mirrors clickIndateStart for the end date.
                validEnd = year + "/" + month + "/" + day + " 00:00:00";
                tv_indate_end.setText(year + "-" + month + "-" + day);

                endYear = Integer.parseInt(year);
                endMonth = Integer.parseInt(month);
                endDay = Integer.parseInt(day);
            }
        });
    }

    @OnClick(R.id.add_line_time)
    public void clickTime() {
        TimePickerDialog mTimePickerDialog = new TimePickerDialog(this);
        // The date shown comes from the calendar captured in init; only the hour and minute picked
        // are kept.
        mTimePickerDialog.setTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                hour, minute);
        mTimePickerDialog.setDialogMode(0);
        mTimePickerDialog.show();
        mTimePickerDialog.setTimePickListener(new TimePickerDialog.OnTimePickListener() {
            @Override
            public void onClick(int year, int month, int day, String hour, String minute) {
                startTime = hour + ":" + minute + ":00";
                tv_time.setText(hour + ":" + minute);

                // Qualified with AddLineActivity.this because the callback's String parameters
                // shadow the int fields.
                AddLineActivity.this.hour = Integer.parseInt(hour);
                AddLineActivity.this.minute = Integer.parseInt(minute);
            }
        });
    }

}
