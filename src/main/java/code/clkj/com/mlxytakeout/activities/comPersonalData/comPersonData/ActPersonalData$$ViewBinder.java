/*
 * Connects the views of the personal-data layout to the fields of an ActPersonalData and routes
 * its clickable views to OnViewClicked. bind looks up each view by id in the given source, casts
 * it to the field's type and stores it; findRequiredView fails if a view is absent. unbind clears
 * those field references. The ids here must match the @Bind fields and the @OnClick ids on the
 * activity, because OnViewClicked switches on the same ids.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comPersonData;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter lets the same binder fill the fields of ActPersonalData or of a subclass.
 */
public class ActPersonalData$$ViewBinder<T extends ActPersonalData> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each field assignment and listener uses it before the
    // next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
    target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
    view = finder.findRequiredView(source, R.id.act_personal_data_user_name, "field 'act_personal_data_user_name'");
    target.act_personal_data_user_name = finder.castView(view, R.id.act_personal_data_user_name, "field 'act_personal_data_user_name'");
    view = finder.findRequiredView(source, R.id.act_personal_data_name, "field 'act_personal_data_name'");
    target.act_personal_data_name = finder.castView(view, R.id.act_personal_data_name, "field 'act_personal_data_name'");
    view = finder.findRequiredView(source, R.id.act_personal_data_phone, "field 'act_personal_data_phone'");
    target.act_personal_data_phone = finder.castView(view, R.id.act_personal_data_phone, "field 'act_personal_data_phone'");
    view = finder.findRequiredView(source, R.id.act_personal_data_email, "field 'act_personal_data_email'");
    target.act_personal_data_email = finder.castView(view, R.id.act_personal_data_email, "field 'act_personal_data_email'");
    // The header is both a bound field and a click target, so its lookup message names both.
    view = finder.findRequiredView(source, R.id.act_personal_data_header, "field 'act_personal_data_header' and method 'OnViewClicked'");
    target.act_personal_data_header = finder.castView(view, R.id.act_personal_data_header, "field 'act_personal_data_header'");
    // Clicks pass through DebouncingOnClickListener before reaching OnViewClicked, which also
    // checks QuickClickUtils on its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_personal_data_user_age, "field 'act_personal_data_user_age'");
    target.act_personal_data_user_age = finder.castView(view, R.id.act_personal_data_user_age, "field 'act_personal_data_user_age'");
    view = finder.findRequiredView(source, R.id.act_personal_data_msl_button, "field 'act_personal_data_msl_button'");
    target.act_personal_data_msl_button = finder.castView(view, R.id.act_personal_data_msl_button, "field 'act_personal_data_msl_button'");
    // This id and the next four are only click targets. They get no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_personal_data_save_data, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_personal_data_phone_layout, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_personal_data_email_layout, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_personal_data_msl_layout, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Clears the nine bound fields; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar_top = null;
    target.toolbar1_title = null;
    target.act_personal_data_user_name = null;
    target.act_personal_data_name = null;
    target.act_personal_data_phone = null;
    target.act_personal_data_email = null;
    target.act_personal_data_header = null;
    target.act_personal_data_user_age = null;
    target.act_personal_data_msl_button = null;
  }
}
