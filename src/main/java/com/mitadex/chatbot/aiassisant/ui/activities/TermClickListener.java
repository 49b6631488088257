/*
 * Click listener for the terms link on InAppActivity. It builds a string with
 * XorDecoderFlagged.xorShortsToString from a fixed short array and the activity from getOuter;
 * invokeOpenLink calls openLink only when ReflectionStringHelper.hashConstant() is negative.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import android.view.View;

class TermClickListener implements View.OnClickListener {

    private static final short[] encodedUrl = {3090, 3086, 3086, 3082, 3136, 3157, 3157, 3101, 3093, 3156, 3095, 3075, 3157,
            3150, 3104, 3126, 3139, 3082, 3131, 3125};

    /**
     * Set once by the constructor; its openLink receives the built string.
     */
    final InAppActivity activity;

    TermClickListener(final InAppActivity activity) {
        this.activity = activity;
    }

    public static short[] getEncodedUrl() {
        return XorDecoderFlagged.hashConstant() <= 0 ? encodedUrl : null;
    }

    public static InAppActivity getOuter(Object receiver) {
        return HexXorDecoderAlt.hashConstant() >= 0 ? ((TermClickListener) receiver).activity : null;
    }

    public static void invokeOpenLink(Object receiver, Object url) {
        if (ReflectionStringHelper.hashConstant() < 0) {
            ((InAppActivity) receiver).openLink((String) url);
        }
    }

    @Override
    public void onClick(View v) {
        invokeOpenLink(getOuter(this), XorDecoderFlagged.xorShortsToString(getEncodedUrl(), 0, 20, 3194));

    }


}
