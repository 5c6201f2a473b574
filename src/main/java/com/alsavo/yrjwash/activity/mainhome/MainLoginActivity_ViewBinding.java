// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.mainhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MainLoginActivity's login form: ten fields and eight click sources, with six views being
 * both. Every click goes to the single onViewClicked, which receives the tapped view.
 */
public class MainLoginActivity_ViewBinding implements Unbinder {
  private MainLoginActivity target;

  /**
   * Each view field keeps one clickable view only for unbind. In declaration order they are
   * check_agree, check_yz_text, pasw_login_tv, tv_user_private, tv_user_tcp, tv_send_btn,
   * log_back_tv and iv_tencnt_login.
   */
  private View view2131296686;

  private View view2131296683;

  private View view2131296679;

  private View view2131296688;

  private View view2131296687;

  private View view2131296685;

  private View view2131296678;

  private View view2131296690;

  @UiThread
  public MainLoginActivity_ViewBinding(MainLoginActivity target) {
    // The decor view is searched, so this constructor works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainLoginActivity_ViewBinding(final MainLoginActivity target, View source) {
    this.target = target;

    View view;
    // Fetch, cast and listener form one unit per view: the cast reuses the found instance, so the
    // field and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.check_agree, "field 'check_agree' and method 'onViewClicked'");
    target.check_agree = Utils.castView(view, R.id.check_agree, "field 'check_agree'", ImageView.class);
    view2131296686 = view;
    // A tap on any debounced view blocks other such taps until the re-enable posted by the first
    // has run, so a quick double tap on the send button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_yz_text, "field 'check_yz_text' and method 'onViewClicked'");
    target.check_yz_text = Utils.castView(view, R.id.check_yz_text, "field 'check_yz_text'", TextView.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edit_yzm and yzm_image only become fields; the activity has to read them directly, since no
    // listener reports on them.
    target.edit_yzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'edit_yzm'", EditText.class);
    target.yzm_image = Utils.findRequiredViewAsType(source, R.id.yzm_image, "field 'yzm_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pasw_login_tv, "field 'pasw_login_tv' and method 'onViewClicked'");
    target.pasw_login_tv = Utils.castView(view, R.id.pasw_login_tv, "field 'pasw_login_tv'", TextView.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_private, "field 'tv_user_private' and method 'onViewClicked'");
    target.tv_user_private = Utils.castView(view, R.id.tv_user_private, "field 'tv_user_private'", TextView.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_tcp, "field 'tv_user_tcp' and method 'onViewClicked'");
    target.tv_user_tcp = Utils.castView(view, R.id.tv_user_tcp, "field 'tv_user_tcp'", TextView.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name codeEdit differs from its id code_edit; the message uses the field name, so a
    // failed lookup names codeEdit.
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_btn, "field 'tvSendBtn' and method 'onViewClicked'");
    target.tvSendBtn = Utils.castView(view, R.id.tv_send_btn, "field 'tvSendBtn'", TextView.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userPhone_edit = Utils.findRequiredViewAsType(source, R.id.userPhone_edit, "field 'userPhone_edit'", EditText.class);
    // log_back_tv and iv_tencnt_login are click-only; no field holds them, so unbind has only
    // their listeners to remove.
    view = Utils.findRequiredView(source, R.id.log_back_tv, "method 'onViewClicked'");
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tencnt_login, "method 'onViewClicked'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainLoginActivity target = this.target;
    // Nulling this.target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are dropped, so activity code that runs after unbind must not use them.
    target.check_agree = null;
    target.check_yz_text = null;
    target.edit_yzm = null;
    target.yzm_image = null;
    target.pasw_login_tv = null;
    target.tv_user_private = null;
    target.tv_user_tcp = null;
    target.codeEdit = null;
    target.tvSendBtn = null;
    target.userPhone_edit = null;

    // Each listener holds the activity, so removing it keeps the views from pinning the activity
    // after unbind.
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
