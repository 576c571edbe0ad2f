/*
 * Stand-in for the KProgressHUD library, which no registry here serves: only the members this app
 * calls. The login screen builds one and never shows it, so the settings change nothing here.
 */
package com.kaopiz.kprogresshud;

import android.content.Context;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD();
    }

    /**
     * The setters here ignore their argument; the library's setters apply it.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setWindowColor(int color) {
        return this;
    }

    public KProgressHUD setLabel(String label) {
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        return this;
    }

    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        return this;
    }
}
