/*
 * Five payment mode constants; ordinal values follow declaration order.
 */
package payment.intent.support;

public enum PaymentMode {
    WEB,
    INTENT,
    OPEN_INTENT,
    OPEN_INTENT_WEB,
    OPEN_INTENT_CUSTOM
}
