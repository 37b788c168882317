/*
 * Defines the single app_set_id feature and a one-element array holding it.
 */
package appset;

import features.ApiFeature;

public abstract class AppSetIdKeys {
    public static final ApiFeature appSetIdKey = new ApiFeature("app_set_id");

    public static final ApiFeature[] appSetIdKeys = {appSetIdKey};
}
