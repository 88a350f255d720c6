/*
 * Builds a layout animation from R.anim.list_grid_anim and attaches a fresh controller to a
 * GridView or ListView, so their child views animate in one after another when laid out.
 */
package com.priritro.tvzt.common.xxyw002.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.GridView;
import android.widget.ListView;

import com.priritro.tvzt.common.xxyw002.R;

public class AnimUtils {
    private static LayoutAnimationController setAmin(Context context ){
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.list_grid_anim);
        LayoutAnimationController lac = new LayoutAnimationController(anim);
        // The delay is a fraction of the animation's duration between children: 0.4 means each
        // child starts 40% of one duration after the one before. Order 0 runs children in normal
        // order, first child first.
        lac.setDelay(0.4f);
        lac.setOrder(0);//顺序加载
        return lac;
    }
    public static void  setGridViewAmin(Context context, GridView gridView) {
       gridView.setLayoutAnimation( setAmin(context));
    }

    public static void  setListViewAmin(Context context, ListView listView){
        listView.setLayoutAnimation( setAmin(context));
    }

}
