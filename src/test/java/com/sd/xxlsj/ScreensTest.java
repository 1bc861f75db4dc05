/*
 * Logs in, sets a location, then gathers an intent for each screen: the launcher, several
 * activities opened directly with their callers noted, and the screens that IntentUtils helpers
 * start, which are drained afterwards from the home activity's started-activity queue. Each intent
 * is opened and must give a content view. The set of opened class names must equal the set
 * declared in the manifest. Then each RecyclerView adapter inflates a row, the list adapter builds
 * one view, and each dialog must show, checked and closed one at a time by shown().
 */
package com.sd.xxlsj;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.library.weiget.CustomeDialog;
import com.library.weiget.CustomeGetImgDialog;
import com.library.weiget.CustomeLoaddingDlg;
import com.library.weiget.TimePick;
import com.library.weiget.UpAppDlg;
import com.sd.xxlsj.base.BaseRcyAdapter;
import com.sd.xxlsj.bean.Order;
import com.sd.xxlsj.core.adapter.JdListAdapter;
import com.sd.xxlsj.core.adapter.ListItemAdapter;
import com.sd.xxlsj.core.adapter.MyLinesAdapter;
import com.sd.xxlsj.core.adapter.OrderHistoryAdapter;
import com.sd.xxlsj.core.adapter.PlaceListAdapter;
import com.sd.xxlsj.core.adapter.SysMsgAdapter;
import com.sd.xxlsj.core.adapter.TZListAdapter;
import com.sd.xxlsj.core.adapter.YydAdapter;
import com.sd.xxlsj.core.order.details.OrderDetailsActivity;
import com.sd.xxlsj.core.order.pay.OrderCommitPayActivity;
import com.sd.xxlsj.core.other.AppMoreActivity;
import com.sd.xxlsj.core.other.DemoActivity;
import com.sd.xxlsj.core.other.selectCityDActivity;
import com.sd.xxlsj.core.place.PlaceChooseActivity;
import com.sd.xxlsj.core.setting.AppAboutActivity;
import com.sd.xxlsj.core.user.info.UserInfoActivity;
import com.sd.xxlsj.core.wallect.IncomeHistoryAdapter;
import com.sd.xxlsj.core.wallect.TxHistoryAdapter;
import com.sd.xxlsj.utils.IntentUtils;
import com.sd.xxlsj.utils.ModuleUtils;
import com.sd.xxlsj.utils.UIHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every screen of the manifest opens from its caller's intent; every adapter row and dialog inflates. */
public class ScreensTest extends JobTest {

    @Test
    public void everyScreenRowAndDialogInflates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = login();
        // locate returns only once the app holds the fix, so every screen opened below starts with
        // a current location.
        locate(34.2255, 108.9705);
        // An order carrying only its ID is enough for the pay screen and the finish page.
        Order order = new Order();
        order.setOrderID("10240");

