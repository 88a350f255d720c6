/*
 * Shows user messages one per row, with the title and the read state in the same colour and the
 * body kept in a panel that is normally hidden. getView sets each panel's visibility from
 * openPosition. changeGoneLlayout updates openPosition and the clicked row's panel directly, so
 * the open message stays open across redraws. The row layout id and the list both come from the
 * caller.
 */
package com.priritro.tvzt.common.xxyw002.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritro.tvzt.common.xxyw002.R;
import com.priritro.tvzt.common.xxyw002.pojo.MeOttUserMessage;

import java.util.List;

/**
 * 用户消息列表：每条消息一行，显示标题和已读/未读；点中的消息展开正文，再点收起。
 */
public class MessageAdapter extends BaseAdapter {
    private final Context context;
    private final List<MeOttUserMessage> list;
    private final int layout;
    /** Position of the message whose text is shown, -1 for none; kept so a redraw keeps it open. */
    private int openPosition = -1;

    public MessageAdapter(Context context, List<MeOttUserMessage> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    /**
     * Shows the text of the clicked message, or hides it when it was shown.
     */
    public void changeGoneLlayout(View view, int position) {
        // Example: with openPosition 3, a click on row 3 gives -1 and hides its panel. A click on
        // row 5 then gives 5 and shows that one. A panel opened earlier on another row stays
        // visible on screen until the list view redraws that row.
        openPosition = openPosition == position ? -1 : position;
        view.findViewById(R.id.item_message_content_ll)
                .setVisibility(openPosition == position ? View.VISIBLE : View.GONE);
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
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        MeOttUserMessage message = list.get(position);
        // Any readflag other than 0 is shown as read.
        boolean unread = message.getReadflag() == 0;
        int color = context.getResources().getColor(unread ? R.color.userMessage_unread : R.color.userMessage_read);
        TextView title = (TextView) convertView.findViewById(R.id.item_message_title_tv);
        title.setText(message.getTitle());
        title.setTextColor(color);
        TextView state = (TextView) convertView.findViewById(R.id.item_message_state_tv);
        state.setText(unread ? R.string.userMessage_unread : R.string.userMessage_read);
        state.setTextColor(color);
        ((TextView) convertView.findViewById(R.id.item_message_content_tv)).setText(message.getContent());
        convertView.findViewById(R.id.item_message_content_ll)
                .setVisibility(position == openPosition ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
