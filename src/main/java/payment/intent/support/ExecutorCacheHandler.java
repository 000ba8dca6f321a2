package payment.intent.support;

import android.net.Uri;

import payment.intent.core.CacheHandler;
import payment.intent.core.ObjectFactory;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorCacheHandler implements CacheHandler {

    public final Executor executor;
    public interface UpiUriConstants {
        Uri upiUri = Uri.parse(String.format("%s://%s", "upi", "pay"));
    }

    public ExecutorCacheHandler() {
        // With 4 processors: 4 core threads, up to 100 queued tasks, then up to 8 threads; further
        // tasks are rejected, and idle extra threads stop after 100 seconds.
        executor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime().availableProcessors() * 2,
                100, TimeUnit.SECONDS, new ArrayBlockingQueue<>(100));
    }

    @Override
    public void init(ObjectFactory objectFactory, ObjectFactory.ObjectFactoryMap objectFactoryMap) {
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }
}
