/*
 * Receives a list of scan results and an encoding name when an operation finishes.
 */
package app.ui;

import java.util.ArrayList;

public interface FinishCallback {
    void onFinish(ArrayList scanResults, String encoding);
}
