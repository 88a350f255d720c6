package com.dalsaria.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the DalsaRia market's pay SDK screen (started for a result with the market's
 * product id "PID" and the app's order in "extra"). The real screen lets the buyer pay in the
 * market; no market is on this host, so it closes at once and reports not paid: RESULT_OK with
 * "back" = 2 (1 would be paid).
 */
public class DalsaRiaPayActivity extends Activity {
    private static final int BACK_NOT_PAID = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("back", BACK_NOT_PAID);
        setResult(RESULT_OK, result);
        finish();
    }
}
