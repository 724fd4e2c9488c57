/*
 * Builds a full-screen dialog without a title bar whose only content is one centred TextView
 * holding the app_name string; showSplash and dismissSplash only show and dismiss it.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Covers the screen while the game loads: the app's name on one solid colour.
 */
public class SplashDialog extends Dialog {
    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView name = new TextView(context);
        name.setText(R.string.app_name);
        // The unit is scaled pixels, so the size follows the user's font setting.
        name.setTextSize(32);
        name.setTextColor(Color.WHITE);
        name.setBackgroundColor(Color.rgb(0x1e, 0x5a, 0x9c));
        name.setGravity(Gravity.CENTER);
        setContentView(name);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
