/*
 * Runs a multi-step driver registration whose progress lives in this presenter's fields. getYzm
 * checks that the phone is new and requests a code; doStep1 has the code verified, which opens
 * step 2 and loads the company list; doStep2 stores personal data and uploads the avatar. Each
 * successful upload then advances curr_step through 2, 31, 32, 33 and 34, storing one returned
 * value per step, and the fifth upload triggers register. All results arrive as EventBus events,
 * so init must run before the first request.
 */
package com.sd.xxlsj.core.user.register;

import android.graphics.Bitmap;

import com.library.mvp.presenter.MvpBasePresenter;
import com.library.utils.LogUtil;
import com.library.utils.RegexUtils;
import com.library.utils.StringUtils;
import com.sd.xxlsj.bean.api.ApiCompanyList;
import com.sd.xxlsj.bean.event.CompanyListEvent;
import com.sd.xxlsj.bean.event.PhoneUniEvent;
import com.sd.xxlsj.bean.event.RegisterEvent;
import com.sd.xxlsj.bean.event.UpPicEvent;
import com.sd.xxlsj.bean.event.YzmCheckEvent;
import com.sd.xxlsj.utils.ModuleUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterPresenterImpl extends MvpBasePresenter<RegisterView, RegisterInterctor> implements RegisterPresenter {
    /**
     * Stored by getYzm and used by register; it is not the phone passed to doStep1.
     */
    private String phone;
    /**
     * Plain text from doStep1; it is encrypted only when register sends it.
     */
    private String pwd;
    /**
     * Upload results for steps 31 to 34; they start empty.
     */
    private String sfz = "";
    private String jsz = "";
    private String cyzgz= "";
    private String yysgz = "";
    /**
     * Set when the company list arrives; doStep2 indexes into it, so the list must have arrived
     * before step 2 is submitted.
     */
    private ApiCompanyList apiCompanyList;
    private String name;
    private String yybh;
    private String carcode;
    private String sfzh;
    private String icon_name;
    /**
     * The selected company; register sends its ID.
     */
    private ApiCompanyList.CompanyListEntity company;
    /**
     * 0 before step 2, then 2, 31, 32, 33 and 34; it decides which field the next upload result
     * fills.
     */
    private int curr_step = 0;

    public RegisterPresenterImpl(RegisterView view) {
        super(view);
    }

    @Subscribe
    public void handRegisterEvent(RegisterEvent registerEvent){
        LogUtil.log("register","开始注册结果:"+registerEvent.getDesc());
        // Closes the dialog opened by register and always shows the outcome text; only success
        // moves the view on.
        view.hideLoadding();
        String msg = registerEvent.getDesc();
        view.showTip(msg);
        if(registerEvent.isSuccess()){
            view.registerSucess();
        }
    }
    @Subscribe
    public void handCheckYzmEvent(YzmCheckEvent event){
        view.hideLoadding();
        // Passing the code opens step 2 and only then requests the company list, so the list fills
        // in after the screen appears.
        if(event.isPass()){
            view.showStep2();
            interactor.getCompanyList();
        }else{
            view.showTip(event.getDesc());
        }
    }

    @Subscribe
    public void handUpPicEvent(UpPicEvent event){
        view.hideLoadding();
        LogUtil.log("upimg","desc:"+event.getDesc()+"step"+curr_step);
        // A failed upload shows the error and leaves curr_step unchanged, so the next upload
        // retries the same slot.
        if(event.isSuccess()){
            LogUtil.log("register","step="+curr_step);
            // This chain stores the result for the current step; the chain below then advances the
            // step.
            if(curr_step ==2){
                icon_name = event.getDesc();
                view.refreshPzDesc("请上传身份证");
                view.showStep3();
            }else if(curr_step == 31){
                sfz = event.getDesc();
                view.refreshPzDesc("请上传本人驾驶证");
            }else if(curr_step == 32){
                jsz = event.getDesc();
                view.refreshPzDesc("请上传本人从业资格证");
            }else if(curr_step == 33){
                cyzgz = event.getDesc();
                view.refreshPzDesc("请上传本人运营上岗证");
            }else if(curr_step == 34){
                yysgz = event.getDesc();
                register();
            }

            // The step advances after the value is stored: for example, an avatar upload at step 2
            // fills icon_name and then sets 31, so the next picture fills sfz.
            if(curr_step == 2){
                curr_step = 31;
            }else if(curr_step == 31){
                curr_step =32;
            }else if(curr_step == 32){
                curr_step = 33;
            }else if(curr_step == 33){
                curr_step = 34;
            }

        }else{
            view.showTip(event.getDesc());
        }
    }
    @Subscribe
    public void handPhoneUniEvent(PhoneUniEvent event){
        view.hideLoadding();
        // isUni true ends here with the message; only false starts the countdown and sends the
        // code with type "0".
        if(event.isUni()){
            view.showTip(event.getDesc());
        }else {
            view.getYzmStart();
            interactor.getYzm(phone,"0");

        }
    }
    @Subscribe
    public void handCompanyListEvent(CompanyListEvent companyListEvent){
        apiCompanyList = companyListEvent.getApiCompanyList();
        // A missing or empty list leaves the view's list unchanged.
        if(apiCompanyList != null &&apiCompanyList.getCompanyList().size()>0){
            List<ApiCompanyList.CompanyListEntity> l = apiCompanyList.getCompanyList();
            // One extra slot holds the placeholder at index 0; for example, 3 companies give a
            // 4-entry array, with company i at index i+1.
            String[] temp = new String[l.size()+1];
            temp[0] = "请选择公司";
            for(int i= 1;i<=l.size();i++){
                temp[i] = l.get(i-1).getCOMPANYNAME();
            }
            view.refreshCompanyList(temp);
        }
    }

    @Override
    public RegisterInterctor createInteractor() {
        return new RegisterInterctorImpl();
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void destory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getYzm(String phone) {
        // ModuleUtils returns null for a valid phone; the number is saved before the uniqueness
        // check so later steps reuse it.
        String msg = ModuleUtils.checkPhone(phone);
        if(msg != null){
            view.showTip(msg);
        }else{
            this.phone = phone;
            //校验手机号是否已经存在
            view.showLoadding("验证手机号中，请稍候....");
            interactor.checkPhoneUni(phone);

        }
    }

    @Override
    public void upPic(Bitmap bitmap) {
        // A null bitmap is ignored without a tip, so callers validate and show their own tip
        // first.
        if(bitmap != null){
            view.showLoadding("图像上传中，请稍候..");
            interactor.upPic(bitmap);
        }
    }

    @Override
    public void doStep1(String phone, String yzm, String pwd, boolean xyChecked) {
        // The checks run in order, and only the first failure is shown.
        if(StringUtils.isEmpty(phone) || !RegexUtils.isPhoneNo(phone)){
            view.showTip("请输入正确的手机号码");
        }else if(!xyChecked){
            view.showTip("阅读并同意 使用协议才能注册");
        }else if(pwd.length() <6){
            view.showTip("请输入长度大于6位的密码");
        }else if (StringUtils.isEmpty(yzm) ){
            view.showTip("请输入正确的验证码");
        }else{
            this.pwd = pwd;
            //校验验证码是否正确
            view.showLoadding("正在校验验证码,请稍候..");
            // The code is checked against the phone argument with type "0".
            interactor.checkYzm(phone,yzm,"0");
        }
    }

    @Override
    public void doStep2(String name, String yybh, String carcode, String sfzid, int company_pos, Bitmap bitmap) {
        // The name must be 2 to 6 characters from the CJK range.
        if(StringUtils.isEmpty(name) || !RegexUtils.match("[\u4e00-\u9fa5]{2,6}",name)){
            view.showTip("请输入正确的名字");
        }else if(StringUtils.isEmpty(yybh) || !RegexUtils.match("[a-zA-Z0-9]+",yybh)){
            view.showTip("请输入正确的运营证编号");
        }else if(carcode.length() != 7 || !RegexUtils.isCarNo(carcode)){
            view.showTip("请输入正确的车牌号码");
        }else if(sfzid.length() < 18 || !RegexUtils.match("^[\\d]{17}[x|X|\\d]{1}$",sfzid)){
            view.showTip("请输入正确的身份证号码");
        }else if(bitmap == null){
            view.showTip("请设置头像");
        }else if (company_pos < 0){
            view.showTip("请选择公司");
        }else{
            // 驾驶员姓名
            this.name = name;
            // 运营证编号
            this.yybh = yybh;
            this.carcode=carcode;
            this.sfzh = sfzid;
            this.company = apiCompanyList.getCompanyList().get(company_pos);
            // Set before the upload so that handUpPicEvent stores the result as the avatar.
            curr_step = 2;
            upPic(bitmap);
        }
    }


    @Override
    public void doStep3(Bitmap bitmap) {
        // doStep3 does not change curr_step; handUpPicEvent decides which document the picture
        // counts as.
        if(bitmap == null){
            view.showTip("请选择图片");
        }else{
            upPic(bitmap);
        }
    }

    private void register(){
        LogUtil.log("register","开始注册");
        view.showLoadding("注册中，请稍候...");
        // Fields filled across all steps are sent together, and pwd is encrypted here with the
        // same method login uses.
        interactor.register(phone,ModuleUtils.DesEncry(pwd),company.getCOMPANYID(),name,yybh,carcode,sfzh,icon_name,cyzgz,sfz,jsz,yysgz);
    }
}
