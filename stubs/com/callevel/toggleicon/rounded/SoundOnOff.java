// Stand-in for the rounded sound on/off toggle icon of com.callevel.toggleicon (not served here).
// Checked means sound off and shows the speaker crossed out; unchecked shows it with sound waves.
package com.callevel.toggleicon.rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SoundOnOff extends View {
    private static final int SIZE_DP = 24;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path speaker = new Path();
    private final RectF wave = new RectF();
    private boolean checked;

    public SoundOnOff(Context context) {
        this(context, null);
    }

    public SoundOnOff(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(
                resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float s = Math.min(width, height);
        float x = getPaddingLeft() + (width - s) / 2;
        float y = getPaddingTop() + (height - s) / 2;

        speaker.reset();
        speaker.moveTo(x + 0.12f * s, y + 0.38f * s);
        speaker.lineTo(x + 0.30f * s, y + 0.38f * s);
        speaker.lineTo(x + 0.52f * s, y + 0.18f * s);
        speaker.lineTo(x + 0.52f * s, y + 0.82f * s);
        speaker.lineTo(x + 0.30f * s, y + 0.62f * s);
        speaker.lineTo(x + 0.12f * s, y + 0.62f * s);
        speaker.close();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.06f * s);
        canvas.drawPath(speaker, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.08f * s);
        if (checked) {
            canvas.drawLine(x + 0.66f * s, y + 0.38f * s, x + 0.90f * s, y + 0.62f * s, paint);
            canvas.drawLine(x + 0.66f * s, y + 0.62f * s, x + 0.90f * s, y + 0.38f * s, paint);
        } else {
            for (float radius : new float[]{0.16f, 0.30f}) {
                wave.set(x + (0.52f - radius) * s, y + (0.5f - radius) * s, x + (0.52f + radius) * s, y + (0.5f + radius) * s);
                canvas.drawArc(wave, -45, 90, false, paint);
            }
        }
    }
}
