/*
 * Abstract activity base that joins LifecycleActivity's callback forwarding with the MvpIView
 * contract.
 */
package xhh.mvp;

import xhh.mvp.base.LifecycleActivity;

public abstract class MvpActivity extends LifecycleActivity implements MvpIView {
}
