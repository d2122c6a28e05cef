package support;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * The loader's callback, which its caller supplies.
 */
public abstract class BridgeCallback {
    public abstract void onLoaded(Object result);

    public abstract void onFailed(Throwable t);

    // A proxy of the interface that calls go through the handler.
    public static Object castTo(Class<?> type, InvocationHandler handler) {
        // The proxy implements only type and uses type's class loader. Every call goes to handler,
        // including toString.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
