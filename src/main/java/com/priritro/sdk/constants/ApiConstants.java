/*
 * Gathers the client's fixed strings in one holder of public static final fields: HTTP endpoints
 * on one API host, CDN image and audio addresses, menu and content identifiers, string lookup
 * keys, a few event codes and two numeric limits. The class has no methods and no instance state,
 * so callers just read the fields. The String and int fields are compile-time constants, which
 * means their values are copied into each calling class when it compiles. The two Integer fields
 * are not compile-time constants and are read at run time. Every URL is written out as a full
 * literal rather than built from a shared base field.
 */
package com.priritro.sdk.constants;

/**
 * Every field is initialised straight from a literal, so class loading runs no logic and no value
 * can change afterwards.
 */
public class ApiConstants {
    /**
     * These keys are plain snake_case strings. A value stored under one of them can only be read
     * back with the identical string, so changing a value breaks any lookup made with the old one.
     */
    public static final String coursePlayVideoId = "course_play_video_id";

    public static final String coursePlayGradeId = "course_play_grade_id";

    public static final String playVideoListCourse = "play_video_list_course";

    /**
     * The endpoint fields use plain http, while the CDN assets use https. Each endpoint is a
     * complete literal, so moving the API host means editing every endpoint field, not only
     * ottBaseUrl.
     */
    public static final String PRODUCT = "http://api.example/ott/product";
    public static final String AUTHORITY = "http://api.example/ott/auth";
    public static final String USER = "http://api.example/ott/user/u";
    /**
     * Adds a course segment to the same topics path that topicsUrl holds, but the two are separate
     * literals and do not track each other.
     */
    public static final String courseTopicsUrl = "http://api.example/ott/topics/course";
    public static final String userVideoUrl = "http://api.example/ott/user/video";

    /**
     * Passed on exactly as written. Being a String constant, it is inlined into every class that
     * reads it, so a new value only takes effect once those classes are recompiled.
     */
    public static final String appKey = "YOUR_APP_KEY";

    //教育中心按钮图片
    public static final String educationCenterBtnImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/btn/v2_xxtb/btn_education_center.png";
    //gjb获得焦点时教育中心图片
    public static final String educationCenterFocusGjbImage = "https://cdn.example/upload/pics/ott_app_v2/v1_ott_gjb/btn_education_center_focus_gjb.png";
    //gjb vip获得焦点时教育中心图片
    public static final String educationCenterFocusVipGjbImage = "https://cdn.example/upload/pics/ott_app_v2/v1_ott_gjb/btn_education_center_focus_vip_gjb.png";
    //gjb默认时教育中心图片
    public static final String educationCenterDefaultGjbImage = "https://cdn.example/upload/pics/ott_app_v2/v1_ott_gjb/btn_education_center_default_gjb.png";
    //gjb vip默认时教育中心图片
    public static final String educationCenterDefaultVipGjbImage = "https://cdn.example/upload/pics/ott_app_v2/v1_ott_gjb/btn_education_center_default_vip_gjb.png";
    //gjb的hdkt logo图片
    public static final String hdktLogoGjbImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/v1_ott_gjb/logo_hdkt_gjb.png";
    //gjb的hdkt logo图片-vip
    public static final String hdktLogoGjbVipImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/v1_ott_gjb/logo_hdkt_gjb_vip.png";

    //免费开放课程的背景图片
    public static final String freeAccessContentBgImage = "https://cdn.example/upload/pics/ott_app_v2/xiaohui/free_access_content_bg.png";

    //招行图片
    public static final String chinaMerchantsImage = "https://cdn.example/upload/pics/ott_app_v2/xiaohui/china_merchants_image.png";

    //退出页图片
    public static final String quitForumImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/xiaohui_forum_image.png";

    //活动图片
    public static final String freeXhxbJmImage = "https://cdn.example/upload/pics/ott_app_v2/ad/free/xhxb_jm.png";

    //活动二维码
    public static final String freeXhxbQrImage = "https://cdn.example/upload/pics/ott_app_v2/ad/free/xhxb_qr.png";

    //xxtb背景图片
    public static final String xxtbBgImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/v2_xxtb/1_bg.jpg";

