/*
 * A TextWatcher that ignores the before and during callbacks and forwards only afterTextChanged,
 * either plain or together with a row position. Each constructor sets just one of the two
 * listeners, so an instance calls at most one of them.
 */
package code.clkj.com.mlxytakeout.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只关心输入完成的 TextWatcher；列表中使用时带上 position
 */
public class TempTextWatcher implements TextWatcher {
    private onAfterTextChanged mListener;
    private onAfterListTextChanged mListListener;
    /**
     * Holds the position given at construction and has no setter, so a row bound to a new position
     * needs a new watcher.
     */
    private int position;

    public TempTextWatcher(onAfterTextChanged listener) {
        mListener = listener;
    }

    public TempTextWatcher(onAfterListTextChanged listener, int position) {
        mListListener = listener;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mListener != null) {
            mListener.afterTextChanged(s);
        }
        if (mListListener != null) {
            mListListener.afterTextChanged(s, position);
        }
    }

    public interface onAfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public interface onAfterListTextChanged {
        void afterTextChanged(Editable s, int position);
    }
}
