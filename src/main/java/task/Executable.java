/*
 * Single-method interface for a task whose execute returns an Object.
 */
package task;

public interface Executable {
    Object execute();
}
