/*
 * Receives a result completer and returns an object.
 */
package futures;

public interface ActionListener {
    Object setResult(concurrent.ResultCompleter completer);
}
