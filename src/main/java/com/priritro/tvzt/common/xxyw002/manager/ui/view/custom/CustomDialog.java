package com.priritro.tvzt.common.xxyw002.manager.ui.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

// SKELETON: to be written for real
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            return this;
        }

        public Builder setMessage(int message) {
            return this;
        }

        public Builder setOptional(String optional) {
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return this;
        }

        public void setProgress(int progress) {
        }

        public CustomDialog create() {
            return new CustomDialog(context);
        }
    }
}
