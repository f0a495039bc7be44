/*
 * Draws an analog clock on each invalidate: onDraw reads the current time, then paints the dial
 * and the three hands in that order, each turned about the view's centre. A runnable posted on
 * attach invalidates every second and reposts itself until detach removes it. The setters only
 * swap drawables, so callers use refresh to show a change at once.
 */
package app.glitter.diamond.kitty.launcher.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * Analog clock drawn from a dial drawable and hour, minute and second hand drawables. Each hand
 * drawable covers the whole dial and points at 12; it is turned about the centre to the time.
 * Redrawn every second while attached.
 */
public class LauncherThemeAnalogClock extends View {

    public Drawable dial, hourHand, minuteHand, secondHand;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            invalidate();
            postDelayed(this, 1000);
        }
    };

    public LauncherThemeAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDialResource(int resource) {
        dial = getContext().getDrawable(resource);
    }

    public void setHourResource(int resource) {
        hourHand = getContext().getDrawable(resource);
    }

    public void setMinuteResource(int resource) {
        minuteHand = getContext().getDrawable(resource);
    }

    public void setSecondResource(int resource) {
        secondHand = getContext().getDrawable(resource);
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar now = Calendar.getInstance();
        float seconds = now.get(Calendar.SECOND);
        // The fractions make the hands sweep. At 3:30:15, minutes is 30.25 and hours is 3.504, so
        // the minute hand is at 181.5 degrees and the hour hand at about 105. The second hand
        // moves in whole steps of 6 degrees, and HOUR runs 0 to 11, so noon points at 0.
        float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
        float hours = now.get(Calendar.HOUR) + minutes / 60f;
        draw(canvas, dial, 0);
        draw(canvas, hourHand, hours * 30);
        draw(canvas, minuteHand, minutes * 6);
        draw(canvas, secondHand, seconds * 6);
    }

    private void draw(Canvas canvas, Drawable drawable, float degrees) {
        if (drawable == null) {
            return;
        }
        // save and restore keep each rotation to one drawable; without them the angles would add
        // up across the hands.
        canvas.save();
        canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
