// Stand-in for a gms dispatched event (R8 moved it into package dispatch).
package dispatch;

public class DispatchEvent {
}
