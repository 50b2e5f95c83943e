// Stand-in for ChatKit's MessageInput (com.stfalcon.chatkit): an attachment button, a text field and
// a send button. Send hands the text to the InputListener and clears the field when it returns true;
// while the field is empty it sends nothing, as the library's disabled button does.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {
    private final EditText inputEditText;
    private final Button button;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button attachment = new Button(context);
        attachment.setText("+");
        attachment.setOnClickListener(v -> {
            if (attachmentsListener != null) attachmentsListener.onAddAttachments();
        });
        inputEditText = new EditText(context);
        button = new Button(context);
        button.setText(">");
        button.setOnClickListener(v -> {
            if (inputListener != null && inputEditText.length() > 0 && inputListener.onSubmit(inputEditText.getText())) {
                inputEditText.setText("");
            }
        });
        addView(attachment);
        addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(button);
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public Button getButton() {
        return button;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
    }

    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }
}