    //退出图片
    public static final String quitKefuImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/kf_20190919.png";
    //启动图片
    public static final String activitySplashImage = "https://cdn.example/upload/pics/ott_app_v2/activity/act_01/db19-11-11_splash.jpg";
    /**
     * Unlike the png and jpg assets around it, this is a GIF file, so whatever loads it must be
     * able to decode that format.
     */
    public static final String activityOrderBtnImage = "https://cdn.example/upload/pics/ott_app_v2/activity/act_01/activity_order_btn3.gif";

    /**
     * Menu identifiers are upper-case literals matched as exact strings, so both case and prefix
     * must stay as written.
     */
    public static final String quitMenuId = "V2_OTT_QUIT";
    public static final String zhhktHeadMenuId = "V2_OTT_ZHHKT_HEAD_MENU";
    public static final String zsktXcHeadMenuId = "V2_OTT_ZSKT_XC_HEAD_MENU";

    /**
     * The file name is already percent-encoded. Pass it to the player or HTTP client as it is;
     * encoding it again would turn each % into %25 and request a different path.
     */
    public static final String bgMusicUrl = "https://cdn.example/upload/pics/fwmp3/%E8%B4%A2%E7%A5%9E%E5%88%B0.mp3";

    /**
     * These ids mix OTT_, V2_OTT_ and V3_ prefixes, so one id cannot be derived from another by
     * swapping a prefix; each must be referenced through its own field.
     */
    public static final String home3jdHeadMenuId = "OTT_3JD_HOME_HEAD_MENU";
    public static final String gjbHeadMenuId = "OTT_GJB_HEAD_MENU";
    public static final String tbdcIndexMenuId = "OTT_TBDC_INDEX_MENU";
    public static final String homeHeadMenuV2Id = "V2_OTT_HOME_HEAD_MENU";
    public static final String homeHeadMenuV3Id = "V3_HOME_HEAD_MENU";

    public static final String jkmyHeadMenuId = "V2_OTT_JKMY_HEAD_MENU";
    public static final String dldjHeadMenuId = "V2_OTT_DLDJ_HEAD_MENU";
    public static final String dsmmHeadMenuId = "DSMM_HEAD_MENU";
    public static final String qyktHeadMenuId = "V2_OTT_QYKT_HEAD_MENU";

    /**
     * Starts with a digit, unlike the other menu ids. That is fine for a string value, but the
     * text could not be used as-is for a Java identifier such as an enum constant.
     */
    public static final String mfzwHomeHeadMenuId = "3JD_MFZW_HOME_HEAD_MENU";

    /**
     * The tbdc assets sit in different subfolders (menu_bg/tbdc, tbdc/url, tbdc/bg), so they
     * cannot be produced from one shared prefix.
     */
    public static final String tbdcLionImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/tbdc/lion.png";
    public static final String tbdcUserBgImage = "https://cdn.example/upload/pics/ott_app_v2/tbdc/url/tbdc_user_bg_190530.jpg";
    public static final String tbdcSubjectBgImage = "https://cdn.example/upload/pics/ott_app_v2/tbdc/url/tbdc_subject_bg_190530.jpg";
    public static final String tbdcSubjectCourseListBgImage = "https://cdn.example/upload/pics/ott_app_v2/tbdc/bg/tbdc_subject_courselist_bg.jpg";
    public static final String tbdcZxImage = "https://cdn.example/upload/pics/ott_app_v2/tbdc/bg/tbdc_zx.jpg";

    /**
     * The four keys below share the lower-case v1_gjb_ prefix and differ only in a two-letter
     * suffix. gjbVideoId, by contrast, is an upper-case id.
     */
    public static final String gjbVideoId = "V1_OTT_GJB_VIDEO";
    public static final String gjbYyKey = "v1_gjb_yy";
    public static final String gjbSxKey = "v1_gjb_sx";
    public static final String gjbKxKey = "v1_gjb_kx";
    public static final String gjbBcKey = "v1_gjb_bc";
    public static final String gjbCOneImage = "https://cdn.example/upload/pics/ott_app_v2/gjb/c_one.png";
    public static final String gjbCTwoImage = "https://cdn.example/upload/pics/ott_app_v2/gjb/c_two.png";
    public static final String gjbScratchOneImage = "https://cdn.example/upload/pics/ott_app_v2/gjb/scratch_one.png";
    public static final String gjbScratchTwoImage = "https://cdn.example/upload/pics/ott_app_v2/gjb/scratch_two.png";

