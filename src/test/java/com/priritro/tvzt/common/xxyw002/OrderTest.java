/*
 * Tests the purchase flow. From the home page, the purchase-check button opens OrderActivity
 * unless the account already owns the product. On the order page the tests check QR order polling,
 * activity gift pricing, paying with credits and each market's pay path. They change the backend's
 * accounts and orders directly to mark things bought or paid, and read back what the app placed.
 * Host.idle then runs until the page reacts.
 */
package com.priritro.tvzt.common.xxyw002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.tvzt.common.xxyw002.activity.HomeActivity;
import com.priritro.tvzt.common.xxyw002.activity.OrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import backend.Backend;

/** The purchase check on the home page and the order page's ways of paying. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Launches past the notice and presses the purchase check (system button 2). */
    private Activity purchaseCheck() {
        host.home();
        // Right, right and down land on the first system button; the last right moves to the
        // second button, and center presses it.
        for (String key : new String[]{"DPAD_RIGHT", "DPAD_RIGHT", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER"}) {
            host.press(key);
        }
        return host.top();
    }

    private Backend.Account account() {
        // Takes the first account the backend's map yields.
        return host.backend.accounts.values().iterator().next();
    }

    @Test
    public void purchaseCheckOpensOrderPageUntilBought() {
        Activity order = purchaseCheck();
        assertTrue(order instanceof OrderActivity);
        host.press("BACK");
        // Once the product is marked bought on the backend, the next check stays on home and shows
        // the is_buy toast instead of opening the order page.
        account().bought.add("p-xxyw002");
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals(host.app.getString(R.string.is_buy), Host.toast());
    }

    @Test
    public void qrOrderIsPolledUntilPaid() {
        Activity order = purchaseCheck();
        List<String> texts = Host.texts(order.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("小学语文同步课程"));
        assertTrue(texts.toString(), texts.contains("学习范围：小学阶段所有课程"));
        assertTrue(texts.toString(), texts.contains("新用户立减5元"));
        assertTrue(texts.toString(), texts.contains("25.00"));
        assertEquals(View.VISIBLE, order.findViewById(R.id.order_alipay_wv_id).getVisibility());
        // The order page placed an order when it opened; setting paid lets the app's polling see
        // the payment.
        Backend.Order placed = host.backend.orders.values().iterator().next();
        assertEquals("25.00", placed.coin);
        placed.paid = true;
        // Idles up to 20 rounds and stops as soon as the order page is gone, because the payment
        // shows up only when the page polls again.
        for (int i = 0; i < 20 && host.top() == order; i++) {
            host.idle();
        }
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals("订购成功！", Host.toast());
        assertTrue(account().bought.contains("p-xxyw002"));
        // One consume log entry shows the payment was recorded exactly once.
        assertEquals(1, account().consumeLog.size());
    }

    /** A chosen activity's gift prices the order: 八折 multiplies, a credits gift keeps the price. */
    @Test
    public void eachActivityGiftPricesTheOrderByItsRule() {
        Activity order = purchaseCheck();
        ListView activities = order.findViewById(R.id.order_activity_title_lv_id);
        TextView coin = order.findViewById(R.id.order_coin_tv_id);
        // Clicks the second activity row and then the third; the shown price goes from 25.00 to
        // 24.00 under the first gift and to 30.00 under the credits gift.
        activities.performItemClick(activities.getChildAt(1), 1, 1);
        host.idle();
        assertEquals("24.00", coin.getText().toString());
        activities.performItemClick(activities.getChildAt(2), 2, 2);
        host.idle();
        assertEquals("30.00", coin.getText().toString());
        TextView chosen = activities.getChildAt(2).findViewById(R.id.item_order_activity_title_tv_id);
        // The chosen row's title is drawn in white.
        assertEquals(Color.WHITE, chosen.getCurrentTextColor());
    }

    @Test
    public void creditsPayTheOrder() {
        // With 100 credits and a 25.00 order, 75.00 remain; that balance is shown on the page and
        // saved to preferences after paying.
        host.backend.startCredits = new BigDecimal("100");
        Activity order = purchaseCheck();
        View pay = order.findViewById(R.id.order_other_pay_btn_iv_id);
        // With enough credits, the other-pay button takes the first focus.
        assertTrue(pay.isFocused());
        List<String> texts = Host.texts(order.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("75.00 元"));
        host.press("DPAD_CENTER");
        assertTrue(host.top() instanceof HomeActivity);
        assertTrue(account().bought.contains("p-xxyw002"));
        assertEquals(0, new BigDecimal("75").compareTo(account().credits));
        assertEquals("75.00", host.app.getSharedPreferences("xxyw002", 0).getString("credits", null));
    }

    /** With a market stored, the pay button makes that market's order and its pay SDK answers unpaid. */
    @Test
    public void marketsAnswerUnpaid() {
        host.home();
        String[] types = {"doMyBox", "DalsaRia", "YunOS", "ShaFa"};
        String[] orderTypes = {"doMyBox", "DalsaRia", "8", "7"};
        for (int i = 0; i < types.length; i++) {
            // versionType is changed before each press, so the order page reads the new market
            // when it opens.
            host.app.getSharedPreferences("xxyw002", 0).edit().putString("versionType", types[i]).commit();
            Activity home = host.top();
            // 4661 is the second system button, the purchase check reached in purchaseCheck.
            home.findViewById(4661).requestFocus();
            host.press("DPAD_CENTER");
            Activity order = host.top();
            host.press("DPAD_CENTER");
            Backend.Order placed = null;
            // Keeps the last order whose type matches this market's order type.
            for (Backend.Order o : host.backend.orders.values()) {
                placed = orderTypes[i].equals(o.type) ? o : placed;
            }
            assertFalse(placed.paid);
            if (i == 0) {
                // The first market starts an outside app whose token extra carries the order id.
                assertEquals(placed.id, host.others.get(0).getStringExtra("token"));
            } else if (i == 1) {
                assertEquals("订购失败", Host.toast());
            } else if (i == 2) {
                assertEquals(host.app.getString(R.string.buy_fail), Host.toast());
            }
            // Some markets leave the order page open after the failure, so BACK returns home
            // before the next round.
            if (host.top() == order) {
                host.press("BACK");
            }
            assertTrue(host.top() == home);
        }
        // No market path marked the product bought.
        assertTrue(account().bought.isEmpty());
    }
}
