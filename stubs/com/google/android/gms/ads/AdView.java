// Stand-in for the Google Mobile Ads SDK banner: a plain grey placeholder that says it is an ad
// once one is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest adRequest) {
        setText("Anuncio");
    }
}
