/*
 * Holds static helpers for layout margins, scale and rotation animations, selected-image file
 * names, external-storage paths and a device identifier, plus an instance-based app update flow.
 * In that flow, checkUpdate reads a version XML on a worker thread and posts what -100 (no update)
 * or 100 (update) to the handler, with the Context as msg.obj. The handler then either updates the
 * stored button and text view or opens showNoticeDialog, which leads to down() and installApk().
 * The APK_* fields, builder and dialogInterface are shared across these steps, so a ToolUtils
 * instance carries one update at a time.
 */
package com.priritro.tvzt.common.xxyw002.utils;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priritro.tvzt.common.xxyw002.R;
import com.priritro.tvzt.common.xxyw002.activity.BaseActivity;
import com.priritro.tvzt.common.xxyw002.manager.ui.view.custom.CustomDialog;
import com.priritro.tvzt.common.xxyw002.pojo.ParserXmlVo;
import com.priritro.tvzt.common.xxyw002.pojo.ProductVo;
import com.priritro.tvzt.common.xxyw002.utils.dom.DomParserUtils;
import com.umeng.wxapi.base.Md5Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

@SuppressLint("NewApi")
public class ToolUtils {

    /**
     * Latest dialog builder, replaced by showNoticeDialog and showBuyDialog; down()'s progress
     * callback writes into whichever builder was set last.
     */
    private CustomDialog.Builder builder;
    /**
     * Written by checkUpdate's worker thread and read later by the handler and down(); down()
     * keeps an already-set value over its own argument.
     */
    private String APK_DOWN_LOAD_URL;
    /**
     * Overwritten with every XML entry's name during checkUpdate's loop, then used by down() as
     * the saved file's name.
     */
    private String APK_FILE_NAME;
    private String APK_OPTIONAL;
    /**
     * Set only when the positive button is clicked, so down()'s success and failure callbacks
     * dismiss the dialog only on that path.
     */
    private DialogInterface dialogInterface;
    private List<ParserXmlVo> xmlResult;
    /**
     * The button and text view are both set or both left as before; when set, the handler updates
     * them instead of showing a dialog.
     */
    private Button mVersionUpdateBtn;
    private TextView mUpdateTextTv;

