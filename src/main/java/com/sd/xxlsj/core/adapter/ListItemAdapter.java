/*
 * Feeds a ListView from name, phone and headcount triples, building each row in code rather than
 * inflating a layout. Rows are recycled: a new row stores its ViewHolder as the tag, and a reused
 * row fetches it back, so only the three texts are reset.
 */
package com.sd.xxlsj.core.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.utils.DensityUtils;

import java.util.ArrayList;

/**
 * 拼车乘客电话列表：每行显示姓名、电话、人数
 */
public class ListItemAdapter extends BaseAdapter {
    private Activity context;
    private ArrayList<DataHolder> list;

    /**
     * The list is kept by reference, so the caller's later edits show after a data-changed
     * notification.
     */
    public ListItemAdapter(Activity context, ArrayList<DataHolder> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // 行布局用代码生成
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = DensityUtils.dip2px(context, 12);
            row.setPadding(pad, pad, pad, pad);
            holder = new ViewHolder();
            // Weights of 1:2:1 give the phone half the inner width and the name and headcount a
            // quarter each.
            holder.name = addText(row, 1);
            holder.phone = addText(row, 2);
            holder.people = addText(row, 1);
            row.setTag(holder);
            convertView = row;
        } else {
            // This cast holds because only rows built above carry a ViewHolder tag.
            holder = (ViewHolder) convertView.getTag();
        }
        DataHolder data = list.get(position);
        holder.name.setText(data.name);
        holder.phone.setText(data.phone);
        holder.people.setText(data.people);
        return convertView;
    }

    private TextView addText(LinearLayout row, float weight) {
        TextView tv = new TextView(context);
        tv.setTextSize(16);
        // A zero width with a weight lets LinearLayout split the free width by weight instead of
        // by text length.
        row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    private static class ViewHolder {
        TextView name;
        TextView phone;
        TextView people;
    }

    public static class DataHolder {
        public String name;
        public String phone;
        public String people;   //人数，如 "3人"

        public DataHolder(String name, String phone, String people) {
            this.name = name;
            this.phone = phone;
            this.people = people;
        }
    }
}
