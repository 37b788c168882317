// Stand-in for Play Billing's BillingFlowParams (R8 name in the app).
package flow;

import java.util.ArrayList;
import java.util.List;

import app.qr.dispatch.ActionHandler;

public class LaunchParams {
    public boolean hasPackageName;
    public ActionHandler updateParams;
    public ArrayList extraParams;
    public List productDetailsParamsList;
}
