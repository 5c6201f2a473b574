/*
 * Adds one password character: only while inputCount is below maxLength does it bump the count and
 * push ch into the guard, so with maxLength 6 a seventh key is dropped, yet setInput() still runs.
 */
package com.galtaria.lib_safakeyboard;

class PushCharRunnable implements Runnable{
    String ch;
    PwdInputEditText text;

    PushCharRunnable(PwdInputEditText text,String ch) {
        this.ch = ch;
        this.text = text;
    }

    @Override
    public void run() {
        if (text.inputCount < text.maxLength) {
            text.inputCount++;
            text.guard.pushPwdChar(ch);
        }
        text.webView.loadUrl("javascript:setInput()");
    }
}
