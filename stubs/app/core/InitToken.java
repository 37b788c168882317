// Stand-in for a Firebase measurement internal (start-up token) that app/task/TaskRunnable.kt names.
package app.core;

public final class InitToken {
}
