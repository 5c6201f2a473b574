/*
 * Abstract fragment base that joins LifecycleFragment's callback forwarding with the MvpIView
 * contract.
 */
package xhh.mvp;

import xhh.mvp.base.LifecycleFragment;

public abstract class MvpFragment extends LifecycleFragment implements MvpIView {
}
