/*
 * Starts initialization with the given bridge callback.
 */
package emoji;

public interface Releasable {
    void initialize(support.BridgeCallback callback);
}
