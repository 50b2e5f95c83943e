// Stand-in for OtpTextView (in.aabhasjindal.otptextview): one text field that keeps the typed code.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpTextView extends EditText {
    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public String getOtp() {
        return getText().toString();
    }

    /**
     * Any length is accepted here, while the library fills only its configured boxes.
     */
    public void setOTP(String otp) {
        setText(otp);
    }

    public void requestFocusOTP() {
        requestFocus();
    }
}
