// Stand-in for the support library's DrawerLayout: a child with layout_gravity start/end is a drawer,
// hidden until opened and then shown over the dimmed content; back or a tap outside closes it.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private View mOpenDrawer;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Gravity.LEFT or Gravity.RIGHT for a drawer's side, 0 for the content.
    private int sideOf(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }

    private int sideOf(View child) {
        return sideOf(((LayoutParams) child.getLayoutParams()).gravity);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (sideOf(child) != 0) {
            child.setVisibility(GONE);
        }
    }

    public void openDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (sideOf(child) != 0 && sideOf(child) == sideOf(gravity)) {
                mOpenDrawer = child;
                child.setVisibility(VISIBLE);
                child.bringToFront();
                // Focus lets the back key reach onKeyUp below.
                setFocusableInTouchMode(true);
                requestFocus();
                return;
            }
        }
    }

    public boolean isDrawerOpen(int gravity) {
        return mOpenDrawer != null && sideOf(mOpenDrawer) == sideOf(gravity);
    }

    private void closeDrawer() {
        mOpenDrawer.setVisibility(GONE);
        mOpenDrawer = null;
        setFocusable(false);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == mOpenDrawer) {
            canvas.drawColor(0x99000000);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    // While a drawer is open, a touch outside it closes it and reaches nothing below.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View drawer = mOpenDrawer;
        if (drawer != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN && (ev.getX() < drawer.getLeft()
                || ev.getX() >= drawer.getRight() || ev.getY() < drawer.getTop() || ev.getY() >= drawer.getBottom())) {
            closeDrawer();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mOpenDrawer != null) {
            closeDrawer();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
