// Stand-in for gms BaseGmsClient (the base of a Play services client); it connects to nothing here.
package gms.service;

import android.content.Context;
import android.os.Looper;

public abstract class BaseClient {
    public final int client;
    public final Context context;
    public BaseClient(int client, Context context, Looper looper, ClientCallbacks callbacks, ClientFailureListener listener) { this.client = client; this.context = context; }
}
