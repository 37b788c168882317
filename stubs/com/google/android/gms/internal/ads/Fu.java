// Stand-in for Retrofit's HttpException as AdsHolder's unused callback role names it.
package com.google.android.gms.internal.ads;

public final class Fu extends RuntimeException {
    public Fu(retrofit2.Response<?> response) {
        super("HTTP " + response.code());
    }
}
