/*
 * Enumerates the parameter keys attached to analytics events, with getValue returning each key
 * string. Every value matches its constant name except Gender, whose key is lowercase gender, so
 * keys should be read through getValue.
 */
package com.talravio.emeapp.analytics;

public enum EventParams {

    primary_category("primary_category"),
    secondary_category("secondary_category"),
    skuid("skuid"),
    brand("brand"),
    price("price"),
    currency("currency"),
    lens_id("lens_id"),
    coupon("coupon"),
    address("address"),
    payment_mode("payment_mode"),
    total_payable("total_payable"),
    shipping_charges("shipping_charges"),
    tax("tax"),
    net_price("net_price"),
    transaction_id("transaction_id"),
    username("username"),
    nl_user_id("nl_user_id"),
    tag("tag"),
    Gender("gender");
    
    
    private final String value;

    EventParams(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
