package app.alert;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

public class ScrollIndicatorListener implements NestedScrollView.b_2 {
    public final View topView;
    public final View bottomView;

    public ScrollIndicatorListener(AlertController alertController, View topView, View bottomView) {
        this.topView = topView;
        this.bottomView = bottomView;
    }

    /**
     * Each scroll change passes the scrolled view and both indicator views to AlertController.c;
     * the four offsets are ignored.
     */
    @Override
    public void a(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        AlertController.c(nestedScrollView, topView, bottomView);
    }
}
