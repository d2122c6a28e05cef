/*
 * A completable future of Object with no behaviour added to CompletableFuture.
 */
package concurrent;

import java.util.concurrent.CompletableFuture;

public class ResultCompleter extends CompletableFuture<Object> {
}
