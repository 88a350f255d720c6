/*
 * Central table of the server endpoints and fixed codes used across the SDK. Nearly every URL
 * constant is DOAMON followed by a path, so editing DOAMON moves all of them at once; SDKManager
 * posts to DOAMON itself to check that the server answers. The older endpoints use the
 * namespace/action!method.do form, while the phone section at the end uses plain slash-separated
 * paths. Every field is a static final String or int built only from literals and other such
 * constants, so Java treats them as compile-time constants and copies their values into the
 * classes that read them, which must be recompiled after a change here.
 */
package com.priritro.sdk.utils;

/**
 * Holds only static constants and no mutable state, so reading any field needs no setup call or
 * instance. Each URL string is fixed once, by concatenating DOAMON with the path written beside
 * it.
 */
public class Constans {
    // 域名
	  public static final String DOAMON = "http://203.0.113.10/3jidi_ott";

    // 商品信息接口
    public static final String FIND_PRODUCT = DOAMON
            + "/product/product!findProduct.do";
    // 查询配置
    public static final String FIND_CONFIGURL = DOAMON
            + "/common!findConfig.do";
    // 获取商品产品id
    public static final String FINDPRODUCTID = DOAMON
            + "/product/product!findProductId.do";
    // 分页条件
    public static final String FIND_CONFIGURL_PAGING = DOAMON
            + "/common!findConfigPaging.do";
    // 查询商品年级和科目
    public static final String FIND_COVERAGE = DOAMON
            + "/product/product!findGradeAndSubject.do";
    // 商品包信息接口
    public static final String FIND_PRODUCT_NETOTT = DOAMON
            + "/product/product!findProductNewOtt.do";
    // 付款次数
    public static final String PAYTIME = DOAMON
            + "/user/user!paytime.do";

    // 用户信息
    public static final String FIND_USERINFO = DOAMON
            + "/user/user!queryUserInfo.do";
    // 消费记录
    public static final String FIND_CONSUMELOG = DOAMON
            + "/user/user!queryConsumelog.do";
    // 消费记录
    public static final String QUERY_NEWOTT_CONSUME_LOG = DOAMON
            + "/user/user!queryNewOttConsumelog.do";
    // 观看记录
    public static final String FIND_VIEWRECORD = DOAMON
            + "/user/user!queryViewRecord.do";
    // 用户购买的商品
    public static final String FIND_USER_BUY_PRODUCT = DOAMON
            + "/user/user!findUserBuyProduct.do";
    // 购买新ott
    public static final String FIND_NEWOTT_USERBUY = DOAMON
            + "/user/user!findNewOttUserbuy.do";
    // 新ott用户购买的商品
    public static final String FIND_USER_NEWOTT_BUY_PRODUCT = DOAMON
            + "/user/user!findNewOttUserBuyProduct.do";
    // 新ott消息
    public static final String FIND_NEWOTT_USERMESSAGE = DOAMON
            + "/user/user!findNewOttUserMessage.do";
    // 查询订单状态
    public static final String OTT_CHECK_ORDERS_STATE = DOAMON
            + "/user/user!checkOrderState.do";
    // 新ott观看记录
    public static final String QUERY_NEWOTT_VIEWRECORD = DOAMON
            + "/user/user!queryNewOttViewRecord.do";
    // 购买时限
    public static final String FINDBUYTIMELIMIT = DOAMON
            + "/user/user!findBuyTimeLimit.do";
    // 保存第三方当贝交易id
    public static final String SAVE_DALSARIA_TRADE = DOAMON
            + "/user/user!saveDalsaRiaTrade.do";
    // 更新用户积分
    public static final String UPDATE_CREDITS = DOAMON
            + "/user/user!updateCredits.do";
    // 修改用户消息状态
    public static final String UPDATE_USER_MESSAGE_STATE = DOAMON
            + "/user/user!changeMessageState.do";
    // 生成二维码
    public static final String ALIPAY_QR_URL = DOAMON
            + "/user/user!send.do";
    // 沙发支付回调接口
    public static final String BAKC_URL_FOR_SHAFA = DOAMON
            + "/user/user!notifyUrl.do";

    // 调用支付宝双屏接口
    public static final String FIND_ALIPAY_ISORDER = DOAMON
            + "/user/user!AlipayCallBack.do";
    // 按商品下单
    public static final String ORDERBYPRODUCT = DOAMON
            + "/user/user!orderByProduct.do";

