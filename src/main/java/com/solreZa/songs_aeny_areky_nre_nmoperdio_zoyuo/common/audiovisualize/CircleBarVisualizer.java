/*
 * Draws a ring of radial bars whose lengths and colours are chosen at random on each frame, and
 * redraws itself about every 300 ms while a flag set by start() is on. onSizeChanged derives the
 * two radii from the view size, and onDraw uses them to put each bar's start on the inner circle
 * and its end at a random distance from the centre. stop() only clears the flag, so a redraw that
 * is already posted still runs once, but it draws nothing and schedules no further redraw.
 */
package com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.common.audiovisualize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import kotlin.random.Random;

import app.range.IntProgression;
import app.range.Ranges;

public final class CircleBarVisualizer extends View {

    private final Paint barPaint;
    /**
     * Angle between neighbouring bars, in degrees; with angleOffset at 0 the bars sit at 0, 4, 8
     * and so on.
     */
    private final int angleStep = 4;
    private final int refreshDelayMs = 300;
    private final Random spectrum = Random.Default;
    private boolean drawing;
    private int angleOffset;
    /**
     * Written only by onSizeChanged, so both radii stay 0 until the view has been given a size.
     */
    private float baseRadius;
    private float maxRadius;

    public CircleBarVisualizer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private static void invalidateView(CircleBarVisualizer visualizer) {
        visualizer.invalidate();
    }

    /**
     * The invalidate causes the first onDraw, and each onDraw that runs with the flag on schedules
     * the next one, so no separate timer is needed.
     */
    public final void start() {
        this.drawing = true;
        invalidate();
    }

    public final void stop() {
        this.drawing = false;
    }

    public CircleBarVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint();
        paint.setColor(context.getColor(android.R.color.holo_green_dark));
        paint.setStrokeWidth(15.0f);
        paint.setStyle(Paint.Style.STROKE);
        barPaint = paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int angle;
        super.onDraw(canvas);
        if (this.drawing) {
            float width = getWidth() / 2.0f;
            float height = getHeight() / 2.0f;
            canvas.drawColor(Color.argb(0, 255, 255, 255));
            // one radial bar every angleStep degrees, from angleOffset up to 360
            IntProgression step = Ranges.step(Ranges.until(this.angleOffset, 360), this.angleStep);
            int first = step.getFirst();
            int last = step.getLast();
            int increment = step.getStep();
            // The progression is walked only when it is non-empty for the sign of its step; the
            // loop stops once angle equals the last value, so the last angle is drawn too.
            if (increment > 0 && first <= last || increment < 0 && last <= first) {
                while (true) {
                    double radius = this.baseRadius;
                    angle = first;
                    double degrees = (double) first;
                    float startX = width + ((float) (Math.cos(Math.toRadians(degrees)) * radius));
                    float startY = height + ((float) (Math.sin(Math.toRadians(degrees)) * radius));
                    // bar length and colour are picked at random on every frame
                    double amplitude = this.maxRadius * spectrum.nextDouble();
                    float endX = width + ((float) (Math.cos(Math.toRadians(degrees)) * amplitude));
                    float endY = height + ((float) (amplitude * Math.sin(Math.toRadians(degrees))));
                    // Red is drawn from 0 to 119, and green and blue from 0 to 255.
                    int rgb = Color.rgb(spectrum.nextInt(120), spectrum.nextInt(256), spectrum.nextInt(256));
                    Paint paint = this.barPaint;
                    paint.setColor(rgb);
                    canvas.drawLine(startX, startY, endX, endY, paint);
                    if (angle == last) {
                        break;
                    }
                    first = angle + increment;
                }
            }
            // A new main-thread Handler posts the next redraw after refreshDelayMs; nothing is
            // posted once drawing is false, which is what ends the cycle.
            new Handler(Looper.getMainLooper()).postDelayed(() -> invalidateView(this), this.refreshDelayMs);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float min = Math.min(w, h) / 2.0f;
        Paint paint = this.barPaint;
        // Subtracting half the stroke keeps the outermost bar ends inside the view. Example: a
        // 1080 by 1920 view gives min 540, maxRadius 540 − 7.5 = 532.5 with the 15 px stroke, and
        // baseRadius 266.25 − 100 = 166.25.
        this.maxRadius = min - (paint.getStrokeWidth() / 2);
        this.baseRadius = (this.maxRadius / 2) - 100;
    }
}
