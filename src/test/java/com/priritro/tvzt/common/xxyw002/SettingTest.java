package com.priritro.tvzt.common.xxyw002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priritro.tvzt.common.xxyw002.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Settings, opened with the home page's third system button. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private static final int[] PANELS = {R.id.setting_help_llayout, R.id.setting_platform_llayout,
            R.id.setting_update_llayout, R.id.setting_aboutus_llayout};
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host();
    }

    @After
    public void stop() {
        host.stop();
    }

    private Activity openSettings() {
        host.home();
        host.click(host.top().findViewById(4662));
        assertTrue(host.top() instanceof SettingActivity);
        return host.top();
    }

    private List<Integer> shownPanels(Activity page) {
        List<Integer> shown = new ArrayList<>();
        for (int id : PANELS) {
            if (page.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(id);
            }
        }
        return shown;
    }

    private String clickFor(Activity page, int button, int text) {
        host.click(page.findViewById(button));
        return ((TextView) page.findViewById(text)).getText().toString();
    }

    @Test
    public void panelsHelpTextsAndUpdate() {
        Activity page = openSettings();
        int[] buttons = {R.id.setting_help_btn, R.id.setting_platform_btn, R.id.setting_update_btn, R.id.setting_aboutus_btn};
        for (int i = buttons.length - 1; i >= 0; i--) {
            host.click(page.findViewById(buttons[i]));
            assertEquals(Arrays.asList(PANELS[i]), shownPanels(page));
        }

        int body = R.id.help_bodyText_tv;
        assertEquals(page.getString(R.string.help_product_description_item_text), clickFor(page, R.id.help_productDescription_btn, body));
        assertEquals("资费说明：本产品价格为30学习币，购买后可以观看本产品的全部视频。", clickFor(page, R.id.help_chargeDescription_btn, body));
        assertEquals(page.getString(R.string.help_buy_description_item_text), clickFor(page, R.id.help_buyUnsubscribe_btn, body));
        assertEquals(page.getString(R.string.help_member_description_item_text), clickFor(page, R.id.help_addValueService_btn, body));
        assertEquals(page.getString(R.string.help_operation_description_item_text), clickFor(page, R.id.help_operateIntroduction_btn, body));
        assertEquals(page.getString(R.string.help_hotline_description_item_text), clickFor(page, R.id.help_hotLine_btn, body));

        assertEquals("当前版本：1.0，发现新版本，可以点击下面的按钮更新。", clickFor(page, R.id.setting_update_btn, R.id.update_bodyText_tv));
        View versionUpdate = page.findViewById(R.id.setting_version_update_btn);
        assertEquals(View.VISIBLE, versionUpdate.getVisibility());
        host.click(versionUpdate);
        assertTrue(Host.texts(host.dialog().getWindow().getDecorView()).contains("发现新版本，是否现在下载并安装？"));
    }

    @Test
    public void xiaoMiHidesTheUpdateButton() {
        host.app.getSharedPreferences("xxyw002", Context.MODE_PRIVATE).edit().putString("versionType", "XiaoMi").commit();
        Activity page = openSettings();
        assertEquals(View.GONE, page.findViewById(R.id.setting_update_btn).getVisibility());
    }
}
