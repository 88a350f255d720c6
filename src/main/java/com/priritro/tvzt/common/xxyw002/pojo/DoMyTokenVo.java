/*
 * Carries the order answer's eight fields as text, amount and duration included, through getters
 * only, so a caller that needs a number parses it itself.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

/**
 * 呆萌支付下单的回答：收银台需要的金额、名称、时长、商户和令牌。
 */
public class DoMyTokenVo {
    private String cashAmt;
    private String productName;
    private String chargingName;
    private String chargingDuration;
    private String partnerId;
    private String token;
    private String packageName;
    private String appendAttr;

    public String getCashAmt() {
        return cashAmt;
    }

    public String getProductName() {
        return productName;
    }

    public String getChargingName() {
        return chargingName;
    }

    public String getChargingDuration() {
        return chargingDuration;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getToken() {
        return token;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppendAttr() {
        return appendAttr;
    }
}
