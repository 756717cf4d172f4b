// Local stand-in for the bubbles library's BubbleLayout, written for this project: a frame shown
// as an overlay window (see BubblesManager). One that should stick to the wall moves its window
// to the nearer side edge of the screen once laid out.
package com.txusballesteros.bubbles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private boolean shouldStickToWall;

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShouldStickToWall(boolean shouldStickToWall) {
        this.shouldStickToWall = shouldStickToWall;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (!shouldStickToWall || !(layoutParams instanceof WindowManager.LayoutParams)) {
            return;
        }
        // Only a bubble that is its own window has a screen position to move.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) layoutParams;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Snaps on layout; the library's bubble is dragged by touch and animates to the wall when
        // released.
        int x = params.x + getWidth() / 2 < screenWidth / 2 ? 0 : Math.max(0, screenWidth - getWidth());
        if (x != params.x) {
            params.x = x;
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.updateViewLayout(this, params);
        }
    }
}
