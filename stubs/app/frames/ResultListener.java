// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (an animation frame source).
package app.frames;

import app.frames.model.Frame;

public interface ResultListener {
    boolean supports(float f);

    Frame createReader();

    boolean isLarge(float f);

    float scale();

    boolean isEmpty();

    float getMinScale();
}
