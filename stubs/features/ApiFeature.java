// Stand-in for gms common Feature (an API feature name) as appset.AppSetIdKeys names it.
package features;

public class ApiFeature {
    public ApiFeature(String name) {}
}
