/*
 * Two-step picker in which a province list drives a city list. Tapping a city returns both names
 * with RESULT_OK and closes the screen. The chosen province index is state shared by the two click
 * handlers, and showCities sets it before any city row can exist. The back button only calls
 * onBackPressed and sets no result.
 */
package com.sd.xxlsj.core.other;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;

/**
 * 选择省市：先选省份再选城市，结果以 extra "p"（省）和 "c"（市）返回
 */
public class selectCityDActivity extends BaseActivity {

    /**
     * 内置省份，与 CITIES 一一对应
     */
    private static final String[] PROVINCES = {
            "北京市", "上海市", "广东省", "江苏省", "浙江省", "山东省", "陕西省", "四川省"
    };
    /**
     * Row i holds the cities of PROVINCES[i]. Both arrays must keep the same length and order, or
     * the city handler picks wrong names or goes out of bounds.
     */
    private static final String[][] CITIES = {
            {"北京市"},
            {"上海市"},
            {"广州市", "深圳市", "珠海市", "东莞市"},
            {"南京市", "苏州市", "无锡市", "常州市"},
            {"杭州市", "宁波市", "温州市", "绍兴市"},
            {"济南市", "青岛市", "烟台市", "潍坊市"},
            {"西安市", "宝鸡市", "咸阳市", "延安市"},
            {"成都市", "绵阳市", "宜宾市", "南充市"}
    };

    private ListView lv_city;
    /**
     * This is -1 until a province is tapped. A city tap cannot come first, because the city list
     * has no adapter until then.
     */
    private int selectedProvince = -1;

    @Override
    public int getLayoutID() {
        return R.layout.aty_select_city;
    }

    @Override
    public void init() {
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final ListView lv_province = (ListView) findViewById(R.id.select_city_province);
        lv_city = (ListView) findViewById(R.id.select_city_city);
        lv_province.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, PROVINCES));
        lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lv_province.setItemChecked(position, true);
                showCities(position);
            }
        });
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Looks up names by the stored province index; for example, province 2 and city 1
                // return "广东省" and "深圳市".
                intent.putExtra("p", PROVINCES[selectedProvince]);
                intent.putExtra("c", CITIES[selectedProvince][position]);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 显示所选省份的城市
     */
    private void showCities(int province) {
        // The index is stored before the adapter is swapped, so the city handler always reads the
        // province whose cities are shown.
        selectedProvince = province;
        lv_city.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CITIES[province]));
    }
}
