/*
 * Base type that both emits to observers and receives events itself.
 */
package subject;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class Subject extends Observable implements Observer {
}