    // 其他平台接口购买商品
    public static final String BUY_PRODUCT = DOAMON
            + "/user/user!buyProduct.do";

    /**
     * Ordering endpoint placed beside ORDERBYPRODUCT and BUY_PRODUCT in the same /user/user
     * namespace. Its URL is DOAMON followed by /user/user!dalsaRiaOrderByProduct.do, so with the
     * base shown it ends in 3jidi_ott/user/user!dalsaRiaOrderByProduct.do. It has no comment of
     * its own, and the name alone does not show how it differs from the other ordering calls.
     */
    public static final String DALSARIA_ORDERBYPRODUCT = DOAMON
            + "/user/user!dalsaRiaOrderByProduct.do";

    /**
     * Another ordering URL in the same namespace. Only the method name after the exclamation mark
     * sets it apart from ORDERBYPRODUCT, so the two full URLs differ only in that last segment:
     * xiaoMiOrderByProduct.do instead of orderByProduct.do.
     */
    public static final String XIAOMIORDERBYPRODUCT = DOAMON
            + "/user/user!xiaoMiOrderByProduct.do";

    //商品购买最近的时间
    public static final String AFTER_ORDERPAID = DOAMON
            + "/user/user!afterOrderPaid.do";
    //判断支付是否成功
    public static final String PAYCALLBACK = DOAMON
            + "/user/user!payCallBack.do";
    //保存视频观看记录
    public static final String SAVE_VIDEO_LOG = DOAMON
            + "/course/course!saveViewRecord.do";
    //保存视频观看记录
    public static final String SAVE_VIEWRECORD_NEWOTT = DOAMON
            + "/course/course!saveViewRecordNewOtt.do";

    // 检测是否有视频
    public static final String CHECK_IS_VIDEO = DOAMON
            + "/course/course!isPlayVideo.do";
    //检测视频是否有练习
    public static final String CHECK_EXERCISE = DOAMON
            + "/course/course!hasExercise.do";
    //获取视频详情
    public static final String FIND_VIDEO_DETAIL = DOAMON
            + "/course/course!videoDetail.do";
    // 检查视频是否播放
    public static final String PLAY_VIDEO = DOAMON
            + "/course/course!playVideo.do";
    // 检查视频是否播放
    public static final String PLAY_VIDEO_NEWOTT = DOAMON
            + "/course/course!playVideoNewOtt.do";

    // 查询基础信息
    public static final String FIND_BASEINFO = DOAMON
            + "/course/course!findBaseinfo.do";
    // 查询年级和科目
    public static final String FIND_GRADE_AND_SUBJECT = DOAMON
            + "/common!findGradeAndSubject.do";


    // 更新版本
    public static final String UPDATE_APP = DOAMON
            + "/xml/version.xml";
    // 更新大专题版本
    public static final String UPDATE_OTTZT = DOAMON
            + "/xml/version_zt.xml";
    // 支付接口
    public static final String PAY_FOR_WAP = DOAMON
            + "/common!findWapUrl.do";
    // 大专题接口
    public static final String OTT_ITV_FIND_ZT_ELEMENT = DOAMON
            + "/bigzt/bigzt!findZtElement.do";
    // 查询Video
    public static final String OTT_ITV_FIND_ELEMENT_VIDEO_BY_ID = DOAMON
            + "/bigzt/bigzt!findElementVideoById.do";

    //查询视频专题大分类
    public static final String FIND_ZT_COURSE_KIND = DOAMON
            + "/course/course!findZtCourseKind.do";
    //查询视频专题分类
    public static final String FIND_ZT_COURSE = DOAMON
            + "/course/course!findZtCourse.do";
    /**
     * Unlike the URL constants, this field and the identifiers that follow are plain literals that
     * do not depend on DOAMON, so moving the server leaves them unchanged. They are ordinary
     * strings, so any change in letter case, hyphens or a single character produces a different
     * value.
     */
    public static final String JUNIOR_EXAM_ID = "fd495ce8-4f27-11e2-9cd6-0edd75db562b";
    /**
     * Same layout as JUNIOR_EXAM_ID: 36 characters in five hyphen-separated groups of 8, 4, 4, 4
     * and 12 hex digits, which is how a UUID is written as text.
     */
    public static final String HIGH_EXAM_ID = "031d09bc-4f28-11e2-9cd6-0edd75db562b";
    /**
     * Level identifier in the same 8-4-4-4-12 layout. Like JUNIOR_ID and HIGH_ID just below, it is
     * a fixed literal rather than something built from DOAMON, so only an edit to this line
     * changes it.
     */
    public static final String PRIMARY_ID = "84500042-a0a3-498a-a523-e8a9d010cc2c";;
    // 初中id
    public static final String JUNIOR_ID = "9700469b-cd66-4c0f-b820-e1b1a145286b";
    //高中id
    public static final String HIGH_ID = "b0173ab0-1e42-4709-8ff6-c24efc1bd4d3";

