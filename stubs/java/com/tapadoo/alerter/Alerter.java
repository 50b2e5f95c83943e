// Stand-in for Alerter (com.tapadoo.alerter): the members the app calls. The alert shows its title
// and text as a Toast; background colour and icon are not drawn.
package com.tapadoo.alerter;

import android.app.Activity;
import android.widget.Toast;

public class Alerter {
    private final Activity activity;
    private final Alert alert = new Alert();

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        alert.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        alert.text = text;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        return this;
    }

    public Alerter setIcon(int iconRes) {
        return this;
    }

    public Alert show() {
        activity.runOnUiThread(() ->
                Toast.makeText(activity, alert.title + "\n" + alert.text, Toast.LENGTH_LONG).show());
        return alert;
    }
}
