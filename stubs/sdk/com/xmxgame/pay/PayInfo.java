package com.xmxgame.pay;

import org.json.JSONObject;

// SKELETON: to be written for real
public class PayInfo {

    public void setCustomData(JSONObject customData) {
    }

    public void setName(String name) {
    }

    public void setQuantity(int quantity) {
    }

    public void setPrice(double price) {
    }

    public void setExtras(String extras) {
    }
}
