/*
 * Deletes the last password character: only when inputCount is above zero does it decrement the
 * count and pop a character from the guard, but the page's deleteInput() always runs.
 */
package com.galtaria.lib_safakeyboard;

class DeleteCharRunnable implements Runnable{

    PwdInputEditText text;

    DeleteCharRunnable(PwdInputEditText text) {
        this.text = text;
    }
    @Override
    public void run() {
        if (text.inputCount > 0) {
            text.inputCount--;
            text.guard.popPwdChar();
        }
        text.webView.loadUrl("javascript:deleteInput()");
    }
}
