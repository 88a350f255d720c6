/*
 * Lists play history records, one PlayRecordVo per row, with the video name, the subject name and
 * the record's creation time. The subject comes from the record itself when it is set, otherwise
 * from its videoExt. An empty text is shown when neither has one.
 */
package com.priritro.tvzt.common.xxyw002.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritro.tvzt.common.xxyw002.R;
import com.priritro.tvzt.common.xxyw002.pojo.PlayRecordVo;
import com.priritro.tvzt.common.xxyw002.pojo.Subject;

import java.util.List;

/**
 * 播放记录列表：每条记录一行，显示视频名称、科目和观看时间，行尾是“播放”标记
 * （itemPlay_operate_tv，CustomListView 按焦点换它的背景）。
 */
public class ViewRecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<PlayRecordVo> list;

    public ViewRecordAdapter(Context context, List<PlayRecordVo> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_play_record, parent, false);
        }
        // Every record needs a videoExt, because the video name is read from it for each row. Its
        // subject is used only when the record's own subject is null.
        PlayRecordVo vo = list.get(position);
        // The subject is given on the record or inside videoExt.
        Subject subject = vo.getSubject() != null ? vo.getSubject() : vo.getVideoExt().getSubject();
        ((TextView) convertView.findViewById(R.id.itemPlay_videoName_tv)).setText(vo.getVideoExt().getVideoName());
        ((TextView) convertView.findViewById(R.id.itemPlay_subject_tv)).setText(subject == null ? "" : subject.getName());
        ((TextView) convertView.findViewById(R.id.itemPlay_time_tv)).setText(vo.getCreatedtime());
        return convertView;
    }
}
