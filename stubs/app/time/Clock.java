// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (a clock).
package app.time;

public interface Clock {
    long now();
}
