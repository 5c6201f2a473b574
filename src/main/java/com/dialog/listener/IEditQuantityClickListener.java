/*
 * Subclasses must handle cancel and submit; the empty-input submit hook defaults to doing nothing.
 */
package com.dialog.listener;

public abstract class IEditQuantityClickListener {

    /**
     * 取消
     */
    public abstract void onCancelClick();

    /**
     * 提交
     */
    public abstract void onEnsureClick(String quantity);

    /**
     * 提交时：输入框为空
     */
    public void onEnsureNull() {
    }

}
