/*
 * Builds a title-less dialog from string resource ids for the title, the message and the button
 * labels. The Builder collects settings, and create inflates the layout and keeps the progress bar
 * and its text in the Builder. For optional "true", create hides the buttons and blocks
 * cancelling; otherwise it wires the buttons. Later setProgress calls on the same Builder
 * therefore update the last dialog it created.
 */
package com.priritro.tvzt.common.xxyw002.manager.ui.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priritro.tvzt.common.xxyw002.R;

/**
 * 提示框：标题、内容、两个按钮（确定/取消）和下载进度。
 * optional 为 "true"（强制更新）时不显示按钮，只显示下载进度。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView, which create calls once this
        // constructor has returned.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        /**
         * title and message are passed to setText as string resource ids, so both must be set
         * before create.
         */
        private int title;
        private int message;
        private String optional;
        private int positiveText;
        private int negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * -1 means no progress was given. create then shows the progress views only in the forced
         * case, and otherwise only for 0 or above.
         */
        private int progress = -1;
        private ProgressBar progressBar;
        private TextView progressText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        public Builder setOptional(String optional) {
            this.optional = optional;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** 显示下载进度（百分比）；在 create 之前调用时，create 时显示。 */
        public void setProgress(int progress) {
            this.progress = progress;
            // Each call makes both views visible and none hides them again. The text is the value
            // plus a percent sign; for example, 45 gives "45%".
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                progressText.setVisibility(View.VISIBLE);
                progressText.setText(progress + "%");
            }
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            dialog.setContentView(R.layout.custom_dialog);
            ((TextView) dialog.findViewById(R.id.dialog_title_tv)).setText(title);
            ((TextView) dialog.findViewById(R.id.dialog_message_tv)).setText(message);
            progressBar = (ProgressBar) dialog.findViewById(R.id.dialog_progress_pb);
            progressText = (TextView) dialog.findViewById(R.id.dialog_progress_tv);
            Button positive = (Button) dialog.findViewById(R.id.dialog_positive_btn);
            Button negative = (Button) dialog.findViewById(R.id.dialog_negative_btn);
            // TextUtils.equals returns false for null, so an unset optional counts as not forced.
            if (TextUtils.equals("true", optional)) {
                // 强制更新：没有按钮，只能等下载完成
                dialog.findViewById(R.id.dialog_buttons_llayout).setVisibility(View.GONE);
                dialog.setCancelable(false);
                // Example: with no progress set (-1), this shows 0%, so a forced dialog always
                // shows the bar.
                setProgress(Math.max(progress, 0));
            } else {
                bind(dialog, positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
                bind(dialog, negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
                positive.requestFocus();
                if (progress >= 0) {
                    setProgress(progress);
                }
            }
            return dialog;
        }

        private void bind(final CustomDialog dialog, Button button, int text,
                          final DialogInterface.OnClickListener listener, final int which) {
            // A button without a listener is hidden and its label ignored, so a dialog may show
            // one button or none.
            if (listener == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE.
                    // Nothing here dismisses the dialog, so the listener has to.
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
