package app.spec;

/** A decoration's background picture (data.json "image") with the code placed on it. */
public class BackgroundConfig extends ImageLayout {
}
