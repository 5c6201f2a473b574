/*
 * Enables or disables a form by telling a listener whether every watched field holds text. The
 * order of calls matters: watchers built with textChangeListener wait in sPending until the next
 * setChangeListener call, which hands them that listener and empties the list; a watcher built
 * later has none of its own and reports to whatever listener was set most recently.
 */
package com.alsavo.yrjwash.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 监听多个输入框是否都有内容
 * <p>
 * A textChangeListener watches the EditTexts given to addAllEditText; after each change it tells
 * the listener set with setChangeListener whether all of them hold text (blanks do not count).
 * It only reports: the button passed in keeps its enabled state, the screen decides its look.
 */
public class WorksSizeCheckUtil {

    /** the listener of the screen that set it last; used by a textChangeListener without its own */
    private static IEditTextChangeListener mChangeListener;
    /** textChangeListeners made since the last setChangeListener call */
    private static final List<WeakReference<textChangeListener>> sPending = new ArrayList<>();

    public static void setChangeListener(IEditTextChangeListener changeListener) {
        mChangeListener = changeListener;
        // Weak references let a watcher whose screen is gone be collected while still listed; such
        // entries read as null and are skipped.
        for (WeakReference<textChangeListener> ref : sPending) {
            textChangeListener pending = ref.get();
            if (pending != null) {
                pending.changeListener = changeListener;
            }
        }
        sPending.clear();
    }

    public static class textChangeListener implements TextWatcher {
        private EditText[] editTexts = new EditText[0];
        private IEditTextChangeListener changeListener;

        /**
         * @param button the button the fields belong to; it is not changed here (see above)
         */
        public textChangeListener(View button) {
            sPending.add(new WeakReference<>(this));
        }

        public textChangeListener addAllEditText(EditText... editTexts) {
            this.editTexts = editTexts == null ? new EditText[0] : editTexts;
            for (EditText editText : this.editTexts) {
                // The same watcher is registered on every field, so a change in any of them
                // re-checks all of them.
                editText.addTextChangedListener(this);
            }
            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A listener handed over by setChangeListener takes precedence over the static one.
            IEditTextChangeListener listener = changeListener != null ? changeListener : mChangeListener;
            if (listener != null) {
                listener.textChange(allHaveContent());
            }
        }

        private boolean allHaveContent() {
            // With no fields nothing can be complete, so the answer is false.
            if (editTexts.length == 0) {
                return false;
            }
            for (EditText editText : editTexts) {
                // A field holding only spaces counts as empty: "  " trims to length 0.
                if (editText.getText().toString().trim().length() == 0) {
                    return false;
                }
            }
            return true;
        }
    }
}
