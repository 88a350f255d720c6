package com.dalsaria.dangbeipaysdknew;

import android.app.Activity;

// SKELETON: to be written for real
public class DalsaRiaPayActivity extends Activity {
}
