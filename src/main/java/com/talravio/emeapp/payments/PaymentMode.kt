/*
 * Pairs each payment mode with a value string and a short tag, and looks a mode up by either one
 * with exact, case-sensitive matching. Any string that matches nothing resolves to UNKNOWN.
 */
package com.talravio.emeapp.payments

enum class PaymentMode(val value: String, val tag: String) {
    GPAY_PAYU("pay-u", "payu_gpay"),
    CREDIT_CARD_PAYU("pay-u", "cdc"),
    INTERNET_BANKING_PAYU("pay-u", "net"),
    LAZY_PAY_PAYU("Lazy-Pay", "lzp"),
    PAYU("pay-u", "pyu"),
    OLA_MONEY("ola-money", "olm"),
    STORE("store", "store"),
    AIRTEL_MONEY("airtel-money", "atm"),
    COD("cod", "cod"),
    PAYTM("payTm", "ptm"),
    PHONEPE("phonepe", "ppe"),
    AMAZON_PAY("AmazonPay", "ape"),
    FREECHARGE("freecharge", "fcr"),
    TEZ("tez", "tez"),
    UNKNOWN("UNKNOWN", "UNKNOWN");

    companion object {
        fun fromTag(findTag: String): PaymentMode {
            return values().firstOrNull { it.tag == findTag } ?: UNKNOWN
        }

        fun fromValue(findValue: String): PaymentMode {
            // Four modes share the value "pay-u" and firstOrNull goes in declaration order, so
            // fromValue("pay-u") always yields GPAY_PAYU. Tags are distinct, so fromTag has no
            // such overlap.
            return values().firstOrNull { it.value== findValue } ?: UNKNOWN
        }
    }
}
