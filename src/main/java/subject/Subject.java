package subject;

import reactive.Observable;
import reactive.Observer;

public abstract class Subject extends Observable implements Observer {
}
