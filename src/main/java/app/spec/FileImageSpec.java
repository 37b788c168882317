package app.spec;

/** A picture file (the user's own, cropped) as the background of the code. */
public class FileImageSpec extends ImageLayout {
}
