/*
 * A five-star rating view. setStar clamps a value to 0–5 and redraws it, and onDraw paints each
 * star in a base color, then paints the covered fraction of it again, clipped from the left. With
 * this, 3.5 shows three full stars and half of the fourth. Star size is derived from the view's
 * current size, and onTouchEvent uses the same spacing to turn a touch x into a whole-star count,
 * but only while a listener is set and the view is enabled.
 */
package code.clkj.com.mlxytakeout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：setStar 显示（可显示部分星），设置监听后可点击/滑动评分（整星）
 */
public class RatingBar extends View {
    /**
     * COUNT drives the measured width, the drawing loop and the touch clamp alike.
     */
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Rebuilt on each draw inside a size-by-size box at the origin, then translated to each star's
     * slot.
     */
    private final Path star = new Path();
    private final float density;
    private float rating;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setStar(float rating) {
        // Clamping keeps onDraw's fill fractions and the stored rating within 0..5: 7 becomes 5
        // and -1 becomes 0.
        this.rating = Math.max(0, Math.min(COUNT, rating));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: size is 28px and gap is 8px, so the wanted width is 5*28 + 4*8 =
        // 172px plus padding. resolveSize then lets the parent's spec override it.
        int size = (int) (14 * density);
        int gap = (int) (4 * density);
        setMeasuredDimension(resolveSize(COUNT * size + (COUNT - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each gap is 0.3 of a star, so the width must hold 5 + 4*0.3 = 6.2 star widths. The
        // smaller of that fit and the inner height sets the size, and it is never less than 1px.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (COUNT + (COUNT - 1) * 0.3f);
        return Math.max(1, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // One star plus its 0.3 gap, the same spacing starSize assumes.
        float step = size * 1.3f;
        star.reset();
        // Ten points are placed 36 degrees apart, starting at the top (-90 degrees). They
        // alternate between an outer radius of half the size and an inner radius of a fifth, which
        // traces a five-pointed star.
        for (int i = 0; i < 10; i++) {
            double a = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? size / 2 : size / 5;
            float x = (float) (size / 2 + r * Math.cos(a));
            float y = (float) (size / 2 + r * Math.sin(a));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * step, getPaddingTop());
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // The part of star i covered by the rating. A rating of 3.5 gives 1 for i = 0..2, 0.5
            // for i = 3 and 0 for i = 4.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // The clip limits the second paint to the left fill fraction of the box, and
                // restore later removes both the clip and the translate before the next star.
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener, or while disabled, touches go to the base View, so the bar only
        // displays.
        if (mListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Touch x divided by the step and rounded up gives whole stars. With no padding and a
            // step of 36, x = 40 gives ceil(1.11) = 2. The clamp then makes a touch left of the
            // first star count as 1 and one past the last count as 5.
            int count = (int) Math.ceil((event.getX() - getPaddingLeft()) / (starSize() * 1.3f));
            count = Math.max(1, Math.min(COUNT, count));
            // The listener fires only when the whole-star count changes, so dragging within one
            // star does not repeat the callback.
            if (count != rating) {
                setStar(count);
                mListener.onRatingChange(this, count);
            }
        }
        // Returning true after DOWN keeps the MOVE and UP events coming to this view.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(RatingBar ratingBar, float ratingCount);
    }
}
