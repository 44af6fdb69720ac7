package whatsapp.Status.sms.qutes;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the terms and conditions for sending a status.
 */
public class TermCondition extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termcondition);
    }
}
