// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (an animation frame reader).
package app.frames.model;

public class Frame {
}
