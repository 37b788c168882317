// Stand-in for the play-services-appset storage failure.
package appset.store;

public class AppSetIdException extends Exception {
    public AppSetIdException(String message) { super(message); }
}
