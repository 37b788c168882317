// Stand-in for Firebase Analytics' session subscriber (measurement internals).
package app.ads;

public class Subscriber {
}
