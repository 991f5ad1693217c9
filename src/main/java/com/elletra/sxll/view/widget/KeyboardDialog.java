/*
 * Shows a dialog with a password field and cancel and confirm buttons, and brings up the soft
 * keyboard when the dialog is created. Button clicks go to an optional listener. The listener is
 * read at click time, so it may be set before or after the dialog is shown.
 */
package com.elletra.sxll.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elletra.sxll.R;

public class KeyboardDialog extends Dialog {

    private EditText passwordEt;
    private TextView cancel;
    private TextView confirm;

    OnKeyboardDialogClickListener mOnKeyboardDialogClickListener;

    public KeyboardDialog(@NonNull Context context) {
        super(context);
    }

    public KeyboardDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_keyboard);
        passwordEt = findViewById(R.id.password_et);
        cancel = findViewById(R.id.cancel_tv);
        confirm = findViewById(R.id.confirm_tv);

        // Focus moves to the field before the keyboard is toggled, so typing lands in it. The
        // caret is then placed after any existing text.
        passwordEt.requestFocus();
        InputMethodManager inputManger = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManger.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        passwordEt.setSelection(passwordEt.getText().length());


        // Cancel dismisses the dialog first and then tells the listener, if one is set.
        cancel.setOnClickListener(view -> {
            dismiss();
            if (mOnKeyboardDialogClickListener != null) {
                mOnKeyboardDialogClickListener.onCancelClick(view);
            }
        });

        // Confirm leaves the dialog open and hands the listener the field's text, so the listener
        // must dismiss the dialog itself if that is wanted.
        confirm.setOnClickListener(v -> {
            if (mOnKeyboardDialogClickListener != null) {
                mOnKeyboardDialogClickListener.onConfirmClick(v, passwordEt.getText());
            }
        });
    }

    public void setOnKeyboardDialogClickListener(OnKeyboardDialogClickListener onKeyboardDialogClickListener) {
        mOnKeyboardDialogClickListener = onKeyboardDialogClickListener;
    }

    public interface OnKeyboardDialogClickListener {
        void onCancelClick(View view);

        void onConfirmClick(View view, CharSequence password);
    }
}
