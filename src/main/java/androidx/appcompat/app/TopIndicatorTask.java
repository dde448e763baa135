package androidx.appcompat.app;

import android.view.View;

public class TopIndicatorTask implements Runnable {
    public final AlertController alertController;
    public final View topView;
    public final View bottomView;

    public TopIndicatorTask(AlertController alertController, View topView, View bottomView) {
        this.alertController = alertController;
        this.topView = topView;
        this.bottomView = bottomView;
    }

    /**
     * Makes the same AlertController.manageScrollIndicators call as on scroll, but later, with the controller's mListView field
     * as the first argument.
     */
    public void run() {
        AlertController.manageScrollIndicators(alertController.mListView, topView, bottomView);
    }
}
