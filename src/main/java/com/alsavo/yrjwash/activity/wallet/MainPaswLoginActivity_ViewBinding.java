// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.wallet;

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
 * Binds MainPaswLoginActivity's phone and password inputs, the forget-password label, the
 * agreement image and two terms labels. Nine click targets, including several of those views, are
 * all forwarded to onViewClicked(View).
 */
public class MainPaswLoginActivity_ViewBinding implements Unbinder {
  private MainPaswLoginActivity target;

  /**
   * Nine stored click views, declared in the order the constructor binds them. Each is nulled in
   * unbind() after its listener is removed.
   */
  private View view2131296870;

  private View view2131296688;

  private View view2131296686;

  private View view2131296687;

  private View view2131296678;

  private View view2131296679;

  private View view2131296871;

  private View view2131296690;

  private View view2131296869;

  @UiThread
  public MainPaswLoginActivity_ViewBinding(MainPaswLoginActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainPaswLoginActivity_ViewBinding(final MainPaswLoginActivity target, View source) {
    this.target = target;

    View view;
    target.userPhone_edit = Utils.findRequiredViewAsType(source, R.id.userPhone_edit, "field 'userPhone_edit'", EditText.class);
    // The field paswEdxt is filled from pasw_edit; field and id names differ, so search by id when
    // changing the layout.
    target.paswEdxt = Utils.findRequiredViewAsType(source, R.id.pasw_edit, "field 'paswEdxt'", EditText.class);
    // tv_login_btn is fetched once as a View, cast for tvLoginBtn and kept for its listener, so
    // field and click target are the same object.
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'onViewClicked'");
    target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
    view2131296870 = view;
    // Debounced: a second tap before the main thread resets the listener is dropped, so a quick
    // double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // forger_psaw_tv only fills forgetPaswTv and gets no listener here.
    target.forgetPaswTv = Utils.findRequiredViewAsType(source, R.id.forger_psaw_tv, "field 'forgetPaswTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_private, "field 'tv_user_private' and method 'onViewClicked'");
    target.tv_user_private = Utils.castView(view, R.id.tv_user_private, "field 'tv_user_private'", TextView.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // check_agree is cast to ImageView, so the layout must place an ImageView or subclass under
    // that id.
    view = Utils.findRequiredView(source, R.id.check_agree, "field 'check_agree' and method 'onViewClicked'");
    target.check_agree = Utils.castView(view, R.id.check_agree, "field 'check_agree'", ImageView.class);
    view2131296686 = view;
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
    // From here on the views are click targets only. No activity field holds them, only the
    // private fields of this binding.
    view = Utils.findRequiredView(source, R.id.log_back_tv, "method 'onViewClicked'");
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pasw_login_tv, "method 'onViewClicked'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onViewClicked'");
    view2131296871 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_send_btn, "method 'onViewClicked'");
    view2131296869 = view;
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
    MainPaswLoginActivity target = this.target;
    // A second unbind throws; nulling this.target first is what arms the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Seven activity fields are cleared; views bound only for clicks have nothing to clear on the
    // activity.
    target.userPhone_edit = null;
    target.paswEdxt = null;
    target.tvLoginBtn = null;
    target.forgetPaswTv = null;
    target.tv_user_private = null;
    target.check_agree = null;
    target.tv_user_tcp = null;

    // Removing each listener lets the view drop the activity captured through target.
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
  }
}
