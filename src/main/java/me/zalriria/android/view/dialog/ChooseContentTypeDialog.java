/*
 * Shows a full-screen, title-less, cancelable dialog with three tappable rows: task, advice and
 * cancel. The constructor inflates the layout, keeps the three rows and wires each to the dialog's
 * own onClick. onClick tells the rows apart by identity. Task and advice report the choice to the
 * listener and then dismiss. Without a listener those two rows do nothing and the dialog stays
 * open, while cancel always dismisses.
 */
package me.zalriria.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import me.zalriria.android.R;

public class ChooseContentTypeDialog extends Dialog implements View.OnClickListener {


    public ChooseContentTypeDialog(Context context) {
        super(context, R.style.TransparentProgressDialog);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // requestWindowFeature has to come before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setTitle(null);
        setCancelable(true);

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent; setContentView attaches it below.
        final View choose_content_type_dialog_view = inflater.inflate(R.layout.dialog_choose_content_type, null);

        taskLayout = (LinearLayout) choose_content_type_dialog_view.findViewById(R.id.choose_content_type_task_layout);
        adviceLayout = (LinearLayout) choose_content_type_dialog_view.findViewById(R.id.choose_content_type_advice_layout);
        cancelLayout = (LinearLayout) choose_content_type_dialog_view.findViewById(R.id.choose_content_type_cancel_layout);

        // Needs the three row fields assigned just above, so it must follow the findViewById
        // calls.
        setLayout();

        setContentView(choose_content_type_dialog_view);
    }

    private void setLayout() {
        taskLayout.setOnClickListener(this);
        adviceLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
    }

    private LinearLayout taskLayout;
    private LinearLayout adviceLayout;
    private LinearLayout cancelLayout;

    @Override
    public void onClick(View v) {
        if (v == taskLayout) {
            if (listener != null) {
                listener.onTaskChosen();
                // Dismisses only after the listener has run, and only when a listener is set.
                dismiss();
            }
        } else if (v == adviceLayout) {
            if (listener != null) {
                listener.onAdviceChosen();
                dismiss();
            }
        } else if (v == cancelLayout) {
            dismiss();
        }
    }

    private OnChooseContentListener listener;

    public interface OnChooseContentListener {
        void onTaskChosen();

        void onAdviceChosen();
    }

    public void setOnChooseContentListener(OnChooseContentListener listener) {
        this.listener = listener;
    }
}
