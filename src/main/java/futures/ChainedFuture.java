/*
 * Keeps a mutable reference to a result completer, which is null until assigned.
 */
package futures;

import concurrent.ResultCompleter;

public class ChainedFuture {
    public ResultCompleter completer;
}
