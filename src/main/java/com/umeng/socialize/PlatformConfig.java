/*
 * Keeps one credential record per sharing platform in a shared static map. The map is filled once
 * when the class loads, and the static setters then change its entries in place. Each setter
 * fetches its platform's entry, casts it to DefaultPlatformConfig and writes the id and secret
 * with every space removed; some setters fill several entries with the same values.
 * SimplePlatformConfig entries have no setter here and always report valid. DefaultPlatformConfig
 * entries report valid only once both id and secret are non-empty. Callers read entries through
 * getPlatform or the map itself, so they see later setter calls on the same objects.
 */
package com.umeng.socialize;

import android.text.TextUtils;

import com.umeng.socialize.platform.SharePlatform;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 各分享平台的配置。
 */
public class PlatformConfig {

  /**
   * 所有平台的配置表
   */
  public static Map<SharePlatform, PlatformHandler> platformMap =
      new HashMap<SharePlatform, PlatformHandler>();
  static {
    // The class chosen for each platform matters, because every setter below casts its entry to
    // DefaultPlatformConfig. Switching one of those platforms to SimplePlatformConfig here would
    // make its setter throw ClassCastException.
    platformMap.put(SharePlatform.QQ, new DefaultPlatformConfig(SharePlatform.QQ));
    platformMap.put(SharePlatform.QZONE, new DefaultPlatformConfig(SharePlatform.QZONE));
    platformMap.put(SharePlatform.WEIXIN, new DefaultPlatformConfig(SharePlatform.WEIXIN));
    platformMap.put(SharePlatform.VKONTAKTE, new DefaultPlatformConfig(SharePlatform.VKONTAKTE));
    platformMap.put(SharePlatform.WEIXIN_CIRCLE, new DefaultPlatformConfig(
        SharePlatform.WEIXIN_CIRCLE));
    platformMap.put(SharePlatform.WEIXIN_FAVORITE, new DefaultPlatformConfig(
        SharePlatform.WEIXIN_FAVORITE));
    platformMap.put(SharePlatform.FACEBOOK_MESSAGER, new SimplePlatformConfig(
        SharePlatform.FACEBOOK_MESSAGER));
    platformMap.put(SharePlatform.DOUBAN, new SimplePlatformConfig(SharePlatform.DOUBAN));
    platformMap.put(SharePlatform.LAIWANG, new DefaultPlatformConfig(SharePlatform.LAIWANG));
    platformMap.put(SharePlatform.LAIWANG_DYNAMIC, new DefaultPlatformConfig(
        SharePlatform.LAIWANG_DYNAMIC));
    platformMap.put(SharePlatform.YIXIN, new DefaultPlatformConfig(SharePlatform.YIXIN));
    platformMap.put(SharePlatform.YIXIN_CIRCLE, new DefaultPlatformConfig(
        SharePlatform.YIXIN_CIRCLE));
    platformMap.put(SharePlatform.SINA, new DefaultPlatformConfig(SharePlatform.SINA));
    platformMap.put(SharePlatform.TENCENT, new SimplePlatformConfig(SharePlatform.TENCENT));
    platformMap.put(SharePlatform.ALIPAY, new DefaultPlatformConfig(SharePlatform.ALIPAY));
    platformMap.put(SharePlatform.RENREN, new SimplePlatformConfig(SharePlatform.RENREN));
    platformMap.put(SharePlatform.DROPBOX, new DefaultPlatformConfig(SharePlatform.DROPBOX));
    platformMap.put(SharePlatform.GOOGLEPLUS, new SimplePlatformConfig(SharePlatform.GOOGLEPLUS));
    platformMap.put(SharePlatform.FACEBOOK, new SimplePlatformConfig(SharePlatform.FACEBOOK));
    platformMap.put(SharePlatform.TWITTER, new DefaultPlatformConfig(SharePlatform.TWITTER));
    platformMap.put(SharePlatform.TUMBLR, new SimplePlatformConfig(SharePlatform.TUMBLR));
    platformMap.put(SharePlatform.PINTEREST, new DefaultPlatformConfig(SharePlatform.PINTEREST));
    platformMap.put(SharePlatform.POCKET, new SimplePlatformConfig(SharePlatform.POCKET));
    platformMap.put(SharePlatform.WHATSAPP, new SimplePlatformConfig(SharePlatform.WHATSAPP));
    platformMap.put(SharePlatform.EMAIL, new SimplePlatformConfig(SharePlatform.EMAIL));
    platformMap.put(SharePlatform.SMS, new SimplePlatformConfig(SharePlatform.SMS));
    platformMap.put(SharePlatform.LINKEDIN, new SimplePlatformConfig(SharePlatform.LINKEDIN));
    platformMap.put(SharePlatform.LINE, new SimplePlatformConfig(SharePlatform.LINE));
    platformMap.put(SharePlatform.FLICKR, new SimplePlatformConfig(SharePlatform.FLICKR));
    platformMap.put(SharePlatform.EVERNOTE, new SimplePlatformConfig(SharePlatform.EVERNOTE));
    platformMap.put(SharePlatform.FOURSQUARE, new SimplePlatformConfig(SharePlatform.FOURSQUARE));
    platformMap.put(SharePlatform.YNOTE, new SimplePlatformConfig(SharePlatform.YNOTE));
    platformMap.put(SharePlatform.KAKAO, new DefaultPlatformConfig(SharePlatform.KAKAO));
    platformMap.put(SharePlatform.INSTAGRAM, new SimplePlatformConfig(SharePlatform.INSTAGRAM));
    platformMap.put(SharePlatform.MORE, new SimplePlatformConfig(SharePlatform.MORE));
    platformMap.put(SharePlatform.DINGTALK, new DefaultPlatformConfig(SharePlatform.DINGTALK));
  }

