package com.priritro.tvzt.common.xxyw002.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.priritro.tvzt.common.xxyw002.pojo.ActivityAndGiftVo;

import java.util.List;

// SKELETON: to be written for real
public class ActivityTitleAdapter extends BaseAdapter {
    private final List<ActivityAndGiftVo> list;

    public ActivityTitleAdapter(Context context, List<ActivityAndGiftVo> list) {
        this.list = list;
    }

    public void setOnPosition(int position) {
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
        return convertView;
    }
}
