package com.alsavo.yrjwash.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 监听多个输入框是否都有内容
 * <p>
 * A textChangeListener watches the EditTexts given to addAllEditText; after each change it tells
 * the listener set with setChangeListener whether all of them hold text (blanks do not count).
 * It only reports: the button passed in keeps its enabled state, the screen decides its look.
 */
public class WorksSizeCheckUtil {

    /** the listener of the screen that set it last */
    private static IEditTextChangeListener mChangeListener;

    public static void setChangeListener(IEditTextChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public static class textChangeListener implements TextWatcher {
        private EditText[] editTexts = new EditText[0];

        /**
         * @param button the button the fields belong to; it is not changed here (see above)
         */
        public textChangeListener(View button) {
        }

        public textChangeListener addAllEditText(EditText... editTexts) {
            this.editTexts = editTexts == null ? new EditText[0] : editTexts;
            for (EditText editText : this.editTexts) {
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
            if (mChangeListener != null) {
                mChangeListener.textChange(allHaveContent());
            }
        }

        private boolean allHaveContent() {
            if (editTexts.length == 0) {
                return false;
            }
            for (EditText editText : editTexts) {
                if (editText.getText().toString().trim().length() == 0) {
                    return false;
                }
            }
            return true;
        }
    }
}
