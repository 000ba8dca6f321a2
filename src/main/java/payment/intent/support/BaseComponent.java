/*
 * Shared base for payment components: init stores the object factory, the TransactionIdProvider it
 * supplies and the static application context, and getAppId reads an app ID from the manifest
 * metadata.
 */
package payment.intent.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import payment.intent.core.CacheHandler;
import payment.intent.core.ObjectFactory;

import java.util.Objects;

/**
 * Base Implementation for Payment Components.
 *
 */
public class BaseComponent implements CacheHandler {

    public Context context;
    public TransactionIdProvider transactionIdProvider;
    public ObjectFactory paymentMode;

    public Context getContext() {
        // Lazy fallback to the static application context; paymentMode is set only by init, so
        // calling this before init throws NullPointerException.
        if (null == context) {
            Objects.requireNonNull(paymentMode);
            context = ObjectFactory.applicationContext;
        }
        return context;
    }

    @Override
    public void init(ObjectFactory objectFactory, ObjectFactory.ObjectFactoryMap objectFactoryMap) {
        Objects.requireNonNull(objectFactory);
        context = ObjectFactory.applicationContext;
        // The provider is looked up once here and kept in a public field.
        transactionIdProvider = objectFactory.getInstance(TransactionIdProvider.class);
        paymentMode = objectFactory;
    }

    public String getAppId() {
        try {
            ApplicationInfo applicationInfo = this.getContext().getPackageManager()
                    .getApplicationInfo(this.getContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            // Missing metadata, or any failure while looking it up, yields an empty string; a
            // bundle without the key yields null instead.
            if (applicationInfo != null && applicationInfo.metaData != null) {
                String appId = applicationInfo.metaData.getString("com.phonepe.android.sdk.AppId");
                return appId;
            }
        } catch (Exception e) {
            //no need to throw any exception.
            return "";
        }
        return "";
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }
}
