package unnamed;

import java.util.concurrent.CompletableFuture;

/** Stand-in for androidx.concurrent's ResolvableFuture: the completer's cancellation signal. */
public final class Callbacks extends CompletableFuture<Object> {
}
