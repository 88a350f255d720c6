/*
 * Settings screen with four tab buttons (help, platform, update, about us); each shows its own
 * panel and hides the other three. Six help buttons replace the text of one shared body view, and
 * one of them builds the price text around vo.getCoin(). The update tab runs a ToolUtils update
 * check that writes into the version button and the update text. For the "XiaoMi" version type
 * read from preferences, the update tab button is hidden, so that check cannot be started.
 */
package com.priritro.tvzt.common.xxyw002.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritro.tvzt.common.xxyw002.R;
import com.priritro.tvzt.common.xxyw002.utils.ToolUtils;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * One click listener serves every button, and onClick dispatches on the view id.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(id = R.id.setting_help_btn)
    private Button mHelpBtn;
    @ViewInject(id = R.id.setting_platform_btn)
    private Button mPlatformBtn;
    @ViewInject(id = R.id.setting_update_btn)
    private Button mUpdateBtn;
    @ViewInject(id = R.id.setting_aboutus_btn)
    private Button mAboutUsBtn;
    @ViewInject(id = R.id.help_productDescription_btn)
    private Button mProductDescriptionBtn;
    @ViewInject(id = R.id.help_chargeDescription_btn)
    private Button mChargeDescriptionBtn;
    @ViewInject(id = R.id.help_buyUnsubscribe_btn)
    private Button mBuyUnsubscribeBtn;
    @ViewInject(id = R.id.help_addValueService_btn)
    private Button mAddValueServiceBtn;
    @ViewInject(id = R.id.help_operateIntroduction_btn)
    private Button mOperateIntroductionBtn;
    @ViewInject(id = R.id.help_hotLine_btn)
    private Button mHotLineBtn;
    @ViewInject(id = R.id.setting_help_llayout)
    private LinearLayout mHelpLlyout;
    @ViewInject(id = R.id.setting_platform_llayout)
    private LinearLayout mPlatformLlyout;
    @ViewInject(id = R.id.setting_update_llayout)
    private LinearLayout mUpdateLlyout;
    @ViewInject(id = R.id.setting_aboutus_llayout)
    private LinearLayout mAboutUsLlyout;
    @ViewInject(id = R.id.update_bodyText_tv)
    private TextView mUpdateTextTv;
    @ViewInject(id = R.id.help_bodyText_tv)
    private TextView mBodyTextTv;
    /**
     * It is registered with this listener, but onClick has no case for its id, so its clicks reach
     * default; it is also handed to ToolUtils.checkUpdate.
     */
    @ViewInject(id = R.id.setting_version_update_btn)
    private Button mVersionUpdateBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        mHelpBtn.setOnClickListener(this);
        mPlatformBtn.setOnClickListener(this);
        mUpdateBtn.setOnClickListener(this);
        mAboutUsBtn.setOnClickListener(this);
        mProductDescriptionBtn.setOnClickListener(this);
        mChargeDescriptionBtn.setOnClickListener(this);
        mBuyUnsubscribeBtn.setOnClickListener(this);
        mAddValueServiceBtn.setOnClickListener(this);
        mOperateIntroductionBtn.setOnClickListener(this);
        mHotLineBtn.setOnClickListener(this);
        mVersionUpdateBtn.setOnClickListener(this);
        // Version type is read once in onCreate; TextUtils.equals is an exact, case-sensitive
        // match, so any other value keeps the update button.
        String type = preferencesManager.getVersionType();
        if (TextUtils.equals("XiaoMi", type)) {
            mUpdateBtn.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The four tab cases keep one rule: exactly one of the four panels is VISIBLE and the
            // rest are GONE, so a new tab must set all four.
            case R.id.setting_help_btn:
                mHelpLlyout.setVisibility(View.VISIBLE);
                mPlatformLlyout.setVisibility(View.GONE);
                mUpdateLlyout.setVisibility(View.GONE);
                mAboutUsLlyout.setVisibility(View.GONE);
                break;
            case R.id.setting_platform_btn:
                mHelpLlyout.setVisibility(View.GONE);
                mPlatformLlyout.setVisibility(View.VISIBLE);
                mUpdateLlyout.setVisibility(View.GONE);
                mAboutUsLlyout.setVisibility(View.GONE);
                break;
            case R.id.setting_update_btn:
                // The check starts before the panel is made visible, and each click on this tab
                // creates a new ToolUtils and runs a new check.
                new ToolUtils().checkUpdate(this, mVersionUpdateBtn, mUpdateTextTv);
                mHelpLlyout.setVisibility(View.GONE);
                mPlatformLlyout.setVisibility(View.GONE);
                mUpdateLlyout.setVisibility(View.VISIBLE);
                mAboutUsLlyout.setVisibility(View.GONE);
                break;
            case R.id.setting_aboutus_btn:
                mHelpLlyout.setVisibility(View.GONE);
                mPlatformLlyout.setVisibility(View.GONE);
                mUpdateLlyout.setVisibility(View.GONE);
                mAboutUsLlyout.setVisibility(View.VISIBLE);
                break;
            // Help item cases only replace mBodyTextTv and leave panel visibility unchanged.
            case R.id.help_productDescription_btn:
                mBodyTextTv.setText(getString(R.string.help_product_description_item_text));
                break;
            case R.id.help_chargeDescription_btn:
                // Price text is the start string, then the coin value, then the end string: a coin
                // of 10 gives start + "10" + last. vo is not assigned in this class.
                String text = getString(R.string.help_price_description_item_text_start) + vo.getCoin() + getString(R.string.help_price_description_item_text_last);
                mBodyTextTv.setText(text);
                break;
            case R.id.help_buyUnsubscribe_btn:
                mBodyTextTv.setText(getString(R.string.help_buy_description_item_text));
                break;
            case R.id.help_addValueService_btn:
                mBodyTextTv.setText(getString(R.string.help_member_description_item_text));
                break;
            case R.id.help_operateIntroduction_btn:
                mBodyTextTv.setText(getString(R.string.help_operation_description_item_text));
                break;
            case R.id.help_hotLine_btn:
                mBodyTextTv.setText(getString(R.string.help_hotline_description_item_text));
                break;
            default:
                break;
        }
    }
}
