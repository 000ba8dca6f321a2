/*
 * Builds a full-screen success animation entirely in code. The constructor measures the display,
 * adds a CircleView and grows it with a scale animation. It then queues two delayed tasks: after
 * 500 ms ShowCheckTask adds and animates the inner CheckView, and after 1500 ms SetBackgroundTask
 * colours contentView. The tasks and listeners reach back into this layout through its public
 * fields, so checkView stays null until the first task has run.
 */
package com.melriro.core.ui.views.checkmark;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.melriro.core.AppResources;

public class CheckmarkLayout extends RelativeLayout {
    public CheckView checkView;
    public Context context;
    public Runnable callback;
    public View contentView;
    /**
     * Display size in pixels, plus the navigation bar height when the system reports a bar. Both
     * child views and both animation ratios are derived from it.
     */
    public Point screenSize;
    public CircleView circleView;

    public CheckmarkLayout(Context context, Runnable callback, boolean moveLeft) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.contentView = this;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        this.screenSize = new Point();
        display.getSize(this.screenSize);
        Resources resources = this.context.getResources();
        // getIdentifier returns 0 for a missing resource, which the test below treats as no
        // navigation bar.
        int showNavBarConfigId = resources.getIdentifier("config_showNavigationBar",
                "bool", "android");
        boolean hasNavBar = showNavBarConfigId > 0 && resources.getBoolean(showNavBarConfigId);
        if (hasNavBar) {
            // Count the navigation bar as part of the screen height
            int navBarHeightId = resources
                    .getIdentifier("navigation_bar_height", "dimen", "android");
            int navBarHeight = resources.getDimensionPixelSize(navBarHeightId);
            this.screenSize.y += navBarHeight;
        }

        this.circleView = new CircleView(this.context, this.screenSize);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // -1 is the value of RelativeLayout.TRUE, which switches the centring rule on.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        this.addView(this.circleView, params);
        // Example: on a 1080×2340 screen the ratio is (1080+2340)/100 = 34, so the 100 px circle
        // grows to about 3400 px and covers the screen. Integer division drops any remainder.
        int circleAnimationRatio = (this.screenSize.x + this.screenSize.y) / 100;
        // Pivot type 1 is RELATIVE_TO_SELF, so the 0.5 values scale about the centre of the view.
        ScaleAnimation animation = new ScaleAnimation(1, circleAnimationRatio, 1,
                circleAnimationRatio, 1, 0.5f, 1, 0.5f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(1000);
        // Fill-after keeps the enlarged circle in place when the animation finishes, instead of
        // snapping back to its original size.
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        this.circleView.startAnimation(animation);
        // Each new Handler binds to the calling thread's Looper, so the constructor has to run on
        // a looper thread, normally the UI thread. Both delays are counted from construction.
        new Handler().postDelayed(new ShowCheckTask(this), 500);
        new Handler().postDelayed(new SetBackgroundTask(this), 1500);
    }

    public void setMoveLeft(boolean b) {
    }

    /**
     * An inner class, so that ShowCheckTask can create it with view.new CheckView. It draws one
     * open stroked path.
     */
    public class CheckView extends View {
        public final ShapeDrawable circle;

        public CheckView(Context context, Point size) {
            super(context);
            Point center = new Point(size.x / 2, size.y / 2);
            Path path = new Path();
            // The points scale with center.x. Example: for a width of 1080, center.x is 540 and
            // the path runs (54, 432) → (162, 640) → (440, 0).
            path.moveTo((float) (center.x * 0.1), (float) (center.x * 0.8));
            path.lineTo((float) (center.x * 0.3), center.x + 100);
            path.lineTo(center.x - 100, 0);

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.getContext().getResources().getColor(AppResources.GLASSESON_CONFIG_COLOR_PRIMARY));
            paint.setStrokeWidth(60);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);

            // PathShape maps a path space of center.x by center.y onto the drawable's bounds. The
            // 80 px box set below therefore fixes the drawn size, whatever the screen is.
            PathShape pathShape = new PathShape(path, center.x, center.y);
            this.circle = new ShapeDrawable(pathShape);
            // The drawable gets its own copy of the paint settings: a 60 px stroke with round caps
            // and joins.
            this.circle.getPaint().set(paint);
            this.circle.setBounds(center.x - 40, center.y - 40, center.x + 40, center.y + 40);

        }

        @Override
        public void onDraw(Canvas canvas) {
            this.circle.draw(canvas);
        }
    }
}
