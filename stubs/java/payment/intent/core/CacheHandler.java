// Part of the PhonePe Intent SDK under the renamed packages the shipped build gave it (third-party code, no registry serves it).
// Stand-in for its component contract: made and set up by ObjectFactory.
package payment.intent.core;

public interface CacheHandler {
    void init(ObjectFactory objectFactory, ObjectFactory.ObjectFactoryMap objectFactoryMap);

    boolean isCachingAllowed();
}
