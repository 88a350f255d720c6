/*
 * Process-wide settings held in public static fields that any code can read or reassign at run
 * time; the initial values are the defaults.
 */
package com.umeng.socialize;

/**
 * 分享相关的全局配置。
 */
public class ShareConfig {

  @Deprecated
  public static boolean enabled = true;
  public static String noValue = "-1";
  public static String shareTag = "share";
  /**
   * A static final boolean with a constant value is inlined into the code that reads it, so
   * changing it requires recompiling those readers.
   */
  public static final boolean SAFE_MODE = false;
  /**
   * These Boolean wrappers, unlike the primitive flags, can be set to null, and unboxing a null
   * into a boolean throws NullPointerException.
   */
  public static Boolean sAutoLogin = true;

  public static Boolean sShowShareAlert = true;
  public static Boolean sUseSso = true;

  public static String sPackageName = "com.umeng.share";
  public static String sSharedUrl = null;


  @Deprecated
  public static int sRetryCount = 2;
  @Deprecated
  public static String sPlatformName = "";

  /**
   * 调试开关
   */
  public static boolean DEBUG = false;

  public static String sShareMode = "native";

  @Deprecated
  public static int sLegacyMode = 0;

  /**
   * 默认的分享标题
   */

  public static String sDefaultShareTitle = "分享";
  @Deprecated
  public static int sPlatformVersion = 0;
  @Deprecated
  public static int sSdkVersion = 0;
  /**
   * 连接超时和读取超时（毫秒）
   */
  public static int sConnectTimeout = 30 * 1000;  //30S
  public static int sReadTimeout         = 30 * 1000;         //30S
  @Deprecated
  public static boolean sLegacyFlag = false;
  public static boolean sHandleCallback = false;
  public static boolean sExtraSwitch = false;

  @Deprecated
  public static String legacyAppKey;
}
