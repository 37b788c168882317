// Stand-in for Firebase Analytics' component base (measurement internals) that FilterStateBuilder reads components from.
package app.ads;

public class AopAdvice {
    public Object components;
}
