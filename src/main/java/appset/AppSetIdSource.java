package appset;

import tasks.TaskImpl;

/*
 * Source of the app set ID task.
 */
public interface AppSetIdSource {
    /**
     * Implementations return the task whose result is the app set ID.
     */
    public TaskImpl getTask();
}
