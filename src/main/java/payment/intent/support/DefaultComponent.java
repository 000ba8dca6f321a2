package payment.intent.support;

/**
 * Default Implementation for Payment Components.
 *
 */
public class DefaultComponent extends BaseComponent {
}