    /**
     * Has no trailing slash, so joining it with a path needs a leading slash: ottBaseUrl +
     * "/video" equals videoUrl. The endpoint fields that begin with this prefix repeat it as text,
     * so editing this field alone leaves them on the old host.
     */
    public static final String ottBaseUrl = "http://api.example/ott";
    public static final String topicsGroupListUrl = "http://api.example/ott/topics/group_list";
    public static final String configUrl = "http://api.example/ott/config";
    public static final String configListUrl = "http://api.example/ott/config/configList";
    public static final String topicsMsjxListUrl = "http://api.example/ott/topics/msjxList";
    public static final String topicsUrl = "http://api.example/ott/topics";
    /**
     * URL paths are case-sensitive, so the capitals in GroupMenu and the v2 segment must be kept
     * exactly.
     */
    public static final String topicsGroupMenuV2Url = "http://api.example/ott/topics/v2/GroupMenu";
    public static final String topicsZtGroupUrl = "http://api.example/ott/topics/ztgroup";
    public static final String topicsMenuUrl = "http://api.example/ott/topics/menu";

    public static final String examPageUrl = "http://api.example/ott/exam/page";

    //user
    public static final String userVideoTlabcUrl = "http://api.example/ott/user/video/tlabc";

    /**
     * actUrl and actBaseUrl differ only by the trailing slash. actBaseUrl + "5" gives .../act/5,
     * while actUrl + "5" would give .../act5, so choose the field that matches how the caller
     * appends.
     */
    public static final String actUrl = "http://api.example/ott/act";
    public static final String actBaseUrl = "http://api.example/ott/act/";
    public static final String videoUrl = "http://api.example/ott/video";
    public static final String logsUrl = "http://api.example/ott/logs";
    public static final String examUrl = "http://api.example/ott/exam";
    public static final String experienceUrl = "http://api.example/ott/experience";
    public static final String treeUrl = "http://api.example/ott/tree";
    public static final String dbadUrl = "http://api.example/ott/dbad";
    public static final String tPathUrl = "http://api.example/ott/t";
    public static final String commUrl = "http://api.example/ott/comm";
    public static final String statUrl = "http://api.example/ott/stat";

    /**
     * Held as text rather than a number, so all four digits keep their width. A value of "0" does
     * not equal it. Compare with equals, not ==, because strings produced by parsing are separate
     * objects.
     */
    public static final String zeroCode = "0000";

    /**
     * An int compile-time constant, so it can serve directly as a switch case label. Its value is
     * copied into callers at compile time.
     */
    public static final int moduleTypeTwo = 2;
    /**
     * Written lower case with no separator, unlike the snake_case keys, so lookups must use this
     * exact form.
     */
    public static final String videoIdParam = "videoid";
    /**
     * The key is the literal exactly as spelled. Code that reads or writes the same entry must use
     * this string, so renaming the field is harmless but changing the value is not.
     */
    public static final String appBackgroundKey = "app_backgroud";
    /**
     * Ends with a slash, so callers append only a file name: skinBaseUrl + "a.png" yields
     * .../skin/a.png.
     */
    public static final String skinBaseUrl = "https://cdn.example/upload/pics/ott_app_v2/skin/";
    public static final String xxTfzxMrImage = "https://cdn.example/upload/pics/ott_app_v2/menu/xx_tfzx_mr.png";
    public static final String xxTfzxDqImage = "https://cdn.example/upload/pics/ott_app_v2/menu/xx_tfzx_dq.png";
    public static final String xxTfzxXzImage = "https://cdn.example/upload/pics/ott_app_v2/menu/xx_tfzx_xz.png";
    /**
     * All seven left-menu images share the menu folder and a left_ file prefix, yet each is
     * spelled out as its own field rather than built from that prefix.
     */
    public static final String leftDcImage = "https://cdn.example/upload/pics/ott_app_v2/menu/left_dc.png";
    public static final String leftFwImage = "https://cdn.example/upload/pics/ott_app_v2/menu/left_fw.png";
    public static final String leftFxImage = "https://cdn.example/upload/pics/ott_app_v2/menu/left_fx.png";
    public static final String leftGdImage = "https://cdn.example/upload/pics/ott_app_v2/menu/left_gd.png";
    public static final String leftKtImage = "https://cdn.example/upload/pics/ott_app_v2/menu/left_kt.png";
    public static final String leftZxImage = "https://cdn.example/upload/pics/ott_app_v2/menu/left_zx.png";
    public static final String leftBgImage = "https://cdn.example/upload/pics/ott_app_v2/menu/left_bg.png";
    /**
     * Six numbered images in one series. They are not held in an array, so code that needs them in
     * order has to list the six fields itself.
     */
    public static final String answerCoachOneImage = "https://cdn.example/upload/pics/ott_app_v2/xiaohui/vip_answer_questions_coach_one.png";
    public static final String answerCoachTwoImage = "https://cdn.example/upload/pics/ott_app_v2/xiaohui/vip_answer_questions_coach_two.png";
    public static final String answerCoachThreeImage = "https://cdn.example/upload/pics/ott_app_v2/xiaohui/vip_answer_questions_coach_three.png";
    public static final String answerCoachFourImage = "https://cdn.example/upload/pics/ott_app_v2/xiaohui/vip_answer_questions_coach_four.png";
    public static final String answerCoachFiveImage = "https://cdn.example/upload/pics/ott_app_v2/xiaohui/vip_answer_questions_coach_five.png";
    public static final String answerCoachSixImage = "https://cdn.example/upload/pics/ott_app_v2/xiaohui/vip_answer_questions_coach_six.png";

