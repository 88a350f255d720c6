/*
 * Wraps remote operations of one HTTP service as static methods that each return the raw response
 * text as a String. Most methods copy their arguments into a new HashMap of named fields and pass
 * that map, a fixed URL and the charset name "UTF-8" to HttpClientUtils.post; findMessage and
 * findOttAd pass null instead of a map. Any exception from building or sending the request is
 * caught and printed, and the method then returns null, so every caller must check for null. The
 * class keeps no fields, so calls share no state and need no set order. Methods tied to a
 * logged-in user take a session id from the caller and put it in the map under the key "Cookie";
 * afterOrderPaid uses the key "sessionId" instead.
 */
package com.priritro.sdk.manager;

import com.priritro.sdk.utils.HttpClientUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static methods and no fields, so it is used without an instance. Each call builds its
 * own map, so nothing one call puts can leak into another.
 */
public class SanSDKManager {

    /**
     * Sends category, grade and subject filters with a single page number. String.valueOf on the
     * Integer page resolves to the Object overload, so 3 is sent as "3" and a null page is sent as
     * the text "null" rather than being left out.
     */
    public static String findConfig(String categorykind,String gradeid,String subjectid,Integer pagenum){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("categorykind",categorykind);
        params.put("gradeid", gradeid);
        params.put("subjectid", subjectid);
        // Integer arguments must be turned into strings here because the map holds only String
        // values.
        params.put("pagenum", String.valueOf(pagenum));
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/common!findConfig.do","UTF-8",params);
        }catch (Exception e){
            // The printed stack trace is the only sign of failure; result keeps its starting null,
            // and that is what the caller gets.
            e.printStackTrace();
        }
        // Returns null both when post throws and when post itself gives back null, so the two
        // cases cannot be told apart from the value alone.
        return result;
    }

    /**
     * Same filters as findConfig, but paged by number and size under the keys pageNO and pageSize.
     * For example, pageNO 2 and pageSize 20 are sent as "2" and "20". A null for either is sent as
     * "null".
     */
    public static String findConfigPaging(String categorykind,String gradeid,String subjectid,Integer pageNO,Integer pageSize){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("categorykind",categorykind);
        params.put("gradeid", gradeid);
        params.put("subjectid", subjectid);
        params.put("pageNO",String.valueOf(pageNO));
        params.put("pageSize",String.valueOf(pageSize));
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/common!findConfigPaging.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts a grade id and a free-form type string. findCoverage has a similar purpose but sends
     * only the grade id, to an action with the same name under the product path.
     */
    public static String findGradeAndSubject(String gradeid,String type){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("gradeid",gradeid);
        params.put("type", type);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/common!findGradeAndSubject.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Takes no arguments and passes null in place of a parameter map, so this class adds no fields
     * to the request.
     */
    public static String findMessage(){
        String result=null;
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/frontpage/front-page!findMessage.do","UTF-8",null);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Looks a record up by ztid, sent under the same key name. A null ztid is still put, because
     * HashMap accepts null values.
     */
    public static String findBaseinfo(String ztid){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("ztid",ztid);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/course/course!findBaseinfo.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the ztid and a page number. The page is converted as in findConfig, so null becomes
     * the text "null".
     */
    public static String findZtCourseKind(String ztid,Integer pageNO){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("ztid",ztid);
        params.put("pageNO",String.valueOf(pageNO));
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/course/course!findZtCourseKind.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Narrows the request from findZtCourseKind by also sending a kindid. All three keys are
     * always put, whether or not the values are null.
     */
    public static String findZtCourse(String ztid,String kindid,Integer pageNO){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("ztid",ztid);
        params.put("kindid",kindid);
        params.put("pageNO",String.valueOf(pageNO));
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/course/course!findZtCourse.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends only the video id and returns whatever detail text the server answers with.
     */
    public static String findVideoDetail(String videoid){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("videoid",videoid);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/course/course!videoDetail.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The userid parameter goes out under the key userId, with a capital I. The map key, not the
     * Java parameter name, is what the server sees, so renaming the key changes the request.
     */
    public static String checkIsPlay(String videoid,String userid){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("videoid", videoid);
        params.put("userId", userid);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/course/course!isPlayVideo.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Sends the video id and the caller's session id under "Cookie", plus an optional apkCode.
     */
    public static String playVideo(String videoid,String JSESSIONID,String apkCode){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("videoid",videoid);
        params.put("Cookie",JSESSIONID);
        // apkCode is added only when it is non-null. A null leaves the key out of the request
        // entirely, while videoid and the session id are always put, even when null.
        if(apkCode != null){
            params.put("apkCode",apkCode);
        }
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/course/course!playVideo.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends only the video id. No session id is included, so the answer cannot depend on who is
     * asking.
     */
    public static String checkExercise(String videoid){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("videoid",videoid);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/course/course!hasExercise.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds exactly the same map as playVideo, with the same optional apkCode rule, and differs
     * only in the target action. This class does not tie the two requests to each other, so a
     * caller that wants both must make both calls.
     */
    public static String saveVideoLog(String videoid,String JSESSIONID,String apkCode){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("videoid",videoid);
        params.put("Cookie",JSESSIONID);
        // As in playVideo, a null apkCode leaves the key out rather than sending it empty.
        if(apkCode != null){
            params.put("apkCode",apkCode);
        }
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/course/course!saveViewRecord.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The ztid argument is sent under the generic key id, not under ztid as in findBaseinfo. Keep
     * this key when changing the method.
     */
    public static String findZhZtinfo(String ztid){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("id",ztid);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/zhzt/zhzt!findZhZtinfo.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Sends a grade id with no session, so the answer is the same for every user.
     */
    public static String findProduct(String gradeid){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("gradeid",gradeid);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/product/product!findProduct.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Despite its name, this posts only the grade id to the product path's findGradeAndSubject
     * action.
     */
    public static String findCoverage(String gradeid){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("gradeid",gradeid);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/product/product!findGradeAndSubject.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends nothing but the session id under "Cookie"; the server must work out the user from that
     * value.
     */
    public static String findUserInfo(String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!queryUserInfo.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends only the session id, in the same way as findUserInfo, to a different action.
     */
    public static String findUserBuyProduct(String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!findUserBuyProduct.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the entity to buy together with the session id. Both are put even if null.
     */
    public static String buyProduct(String entityid,String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("entityid",entityid);
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!buyProduct.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike the other session-bound methods, this takes the session id as sessionId and sends it
     * under that key rather than under "Cookie". It also sends the order id and trade number as
     * given.
     */
    public static String afterOrderPaid(String orderid,String tradeNumber,String sessionId){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("orderid",orderid);
        params.put("tradeNumber",tradeNumber);
        params.put("sessionId",sessionId);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!afterOrderPaid.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends only the session id. The sibling findNetOttConsumelog adds an appKey and uses a
     * separate action.
     */
    public static String findConsumelog(String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!queryConsumelog.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends only the session id. findNewOttViewRecord is the variant that adds an appKey.
     */
    public static String findViewRecord(String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!queryViewRecord.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends only the session id. findNewOttUserMessage is the variant that adds an appKey.
     */
    public static String findUserMessage(String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!findUserMessage.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts the user id directly, with no session, together with a grade id, to the common
     * findWapUrl action. The response text is returned unparsed.
     */
    public static String payForWap(String userId,String gradeid){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("userId",userId);
        params.put("gradeid",gradeid);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/common!findWapUrl.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Sends the session id and the id of the message whose state is to change.
     */
    public static String changeMessageState(String JSESSIONID,String messageId){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("Cookie",JSESSIONID);
        params.put("messageId",messageId);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!changeMessageState.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * ""+systemMessageCount turns the Integer into text: 5 becomes "5", and null becomes "null"
     * rather than being left out.
     */
    public static String findSystemMessage(Integer systemMessageCount){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("systemMessageCount",""+systemMessageCount);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/common!findSystemMessage.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the activity id under the key id. isValidActivity below builds the same map for a
     * different action.
     */
    public static String findActivityById(String id){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("id",id);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/activity/activity!findActivityById.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds the same single-field map as findActivityById. Any validity answer is whatever the
     * server returns as text; this method does not interpret it.
     */
    public static String isValidActivity(String id){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("id",id);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/activity/activity!isValidActivity.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the app id under id to the findAppDetailById action.
     */
    public static String findAppById(String id){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("id",id);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/market/market!findAppDetailById.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * kind and count are turned into text by concatenation, so kind 1 and count 6 are sent as "1"
     * and "6", and a null for either is sent as "null".
     */
    public static String findRelatedApp(String id,Integer kind,Integer count){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("id",id);
        params.put("kind", ""+kind);
        params.put("count",""+count);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/market/market!findRelatedApp.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends only the app id under the key id, like findAppById, to a different action.
     */
    public static String findAppWapUrl(String id){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("id",id);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/market/market!findAppWapUrl.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 产品下单
     */
    public static String orderByProduct(String entityid,String gradeid,String videoid,String coin,String JSESSIONID){
        // Sends entity, grade, video, a coin value as text, and the session id.
        // orderByProductByActivity posts to the same action but sends activityId where this sends
        // coin.
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("entityid",entityid);
        params.put("gradeid", gradeid);
        params.put("videoid", videoid);
        params.put("coin", coin);
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!orderByProduct.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Like findMessage, this passes null in place of a parameter map.
     */
    public static String findOttAd(){
        String result=null;
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/activity/activity!findOttAd.do","UTF-8",null);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike most methods here, the map is built inside the try block. The effect for callers is
     * the same: any failure gives null.
     */
    public static String findZtElement(String code,String kind,String elementId,String edition){
        String result=null;
        try{
            Map<String,String> params= new HashMap<String, String>();
            params.put("code",code);
            params.put("kind",kind);
            params.put("elementId",elementId);
            // edition is put only when it is non-null, so a null leaves the key out. code, kind
            // and elementId are always put.
            if(edition!=null){
                params.put("edition",edition);
            }
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/bigzt/bigzt!findZtElement.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends only the element id. The map is again built inside the try, as in findZtElement.
     */
    public static String findElementVideoById(String elementId){
        String result=null;
        try{
            Map<String,String> params= new HashMap<String, String>();
            params.put("elementId",elementId);
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/bigzt/bigzt!findElementVideoById.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 支付宝二维码支付
     */
    public static String alipayQRPay(String entityid,String type,String activityId,String JSESSIONID){
        // This overload and the five-argument one post to the same send action. This one never
        // puts a coin key, so the server sees coin only from the other overload.
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("entityid",entityid);
        params.put("type", type);
        params.put("activityId", activityId);
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!send.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 支付宝二维码支付带金币支付
     * @param coin  这里是金币价格
     */
    public static String alipayQRPay(String entityid, String type, String activityId, String coin, String JSESSIONID){
        // Identical to the four-argument overload except that coin is also put, even when it is
        // null.
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("entityid",entityid);
        params.put("type", type);
        params.put("activityId", activityId);
        params.put("coin",coin);
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!send.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Builds the same five fields as orderByProduct, under the same keys, but posts to its own
     * action.
     */
    public static String xiaoMiOrderByProduct(String entityid, String gradeid, String videoid, String coin, String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("entityid",entityid);
        params.put("gradeid", gradeid);
        params.put("videoid", videoid);
        params.put("coin", coin);
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!xiaoMiOrderByProduct.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Sends the session id and a grade id. Both keys are always present.
     */
    public static String findBuyTimeLimit(String JSESSIONID, String gradeid){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("Cookie",JSESSIONID);
        params.put("gradeid",gradeid);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!findBuyTimeLimit.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Pairs the session id with an appKey. The three methods that follow send the same two fields,
     * each to its own action.
     */
    public static String findUserNewOTTBuyProduct(String JSESSIONID, String appKey){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("Cookie",JSESSIONID);
        params.put("appKey",appKey);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!findNewOttUserBuyProduct.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Same two fields as findUserNewOTTBuyProduct, sent to the consume-log action.
     */
    public static String findNetOttConsumelog(String JSESSIONID, String appKey){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("Cookie",JSESSIONID);
        params.put("appKey",appKey);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!queryNewOttConsumelog.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same two fields as findUserNewOTTBuyProduct, sent to the view-record action.
     */
    public static String findNewOttViewRecord(String JSESSIONID, String appKey){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("Cookie",JSESSIONID);
        params.put("appKey",appKey);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!queryNewOttViewRecord.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same two fields as findUserNewOTTBuyProduct, sent to the user-message action.
     */
    public static String findNewOttUserMessage(String JSESSIONID, String appKey){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("Cookie",JSESSIONID);
        params.put("appKey",appKey);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!findNewOttUserMessage.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Sends only the grade id, like findProduct, to a separate action.
     */
    public static String findProductNewOtt(String gradeid){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("gradeid",gradeid);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/product/product!findProductNewOtt.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the grade id with the session id under "Cookie".
     */
    public static String findNewOttUserbuy(String gradeid,String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("gradeid",gradeid);
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!findNewOttUserbuy.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the trade number, order id and session id. The method name and the target action name
     * differ, so trace requests by the action, not by the method name.
     */
    public static String saveDangBeitrade(String tradeNo,String orderid,String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("tradeNo",tradeNo);
        params.put("orderid", orderid);
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!saveDalsaRiaTrade.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the five orderByProduct fields plus activityId. The order of the put calls has no
     * effect on the request, because HashMap does not keep insertion order.
     */
    public static String dalsaRiaOrderByProduct(String entityid, String gradeid, String videoid, String activityId,  String coin, String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("entityid",entityid);
        params.put("gradeid", gradeid);
        params.put("videoid", videoid);
        params.put("coin", coin);
        params.put("Cookie",JSESSIONID);
        params.put("activityId",activityId);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!dalsaRiaOrderByProduct.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends only the order id, with no session, so any caller holding an order id gets the same
     * answer.
     */
    public static String checkOrderState(String orderid){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("orderid",orderid);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!checkOrderState.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Declared final; for a static method, that only stops a subclass from hiding it. The request
     * carries the app code, app type and session id.
     */
    public final static String findActivity(String appCode, String appType, String JSESSIONID){
        String result = null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("appCode", appCode);
        params.put("appType", appType);
        params.put("Cookie", JSESSIONID);
        try{
            result = HttpClientUtils.post("http://203.0.113.10/3jidi_ott/activity/activity!findActivity.do",
                                          "UTF-8", params);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the activity id under id with no session, unlike findGift, which adds the session id.
     */
    public final static String findGiftByActivityId(String id){
        String result = null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("id", id);
        try{
            result = HttpClientUtils.post("http://203.0.113.10/3jidi_ott/activity/activity!findGiftByActivityId.do",
                                          "UTF-8", params);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * The Integer type is sent under the key orderType through String.valueOf, so 2 becomes "2"
     * and null becomes "null". All seven keys are always put.
     */
    public static String addOrder(String entityid, String gradeid, String videoid, Integer type, String activityId,
                                  String coin, String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("entityid",entityid);
        params.put("gradeid", gradeid);
        params.put("videoid", videoid);
        params.put("orderType", String.valueOf(type));
        params.put("activityId", activityId);
        params.put("coin", coin);
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!addOrder.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The activityId argument is sent under the key id, so keep that key when changing the method.
     */
    public static String findGift(String activityId,String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("id",activityId);
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/activity/activity!findGift.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends activityId under id together with an app type and the session id.
     */
    public static String findRecord(String activityId,String appType,String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("id",activityId);
        params.put("appType",appType);
        params.put("Cookie",JSESSIONID);
        try{
             result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/activity/activity!findRecord.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts to the same action as orderByProduct, but sends activityId instead of coin. The server
     * receives one key or the other depending on which method was called.
     */
    public static String orderByProductByActivity(String entityid,String gradeid,String videoid,String activityId,String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("entityid",entityid);
        params.put("gradeid", gradeid);
        params.put("videoid", videoid);
        params.put("activityId", activityId);
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!orderByProduct.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }


    /**
     * The Integer type goes out as buyType via String.valueOf, so null becomes "null". The order
     * id and coin are put as given.
     */
    public static String paytime(String orderid,Integer type,String coin){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("orderid",orderid);
        params.put("buyType", String.valueOf(type));
        params.put("coin", coin);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!paytime.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends only the record id, with no session.
     */
    public static String updateIsUsed(String recordId){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("recordId",recordId);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/activity/activity!updateIsUsed.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the trade number with the session id to the AlipayCallBack action and returns the raw
     * answer.
     */
    public static String alipayIsOrder(String tradeNo,String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("tradeNo",tradeNo);
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!AlipayCallBack.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The credits argument is sent under the key coin, not credits. The session id goes under
     * "Cookie".
     */
    public static String updateCredits(String credits, String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("coin",credits);
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/user/user!updateCredits.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends only the app code, with no session.
     */
    public static String findAllActivityGiftByAppCode(String appCode){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("appCode",appCode);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/activity/activity!findAllActivityGiftByAppCode.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Sends a price as text with an entity id; no number parsing or checking is done here.
     */
    public static String findProductId(String price, String entityId){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("price",price);
        params.put("entityId",entityId);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/product/product!findProductId.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }



    /**
     * Sends activityId under id, plus the gift id, gift count as text, and session id. All four
     * keys are always put.
     */
    public static String saveRecord(String activityId, String giftId, String giftNum, String JSESSIONID){
        String result=null;
        Map<String,String> params= new HashMap<String, String>();
        params.put("id",activityId);
        params.put("giftId",giftId);
        params.put("giftNum",giftNum);
        params.put("Cookie",JSESSIONID);
        try{
            result=HttpClientUtils.post("http://203.0.113.10/3jidi_ott/activity/activity!saveRecord.do","UTF-8",params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

}
