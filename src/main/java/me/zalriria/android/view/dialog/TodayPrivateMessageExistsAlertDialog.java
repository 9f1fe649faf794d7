/*
 * Shows a full-screen, title-less, cancelable alert with an edit button and a cancel row. The
 * constructor inflates the layout, keeps both views and points their clicks at this dialog's
 * onClick. onClick tells them apart by identity. Edit calls the listener and then dismisses; with
 * no listener set, edit does nothing and the dialog stays open. Cancel always dismisses.
 */
package me.zalriria.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.zalriria.android.R;

public class TodayPrivateMessageExistsAlertDialog extends Dialog implements View.OnClickListener {

    public TodayPrivateMessageExistsAlertDialog(Context context) {
        super(context, R.style.TransparentProgressDialog);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This must run before setContentView below, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setTitle(null);
        setCancelable(true);

        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_today_professional_message_exists_alert, null);

        editButton = (TextView) dialogView.findViewById(R.id.edit_button);
        cancelLayout = (LinearLayout) dialogView.findViewById(R.id.choose_content_type_cancel_layout);

        // Relies on editButton and cancelLayout already being found in the inflated view.
        setLayout();

        setContentView(dialogView);
    }

    private void setLayout() {
        editButton.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
    }

    private TextView editButton;
    private LinearLayout cancelLayout;

    @Override
    public void onClick(View v) {
        if (v == editButton) {
            if (listener != null) {
                listener.onEditMessageClicked();
                // Dismisses only after onEditMessageClicked returns.
                dismiss();
            }
        } else if (v == cancelLayout) {
            dismiss();
        }
    }

    public void setOnTodayPrivateMessageExistsListener(OnTodayPrivateMessageExistsListener listener) {
        this.listener = listener;
    }

    public interface OnTodayPrivateMessageExistsListener {
        void onEditMessageClicked();
    }

    private OnTodayPrivateMessageExistsListener listener;
}
