/*
 * Helpers for a custom-layout toast and an indeterminate progress dialog.
 */
package com.priritro.tvzt.common.xxyw002.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.priritro.tvzt.common.xxyw002.R;

public class DialogUtil {
    /**
     * One toast reused across all calls; it keeps the Context passed on the first call.
     */
    private static Toast toast = null;

    public static void toast(Context context, String text){
        //自定义布局
        LayoutInflater inflate = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call and swapped into the shared toast, so the shown
        // text always comes from the latest call.
        View v = inflate.inflate(R.layout.custom_toast,null);
        TextView tv = (TextView) v.findViewById(R.id.customToast_message_tv);
        //设置文本信息
        tv.setText(text);
        if (toast == null) {//只有一个
            // Duration, bottom gravity and the 300-pixel vertical offset are set only once here;
            // later calls change only the view.
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 300);
            toast.setView(v);
            toast.show();
        } else {
            toast.setView(v);
            toast.show();
        }
    }
    /**
     * 获取进度条Dialog
     */
    public static Dialog showProgressDialog(Context context, String message,
                                            boolean isCannel) {
        // Returns the dialog without showing it, so the caller must call show. isCannel sets
        // whether the user can cancel it, such as with the back key.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(isCannel);
        return progressDialog;
    }

}
