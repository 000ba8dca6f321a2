// Stand-in for the Paytm PG SDK's PaytmOrder: the order parameters.
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {
    private final HashMap<String, String> requestParamMap;

    public PaytmOrder(Map<String, String> params) {
        requestParamMap = new HashMap<>(params);
    }

    public HashMap<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