    public static final String msjxJsonKey = "ott_msjx_json";
    /**
     * videoType and testType are lower-case labels compared as exact strings.
     */
    public static final String videoType = "video";
    public static final String testType = "test";
    public static final String englishTestBgImage = "https://cdn.example/upload/pics/ott_app_v2/tbdc/bg/english_test_bg.jpg";
    public static final String tbdcHomeBgMusicUrl = "https://cdn.example/upload/pics/ott_app_v2/tbdc/url/tbdc_home_bg_music.mp3";

    /**
     * Holds the same value as ztIdKey, so either field reaches the same entry; they are two names
     * for one string.
     */
    public static final String ztIdParam = "ztid";
    /**
     * A display label written as Chinese text, not a lookup key. The source must be compiled with
     * the encoding it is saved in, or the label will come out garbled.
     */
    public static final String myLabel = "我的";
    /**
     * Uses the same spelling of the key text as appBackgroundKey, and the value must stay exactly
     * as written for lookups to match.
     */
    public static final String changeBackgroundKey = "change_backgroud";

    /**
     * module_2X4 contains a capital X while the other layout keys are plain numbers, so matches
     * must keep that capital.
     */
    public static final String module2x4Key = "module_2X4";
    public static final String module4Key = "module_4";
    public static final String module8Key = "module_8";
    public static final String module9Key = "module_9";
    public static final String mfzwLv2BgImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/mfzw_lv2_bg.png";

    public static final String categoryKindKey = "categorykind";

    public static final String zhxktGroupIdKey = "zhxkt_group_id";
    public static final String qyLogoNoQrImage = "https://cdn.example/upload/pics/ott_app_v2/qykt/qy_logo_no_qr.png";
    //退出activity底图
    public static final String finishNewPageBannerBgNoQrImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/finish_new_page_banner_bg_no_qr.png";
    /**
     * Each NoQr image has a partner field of the same name without NoQr, for example
     * mfzwLv2BgImage. Nothing in the code links the two, so an asset move has to be applied to
     * both by hand.
     */
    public static final String mfzwLv2BgNoQrImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/mfzw_lv2_bg_no_qr.png";
    public static final String mfzwLv1BgNoQrImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/mfzw_lv1_bg_no_qr.png";
    public static final String tbdcBgNoQrImage = "https://cdn.example/upload/pics/ott_app_v2/tbdc/url/bg_no_qr.jpg";
    public static final String yxXj01BgNoQrImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/yx_xj_01_bg_no_qr.png";

    /**
     * testIdKey, answersArrayKey and marksScoreKey are plain string keys; whatever type of value
     * is stored under them is chosen by the caller.
     */
    public static final String testIdKey = "testid";
    public static final String answersArrayKey = "answers_array";
    public static final String marksScoreKey = "marks_score";

