// Stand-in for gms BaseGmsClient (the base of a Play services client); it connects to nothing here.
package gms.service;

import android.content.Context;
import android.os.Looper;

public abstract class BaseClient {
    public BaseClient(int client, Context context, Looper looper, ClientCallbacks callbacks, ClientFailureListener listener) {}
}
