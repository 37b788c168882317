/*
 * Abstract BaseClient subclass with no members of its own; its constructor passes the client int,
 * context, looper, callbacks and failure listener on unchanged.
 */
package app.ads.nav;

import android.content.Context;
import android.os.Looper;

import gms.service.BaseClient;
import gms.service.ClientCallbacks;
import gms.service.ClientFailureListener;

public abstract class ServiceClient extends BaseClient {

	public ServiceClient(int client, Context context, Looper looper, ClientCallbacks callbacks,
					 ClientFailureListener connectionFailed) {
		super(client, context, looper, callbacks, connectionFailed);
	}
}
