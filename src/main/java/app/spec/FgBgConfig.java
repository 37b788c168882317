package app.spec;

/** A background picture plus a picture drawn under the code's modules (data.json "center"). */
public class FgBgConfig extends ImageLayout {
    public String centerImagePath;
}
