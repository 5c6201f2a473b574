/*
 * Clears the password input: it runs the WebView page's clearInput() first, then, if anything was
 * counted, it zeroes inputCount and clears the guard's stored characters.
 */
package com.galtaria.lib_safakeyboard;

class ClearInputRunnable implements Runnable{
    PwdInputEditText text;

    ClearInputRunnable(PwdInputEditText text) {
        this.text = text;
    }

    @Override
    public void run() {
        text.webView.loadUrl("javascript:clearInput()");
        if (text.inputCount > 0) {
            text.inputCount = 0;
            text.guard.setPwdEidtextClear();
        }
    }
}
