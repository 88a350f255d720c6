/*
 * Drives the user center of the app under Robolectric against the in-memory backend. It first adds
 * one consumption log entry and one view record to the first account. It then opens the user
 * center from home and checks each panel in turn: the device id and purchases, the recharge log,
 * the messages with their read flags, and the play history, which must start the player with the
 * record's video id. Last, BACK must return to the same user center and MENU to home.
 */
package com.priritro.tvzt.common.xxyw002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonParser;
import com.priritro.tvzt.common.xxyw002.activity.HomeActivity;
import com.priritro.tvzt.common.xxyw002.activity.PlayerActivity;
import com.priritro.tvzt.common.xxyw002.activity.UserCenterActivity;
import com.priritro.tvzt.common.xxyw002.utils.ToolUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @Test
    public void userCenterShowsListsPlaysHistoryAndKeepsMessagesRead() throws Exception {
        Host host = new Host();
        try {
            Activity home = host.home();
            // Takes whichever account the map yields first, so the test assumes opening home
            // authorized exactly one device; the backend copies these lists on each request, so
            // entries added now still show once the center loads.
            Backend.Account account = host.backend.accounts.values().iterator().next();
            account.consumeLog.add(JsonParser.parseString("{coin:'30',createdtime:'2026-12-01 10:00:00',"
                    + "entityname:'小学语文同步课程',entityid:'p-xxyw002',gradeid:'xxyw002',openflg:0}").getAsJsonObject());
            account.viewRecords.add(JsonParser.parseString("{createdtime:'2026-12-02 20:00:00',videoExt:{videoId:'v195-1',"
                    + "videoName:'拼音 a o e',isrecommend:'1',grade:{id:'xxyw002',name:'小学语文'},subject:{id:'yw',name:'语文'}},"
                    + "subject:{id:'yw',name:'语文'}}").getAsJsonObject());

            host.click(home.findViewById(4660));
            Activity center = host.top();
            assertTrue(center instanceof UserCenterActivity);
            // The id appears inside a longer text, so the joined list is searched rather than a
            // single entry.
            String uuid = ToolUtils.getUUID(center);
            assertTrue(texts(center).toString().contains(uuid));
            assertTrue(texts(center).contains("小学语文同步课程"));

            host.click(center.findViewById(R.id.usercenter_rechargeRecord_btn));
            assertTrue(texts(center).containsAll(List.of("小学语文同步课程", "30", "2026-12-01 10:00:00")));

            host.click(center.findViewById(R.id.usercenter_userMessage_btn));
            // Each message shows as a read flag followed by its title, in the seed's order; all
            // three start unread.
            assertEquals(List.of("未读", "欢迎使用小学语文", "未读", "免费试看", "未读", "客服热线"), texts(center).subList(0, 6));
            // The first press on the first message must mark it read and show its body.
            host.press("DPAD_CENTER");
            assertTrue(texts(center).containsAll(List.of("已读", "同步课程按年级编排，选好课题后即可观看视频。")));
            host.press("DPAD_CENTER");
            assertEquals(List.of("已读", "欢迎使用小学语文", "未读", "免费试看"), texts(center).subList(0, 4));
            // Reloading the panel fetches the list again, so the first message stays read only if
            // the flag was stored in the account's read set on the backend.
            host.click(center.findViewById(R.id.usercenter_userMessage_btn));
            assertEquals(List.of("已读", "欢迎使用小学语文", "未读", "免费试看"), texts(center).subList(0, 4));

            host.click(center.findViewById(R.id.usercenter_playRecord_btn));
            assertTrue(texts(center).containsAll(List.of("拼音 a o e", "语文", "2026-12-02 20:00:00")));
            host.press("DPAD_CENTER");
            assertTrue(host.top() instanceof PlayerActivity);
            // The player must get the id of the seeded view record, not of a topic video.
            assertEquals("v195-1", host.top().getIntent().getStringExtra("videoId"));
            host.press("BACK");

            // The same user center instance must be back on top after the player is left.
            assertEquals(center, host.top());
            host.press("MENU");
            assertTrue(host.top() instanceof HomeActivity);
        } finally {
            // Runs even when an assertion fails, so the host is always stopped.
            host.stop();
        }
    }

    /** Texts of the shown panel (the four buttons left out). */
    private static List<String> texts(Activity center) {
        List<String> texts = Host.texts(center.getWindow().getDecorView());
        // Assumes the four buttons come first in view order; with fewer than four texts this
        // throws.
        return texts.subList(4, texts.size());
    }
}
