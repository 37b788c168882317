// Stand-in for the completion helpers of Retrofit's CompletableFuture call adapter, which only
// AdsHolder's unused callback role names.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public final class aD {
    public static void w(CompletableFuture<Object> future, Object value) {
        future.complete(value);
    }

    public static void v(CompletableFuture<Object> future, Throwable t) {
        future.completeExceptionally(t);
    }

    public static void x(CompletableFuture<Object> future, Throwable t) {
        future.completeExceptionally(t);
    }

    public static void y(CompletableFuture<Object> future, Object response) {
        future.complete(response);
    }

    public static void D(CompletableFuture<Object> future, Throwable t) {
        future.completeExceptionally(t);
    }
}
