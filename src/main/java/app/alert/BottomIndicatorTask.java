package app.alert;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class BottomIndicatorTask implements Runnable {
    public final AlertController alertController;
    public final View topView;
    public final View bottomView;

    public BottomIndicatorTask(AlertController alertController, View topView, View bottomView) {
        this.alertController = alertController;
        this.topView = topView;
        this.bottomView = bottomView;
    }

    /**
     * Makes the same AlertController.c call as on scroll, but later, with the controller's g field
     * as the first argument.
     */
    public void run() {
        AlertController.c(alertController.g, topView, bottomView);
    }
}
