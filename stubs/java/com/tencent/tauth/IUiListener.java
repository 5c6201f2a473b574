// Stand-in for the QQ open SDK (com.tencent.tauth.IUiListener, the 3.x shape without onWarning): the outcome of
// a QQ login, share or request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
