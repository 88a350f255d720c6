/*
 * Feeds activity titles to a list view, one row per ActivityAndGiftVo in the caller's list. The
 * row whose index equals the stored position gets an orange background and white text; every other
 * row gets a transparent background and grey text. setOnPosition only stores the index and does
 * not redraw. A new choice therefore shows only when the list view next asks for its rows.
 */
package com.priritro.tvzt.common.xxyw002.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritro.tvzt.common.xxyw002.R;
import com.priritro.tvzt.common.xxyw002.pojo.ActivityAndGiftVo;

import java.util.List;

/**
 * 订购页的活动列表：每行一个活动标题，选中（其福利已算入价格）的那一行高亮。
 */
public class ActivityTitleAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<ActivityAndGiftVo> list;
    /** 选中的活动，页面一开始用的是第一个活动的福利 */
    private int position = 0;

    public ActivityTitleAdapter(Context context, List<ActivityAndGiftVo> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setOnPosition(int position) {
        this.position = position;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row is restyled on both branches below, so a row that was highlighted loses its
        // colours when it is shown for another activity.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_activity_title, parent, false);
        }
        TextView titleTv = (TextView) convertView.findViewById(R.id.item_order_activity_title_tv_id);
        titleTv.setText(list.get(position).getTitle());
        boolean chosen = position == this.position;
        titleTv.setBackgroundColor(chosen ? Color.parseColor("#FF8C1A") : Color.TRANSPARENT);
        titleTv.setTextColor(chosen ? Color.WHITE : Color.parseColor("#CCCCCC"));
        return convertView;
    }
}
