package co.talrolor;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog for choosing a colour; Settings declares one and opens none.
 */
public class ColorPickerDialog extends Dialog {
    public ColorPickerDialog(Context context) {
        super(context);
    }
}
