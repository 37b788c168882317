// Stand-in for Firebase Analytics' consent-bound network component (measurement internals).
package app.ads;

public class ConsentHolder extends ConsentManager {
}
