/*
 * Rating prompt with two text buttons. The decline listener only dismisses it, while
 * YesClickListener first opens this app's store page.
 */
package com.melnovio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.hindibrowser.app.R;

public class RateUsDialog extends Dialog {

    private TextView notReallyButton;
    private TextView yesButton;

    Context mContext;

    public RateUsDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate_us);
        setTitle("Rate US");
        // These lookups must follow setContentView; before it, findViewById returns null and
        // setting the listeners would throw.
        notReallyButton = (TextView) findViewById(R.id.not_really);
        notReallyButton.setOnClickListener(new NotReallyClickListener(this));
        yesButton = (TextView) findViewById(R.id.yes);
        yesButton.setOnClickListener(new YesClickListener(this));
    }
}
