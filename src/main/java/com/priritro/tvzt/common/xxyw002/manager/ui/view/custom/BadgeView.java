/*
 * Marks a target view with a badge. Nothing is attached until the first toggle, which builds the
 * frame and places the badge by the position constant stored at that moment. Later toggles only
 * flip visibility, so setBadgePosition has an effect only when it is called before the first
 * toggle. The constructor hides the badge, so the first toggle shows it.
 */
package com.priritro.tvzt.common.xxyw002.manager.ui.view.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small badge drawn over a target view. The target is wrapped in a frame that takes its place
 * and layout in the parent; toggle() shows or hides the badge there.
 */
public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private final View target;
    private int badgePosition = POSITION_TOP_RIGHT;

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        setVisibility(View.GONE);
    }

    public void setBadgePosition(int badgePosition) {
        this.badgePosition = badgePosition;
    }

    /** Shows the badge if it is hidden, hides it if it is shown. */
    public void toggle() {
        // The badge gets a parent only in attach, so the frame is built once; later toggles reuse
        // it.
        if (getParent() == null) {
            attach();
        }
        setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void attach() {
        FrameLayout frame = new FrameLayout(getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        // With no parent, the frame is still built around the target but is added to no view.
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(frame, index, params);
        }
        // Lets each child of the frame draw outside its own bounds.
        frame.setClipChildren(false);
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity()));
    }

    private int gravity() {
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                return Gravity.LEFT | Gravity.TOP;
            case POSITION_BOTTOM_LEFT:
                return Gravity.LEFT | Gravity.BOTTOM;
            case POSITION_BOTTOM_RIGHT:
                return Gravity.RIGHT | Gravity.BOTTOM;
            case POSITION_CENTER:
                return Gravity.CENTER;
            default:
                // Any value other than 1, 3, 4 or 5 lands in the top-right corner, as does the
                // default 2.
                return Gravity.RIGHT | Gravity.TOP;
        }
    }
}
