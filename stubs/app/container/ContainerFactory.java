// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (a container factory).
package app.container;

public interface ContainerFactory {
    Object createContainer();
}
