package com.payu.payuui

/**
 * An enum representing the payment modes supported by PayU.
 *
 * Each mode has a unique [tag] string.
 *
 * Fallback value: [UNKNOWN] is returned by [fromTag] if no match is found.
 */
enum class PayUPaymentMode (val tag: String) {
    /**
     * Tags are matched exactly and are case-sensitive.
     */
    GPAY_PAYU("payu-gpay"),
    CREDIT_CARD_PAYU("cdc"),
    INTERNET_BANKING_PAYU("net"),
    LAZY_PAY_PAYU("lzp"),
    PAYU("pyu"),
    UNKNOWN("UNKNOWN")
    ;

    companion object {
        /**
         * Returns the corresponding [PayUPaymentMode] for a given [tag].
         *
         * @param findTag The tag string to match.
         * @return Matching [PayUPaymentMode] or [UNKNOWN] if no match is found.
         */
        fun fromTag(findTag: String) = values().firstOrNull { it.tag == findTag } ?: UNKNOWN
    }
}
