// Stand-in for Alerter's Alert (com.tapadoo.alerter): the alert that Alerter.show() returns.
package com.tapadoo.alerter;

public class Alert {
    public CharSequence title;
    public CharSequence text;
}
