// Stand-in for gms ApiException (an exception carrying a Status) as app.core.ServiceHelper.failAll builds it.
package errors;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(Status status) {}
}