    /**
     * Declared as boxed Integer, not int. These fields are not compile-time constants, so they
     * cannot be switch labels. Both values lie outside the small-integer cache, so use equals or
     * unbox rather than comparing two boxed values with ==.
     */
    public static final Integer defaultPageLimit = 1000;
    public static final Integer largePageLimit = 10001;

    /**
     * These ids are lower case with v2 or v3 prefixes, unlike the upper-case menu ids, and are
     * matched exactly.
     */
    public static final String v3MenuXxtbTjwKxjId = "v3_menu_xxtb_tjw_kxj";
    public static final String v2MenuXxtbMsjxId = "v2_menu_xxtb_msjx";
    public static final String v2MenuXxtbMsjxMoreId = "v2_menu_xxtb_msjx_more";

    /**
     * Upper-case id that starts with a digit, in the same style as mfzwHomeHeadMenuId.
     */
    public static final String gsc01HomeMenuId = "3JD_GSC_G01_HOME_MENU";
    public static final String gscMainBgTvImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/bg/main_bg_tv.png";
    /**
     * Buttons 4, 5 and 6 each have three state images, with d, c and f suffixes. Buttons 1, 2 and
     * 3 have only the f image here. Code that picks an image by button number and state cannot
     * assume all nine combinations exist.
     */
    public static final String gscBtn4DImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/btn/tv/4_d.png";
    public static final String gscBtn4CImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/btn/tv/4_c.png";
    public static final String gscBtn4FImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/btn/tv/4_f.png";
    public static final String gscBtn5DImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/btn/tv/5_d.png";
    public static final String gscBtn5CImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/btn/tv/5_c.png";
    public static final String gscBtn5FImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/btn/tv/5_f.png";
    public static final String gscBtn6DImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/btn/tv/6_d.png";
    public static final String gscBtn6CImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/btn/tv/6_c.png";
    public static final String gscBtn6FImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/btn/tv/6_f.png";
    public static final String gscBtn1FImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/btn/tv/1_f.png";
    public static final String gscBtn2FImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/btn/tv/2_f.png";
    public static final String gscBtn3FImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/btn/tv/3_f.png";

    /**
     * Three keys with a gsc_ prefix. One name says pos, one id and one note, but all three are
     * strings; the stored values are set by callers.
     */
    public static final String gscGradeItemPosKey = "gsc_grade_item_pos";
    public static final String gscCourseItemIdKey = "gsc_course_item_id";
    public static final String gscGradeItemNoteKey = "gsc_grade_item_note";

    /**
     * listIdKey, ztVideoKey, gradeNameKey and groupTypeKey are snake_case keys matched as exact
     * strings.
     */
    public static final String listIdKey = "list_id";
    public static final String ztVideoKey = "zt_video";
    public static final String gradeNameKey = "grade_name";
    public static final String groupTypeKey = "group_type";
    /**
     * Lives under a haoke/gsc folder, while the other gsc assets sit under gsc, so it cannot share
     * their prefix.
     */
    public static final String gscAppIntroductionImage = "https://cdn.example/upload/pics/ott_app_v2/haoke/gsc/app_introduction_picture.png";
    public static final String gscOriginalBgTvImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/bg/original_bg_tv.png";
    public static final String gscOriginalAppreciationImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/img/original_appreciation_and_reading_img.png";
    public static final String gscOriginalRecitationImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/img/original_recitation_challenge_img.png";
    public static final String gscOriginalTranslationImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/img/original_translation_reading_img.png";
    public static final String gscOriginalVoiceReadingImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/img/original_voice_reading_img.png";
    /**
     * The pause and play images form a pair whose file names differ only in the word pause or
     * play.
     */
    public static final String gscOriginalPauseBtnImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/img/original_pause_btn.png";
    public static final String gscOriginalPlayBtnImage = "https://cdn.example/upload/pics/ott_app_v2/gsc/img/original_play_btn.png";
    /**
     * The three gsc_original_ keys are plain strings; the is_ in two of them does not make the
     * stored value a boolean.
     */
    public static final String gscOriginalStartTypeKey = "gsc_original_start_type";
    public static final String gscOriginalIsAppreciationKey = "gsc_original_is_appreciation";
    public static final String gscOriginalIsChallengeKey = "gsc_original_is_challenge";
    public static final String configKindKey = "config_kind";
    public static final String ztIdKey = "ztid";
    /**
     * ztGroupKey and msjxGroupKey follow the ztIdKey style: lower case with no separator.
     */
    public static final String ztGroupKey = "ztgroup";
    public static final String msjxGroupKey = "msjxgroup";

