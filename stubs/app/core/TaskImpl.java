// Stand-in for the play-services-appset client interface that app.core.ServiceHelper (kind 18) implements.
package app.core;

public interface TaskImpl {
}
