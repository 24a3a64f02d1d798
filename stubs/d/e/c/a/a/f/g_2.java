// Stand-in for SpinKit's Sprite (shrunk name d.e.c.a.a.f.g_2): a circle in one colour whose alpha pulses while running.
package d.e.c.a.a.f;

import android.graphics.*;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Unlike SpinKit's Sprite, which leaves drawing to subclasses, this draws the circle itself,
 * scaling its alpha between 0.2 and 1.0 on a one-second cosine.
 */
public abstract class g_2 extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;
    private long startedAt = -1;

    public void e(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        double pulse = 1;
        if (isRunning()) {
            pulse = 0.6 + 0.4 * Math.cos((SystemClock.uptimeMillis() - startedAt) % 1000 * Math.PI / 500);
            invalidateSelf();
        }
        paint.setColor(color);
        paint.setAlpha((int) (paint.getAlpha() * pulse));
        Rect r = getBounds();
        canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), Math.min(r.width(), r.height()) / 2f, paint);
    }

    @Override
    public void start() {
        if (!isRunning()) startedAt = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public void stop() { startedAt = -1; }

    @Override
    public boolean isRunning() { return startedAt >= 0; }

    @Override
    public void setAlpha(int alpha) { color = color & 0xffffff | alpha << 24; }

    @Override
    public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); }

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
