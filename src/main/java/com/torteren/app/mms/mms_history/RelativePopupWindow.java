package com.torteren.app.mms.mms_history;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow placed relative to an anchor view: above or below it, aligned to its left or right
 * edge, moved by x/y and, if asked, kept inside the screen.
 */
public class RelativePopupWindow extends PopupWindow {

    public static class VerticalPosition {
        public static final int ABOVE = 1;
        public static final int BELOW = 2;
    }

    public static class HorizontalPosition {
        public static final int ALIGN_LEFT = 1;
        public static final int ALIGN_RIGHT = 2;
    }

    public RelativePopupWindow() {
        super();
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View contentView = getContentView();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = getWidth() > 0 ? getWidth() : contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int xOffset = horizPos == HorizontalPosition.ALIGN_RIGHT ? anchor.getWidth() - width : 0;
        int yOffset = vertPos == VerticalPosition.ABOVE ? -anchor.getHeight() - height : 0;
        showAsDropDown(anchor, xOffset + x, yOffset + y);
    }
}
