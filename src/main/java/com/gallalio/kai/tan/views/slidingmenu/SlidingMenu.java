/*
 * Hosts two children, a menu laid under a full-size content view, and reveals the menu by shifting
 * the content's translationX instead of laying it out again. setMenu and setContent must both be
 * called before the first measure, because onMeasure and onLayout use both children. Every move
 * goes through setOffset, which clamps to 0..menuWidth(): toggle, showContent, the drag in
 * onTouchEvent and the snap on release all call it. onInterceptTouchEvent records the down point
 * and decides whether a drag may start, and onTouchEvent reads that state for the rest of the
 * gesture. drawChild paints the fade and the shadow from the same translation.
 */
package com.gallalio.kai.tan.views.slidingmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单：菜单在下方，内容在上方，内容横向移开时露出菜单
 */
public class SlidingMenu extends ViewGroup {

    /**
     * The only named mode. Any other value puts the menu on the right and mirrors the offset sign,
     * the content edge and the shadow side.
     */
    public static final int LEFT = 0;

    private static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;

    private View menu;
    private View content;

    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private Drawable shadowDrawable;
    private int shadowWidth;
    private boolean fadeEnabled;
    private float fadeDegree;

    private final int touchSlop;
    /**
     * 48 density-independent pixels converted to pixels at construction. This is the band on
     * either side of the content edge where a margin-mode drag may begin.
     */
    private final int touchMargin;
    private float downX;
    private float downY;
    /**
     * Absolute translation at ACTION_DOWN. Drags are measured from it, so a drag that starts on an
     * open menu continues from the open position.
     */
    private float downOffset;
    /**
     * Set only on ACTION_DOWN, then read by both touch methods until the next down.
     */
    private boolean dragAllowed;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        touchMargin = (int) (48 * getResources().getDisplayMetrics().density);
    }

    /**
     * 上方的内容视图
     */
    public void setContent(View view) {
        content = view;
        addView(view);
    }

    /**
     * 下方的菜单视图
     */
    public void setMenu(View view) {
        menu = view;
        // Index 0 puts the menu first in drawing order, so the content draws over it whichever
        // setter runs first.
        addView(view, 0);
    }

    public void setMode(int mode) {
        this.mode = mode;
        requestLayout();
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    /**
     * 菜单打开时内容仍露出的宽度
     */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getResources().getDrawable(resId, null);
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public void toggle() {
        // Any nonzero translation counts as showing, so toggle closes a menu that is only half
        // dragged out.
        setOffset(isMenuShowing() ? 0 : menuWidth());
    }

    public void showContent() {
        setOffset(0);
    }

    private boolean isMenuShowing() {
        return content.getTranslationX() != 0;
    }

    /**
     * 内容靠近菜单一侧的边缘
     */
    private float contentEdge() {
        // In left mode the edge equals the translation, e.g. 300. In the other mode, a width of
        // 1080 with translation -300 gives 780.
        return mode == LEFT ? content.getTranslationX() : getWidth() + content.getTranslationX();
    }

    private int menuWidth() {
        // A width of 1080 and a behindOffset of 180 give 900, the farthest the content can move.
        // The menu is measured to this same width.
        return getWidth() - behindOffset;
    }

    /**
     * 内容移开的距离，0 为关闭，menuWidth() 为打开
     */
    private void setOffset(float offset) {
        // With menuWidth 900, an offset of 1000 becomes 900 and -50 becomes 0, so a drag past
        // either end stops there.
        offset = Math.max(0, Math.min(offset, menuWidth()));
        content.setTranslationX(mode == LEFT ? offset : -offset);
        // Redraw so drawChild recomputes the fade and the shadow for the new translation.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // The content always gets the full size; only the menu is narrowed by behindOffset.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);
        menu.measure(MeasureSpec.makeMeasureSpec(width - behindOffset, MeasureSpec.EXACTLY), exactHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        content.layout(0, 0, r - l, b - t);
        // A right-side menu starts behindOffset in, so its right edge meets the container's right
        // edge.
        int left = mode == LEFT ? 0 : behindOffset;
        menu.layout(left, 0, left + menu.getMeasuredWidth(), b - t);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == content) {
            if (fadeEnabled) {
                // 菜单关闭时按 fadeDegree 变暗，打开时恢复
                float closed = 1 - Math.abs(content.getTranslationX()) / Math.max(1, menuWidth());
                canvas.drawColor(Color.argb((int) (255 * fadeDegree * closed), 0, 0, 0));
            }
            if (shadowDrawable != null) {
                int x = (int) contentEdge();
                // The shadow strip sits just outside the content edge on the menu side. In left
                // mode it spans from x - shadowWidth to x.
                shadowDrawable.setBounds(mode == LEFT ? x - shadowWidth : x, 0, mode == LEFT ? x : x + shadowWidth, getHeight());
                shadowDrawable.draw(canvas);
            }
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downOffset = Math.abs(content.getTranslationX());
            // 0：只能从内容边缘拖动；1：内容上任意位置；2：不能拖动
            dragAllowed = touchModeAbove == TOUCHMODE_FULLSCREEN
                    || touchModeAbove == TOUCHMODE_MARGIN && Math.abs(downX - contentEdge()) < touchMargin;
            // The down is never intercepted, so children still receive taps.
            return false;
        }
        float dx = ev.getX() - downX;
        // Takes over only on a move that passes touchSlop and is more horizontal than vertical.
        return dragAllowed && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragAllowed) {
            return false;
        }
        // The distance is taken from downX, not from the previous event, so the offset is right
        // even if some moves went to a child before interception.
        float dx = mode == LEFT ? ev.getX() - downX : downX - ev.getX();
        setOffset(downOffset + dx);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // 松手时停在离得近的一边
            setOffset(Math.abs(content.getTranslationX()) > menuWidth() / 2 ? menuWidth() : 0);
        }
        return true;
    }
}
