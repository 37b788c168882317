/*
 * Plays an animated GIF through android.graphics.Movie, or shows a still bitmap through the normal
 * ImageView path. setGifSrc decodes a file into the Movie. While a Movie is set, onDraw scales the
 * current frame to the last measured spec size and calls invalidate, so frames keep coming.
 * setImageBitmap and setImagePath drop the Movie so ImageView's own drawing takes over. Each
 * setter records what it showed in the GifSourceState that getRes returns.
 */
package gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class GifImageView extends ImageView {
    public Movie movie;
    /**
     * Uptime in milliseconds when the current loop began; zero means the next onDraw starts a new
     * loop.
     */
    public long movieStart;
    public int movieWidth;
    public int movieheight;
    public final GifSourceState state;
    public int viewHeight;
    public int viewWidth;

    public GifImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.state = new GifSourceState();
    }

    public GifSourceState getRes() {
        return this.state;
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onDraw(Canvas canvas) {
        if (this.movie == null) {
            super.onDraw(canvas);
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (this.movieStart == 0) {
            this.movieStart = uptimeMillis;
        }
        int duration = this.movie.duration();
        // A zero duration is treated as one second, so the modulo below never divides by zero.
        if (duration == 0) {
            duration = 1000;
        }
        // Position inside the loop: a start of 5000, a now of 5400 and a duration of 1000 give
        // time 400.
        this.movie.setTime((int) ((uptimeMillis - this.movieStart) % duration));
        canvas.save();
        // The x and y factors are separate, so the GIF is stretched to the view without keeping
        // its aspect ratio.
        canvas.scale((float) this.viewWidth / this.movieWidth, (float) this.viewHeight / this.movieheight);
        this.movie.draw(canvas, 0.0f, 0.0f);
        canvas.restore();
        // After a whole loop the next draw restarts at time zero. For example, with start 5000 and
        // duration 1000, a draw at 6016 shows time 16 and then resets the start.
        if (uptimeMillis - this.movieStart >= duration) {
            this.movieStart = 0L;
        }
        invalidate();
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setGifSrc(String str) {
        GifSourceState gifSourceState = this.state;
        gifSourceState.sourceType = 2;
        gifSourceState.source = str;
        try {
            // Goes straight to ImageView, because the override would replace the state just
            // recorded with sourceType 1 and a null source.
            super.setImageBitmap(null);
            FileInputStream fileInputStream = new FileInputStream(str);
            try {
                this.movie = Movie.decodeStream(fileInputStream);
            } finally {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
            // A host without Movie decoding (Robolectric) shows the first frame instead.
            if (this.movie == null) {
                super.setImageBitmap(BitmapFactory.decodeFile(str));
                return;
            }
            this.movieWidth = this.movie.width();
            this.movieheight = this.movie.height();
            this.movieStart = 0L;
            invalidate();
        } catch (FileNotFoundException e) {
            // A missing file leaves no Movie and an empty view, since the bitmap was already
            // cleared; the state still names the path.
            this.movie = null;
            e.printStackTrace();
        }
    }

    @Override // android.widget.ImageView
    public void setImageBitmap(Bitmap bitmap) {
        GifSourceState gifSourceState = this.state;
        gifSourceState.sourceType = 1;
        gifSourceState.source = bitmap;
        // With no Movie, onDraw hands drawing back to ImageView.
        if (this.movie != null) {
            this.movie = null;
        }
        super.setImageBitmap(bitmap);
    }

    public void setImagePath(String str) {
        GifSourceState gifSourceState = this.state;
        gifSourceState.sourceType = 1;
        gifSourceState.source = str;
        Bitmap decodeFile = BitmapFactory.decodeFile(str);
        if (this.movie != null) {
            this.movie = null;
        }
        super.setImageBitmap(decodeFile);
    }
}
