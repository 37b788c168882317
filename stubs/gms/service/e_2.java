// Stand-in for the gms base client (BaseGmsClient) whose pending-request list gms.service.PendingRequest leaves.
package gms.service;

import java.util.ArrayList;

public class e_2 {
    public final ArrayList E = new ArrayList();
}
