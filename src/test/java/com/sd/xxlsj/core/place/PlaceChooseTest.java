/*
 * Checks the place picker as reached from the carpool line form: keyword search in the located
 * city, handing the picked place back to the form, and the pick history kept by AddressDao, whose
 * type 0 list is ordered by how often a place was chosen. The second test calls AddressDao
 * directly, without any screen.
 */
package com.sd.xxlsj.core.place;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sd.xxlsj.JobTest;
import com.sd.xxlsj.R;
import com.sd.xxlsj.bean.AddressInfo;
import com.sd.xxlsj.db.dao.AddressDao;
import com.sd.xxlsj.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaceChooseTest extends JobTest {

    /** From the carpool line form: suggestions in the current city, the pick goes back and into the history. */
    @Test
    public void typedKeySuggestsCityPlacesAndThePickIsReturnedAndRemembered() throws Exception {
        Activity home = login();
        locate(34.2255, 108.9705);
        IntentUtils.goAddLinePage(home, true, "");
        Activity form = follow(home, 3000);
        click(form, R.id.add_line_start);
        Intent ask = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity place = follow(form, 3000);
        // Before any keyword is typed the list is empty, since no place has been picked yet.
        assertEquals(0, list(place).getAdapter().getItemCount());

        type(place, R.id.place_choose_key, "西安");
        // Counts laid-out rows, not adapter items, so it waits until four are on screen.
        assertTrue(until(() -> list(place).getChildCount() == 4, 5000));
        assertEquals("[西安火车站, 西安北站, 西安交通大学, 西安软件园]", names(place).toString());
        // Row 1 is 西安北站 in the order shown above.
        list(place).getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(place).getResultCode());
        Intent picked = shadowOf(place).getResultIntent();
        assertTrue(place.isFinishing());
        shadowOf(form).receiveResult(ask, Activity.RESULT_OK, picked);
        assertEquals("西安北站", text(form, R.id.add_line_start));

        click(form, R.id.add_line_end);
        Activity again = follow(form, 3000);
        // With no keyword typed, the reopened picker lists only the place just picked, from the
        // history.
        assertTrue(until(() -> list(again).getChildCount() == 1, 3000));
        assertEquals("[西安北站]", names(again).toString());
    }

    /** The history (type 0) lists the most picked place first: re-picking raises its count. */
    @Test
    public void historyOrderFollowsPickCount() throws Exception {
        AddressDao dao = new AddressDao(RuntimeEnvironment.getApplication());
        pick(dao, "钟楼", "34.26596", "108.95343", 1);
        pick(dao, "小寨", "34.22936", "108.95335", 3);
        pick(dao, "大雁塔", "34.22551", "108.97057", 2);
        StringBuilder history = new StringBuilder();
        for (AddressInfo a : dao.getAddrListByType(0)) {
            history.append(a.getName()).append(a.getCount()).append(' ');
        }
        // Each count is one less than the number of picks: 小寨, picked 3 times, reads 2, and 钟楼,
        // picked once, reads 0; the list is sorted by count, highest first.
        assertEquals("小寨2 大雁塔1 钟楼0 ", history.toString());
    }

    /**
     * Repeats addNewAddress with the same name and coordinates; the first call stores the place
     * and each later one raises its count.
     */
    private static void pick(AddressDao dao, String name, String lat, String lng, int times) {
        for (int i = 0; i < times; i++) {
            AddressInfo a = new AddressInfo();
            a.setName(name);
            a.setLati(lat);
            a.setLongi(lng);
            dao.addNewAddress(a);
        }
    }

    private static RecyclerView list(Activity place) {
        return (RecyclerView) place.findViewById(R.id.place_choose_list);
    }

    private static List<String> names(Activity place) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(place).getChildCount(); i++) {
            names.add(((TextView) list(place).getChildAt(i).findViewById(R.id.item_place_name)).getText().toString());
        }
        return names;
    }
}
