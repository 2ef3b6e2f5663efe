package com.torvalia.gift.widget.doodle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One stroke of a doodle gift: the gift image stamped along the finger's path, one stamp each time
 * the finger has moved at least the picture distance from the last stamp (every move when the
 * distance is 0, as in a replay). Points are in view pixels; {@link #getListPoint()} gives them as
 * fractions of the screen size, the form the server stores and replays.
 */
public class GiftDoodlePath {

    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final List<Point> points = new ArrayList<>();
    private float picDistance;
    private float moveX;
    private float moveY;

    public GiftDoodlePath(Bitmap bitmap, Context context) {
        this.bitmap = bitmap;
    }

    /** Minimum distance in px between two stamps. */
    public void setMPicDistance(float distance) {
        picDistance = distance;
    }

    /** The stamps of this stroke, in drawing order. */
    public List<Point> getPoint() {
        return points;
    }

    /** Stamps the image centred on (x, y); nothing while the image is not loaded. */
    public void pointDraw(Canvas canvas, int x, int y) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, paint);
    }

    /** The finger is at (x, y): a new stamp point when far enough from the last one. */
    public void move(int x, int y) {
        moveX = x;
        moveY = y;
        if (!points.isEmpty()) {
            Point last = points.get(points.size() - 1);
            double distance = Math.hypot(x - last.x, y - last.y);
            if (distance < picDistance) {
                return;
            }
        }
        points.add(new Point(x, y));
    }

    /** Draws the newest stamp. */
    public void draw(Canvas canvas) {
        if (points.isEmpty()) {
            return;
        }
        Point last = points.get(points.size() - 1);
        pointDraw(canvas, last.x, last.y);
    }

    /** Where the finger last moved to; both 0 when it never moved. */
    public float getMove_x() {
        return moveX;
    }

    public float getMove_y() {
        return moveY;
    }

    /** The stamps as {"x", "y"} fractions of the screen width and height; null when empty. */
    public List<Map<String, Float>> getListPoint() {
        if (points.isEmpty()) {
            return null;
        }
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        List<Map<String, Float>> list = new ArrayList<>();
        for (Point point : points) {
            Map<String, Float> map = new HashMap<>();
            map.put("x", (float) point.x / metrics.widthPixels);
            map.put("y", (float) point.y / metrics.heightPixels);
            list.add(map);
        }
        return list;
    }
}
