/*
 * A TextView whose setString_rules colors every non-overlapping occurrence of a rule string in its
 * current text with temp_cy_rule_color and sets the styled text back. It works on the text already
 * set, so setText has to come first. An empty rule or empty text leaves the view unchanged.
 */
package com.lf.tempcore.TempWidgit;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.lf.tempcore.R;

/**
 * 文字中与规则相同的部分以高亮色显示
 */
public class CyColorTextView extends AppCompatTextView {

    public CyColorTextView(Context context) {
        super(context);
    }

    public CyColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setString_rules(String rule) {
        String text = getText().toString();
        if (TextUtils.isEmpty(rule) || TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString span = new SpannableString(text);
        int color = ContextCompat.getColor(getContext(), R.color.temp_cy_rule_color);
        // Each search resumes at the end of the last match, so matches never overlap: rule "aa" in
        // "aaa" marks only 0–2, and in "aaaa" it marks 0–2 and 2–4.
        for (int i = text.indexOf(rule); i >= 0; i = text.indexOf(rule, i + rule.length())) {
            span.setSpan(new ForegroundColorSpan(color), i, i + rule.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(span);
    }
}