  /**
   * 按平台获取配置
   */
  public static PlatformHandler getPlatform(SharePlatform platform) {
    // Returns null for a platform that was never put into the map. The object returned is the live
    // entry, so setter calls made afterwards show up through it.
    return platformMap.get(platform);
  }

  /**
   * 新浪微博的配置，同时设置回调地址
   */
  public static void setSinaConfig(String appId, String appSecret, String redirectURL) {
    DefaultPlatformConfig sina =
        (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.SINA);
    // String.replace removes every space, so " wx12 34 " becomes "wx1234", while tabs and other
    // whitespace stay. A null argument throws NullPointerException, and any field assigned before
    // that point keeps its new value.
    sina.appId = appId.replace(" ", "");
    sina.appSecret = appSecret.replace(" ", "");
    // The redirect URL is stored as given, spaces included, and may be null.
    sina.redirectUrl = redirectURL;
  }

  public static void setVkontakteConfig(String appId, String appSecret) {
    DefaultPlatformConfig vk =
        (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.VKONTAKTE);
    vk.appId = appId.replace(" ", "");
    vk.appSecret = appSecret.replace(" ", "");
  }

  public static void setTwitterConfig(String appId, String appSecret) {
    DefaultPlatformConfig twitter =
        (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.TWITTER);
    twitter.appId = appId.replace(" ", "");
    twitter.appSecret = appSecret.replace(" ", "");
  }

  public static void setDropboxConfig(String appId, String appSecret) {
    DefaultPlatformConfig dropbox =
        (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.DROPBOX);
    dropbox.appId = appId.replace(" ", "");
    dropbox.appSecret = appSecret.replace(" ", "");
  }

  public static void setLaiwangConfig(String key, String secret) {
    DefaultPlatformConfig laiwang =
        (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.LAIWANG);
    // LAIWANG and LAIWANG_DYNAMIC are separate objects, so both are written; assigning fields on
    // only one of them would leave the other with its old values.
    laiwang.appId = key.replace(" ", "");
    laiwang.appSecret = secret.replace(" ", "");
    laiwang =
        (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.LAIWANG_DYNAMIC);
    laiwang.appId = key.replace(" ", "");
    laiwang.appSecret = secret.replace(" ", "");

  }

  public static void setWeixinConfig(String appId, String appSecret) {
    DefaultPlatformConfig weixin =
        (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.WEIXIN);
    weixin.appId = appId.replace(" ", "");
    weixin.appSecret = appSecret.replace(" ", "");

    // The Weixin circle and favorite entries are distinct objects that receive the same id and
    // secret as WEIXIN.
    weixin = (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.WEIXIN_CIRCLE);
    weixin.appId = appId.replace(" ", "");
    weixin.appSecret = appSecret.replace(" ", "");

    weixin = (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.WEIXIN_FAVORITE);
    weixin.appId = appId.replace(" ", "");
    weixin.appSecret = appSecret.replace(" ", "");

  }


