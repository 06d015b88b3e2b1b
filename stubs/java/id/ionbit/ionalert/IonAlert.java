// Stand-in for IonAlert (not served here): a plain AlertDialog with a title, a message, a confirm
// button that calls the confirm listener, and a cancel button.
package id.ionbit.ionalert;

import android.app.AlertDialog;
import android.content.Context;

public class IonAlert extends AlertDialog {
    public static final int WARNING_TYPE = 3;

    private String confirmText = "OK";
    private ClickListener confirmListener;

    public interface ClickListener {
        void onClick(IonAlert alert);
    }

    public IonAlert(Context context, int type) {
        super(context);
    }

    public IonAlert setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public IonAlert setContentText(String text) {
        setMessage(text);
        return this;
    }

    public IonAlert setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public IonAlert setConfirmClickListener(ClickListener listener) {
        confirmListener = listener;
        return this;
    }

    @Override
    public void show() {
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> {
            if (confirmListener != null) {
                confirmListener.onClick(this);
            }
        });
        setButton(BUTTON_NEGATIVE, "Cancel", (OnClickListener) null);
        super.show();
    }
}
