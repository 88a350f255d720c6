/*
 * Holds fixed app settings and the tables used to build a version-and-payment tag. findIsFree
 * picks a version type, either a fixed entry of TYPE or the one saved in shared preferences, then
 * joins it with pay or free markers into a result string in the returned map.
 */
package com.priritro.tvzt.common.xxyw002.utils;

import android.content.Context;

import com.priritro.tvzt.common.xxyw002.manager.ui.sharePreferences.SharedPreferencesManager;

import java.util.HashMap;
import java.util.Map;

public class ConfigUtils {

    public static final String APKNAME = "3jidi_tv_zt_xxyw002.apk";//apk name
    public static final String APPGRADE = "xxyw002";//app grade
    public static final String APPID = "YOUR_APP_ID";//application id
    /**
     * Letv = 0;
     BSTV = 1;
     IOFamily = 2;
     HuaWei = 3;
     Coolchuan = 4;
     PPTV = 5;
     SkyWorth = 6;
     KuKai = 7;
     YunOS = 8;
     TongZhou = 9;
     JiShiBenYuan = 10;
     HuanWang = 11;
     TongFang = 12;
     HuNanTelecom = 13;
     Star = 14;
     Suning = 15;
     Haier = 16;
     YouKu = 17;
     AOC = 18;
     IJiaTV = 19;
     DalsaRia = 20;
     360TV = 21;
     ShaFa = 22;
     Vtion = 23;
     7po = 24;
     Geeya = 25;
     Hisense = 26;
     ShanDongGD = 27;
     Tencent = 28;
     CIBN = 29;
     doMyBox = 30;
     smartPad = 31;
     XiaoMi = 32;
     Philips = 33;
     SMC = 34;
     ZDPanda = 35;
     miGu = 36;
     QHTongFang = 37;
     */
    public static final String[] TYPE = {"Letv","BSTV","IOFamily","HuaWei","Coolchuan",
                                         "PPTV","SkyWorth","KuKai","YunOS","TongZhou",
                                         "JiShiBenYuan","HuanWang","TongFang","HuNanTelecom","Star",
                                         "Suning","Haier","YouKu","AOC","IJiaTV",
                                         "DalsaRia","360TV","ShaFa","Vtion","7po",
                                         "Geeya","Hisense","ShanDongGD","Tencent","CIBN",
                                         "doMyBox","smartPad","XiaoMi","Philips","SMC",
                                         "ZDPanda","miGu","QHTongFang"};

    public static final String[] PAYTYPE = {"alipay","wap","all"};
    /**
     * findIsFree tests only the first entry: true selects the pay branch, false the free branch.
     */
    public static final boolean[] ISFREE = {true, false};
    public static final String DALSARIA_ID = "364";//当贝市场id

    /**
     * 生成版本类型与付费方式的组合标识
     */
    public static Map<String,Object> findIsFree(Context context, Integer num){
        // num must not be null, because comparing it with -1 unboxes it. The map gets a "type" key
        // only when num is -1; in the other branch the version type appears only inside result.
        Map<String,Object> map = new HashMap<String, Object>();
        String typeString = "";
        if(num == -1){
            // Uses the fixed TYPE entry at index 22 instead of reading preferences.
            typeString = TYPE[22];
            map.put("type", typeString);
        }else{
            // Any value other than -1 reads the saved version type, through a new
            // SharedPreferencesManager made on each call.
            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);
            typeString = sharedPreferencesManager.getVersionType();
        }
        if(ISFREE[0]){
            map.put("isFree", "pay");
            map.put("payType", "wap");
            // Example: a version type of X gives isFree "pay", payType "wap" and result
            // "X_pay_wap".
            map.put("result", typeString + "_" + map.get("isFree").toString() + "_" + map.get("payType").toString());
        }else{
            map.put("isFree", "free");
            // The free branch sets no payType, so result is just the type plus "_free", such as
            // "X_free".
            map.put("result", typeString + "_" + map.get("isFree").toString());
        }
        return  map;
    }
}
