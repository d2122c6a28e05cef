/*
 * Is told either the result of a finished computation or the failure that ended it.
 */
package concurrent;

public interface FutureCallbackListener {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
