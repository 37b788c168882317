/*
 * Callbacks for binding an ad's view and reacting to show and hide.
 */
package app.ads.nav;

import android.view.View;

public interface AdViewListener {

	void bindView(View view);

	void onAdShown();

	void onAdHidden();
}
