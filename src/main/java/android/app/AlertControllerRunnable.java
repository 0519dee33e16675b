/*
 * Posts a deferred scroll-indicator refresh for an alert dialog by holding a controller and two
 * views until run is called.
 */
package android.app;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class AlertControllerRunnable implements Runnable {
    public final AlertController controller;
    public final View topPanel;
    public final View nestedContent;

    public AlertControllerRunnable(AlertController alertController, View view, View view2) {
        this.controller = alertController;
        this.topPanel = view;
        this.nestedContent = view2;
    }

    @Override
    public void run() {
        // Hands the controller's A field and both captured views to the static
        // manageScrollIndicators.
        AlertController.manageScrollIndicators(this.controller.A, this.topPanel, this.nestedContent);
    }
}
