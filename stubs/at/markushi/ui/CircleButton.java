// Local stand-in for at.markushi's CircleButton, written for this project: an ImageView drawn on
// a filled circle whose colour setColor sets (black until then).
package at.markushi.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleButton extends ImageView {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleButton(Context context) {
        super(context);
        circlePaint.setColor(Color.BLACK);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ignores XML colour attributes, unlike the library, which reads cb_color.
        circlePaint.setColor(Color.BLACK);
    }

    public void setColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle fills the smaller side of the view, centred, behind the image.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        super.onDraw(canvas);
    }
}
