package com.xmxgame.pay;

import org.json.JSONObject;

/**
 * Stand-in for the ShaFa (xmxgame) TV pay SDK's order description: what is sold, how many, at
 * what price, and the app's own data (its order code) to hand back.
 */
public class PayInfo {
    JSONObject customData;
    String name;
    int quantity;
    double price;
    String extras;

    public void setCustomData(JSONObject customData) {
        this.customData = customData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
