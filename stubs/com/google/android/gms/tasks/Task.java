// Stand-in for the Play services Task: the pending result of an asynchronous call.
package com.google.android.gms.tasks;

import java.util.concurrent.CompletableFuture;

/**
 * Has no listeners or getResult, unlike Play services; the result is read only through
 * Tasks.await.
 */
public final class Task<T> {
    final CompletableFuture<T> result;

    public Task(CompletableFuture<T> result) {
        this.result = result;
    }
}
