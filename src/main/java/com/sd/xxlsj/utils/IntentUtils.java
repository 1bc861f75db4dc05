/*
 * Static helpers that open the app's screens. Each helper builds an explicit Intent for one
 * activity class, adds any arguments as extras under fixed string keys, and starts it from the
 * caller. Most take an Activity, but goMainActivity accepts any Context. The register and
 * forgot-password helpers can instead start for a result, using request codes from Constants that
 * the caller's onActivityResult has to match.
 */
package com.sd.xxlsj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sd.xxlsj.Constants;
import com.sd.xxlsj.bean.Order;
import com.sd.xxlsj.bean.api.ApiDutyInfo;
import com.sd.xxlsj.core.dutyon.WorkDutyOnActivity;
import com.sd.xxlsj.core.main.AppHomeActivity;
import com.sd.xxlsj.core.order.finish.OrderFinishActivity;
import com.sd.xxlsj.core.order.history.OrderHistoryActivity;
import com.sd.xxlsj.core.other.AppHtmlShowActivity;
import com.sd.xxlsj.core.other.SysMsgActivity;
import com.sd.xxlsj.core.pinline.AddLineActivity;
import com.sd.xxlsj.core.pinline.MyLinesActivity;
import com.sd.xxlsj.core.pinline.PinLineActivity;
import com.sd.xxlsj.core.setting.SettingAboutActivity;
import com.sd.xxlsj.core.setting.SettingActivity;
import com.sd.xxlsj.core.setting.SettingFcActivity;
import com.sd.xxlsj.core.setting.SettingHbActivity;
import com.sd.xxlsj.core.setting.SettingLcjdActivity;
import com.sd.xxlsj.core.setting.SettingRsActivity;
import com.sd.xxlsj.core.setting.TermsActivity;
import com.sd.xxlsj.core.user.forgetpwd.UserForgetPwdActivity;
import com.sd.xxlsj.core.user.login.UserLoginActivity;
import com.sd.xxlsj.core.user.register.UserRegisterActivity;
import com.sd.xxlsj.core.user.rsetpwd.UserChangePwdActivity;
import com.sd.xxlsj.core.wallect.WallectActivity;
import com.sd.xxlsj.core.wallect.WallectBindPayActivity;
import com.sd.xxlsj.core.wallect.WallectSrmxActivity;
import com.sd.xxlsj.core.wallect.WallectTxActivity;
import com.sd.xxlsj.core.wallect.WallectTxmxActivity;

public class IntentUtils {


