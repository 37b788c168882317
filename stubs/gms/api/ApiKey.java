// Stand-in for gms ApiKey.
package gms.api;

public class ApiKey {
}