    /**
     * 渠道商跳转频道落地页相关参数
     */
    public static final String channelAdvertToVideoKey = "is_channel_advert_page_to_video";
    /**
     * The channel advert keys share the is_channel_advert_page_to_ prefix and differ only in their
     * last segment, so a typo in the suffix silently points at a different entry.
     */
    public static final String channelAdvertToHomeBackKey = "is_channel_advert_page_to_home_back";
    public static final String channelAdvertToContentBackKey = "is_channel_advert_page_to_content_back";
    //跳转此id的内容
    public static final String channelAdvertToEntityIdKey = "is_channel_advert_page_to_entityid";
    //所需要获取的免费视频条数
    public static final String channelAdvertToFreeVideoNumberKey = "is_channel_advert_page_to_free_video_number";
    //免费视频的位置列表
    public static final String freeVideoPositionListKey = "free_video_position_list";
    //eventType
    public static final String eventTypeKey = "event_type";

    /**
     * The seven event codes, A through G, are consecutive eight-digit strings; read as numbers,
     * each is one more than the one before. They are still strings, so compare them with equals.
     */
    public static final String eventCodeA = "11001100";

    public static final String eventCodeB = "11001101";

    public static final String eventCodeC = "11001102";

    public static final String eventCodeD = "11001103";

    public static final String eventCodeE = "11001104";

    public static final String eventCodeF = "11001105";

    public static final String eventCodeG = "11001106";

    /**
     * The three start_activity_ keys differ only in their last word, zt_id, menu_id or zt_string.
     */
    public static final String startActivityZtIdKey = "start_activity_zt_id";

    public static final String startActivityMenuIdKey = "start_activity_menu_id";

    public static final String startActivityZtStringKey = "start_activity_zt_string";

    /**
     * Uses backgroup as written in the value; readers of the same entry must use this exact
     * string, and homeToCourseBackgroupKey follows the same spelling.
     */
    public static final String startZtSendBackgroupKey = "start_zt_send_backgroup";

    /**
     * A string, not a number, so it matches only text: "1".equals(x) is true when x is the string
     * 1, but false when x is Integer 1.
     */
    public static final String valueOne = "1";

    public static final String homeToCourseBackgroupKey = "home_to_course_backgroup";

    /**
     * The two course_next_ keys differ only in their last segment, zt_id or course_page.
     */
    public static final String courseNextZtIdKey = "course_next_zt_id";

    public static final String courseNextCoursePageKey = "course_next_course_page";

    /**
     * Same head-menu name as zhhktHeadMenuId but with V3_OTT_ in place of V2_OTT_, so the two are
     * distinct ids and not interchangeable.
     */
    public static final String zhhktHeadMenuV3Id = "V3_OTT_ZHHKT_HEAD_MENU";
    /**
     * A default and focus pair; the focus file adds an _f suffix.
     */
    public static final String rabbitReturnImage = "https://cdn.example/upload/pics/ott_app_v2/zhkt_txb/nav/rabbit_return.png";
    public static final String rabbitReturnFocusImage = "https://cdn.example/upload/pics/ott_app_v2/zhkt_txb/nav/rabbit_return_f.png";
    /**
     * A default and focus pair whose file names differ only in their last word.
     */
    public static final String newVersionImageDefaultImage = "https://cdn.example/upload/pics/ott_app_v2/bbzhkt/go_to_the_new_version_image_default.png";
    public static final String newVersionImageFocusImage = "https://cdn.example/upload/pics/ott_app_v2/bbzhkt/go_to_the_new_version_image_focus.png";
    public static final String txbBannerImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/txb_banner_image.png";
    public static final String tbktLogoKfImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/v2_xxtb/tbkt_logo_kf.png";
    public static final String zhktLogoKfImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/zhhkt/zhkt_logo_kf.png";