    /**
     * The caller's origin code goes in the int extra "from". Any value is passed through
     * unchanged.
     */
    public static void goMainActivity(Context context, int from){
        Intent intent = new Intent(context, AppHomeActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * The title and URL go in the string extras "title" and "url". No check is made for null or
     * empty values.
     */
    public static void goHtmlActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, AppHtmlShowActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }


    public static void goSysMsgActivity(Activity activity){
        Intent intent = new Intent(activity, SysMsgActivity.class);
        activity.startActivity(intent);
    }

    public static void goPwdChangedActivity(Activity activity){
        Intent intent = new Intent(activity, UserChangePwdActivity.class);
        activity.startActivity(intent);
    }

    public static void goDutyOnActivity(Activity activity) {
        Intent intent = new Intent(activity, WorkDutyOnActivity.class);
        activity.startActivity(intent);
    }

    /**
     * No intent flags are set, so the login screen is pushed on top of the current back stack
     * rather than replacing it.
     */
    public static void goLoginPage(Activity activity) {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        activity.startActivity(intent);
    }

    public static void goSettingPage(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    public static void goOrderHistoryPage(Activity activity) {
        Intent intent = new Intent(activity, OrderHistoryActivity.class);
        activity.startActivity(intent);
    }

    public static void goWallectPage(Activity activity) {
        Intent intent = new Intent(activity, WallectActivity.class);
        activity.startActivity(intent);
    }

    public static void goPinLinePage(Activity activity) {
        Intent intent = new Intent(activity, PinLineActivity.class);
        activity.startActivity(intent);
    }

    public static void goMyLinesPage(Activity activity) {
        Intent intent = new Intent(activity, MyLinesActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Building the intent, including how isNew and excludeId are packed into it, is left to
     * AddLineActivity.getDiyIntent.
     */
    public static void goAddLinePage(Activity activity, boolean isNew, String excludeId) {
        activity.startActivity(AddLineActivity.getDiyIntent(activity, isNew, excludeId));
    }

    public static void goAboutPage(Activity activity) {
        Intent intent = new Intent(activity, SettingAboutActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The ApiDutyInfo goes in the extra "info". This putExtra call compiles only because the type
     * is Serializable or Parcelable.
     */
    public static void goLcjdPage(Activity activity, ApiDutyInfo info) {
        Intent intent = new Intent(activity, SettingLcjdActivity.class);
        intent.putExtra("info", info);
        activity.startActivity(intent);
    }

    /**
     * Uses the same "info" extra key as goLcjdPage. The four settings helpers below share it.
     */
    public static void goFcPage(Activity activity, ApiDutyInfo info) {
        Intent intent = new Intent(activity, SettingFcActivity.class);
        intent.putExtra("info", info);
        activity.startActivity(intent);
    }

    public static void goHbPage(Activity activity, ApiDutyInfo info) {
        Intent intent = new Intent(activity, SettingHbActivity.class);
        intent.putExtra("info", info);
        activity.startActivity(intent);
    }

    public static void goRsPage(Activity activity, ApiDutyInfo info) {
        Intent intent = new Intent(activity, SettingRsActivity.class);
        intent.putExtra("info", info);
        activity.startActivity(intent);
    }


    /**
     * The type argument is stored under the key "title", not "type", so the terms screen has to
     * read "title" to get it.
     */
    public static void goTermsPage(Activity activity, String type) {
        Intent intent = new Intent(activity, TermsActivity.class);
        intent.putExtra("title", type);
        activity.startActivity(intent);
    }

    public static void goSrHistoryPage(Activity activity) {
        Intent intent = new Intent(activity, WallectSrmxActivity.class);
        activity.startActivity(intent);
    }

    public static void goTxHistoryPage(Activity activity) {
        Intent intent = new Intent(activity, WallectTxmxActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The int type goes in the extra "type". No range check is made here.
     */
    public static void goBindPayPage(Activity activity, int type) {
        Intent intent = new Intent(activity, WallectBindPayActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Uses the same "type" key and unchecked int as goBindPayPage.
     */
    public static void goTxPage(Activity activity, int type) {
        Intent intent = new Intent(activity, WallectTxActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Only the order ID is passed, under "order", not the Order object. For a null order the
     * screen still opens but carries no extra, so the target has to cope with the key being
     * absent.
     */
    public static void goOrderFinishPage(Activity activity, Order order) {
        Intent intent = new Intent(activity, OrderFinishActivity.class);
        if(null != order)
        intent.putExtra("order", order.getOrderID());
        activity.startActivity(intent);
    }

    /**
     * When isResult is true, the register screen starts for a result with
     * Constants.CODE_ATY_REGISTER, and that code comes back in the caller's onActivityResult.
     * Otherwise it is a plain start and no result is delivered.
     */
    public static void goRegisterActivity(Activity context, boolean isResult) {
        Intent intent = new Intent(context, UserRegisterActivity.class);
        if (isResult) {
            context.startActivityForResult(intent, Constants.CODE_ATY_REGISTER);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Follows the same pattern as goRegisterActivity, using Constants.CODE_ATY_FORGETPWD as the
     * request code.
     */
    public static void goForgetPwdActivity(Activity context, boolean isResult) {
        Intent intent = new Intent(context, UserForgetPwdActivity.class);
        if (isResult) {
            context.startActivityForResult(intent, Constants.CODE_ATY_FORGETPWD);
        } else {
            context.startActivity(intent);
        }
    }

}
