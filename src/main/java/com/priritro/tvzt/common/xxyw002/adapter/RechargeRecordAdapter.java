/*
 * Lists recharge records, one ConsumeLogVo per row, showing its entity name, coin value and
 * creation time as given. The adapter holds the caller's list reference and reads its size on each
 * call. Changes to that list show once the list view redraws.
 */
package com.priritro.tvzt.common.xxyw002.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritro.tvzt.common.xxyw002.R;
import com.priritro.tvzt.common.xxyw002.pojo.ConsumeLogVo;

import java.util.List;

/**
 * 充值记录列表：每条记录一行，显示产品名称、金额和时间。
 */
public class RechargeRecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<ConsumeLogVo> list;

    public RechargeRecordAdapter(Context context, List<ConsumeLogVo> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse, so a new one is inflated. A reused
        // row has all three texts overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge_record, parent, false);
        }
        ConsumeLogVo vo = list.get(position);
        ((TextView) convertView.findViewById(R.id.itemRecharge_name_tv)).setText(vo.getEntityname());
        ((TextView) convertView.findViewById(R.id.itemRecharge_coin_tv)).setText(vo.getCoin());
        ((TextView) convertView.findViewById(R.id.itemRecharge_time_tv)).setText(vo.getCreatedtime());
        return convertView;
    }
}
