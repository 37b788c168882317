/*
 * Holds one shared PayManager, built with argument 0 when the class loads.
 */
package pay.billing;

import com.tech.qr.pay.PayManager;

public abstract class PayManagerHolder {
    public static final PayManager INSTANCE=new PayManager(0);
}