        List<Intent> intents = new ArrayList<>();
        // The launcher intent makes the entry screen count toward the manifest comparison.
        intents.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        intents.add(new Intent(home, AppMoreActivity.class));              // AppHomeActivity.clickMore
        intents.add(new Intent(home, UserInfoActivity.class));             // AppMoreActivity.clickInfo
        intents.add(new Intent(home, AppAboutActivity.class));             // SettingActivity.clickAbout
        intents.add(new Intent(home, selectCityDActivity.class));          // WallectBindPayActivity.clickSs
        intents.add(new Intent(home, DemoActivity.class));                 // no caller
        intents.add(OrderDetailsActivity.getDiyIntent(home, "10240"));
        intents.add(OrderCommitPayActivity.getDiyIntent(home, order));
        intents.add(PlaceChooseActivity.getDiyIntent(home, null, false));  // AddLineActivity.clickStart
        // From here the helpers start their screens from home themselves instead of returning
        // intents; the loop below collects them.
        IntentUtils.goLoginPage(home);
        IntentUtils.goRegisterActivity(home, true);
        IntentUtils.goForgetPwdActivity(home, true);
        IntentUtils.goPwdChangedActivity(home);
        IntentUtils.goMainActivity(home, 1);
        IntentUtils.goDutyOnActivity(home);
        IntentUtils.goOrderFinishPage(home, order);
        IntentUtils.goOrderHistoryPage(home);
        IntentUtils.goSysMsgActivity(home);
        IntentUtils.goHtmlActivity(home, "帮助", ModuleUtils.getHtmlUrl(home.getString(R.string.url_bs_guide)));
        IntentUtils.goPinLinePage(home);
        IntentUtils.goMyLinesPage(home);
        IntentUtils.goAddLinePage(home, false, "301");
        IntentUtils.goSettingPage(home);
        IntentUtils.goLcjdPage(home, null);
        IntentUtils.goFcPage(home, null);
        IntentUtils.goHbPage(home, null);
        IntentUtils.goRsPage(home, null);
        IntentUtils.goAboutPage(home);
        IntentUtils.goTermsPage(home, "用户条例");
        IntentUtils.goWallectPage(home);
        IntentUtils.goBindPayPage(home, 4);
        IntentUtils.goTxPage(home, 4);
        IntentUtils.goTxHistoryPage(home);
        IntentUtils.goSrHistoryPage(home);
        // Each getNextStartedActivity call removes one queued intent and null ends the loop, so
        // intents are added in the order they were started.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            intents.add(next);
        }

        // Sorted sets make the comparison ignore order and duplicates, so two intents to one
        // screen count once.
        Set<String> opened = new TreeSet<>();
        for (Intent intent : intents) {
            Activity screen = open(intent);
            // A content view under the decor means the screen's window was built without an
            // exception.
            assertNotNull(screen.getWindow().getDecorView().findViewById(android.R.id.content));
            opened.add(screen.getClass().getName());
        }
        Set<String> declared = new TreeSet<>();
        // The equality below requires every declared activity to be opened and nothing else, so a
        // new activity with no intent here fails the test.
        for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            declared.add(a.name);
        }
        assertEquals(declared, opened);

        FrameLayout parent = new FrameLayout(home);
        // Each adapter inflates one item view for TYPE_ITEM into a bare parent; onCreateViewHolder
        // binds no data, so only the layout is checked.
        RecyclerView.Adapter<?>[] adapters = {new JdListAdapter(home), new MyLinesAdapter(home), new OrderHistoryAdapter(home),
                new PlaceListAdapter(home), new SysMsgAdapter(home), new TZListAdapter(home), new YydAdapter(home),
                new IncomeHistoryAdapter(home), new TxHistoryAdapter(home)};
        for (RecyclerView.Adapter<?> adapter : adapters) {
            assertNotNull(adapter.onCreateViewHolder(parent, BaseRcyAdapter.TYPE_ITEM).itemView);
        }
        ArrayList<ListItemAdapter.DataHolder> contacts = new ArrayList<>(
                Collections.singletonList(new ListItemAdapter.DataHolder("王先生", "13900002001", "2人")));
        // This adapter builds rows through getView, so it needs a data list; row 0 is built with
        // no view to reuse.
        assertNotNull(new ListItemAdapter(home, contacts).getView(0, null, parent));

        Order.Contact contact = new Order.Contact();
        contact.setName("王先生");
        contact.setPhone("13900002001");
        contact.setPeople(2);
        // Each UIHelper call shows its own dialog, and shown() checks and closes it before the
        // next, so getLatestDialog refers to the one just opened.
        UIHelper.showPhoneListDialog(home, Collections.singletonList(contact));
        shown();
        UIHelper.showCallPhoneDialog(home, "4000000000");
        shown();
        UIHelper.showDialogDownTime(home, null, null, "内容", true, null, null);
        shown();
        UIHelper.showSysMsgDialog(home, "关闭", null, "内容", false, null, null);
        shown();
        UIHelper.showSystemDialog(home, null, null, "内容", true, null, null);
        shown();
        // These are only built here; the loop below shows each one first.
        Dialog[] dialogs = {UIHelper.getUpVersionDlg(home), UIHelper.getProDialog(home, "", "加载中", true),
                new CustomeDialog.Builder(home).setTitle("标题").setMessage("内容").setPostButton("确定", null)
                        .setNegativeButton("取消", null).create(),
                new CustomeGetImgDialog(home), new CustomeLoaddingDlg(home), new UpAppDlg(home),
                new TimePick.DatePickerDialog(home), new TimePick.TimePickerDialog(home)};
        for (Dialog dialog : dialogs) {
            dialog.show();
            shown();
        }
    }

    /** The latest dialog is showing; closes it. */
    private static void shown() {
        // getLatestDialog is null if nothing has been shown, which fails the test with an
        // exception rather than an assertion.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
    }
}
