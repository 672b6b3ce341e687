/*
 * Status overlay for a list that shows one state chosen through setErrorType, with a spinner only
 * while loading and a text for each other state. Taps reach the listener from
 * setOnLayoutClickListener only when the current state is not loading, so retry handling lives in
 * the caller. setNoDataContent must be called before switching to NODATA for its text to show.
 */
package code.clkj.com.mlxytakeout.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;

/**
 * 列表上的状态页: 网络错误 / 加载中 / 无数据 / 未登录; 隐藏时保留最后显示的状态
 */
public class ErrorLayout extends LinearLayout implements View.OnClickListener {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NO_LOGIN = 6;

    /**
     * Not updated for HIDE_LAYOUT, so getErrorState never returns 4 and reports the state last
     * shown.
     */
    private int mErrorState;
    private boolean clickEnable;
    private String strNoDataContent = "";
    private ProgressBar mProgress;
    private TextView mText;
    private OnClickListener mListener;

    public ErrorLayout(Context context) {
        this(context, null);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.temp_error_layout, this);
        mProgress = (ProgressBar) findViewById(R.id.temp_error_progress);
        mText = (TextView) findViewById(R.id.temp_error_text);
        setOnClickListener(this);
        // Starts in the loading state, so a freshly inflated layout is visible with a spinner and
        // ignores clicks.
        setErrorType(NETWORK_LOADING);
    }

    @Override
    public void onClick(View v) {
        if (clickEnable && mListener != null) {
            mListener.onClick(v);
        }
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setNoDataContent(String noDataContent) {
        strNoDataContent = noDataContent;
    }

    public int getErrorState() {
        return mErrorState;
    }

    public void setErrorType(int type) {
        if (type == HIDE_LAYOUT) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mErrorState = type;
        // A tap cannot trigger the listener while a load is showing.
        clickEnable = type != NETWORK_LOADING;
        mProgress.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        // A type outside the listed constants still makes the layout visible and hides the
        // spinner, but leaves the previous text.
        switch (type) {
            case NETWORK_ERROR:
                mText.setText(R.string.temp_error_network);
                break;
            case NETWORK_LOADING:
                mText.setText(R.string.temp_error_loading);
                break;
            case NODATA:
                // Null or empty custom text falls back to the default string resource.
                if (TextUtils.isEmpty(strNoDataContent)) {
                    mText.setText(R.string.temp_error_no_data);
                } else {
                    mText.setText(strNoDataContent);
                }
                break;
            case NO_LOGIN:
                mText.setText(R.string.temp_error_no_login);
                break;
        }
    }
}
