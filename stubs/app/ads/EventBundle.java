// Stand-in for Firebase Analytics' event parcel (measurement internals).
package app.ads;

public class EventBundle {
}
