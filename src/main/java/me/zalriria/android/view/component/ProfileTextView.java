/*
 * Shows a labelled profile field with an icon, a small hint label and a value line. The icon,
 * hint, value and a single-line flag come from XML attributes. setHint, setText and
 * setImageResource each replace one of these and call the overridden invalidate, which re-runs
 * setLayout. A present value shows in black with web addresses made tappable and the hint as a
 * label. An empty value is replaced by the hint itself as a grey placeholder in the value line.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import me.zalriria.android.R;

public class ProfileTextView extends FrameLayout {

    private Context context;
    private Drawable icon;
    private TextView fieldHint;
    private TextView fieldText;
    private ImageView fieldIcon;

    private String hint;
    private String text;
    private boolean singleLine = false;

    /**
     * Builds the view as the XML constructor does, with no attributes.
     */
    public ProfileTextView(Context context) {
        this(context, null);
    }

    public ProfileTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Read XML attributes: icon, hint, text and single line flag.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProfileTextView, 0, 0);
        try {
            icon = array.getDrawable(R.styleable.ProfileTextView_ptv_icon);
            hint = array.getString(R.styleable.ProfileTextView_ptv_hint);
            text = array.getString(R.styleable.ProfileTextView_ptv_text);
            singleLine = array.getBoolean(R.styleable.ProfileTextView_ptv_singleLine, false);
        } finally {
            array.recycle();
        }

        // Spawn a new layout from XML.
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.profile_text_view, this);

        // Assign views.
        fieldIcon = (ImageView) findViewById(R.id.field_icon);
        fieldHint = (TextView) findViewById(R.id.field_hint);
        fieldText = (TextView) findViewById(R.id.field_text);

        // Update initial data set from XML attributes.
        setLayout();
    }

    // Update layout when dynamically modifying values.
    private void setLayout() {
        if (icon != null) {
            fieldIcon.setImageDrawable(icon);
            fieldIcon.setVisibility(VISIBLE);
        } else
            fieldIcon.setVisibility(INVISIBLE);
        if (!TextUtils.isEmpty(hint))
            fieldHint.setText(hint);
        // For example, hint "Website" with empty text shows "Website" in the value line in
        // textColorSecondary and hides the label, while after setText("abc") the value reads "abc"
        // in black and the "Website" label appears.
        if (!TextUtils.isEmpty(text)) {
            fieldText.setText(text);
            fieldText.setTextColor(ContextCompat.getColor(context, R.color.black));
            Linkify.addLinks(fieldText, Linkify.WEB_URLS);
            fieldText.setLinksClickable(true);
            fieldText.setLinkTextColor(ContextCompat.getColor(context, R.color.buttonBackgroundColorHighlighted));
            if (!TextUtils.isEmpty(hint))
                fieldHint.setVisibility(VISIBLE);
            else
                fieldHint.setVisibility(INVISIBLE);
        } else {
            fieldText.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary));
            fieldHint.setVisibility(INVISIBLE);
            // When both hint and text are empty, the value line keeps whatever text it last
            // showed.
            if (!TextUtils.isEmpty(hint))
                fieldText.setText(hint);
        }
        if (singleLine) {
            fieldText.setEllipsize(TextUtils.TruncateAt.END);
            fieldText.setSingleLine(true);
        } else
            fieldText.setSingleLine(false);
    }

    /**
     * Exposes the inner value view, but any text or colour set on it directly is overwritten by
     * the next invalidate.
     */
    public TextView getFieldText() {
        return fieldText;
    }

    // Redraw and update view contents again.
    @Override
    public void invalidate() {
        super.invalidate();
        setLayout();
    }

    public void setHint(String hint) {
        this.hint = hint;
        invalidate();
        requestLayout();
    }

    public void setImageResource(int resId) {
        // Replaces the icon read from XML, and setLayout then shows the new icon and makes it
        // visible.
        icon = ContextCompat.getDrawable(context, resId);
        invalidate();
        requestLayout();
    }

    public void setText(String text) {
        // Passing null or an empty string switches the field back to placeholder mode on the next
        // setLayout.
        this.text = text;
        invalidate();
        requestLayout();
    }
}
