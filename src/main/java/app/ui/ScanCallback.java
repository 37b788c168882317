/*
 * Receives a scan's result list, or a cancellation instead.
 */
package app.ui;

import java.util.ArrayList;

public interface ScanCallback {
    void onResult(ArrayList resultArrayList);
    void cancel();
}
