/*
 * A ListView that restyles its currently selected row when the list gains or loses focus, so the
 * highlight follows focus. The list's own view id picks the styling: four known ids each swap the
 * row background between a focused drawable and a plain colour, and one of them also restyles a
 * button inside the row.
 */
package com.priritro.tvzt.common.xxyw002.manager.ui.view.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.tvzt.common.xxyw002.R;

public class CustomListView extends ListView {
    public CustomListView(Context context) {
        super(context);
    }
    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Calls the superclass first so normal focus handling still runs, then restyles only the
     * selected row; other rows keep whatever background they had. Nothing happens when no row is
     * selected or the list id matches none of the cases.
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        int id = getId();
        View selectedView = getSelectedView();
        if (selectedView != null){//设置选中效果
            switch (id){
                case R.id.usercenter_playRes_lv :
                    // The row layout for this list must contain this TextView, since its
                    // background is set with no null check.
                    TextView textView = (TextView) selectedView.findViewById(R.id.itemPlay_operate_tv);
                    if(gainFocus){
                        selectedView.setBackgroundResource(R.drawable.list_item_color_xml);
                        textView.setBackgroundResource(R.drawable.bt_operate_xml);
                    }else{
                        selectedView.setBackgroundResource(R.color.list_item_selected_write);
                        textView.setBackgroundResource(R.drawable.play);
                    }
                    break;
                // These three lists share the same background swap and have no inner button to
                // restyle.
                case R.id.usercenter_buyRes_lv :
                    if(gainFocus){
                        selectedView.setBackgroundResource(R.drawable.list_item_color_xml);
                    }else{
                        selectedView.setBackgroundResource(R.color.list_item_selected_write);
                    }
                    break;
                case R.id.usercenter_shoppingCartList_lv :
                    if(gainFocus){
                        selectedView.setBackgroundResource(R.drawable.list_item_color_xml);
                    }else{
                        selectedView.setBackgroundResource(R.color.list_item_selected_write);
                    }
                    break;
                case R.id.usercenter_MessageRes_lv :
                    if(gainFocus){
                        selectedView.setBackgroundResource(R.drawable.list_item_color_xml);
                    }else{
                        selectedView.setBackgroundResource(R.color.list_item_selected_write);
                    }
                    break;
            }
        }
    }
}
