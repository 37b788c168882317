package app.spec;

import util.DisplayUtil;

/** The plain look: a black-on-white code with nothing around it. */
public class ImageSource extends DisplayUtil {
}