  public static void setQQConfig(String appId, String appSecret) {
    DefaultPlatformConfig qq =
        (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.QZONE);
    qq.appId = appId.replace(" ", "");
    qq.appSecret = appSecret.replace(" ", "");

    // QZONE is written before QQ, and both end up holding the same id and secret in separate
    // objects.
    qq = (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.QQ);
    qq.appId = appId.replace(" ", "");
    qq.appSecret = appSecret.replace(" ", "");
  }

  public static void setAlipayAppId(String appId) {
    DefaultPlatformConfig alipay =
        (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.ALIPAY);
    // Only appId is set here, so this entry's isValid stays false unless appSecret is assigned
    // elsewhere. The same holds for the other appId-only setters below, because
    // DefaultPlatformConfig requires both values.
    alipay.appId = appId.replace(" ", "");
  }

  public static void  setDingtalkAppId(String appId){
    DefaultPlatformConfig dingtalk =
            (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.DINGTALK);
    dingtalk.appId = appId.replace(" ", "");
  }

  public static void setYixinAppId(String appId) {
    DefaultPlatformConfig yixin =
        (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.YIXIN);
    yixin.appId = appId.replace(" ", "");

    // YIXIN_CIRCLE takes the same id as YIXIN.
    yixin = (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.YIXIN_CIRCLE);
    yixin.appId = appId.replace(" ", "");
  }

  public static void setPinterestAppId(String appId) {
    DefaultPlatformConfig pinterest =
        (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.PINTEREST);
    pinterest.appId = appId.replace(" ", "");
  }

  public static void setKakaoAppId(String appId) {
    DefaultPlatformConfig kakao =
        (DefaultPlatformConfig) PlatformConfig.platformMap.get(SharePlatform.KAKAO);
    kakao.appId = appId.replace(" ", "");
  }

  /**
   * 每个分享平台一个配置
   *
   */
  public static interface PlatformHandler {
    /**
     * Both implementations in this file leave the JSON object unchanged.
     */
    public void fillJson(JSONObject jsonObject);

    public String getAppSecret();

    public String getAppid();

    /**
     * DefaultPlatformConfig returns true only when appId and appSecret are both non-empty, while
     * SimplePlatformConfig always returns true.
     */
    public boolean isValid();

    public SharePlatform getPlatformType();
  }

  public static class DefaultPlatformConfig implements PlatformHandler {
    /**
     * Public and written directly by the PlatformConfig setters, which strip spaces; stays null
     * until some code assigns it.
     */
    public String appId = null;
    public String appSecret = null;
    /**
     * Among the setters here, only setSinaConfig assigns this.
     */
    public String redirectUrl = null;

    public DefaultPlatformConfig(SharePlatform platformType) {
      this.platformType = platformType;
    }

    @Override
    public void fillJson(JSONObject jsonObject) {
    }

    @Override
    public String getAppSecret() {
      return this.appSecret;
    }

    @Override
    public String getAppid() {
      return this.appId;
    }

    @Override
    public boolean isValid() {
      // TextUtils.isEmpty is true for null or "", so appId "wx1" with appSecret null gives false.
      // A secret passed to a setter as " " is stored as "" and also counts as missing.
      return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret);
    }

    /**
     * Set only by the constructor; for every entry built in the static block it equals the map
     * key.
     */
    private SharePlatform platformType;

    @Override
    public SharePlatform getPlatformType() {
      return platformType;
    }
  }

  public static class SimplePlatformConfig implements PlatformHandler {
    /**
     * No setter in PlatformConfig writes these, so they stay null unless assigned directly, and
     * isValid ignores them.
     */
    public String appId = null;
    public String appSecret = null;
    public static final String SCOPE = "g+";

    public SimplePlatformConfig(SharePlatform platformType) {
      this.platformType = platformType;
    }

    @Override
    public void fillJson(JSONObject jsonObject) {
    }

    @Override
    public String getAppSecret() {
      return this.appSecret;
    }

    @Override
    public String getAppid() {
      return this.appId;
    }

    @Override
    public boolean isValid() {
      // Valid whatever appId and appSecret hold.
      return true;
    }

    private SharePlatform platformType;

    @Override
    public SharePlatform getPlatformType() {
      return platformType;
    }
  }

}
