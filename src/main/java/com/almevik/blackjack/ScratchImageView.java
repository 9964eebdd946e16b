/*
 * An ImageView with the usual view constructors and no behaviour of its own. The AttributeSet
 * forms let layout XML inflate it by class name.
 */
package com.almevik.blackjack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScratchImageView extends ImageView {
    public ScratchImageView(Context context) {
        super(context);
    }

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScratchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
