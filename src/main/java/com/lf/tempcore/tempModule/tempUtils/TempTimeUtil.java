/*
 * Countdown that disables a TextView and shows the remaining seconds while ticking, then shows the
 * finish text and enables the view again. The tick and finish strings default to empty and must be
 * set before start() to appear in the text.
 */
package com.lf.tempcore.tempModule.tempUtils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * a countdown shown on a "send code" view: "59" + tick string while ticking, the finish string after
 */
public class TempTimeUtil extends CountDownTimer {
    private TextView mView;
    private String mTickString = "";
    private String mFinishString = "";

    public TempTimeUtil(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        mView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mView != null) {
            mView.setClickable(false);
            // Integer division truncates: 59,500 ms left shows "59" followed by the tick string.
            mView.setText(millisUntilFinished / 1000 + mTickString);
        }
    }

    @Override
    public void onFinish() {
        if (mView != null) {
            mView.setText(mFinishString);
            mView.setClickable(true);
        }
    }

    public void setTickString(String tickString) {
        mTickString = tickString;
    }

    public void setFinishString(String finishString) {
        mFinishString = finishString;
    }

    public void setClickable(boolean clickable) {
        if (mView != null) {
            mView.setClickable(clickable);
        }
    }
}