    //退出页面图片
    public static final String quitBgImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/quit_bg.png";
    /**
     * The quit-page backgrounds share the ad/quit folder with the finish-page images below.
     */
    public static final String quitNoRecommendBgImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/quit_no_recommend_bg.png";
    public static final String finishNewPageBgImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/finish_new_page_bg.jpg";
    public static final String finishNewPageBannerBgImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/finish_new_page_banner_bg.png";
    /**
     * Three buttons, each with a focus image and an unfocus image, make six fields. Code that
     * swaps images on focus needs both members of a pair.
     */
    public static final String finishNewPageEducationCenterFocusBtnImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/finish_new_page_education_center_focus_btn.png";
    public static final String finishNewPageEducationCenterUnfocusBtnImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/finish_new_page_education_center_unfocus_btn.png";
    public static final String finishNewPageExitFocusBtnImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/finish_new_page_exit_focus_btn.png";
    public static final String finishNewPageExitUnfocusBtnImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/finish_new_page_exit_unfocus_btn.png";
    public static final String finishNewPageLookFocusBtnImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/finish_new_page_look_focus_btn.png";
    public static final String finishNewPageLookUnfocusBtnImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/finish_new_page_look_unfocus_btn.png";
    public static final String finishNewPageZxingImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/finish_new_page_zxing.png";
    /**
     * Two QR images in the ad/quit folder whose names differ only in kf or gzh.
     */
    public static final String quitFinishKfQrImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/finish_activity_kf_qr.png";
    public static final String quitFinishGzhQrImage = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/finish_activity_gzh_qr.png";
    public static final String chinaMerchantsLetvImage = "https://cdn.example/upload/pics/ott_app_v2/xiaohui/china_merchants_image_letv.png";
    /**
     * Both hdkt backgrounds are jpg files under ott_hdkt/bg.
     */
    public static final String hdktTbdcBgImage = "https://cdn.example/upload/pics/ott_app_v2/ott_hdkt/bg/tbdc_bg.jpg";
    public static final String hdktPydBgImage = "https://cdn.example/upload/pics/ott_app_v2/ott_hdkt/bg/pyd_bg.jpg";
    public static final String pydGzhQrImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/pyd_gzh_qr.png";
    public static final String pydKfPhoneImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/pyd_kf_phone.png";
    public static final String freeXhxbQrLetvImage = "https://cdn.example/upload/pics/ott_app_v2/ad/free/xhxb_qr_letv.png";
    public static final String freeXhxbJmLetvImage = "https://cdn.example/upload/pics/ott_app_v2/ad/free/xhxb_jm_letv.png";
    public static final String yxXjLogoBgImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/yx_xj_logo_bg.jpg";
    public static final String xxtbHomeLogoLetvImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/v2_xxtb/xxtb_home_logo_letv.png";
    public static final String xxtbktTjV2Image = "https://cdn.example/upload/pics/ott_app_v2/ad/quit/v3_xxtbkt_tj_v2.png";
    public static final String xxtbEducationCenterDefaultImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/btn/v2_xxtb/btn_education_center_default.png";
    public static final String xxtbEducationCenterFocusImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/btn/v2_xxtb/btn_education_center_focus.png";
    public static final String xxtbHomeLogoHdktImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/v2_xxtb/xxtb_home_logo_hdkt.png";

    /**
     * A default and focus pair for one button, kept in the same folder as the education-centre
     * button images.
     */
    public static final String changeCodeDefaultLetvImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/btn/v2_xxtb/btn_change_code_default_letv.png";
    public static final String changeCodeFocusLetvImage = "https://cdn.example/upload/pics/ott_app_v2/menu_bg/btn/v2_xxtb/btn_change_code_focus_letv.png";

    /**
     * A jpg background under a tuxiaobei folder.
     */
    public static final String courseDetailsPageBgImage = "https://cdn.example/upload/pics/ott_app_v2/tuxiaobei/course_details_page_bg.jpg";
    /**
     * Despite the is prefix, these four fields are string keys, not booleans; the type of value
     * stored under each one is decided by the caller.
     */
    public static final String isGscCourseContentKey = "is_gsc_course_content";
    public static final String isGscFreeVideoUrlKey = "is_gsc_free_video_url";
    public static final String isGscAppreciationKey = "is_gsc_appreciation";
    public static final String isGscCoursePosKey = "is_gsc_course_pos";
}
