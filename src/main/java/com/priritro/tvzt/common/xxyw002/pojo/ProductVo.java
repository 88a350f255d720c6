/*
 * Serializable data holder for one product: id, name, price coin, discount, privilege and expiry
 * deadline. Every field is a String, including price, discount and deadline, so no number or date
 * is checked or parsed here; callers must convert them and cope with null for any field never set.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

import java.io.Serializable;

public class ProductVo implements Serializable {
    /**
     * Fixed version id for Java serialization of this class.
     */
    private static final long serialVersionUID = 1L;
    private String entityid;//产品id
    private String entityname;//产品名称
    private String coin;//产品价格
    private String discount;//折扣
    private String privilege;//特权
    private String deadline; //商品过期的时间
    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getEntityid() {
        return entityid;
    }

    public void setEntityid(String entityid) {
        this.entityid = entityid;
    }

    public String getEntityname() {
        return entityname;
    }

    public void setEntityname(String entityname) {
        this.entityname = entityname;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}
