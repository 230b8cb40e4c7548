/*
 * Keeps the crop box in image fractions and maps it to view pixels through boxInView each time it
 * draws or a touch starts. onDraw and onTouchEvent do nothing until setImageBounds gives non-empty
 * bounds. init sets the paints and the grab distance from the screen density. A touch-down decides
 * which edges are held, or whether the whole box moves. Each later move turns its pixel change
 * into a fraction change and clamps it.
 */
package com.facebook.photos.creativeediting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.primitives.Floats;

import javax.annotation.Nullable;

/**
 * Draws the crop box over the photo and dims the rest of the outer bounds. A person drags an edge
 * or corner of the box to resize it, or its inside to move it, always within the image bounds.
 * The box is kept in fractions of the image (0 to 1), so it outlives a new layout.
 */
public class CropOverlayView extends View {
    /**
     * The smallest width or height an edge drag leaves. For example, 0.1 of a 1000 px wide image
     * is 100 px.
     */
    private static final float MIN_SIZE = 0.1f;
    private final RectF cropBox = new RectF(0f, 0f, 1f, 1f);
    final RectF imageBounds = new RectF();
    private final RectF outerBounds = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint boxPaint = new Paint();
    /**
     * Set by init to 24 dp in pixels, for example 72 px at density 3. Before init it is 0, so no
     * edge can be grabbed.
     */
    private float grabDistance;
    private boolean grabLeft;
    private boolean grabTop;
    private boolean grabRight;
    private boolean grabBottom;
    private boolean moving;
    /**
     * The previous event's position, used to measure each move's change.
     */
    private float lastX;
    private float lastY;

    public CropOverlayView(Context context) {
        super(context);
    }

    public void init() {
        float density = getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x99000000);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * density);
        grabDistance = 24 * density;
    }

    /**
     * The box to start from; null is the whole image.
     */
    public void setCropBox(@Nullable RectF box) {
        // RectF.set copies the values, so later changes to the caller's rect do not reach the box.
        cropBox.set(box == null ? new RectF(0f, 0f, 1f, 1f) : box);
    }

    /**
     * The image's bounds in this view, and the bounds around it that the overlay dims.
     */
    public void setImageBounds(RectF image, RectF outer) {
        imageBounds.set(image);
        outerBounds.set(outer);
    }

    public void refresh() {
        invalidate();
    }

    public RectF getCurrentCropBox() {
        // Returns a copy, so callers cannot change the live box.
        return new RectF(cropBox);
    }

    private RectF boxInView() {
        // For example, with an image left of 100, a width of 800 and a box left of 0.25, the box's
        // left in the view is 100 + 0.25 × 800 = 300.
        return new RectF(imageBounds.left + cropBox.left * imageBounds.width(), imageBounds.top + cropBox.top * imageBounds.height(),
                imageBounds.left + cropBox.right * imageBounds.width(), imageBounds.top + cropBox.bottom * imageBounds.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (imageBounds.isEmpty()) {
            return;
        }
        RectF box = boxInView();
        // The four bands cover everything above and below the box across the full width, then left
        // and right of it between the box's top and bottom, so no area is dimmed twice.
        canvas.drawRect(outerBounds.left, outerBounds.top, outerBounds.right, box.top, dimPaint);
        canvas.drawRect(outerBounds.left, box.bottom, outerBounds.right, outerBounds.bottom, dimPaint);
        canvas.drawRect(outerBounds.left, box.top, box.left, box.bottom, dimPaint);
        canvas.drawRect(box.right, box.top, outerBounds.right, box.bottom, dimPaint);
        canvas.drawRect(box, boxPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go elsewhere while there are no bounds.
        if (imageBounds.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RectF box = boxInView();
            // An edge is grabbable only when the touch also lies within grab distance of that
            // edge's own span.
            boolean alongX = x > box.left - grabDistance && x < box.right + grabDistance;
            boolean alongY = y > box.top - grabDistance && y < box.bottom + grabDistance;
            grabLeft = alongY && Math.abs(x - box.left) < grabDistance;
            // When the box is narrower than twice the grab distance, both edges can be in reach.
            // The left edge wins, and in the same way the top edge wins over the bottom.
            grabRight = alongY && !grabLeft && Math.abs(x - box.right) < grabDistance;
            grabTop = alongX && Math.abs(y - box.top) < grabDistance;
            grabBottom = alongX && !grabTop && Math.abs(y - box.bottom) < grabDistance;
            // The box moves only when no edge is held and the touch is inside it. A touch outside
            // every edge changes nothing on the moves that follow.
            moving = !(grabLeft || grabRight || grabTop || grabBottom) && box.contains(x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // For example, 40 px across an 800 px wide image is a change of 0.05.
            float dx = (x - lastX) / imageBounds.width();
            float dy = (y - lastY) / imageBounds.height();
            if (moving) {
                // The offset is clamped so the box stays within 0 to 1. For example, with a left
                // of 0.02 and dx of -0.05, dx becomes -0.02.
                cropBox.offset(Floats.constrainToRange(dx, -cropBox.left, 1f - cropBox.right),
                        Floats.constrainToRange(dy, -cropBox.top, 1f - cropBox.bottom));
            }
            if (grabLeft) {
                // The left edge stops at 0, and also at MIN_SIZE short of the right edge.
                cropBox.left = Floats.constrainToRange(cropBox.left + dx, 0f, cropBox.right - MIN_SIZE);
            }
            if (grabRight) {
                cropBox.right = Floats.constrainToRange(cropBox.right + dx, cropBox.left + MIN_SIZE, 1f);
            }
            if (grabTop) {
                cropBox.top = Floats.constrainToRange(cropBox.top + dy, 0f, cropBox.bottom - MIN_SIZE);
            }
            if (grabBottom) {
                cropBox.bottom = Floats.constrainToRange(cropBox.bottom + dy, cropBox.top + MIN_SIZE, 1f);
            }
            invalidate();
        }
        // Updated on every event, including the down event, so the first move is measured from the
        // touch-down point.
        lastX = x;
        lastY = y;
        // Returning true keeps the later events of the gesture coming here, even when the touch
        // grabbed nothing.
        return true;
    }
}
