// Stand-in for LoadingOverlay (com.mohamedabulgasem.loadingoverlay): a dialog with a spinner, shown
// and dismissed by the app.
package com.mohamedabulgasem.loadingoverlay;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingOverlay {
    private final Dialog dialog;

    private LoadingOverlay(Context context, LoadingAnimation animation, float dimAmount) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) dialog.getWindow().setDimAmount(dimAmount);
    }

    public static LoadingOverlay with(Context context, LoadingAnimation animation, float dimAmount) {
        return new LoadingOverlay(context, animation, dimAmount);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
