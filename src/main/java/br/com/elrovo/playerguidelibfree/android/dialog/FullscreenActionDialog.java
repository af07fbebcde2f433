/*
 * Fullscreen dialog without a title that shows a layout supplied by the caller and attaches click
 * listeners to up to two views found in it by id. Listeners are kept in a map keyed by button id
 * and are applied only in onCreate, so they must be set before the dialog is first shown. The back
 * button does nothing, so the layout's buttons or code must dismiss it.
 */
package br.com.elrovo.playerguidelibfree.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class FullscreenActionDialog extends Dialog {

    private int layoutRes;
    private int firstButtonId;
    private int secondButtonId;
    private View firstButton;
    private View secondButton;
    /**
     * Keyed by button id; if both ids are equal, the second setter overwrites the listener stored
     * by the first.
     */
    private Map<Integer, View.OnClickListener> clickListeners = new HashMap<>();

    public FullscreenActionDialog(Context context, int layoutRes, int firstButtonId, int secondButtonId) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        this.layoutRes = layoutRes;
        this.firstButtonId = firstButtonId;
        this.secondButtonId = secondButtonId;
    }

    public void setFirstClickListener(View.OnClickListener listener) {
        // An id of 0 means the layout has no such button, and the listener is dropped.
        if (firstButtonId != 0) {
            clickListeners.put(firstButtonId, listener);
        }
    }

    public void setSecondClickListener(View.OnClickListener listener) {
        if (secondButtonId != 0) {
            clickListeners.put(secondButtonId, listener);
        }
    }

    @Override
    public void onBackPressed() {
        //disable backbutton
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //set listeners
        if (firstButtonId != 0) {
            // findViewById works only after setContentView above; a button without a stored
            // listener is left unwired.
            firstButton = findViewById(firstButtonId);
            if (clickListeners.containsKey(firstButtonId)) {
                firstButton.setOnClickListener(clickListeners.get(firstButtonId));
            }
        }
        if (secondButtonId != 0) {
            secondButton = findViewById(secondButtonId);
            if (clickListeners.containsKey(secondButtonId)) {
                secondButton.setOnClickListener(clickListeners.get(secondButtonId));
            }
        }
    }

}