    /**
     * Replaces any existing layout params with new wrap-content RelativeLayout params. axisType 0
     * sets the left and top margins, 1 sets the right and top margins, and any other value leaves
     * every margin 0. For example, (view, 1, 20, 10) gives left 0, top 10, right 20 and bottom 0.
     */
    public static void setMargins(View view, int axisType, int axisX, int axisY) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (axisType == 0) {
            params.setMargins(axisX, axisY, 0, 0);
        }
        if (axisType == 1) {
            params.setMargins(0, axisY, axisX, 0);
        }
        view.setLayoutParams(params);
    }

    /**
     * Works the same as setMargins but fixes the width at 250 pixels instead of wrap-content.
     */
    public static void setMarginsReturn(View view, int axisType, int axisX, int axisY) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(250, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (axisType == 0) {
            params.setMargins(axisX, axisY, 0, 0);
        }
        if (axisType == 1) {
            params.setMargins(0, axisY, axisX, 0);
        }
        view.setLayoutParams(params);
    }

    /**
     * Runs for 400 ms. X scale follows the animated value directly, while Y scale is mapped into
     * 0.4–1.0, so f = 0.5 gives X 0.5 and Y 0.7, and f = 0 still leaves the view 40% tall.
     */
    public static void startScaleTo(final View view, float begin, float end) {
        ValueAnimator vaToSmall = ValueAnimator.ofFloat(begin, end);
        vaToSmall.setDuration(400);
        vaToSmall.start();
        vaToSmall.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                view.setScaleX(f);
                view.setScaleY(0.4f + 0.6f * f);
            }
        });
    }

    /**
     * 对url进行处理,取得选中url
     */
    public static String changUrl(String url_path) {
        // The suffix is everything after the last dot. replace() removes every ".suffix"
        // occurrence, so "a.png.png" becomes "a_selected.png" and "img/a.b.png" becomes
        // "img/a.b_selected.png". A path with no dot, such as "icon", takes the whole string as
        // the suffix and returns "icon_selected.icon".
        String fix = url_path.substring(url_path.lastIndexOf(".") + 1, url_path.length());
        String f_name = url_path.replace("." + fix, "");
        String f_name_new = f_name + "_selected" + "." + fix;
        return f_name_new;
    }

    public void checkUpdate(Context context, Button button, TextView textView) {
        if (button != null && textView != null) {
            this.mVersionUpdateBtn = button;
            this.mUpdateTextTv = textView;
        }
        // Network work runs off the calling thread; results reach the views only through the
        // handler, which runs on the looper of the thread that created this instance.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int version = getVersionCode(context);
                    URL url = new URL("http://203.0.113.10/3jidi_ott/xml/version_zt.xml");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");
                    // Any non-200 response is reported as no update.
                    if (conn.getResponseCode() == 200) {
                        InputStream inStream = conn.getInputStream();
                        DomParserUtils parser = new DomParserUtils();
                        // The second argument is the "type" entry from
                        // ConfigUtils.findIsFree(context, -1), converted to text.
                        xmlResult = parser.parseXml(inStream, String.valueOf(ConfigUtils.findIsFree(context, -1).get("type")));
                        inStream.close();
                        if (xmlResult.isEmpty() || xmlResult == null || xmlResult.size() == 0) {
                            handler.sendMessage(handler.obtainMessage(-100, context));
                        } else {
                            // Each entry before the matching APK name posts its own -100, so the
                            // handler can get several "no update" messages before a final 100.
                            // After a match, break stops the loop, so APK_FILE_NAME keeps the
                            // matched name.
                            for (ParserXmlVo xmlVo : xmlResult) {
                                APK_FILE_NAME = xmlVo.getName();
                                if (APK_FILE_NAME.equals("3jidi_tv_zt_xxyw002.apk")) {
                                    // A non-numeric version throws NumberFormatException, which
                                    // falls into the catch and posts -100. With a server version
                                    // of 12 and a local version of 11, the handler gets 100.
                                    int serviceCode = Integer.valueOf(xmlVo.getVersion());
                                    if (serviceCode > version) {
                                        APK_DOWN_LOAD_URL = xmlVo.getUrl();
                                        APK_OPTIONAL = xmlVo.getOptional();
                                        Message msg = new Message();
                                        msg.obj = context;
                                        msg.what = 100;
                                        handler.sendMessage(msg);
                                    } else {
                                        handler.sendMessage(handler.obtainMessage(-100, context));
                                    }
                                    break;
                                } else {
                                    handler.sendMessage(handler.obtainMessage(-100, context));
                                }
                            }
                        }

                    } else {
                        handler.sendMessage(handler.obtainMessage(-100, context));
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendMessage(handler.obtainMessage(-100, context));
                }
            }
        }).start();
    }

    /**
     * Falls back to 1 when the package lookup fails, because a null PackageInfo throws inside the
     * try.
     */
    private int getVersionCode(Context context) {
        int version = 1;
        try {
            PackageInfo localVersion = getLocalVersion(context);
            version = localVersion.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取本地软件版本号名称
     */
    public static PackageInfo getLocalVersion(Context ctx) {
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Casts msg.obj back to Context. For 100 with views set, that Context must be a BaseActivity,
     * because the cast passes the button and download data on to updateNewApk; without views, it
     * opens the notice dialog instead.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -100:
                    Context context = (Context) msg.obj;
                    if (mVersionUpdateBtn != null && mUpdateTextTv != null) {
                        mUpdateTextTv.setText(context.getString(R.string.help_update_01_text) + getLocalVersion(context).versionName + context.getString(R.string.help_no_update_text));
                        mVersionUpdateBtn.setVisibility(View.GONE);
                    }
                    break;
                case 100:
                    Context ctx = (Context) msg.obj;
                    if (mVersionUpdateBtn != null && mUpdateTextTv != null) {
                        mUpdateTextTv.setText(ctx.getString(R.string.help_update_01_text) + getLocalVersion(ctx).versionName + ctx.getString(R.string.help_update_02_text));
                        mVersionUpdateBtn.setVisibility(View.VISIBLE);
                        ((BaseActivity) ctx).updateNewApk(mVersionUpdateBtn, APK_DOWN_LOAD_URL, APK_OPTIONAL);
                    } else {
                        showNoticeDialog(ctx, APK_DOWN_LOAD_URL, APK_OPTIONAL, null);
                    }
                    break;
            }
        }
    };

    /**
     * 它是一个Dialog弹出框提示用户是否更新。
     */
    public void showNoticeDialog(final Context context, final String downUrl, final String apk_optional, final String type) {
        // 构造对话框
        builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.app_down_title);
        // Type "other" swaps in a different title, and for the non-optional path also a different
        // message.
        if (TextUtils.equals("other", type)) {
            builder.setTitle(R.string.app_down_apk_title);
        }
        builder.setOptional(apk_optional);
        // When apk_optional is "true", the download starts at once and the dialog gets no buttons.
        // Because dialogInterface is not set on this path, down() does not dismiss the dialog when
        // it finishes.
        if (TextUtils.equals("true", apk_optional)) {
            builder.setMessage(R.string.app_down_optional_content);
            // 更新
            down(context, downUrl);
        } else {
            builder.setMessage(R.string.app_down_content);
            if (TextUtils.equals("other", type)) {
                builder.setMessage(R.string.app_down_apk);
            }
            builder.setPositiveButton(R.string.app_down_ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Kept so down()'s callbacks can close the dialog after the download
                            // ends.
                            dialogInterface = dialog;
                            // 更新
                            down(context, downUrl);
                        }
                    });
            builder.setNegativeButton(R.string.app_down_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (!TextUtils.isEmpty(type) && !TextUtils.equals("setting", type)) {
                                TextUtils.equals("other", type);
                            }
                        }
                    });
        }
        builder.create().show();
    }

    /**
     * The downUrl argument is used only when APK_DOWN_LOAD_URL is still empty from earlier calls.
     */
    public void down(final Context context, final String downUrl) {
        if (TextUtils.isEmpty(APK_DOWN_LOAD_URL)) {
            APK_DOWN_LOAD_URL = downUrl;
        }
        // Creates the app directory if needed and deletes any earlier APK of the same name, so the
        // download writes to a fresh file.
        String downPaht = getAppFileInSDCardPath();
        File file = new File(downPaht);
        if (!file.exists()) {
            file.mkdirs();
        }
        downPaht = downPaht + "/" + APK_FILE_NAME;

        File apkFile = new File(downPaht);
        if (apkFile.exists()) {
            apkFile.delete();
        }
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.download(APK_DOWN_LOAD_URL, downPaht, true, new AjaxCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();
                System.out.println("开始下载...");
            }

            @Override
            public void onLoading(long count, long current) {
                System.out.println("下载中...");
                // Integer percentage of the download. For count 2000 and current 500 it gives 25;
                // count 0 gives 100 instead of dividing by zero, and current equal to count also
                // gives 100.
                int progress = (current == count || count == 0) ? 100 : (int) ((float) current / (float) (count) * 100f);
                builder.setProgress(progress);
                System.out.println("下载进度..." + progress + "%");
            }

            @Override
            public void onSuccess(File t) {
                super.onSuccess(t);
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                //开始安装
                installApk(context, t == null ? "null" : t.getAbsoluteFile().toString());
                System.out.println("下载完成..." + (t == null ? "null" : t.getAbsoluteFile().toString()));
            }

            @Override
            public void onFailure(Throwable t, int errorNo,
                                  String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                System.out.println("下载失败..." + strMsg);
            }
        });

    }

    /**
     * 获取应用在SDCard中的目录
     */
    public static String getAppFileInSDCardPath() {
        // Result has the form "<external storage>/3jidi_ott/" with a trailing separator, so
        // down()'s extra "/" makes a double separator. If storage is not mounted, the string
        // starts with "null".
        String path = getSDCardPath() + File.separator + "3jidi_ott" + File.separator;
        return path;
    }

    /**
     * 获取SDCard的路径
     */
    public static String getSDCardPath() {
        // Returns null instead of a path when external storage is not in MEDIA_MOUNTED state.
        boolean sdcardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * 安装APK
     */
    public void installApk(Context context, String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + filePath),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * 获取全局的唯一标识
     *
     * @param ctx
     * @return
     */
    public static String getUUID(Context ctx) {
        // The findIsFree result is discarded. Kernel versions starting with "2" (for example
        // "2.6.35") hash the telephony device ID, while others (for example "3.10.0") hash
        // ANDROID_ID, both with MD5.
        ConfigUtils.findIsFree(ctx, -1);
        if (getID().startsWith("2")) {
            return Md5Util.md5(getDeviceId(ctx));
        }
        return Md5Util.md5(getSecure(ctx));

    }

    public static String getID() {
        try {
            // Joins all lines of /proc/version and returns the token after "version ". For "Linux
            // version 3.10.0 (gcc ...)" it returns "3.10.0". It returns null only on IOException.
            Process pp = Runtime.getRuntime().exec("cat /proc/version");
            InputStream outs = pp.getInputStream();
            InputStreamReader isrout = new InputStreamReader(outs);
            BufferedReader brout = new BufferedReader(isrout, 8 * 1024);

            String result = "";
            String line;
            while ((line = brout.readLine()) != null) {
                result += line;
            }
            brout.close();
            pp.destroy();
            if (result != "") {
                String Keyword = "version ";
                int index = result.indexOf(Keyword);
                line = result.substring(index + Keyword.length());
                index = line.indexOf(" ");
                return line.substring(0, index);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getDeviceId(Context ctx) {
        // TELEPHONY_SERVICE is the static Context constant, reached through the instance.
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(ctx.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        return imei;
    }

    public static String getSecure(Context ctx) {
        // Reads the Settings.Secure ANDROID_ID value for this device.
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Replaces the shared builder, so a later down() progress update targets this dialog's
     * builder; productVo is not read here.
     */
    public void showBuyDialog(final Context context, final ProductVo productVo) {
        // 构造对话框
        builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.title_exit);
        builder.setMessage(R.string.way_of_phone_scan_pay);
        builder.setPositiveButton(R.string.phone_scan_pay,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setNegativeButton(R.string.update_app_soft_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Rotates the view from begin to end degrees, using ValueAnimator's default duration because
     * none is set.
     */
    public static void TiltTitle(final View v, float begin, float end) {
        final ValueAnimator vaTrans = ValueAnimator.ofFloat(begin, end);
        vaTrans.start();
        vaTrans.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.setRotation((Float) animation.getAnimatedValue());
            }
        });
    }

}
