/*
 * A plain EditText subclass with no added behaviour; its two-argument constructor is what lets
 * layouts inflate it by class name.
 */
package whatsapp.Status.sms.qutes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The EditText that the forms inflate.
 */
public final class CustomEditTextNormal extends EditText {
    public CustomEditTextNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