    //查询系统消息
    public static final String FIND_SYSTEM_MESSAGE = DOAMON
            + "/common!findSystemMessage.do";
    //查询消息
    public static final String FIND_MESSAGE = DOAMON
            + "/frontpage/front-page!findMessage.do";
    // 查询应用详情
    public static final String FIND_APP_BY_ID = DOAMON
            + "/market/market!findAppDetailById.do";

    // 查询相关应用
    public static final String FIND_RELATED_APP = DOAMON
            + "/market/market!findRelatedApp.do";

    // 查询应用
    public static final String FIND_APP_WAP_URL = DOAMON
            + "/market/market!findAppWapUrl.do";
    //查询视频专题
    public static final String FIND_ZHZTINFO = DOAMON
            + "/zhzt/zhzt!findZhZtinfo.do";
    // 获取ott的Market顶部轮播广告数据
    public static final String FINDOTTAD = DOAMON
            + "/activity/activity!findOttAd.do";

    // 查找一个或多个活动
    public static final String OTT_FIND_ACTIVITY = DOAMON
            + "/activity/activity!findActivity.do";

    // 根据APP_CODE获取配置好的所有活动（包括礼物）
    public static final String OTT_FINDALLACTIVITYGIFTBYAPPCODE = DOAMON
            + "/activity/activity!findAllActivityGiftByAppCode.do";
    // 根据活动ID获取活动所有礼物
    public static final String OTT_FINDGIFTBYACTIVITYID = DOAMON
            + "/activity/activity!findGiftByActivityId.do";
    // 激活码记录表更新---用户激活码校验
    public static final String OTT_UPDATE_ISUSED = DOAMON
            + "/activity/activity!updateIsUsed.do";
    // 是否是有效的活动
    public static final String IS_VALID_ACTIVITY = DOAMON
            + "/activity/activity!isValidActivity.do";

