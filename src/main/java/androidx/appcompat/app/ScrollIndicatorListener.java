package androidx.appcompat.app;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public class ScrollIndicatorListener implements NestedScrollView.OnScrollChangeListener {
    public final View topView;
    public final View bottomView;

    public ScrollIndicatorListener(AlertController alertController, View topView, View bottomView) {
        this.topView = topView;
        this.bottomView = bottomView;
    }

    /**
     * Each scroll change passes the scrolled view and both indicator views to AlertController.manageScrollIndicators;
     * the four offsets are ignored.
     */
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AlertController.manageScrollIndicators(nestedScrollView, topView, bottomView);
    }
}
