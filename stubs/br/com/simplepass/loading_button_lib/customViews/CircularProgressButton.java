// Stand-in for the loading button library (not served by any registry here): a Button that shows
// it is working and takes no taps until its loading ends.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class CircularProgressButton extends Button {

    private CharSequence idleText;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        idleText = getText();
        // The text becomes an ellipsis, where the library morphs the button into a spinner.
        setText("…");
        setEnabled(false);
    }

    /**
     * Ends the loading with the given fill colour and icon, and takes taps again.
     */
    public void doneLoadingAnimation(int fillColor, Bitmap icon) {
        setBackgroundColor(fillColor);
        setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), icon), null, null, null);
        setText(idleText);
        setEnabled(true);
    }
}