    // 授权验证接口
    public static final String AUTHORITY = DOAMON
            + "/authority/authority!authority.do";
    // 获取今日推荐的顶部轮播广告信息
    public static final String APP_SY_AD_01 = "APP_SY_AD_01";
    /**
     * Ad slot codes are not URLs: each value is the same text as its constant name, so
     * APP_SY_AD_02 holds the string APP_SY_AD_02. This one-to-one naming also holds for the
     * OTT_TV_MARKET and CK_ITV codes further down, so any value can be matched to its field by
     * name.
     */
    public static final String APP_SY_AD_02 = "APP_SY_AD_02";
    /**
     * Third slot in the series. The suffix always has two digits, 01, 02 and 03, so the value here
     * is APP_SY_AD_03 and not APP_SY_AD_3.
     */
    public static final String APP_SY_AD_03 = "APP_SY_AD_03";
    // 获取今日推荐的中间位置滚动字幕数据
    public static final String OTT_TV_MARKET_SY_01 = "OTT_TV_MARKET_SY_01";
    // 获取今日推荐的中间左栏推荐图片信息
    public static final String OTT_TV_MARKET_SY_02 = "OTT_TV_MARKET_SY_02";
    // 获取今日推荐的中间中栏3D推荐图片信息
    public static final String OTT_TV_MARKET_SY_03 = "OTT_TV_MARKET_SY_03";
    // 获取今日推荐下拉 3D展示图片信息
    public static final String OTT_TV_MARKET_SY_04 = "OTT_TV_MARKET_SY_04";
    // 首页广告位
    public static final String CK_ITV_NEWSY_AD_01 = "CK_ITV_NEWSY_AD_01";
    // 首页广告位
    public static final String CK_ITV_NEWSY_AD_02 = "CK_ITV_NEWSY_AD_02";
    // 首页广告位
    public static final String CK_ITV_NEWSY_AD_03 = "CK_ITV_NEWSY_AD_03";
    // 专题主区广告
    public static final String CK_ITV_ZT_GK_MAIN = "CK_ITV_ZT_GK_MAIN";
    // 专题底部区广告
    public static final String CK_ITV_ZT_GK_BOTTOM = "CK_ITV_ZT_GK_BOTTOM";
    // 专题主区广告
    public static final String CK_ITV_ZT_ZK_MAIN = "CK_ITV_ZT_ZK_MAIN";
    // 专题底部区广告
    public static final String CK_ITV_ZT_ZK_BOTTOM = "CK_ITV_ZT_ZK_BOTTOM";
    // 专题主区广告
    public static final String CK_ITV_ZT_CZ_MAIN = "CK_ITV_ZT_CZ_MAIN";
    // 专题底部区广告
    public static final String CK_ITV_ZT_CZ_BOTTOM = "CK_ITV_ZT_CZ_BOTTOM";
    // 专题主区广告
    public static final String CK_ITV_ZT_GZ_MAIN = "CK_ITV_ZT_GZ_MAIN";
    // 专题底部区广告
    public static final String CK_ITV_ZT_GZ_BOTTOM = "CK_ITV_ZT_GZ_BOTTOM";
    // 小学主区广告
    public static final String CK_ITV_ZT_XX_MAIN = "CK_ITV_ZT_XX_MAIN";
    // 小学底部区广告
    public static final String CK_ITV_ZT_XX_BOTTOM = "CK_ITV_ZT_XX_BOTTOM";
    // 大专题编码
    public static final String OTT_TV_BIG_ZT_CODE_CZYW001 = "czyw001";
    // 大专题编码
    public static final String OTT_TV_BIG_ZT_CODE_XXYW001 = "xxyw001";
    /**
     * Topic codes follow a different pattern from the ad slot codes: the value is lower-case and
     * shorter than the constant name. OTT_TV_BIG_ZT_CODE_XXYW002 therefore holds only xxyw002, and
     * it differs from the XXYW001 code only in its last digit.
     */
    public static final String OTT_TV_BIG_ZT_CODE_XXYW002 = "xxyw002";
    // 底部图片尺寸
    public static final int BOTTOM_IMG_WIDTH = 260;
    /**
     * Paired with BOTTOM_IMG_WIDTH. 260 by 154 gives a width-to-height ratio of about 1.69, so
     * doubling the width to 520 keeps the same shape only if the height doubles to 308. These are
     * plain int values with no unit attached in this class.
     */
    public static final int BOTTOM_IMG_HEIGHT = 154;

    /****************************
     * 手机版接口
     *************************************/
    //获取配置
    public static final String PHOINE_FIND_CONFIGURL = DOAMON
            + "/c/config/find";
    //获取年级
    public static final String PHOINE_FIND_GRADE_LIST = DOAMON
            + "/g/list/find";
    //根据年级获取专题
    public static final String PHOINE_FIND_GRADE_SUBJECT_LIST = DOAMON
            + "/g/list/find/subject";
    //获取手机Video
    public static final String PHOINE_FIND_VIDEO_BY_ID = DOAMON
            + "/v/video/find";
    //获取专题
    public static final String PHOINE_FIND_TOPICS_BY_ID = DOAMON
            + "/t/topics/find";
    //获取科目专题
    public static final String PHOINE_FIND_SUBJECT_LIST = DOAMON
            + "/t/topics/subjectfind";
    //获取年级专题list
    public static final String PHOINE_FIND_TOPICS_LIST = DOAMON
            + "/t/list/topics/find";
    //获取相关专题
    public static final String PHOINE_FIND_RELEVANT_TOPICS = DOAMON
            + "/t/relevant/topics/find";
    //获取message list
    public static final String PHOINE_FIND_MESSAGE_LIST = DOAMON
            + "/m/list/find";
    //获取message list
    public static final String PHOINE_FIND_HOWMESSAGE_LIST = DOAMON
            + "/m/list/findten";
    //获取系统message list
    public static final String PHOINE_FIND_SYSMESSAGE_LIST = DOAMON
            + "/m/list/sysfind";
}
