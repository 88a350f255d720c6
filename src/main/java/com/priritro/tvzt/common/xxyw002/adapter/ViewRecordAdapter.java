package com.priritro.tvzt.common.xxyw002.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.priritro.tvzt.common.xxyw002.pojo.PlayRecordVo;

import java.util.List;

// SKELETON: to be written for real
public class ViewRecordAdapter extends BaseAdapter {
    private final List<PlayRecordVo> list;

    public ViewRecordAdapter(Context context, List<PlayRecordVo> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
