/*
 * Declares a one-method callback that receives a ResultOption value.
 */
package app.billing;

import app.option.ResultOption;

public interface BillingResultCallback {
    void onResult(ResultOption result);
}
