/*
 * Subclass whose constructor passes a typed null to pick the superclass overload.
 */
package payment.intent.support;

public class PlaceholderContent extends com.airbnb.lottie.animation.content.b {

  public PlaceholderContent() {
    super((com.amazon.payments.hosted.mobile.a) null);
  }
}
