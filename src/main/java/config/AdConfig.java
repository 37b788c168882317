package config;

import app.render.ColorConfig;

/**
 * What CodeRenderer draws: display is the spec (app.spec.*), colors its colours, outputPath the
 * payload text of the code. (Not the A/B settings holder ad.config.AdConfig.)
 */
public class AdConfig {
    public final int kind;
    public Object display;
    public ColorConfig colors = new ColorConfig();
    public String outputPath;

    public AdConfig(int kind, boolean flag) {
        this.kind = kind;
    }
}
