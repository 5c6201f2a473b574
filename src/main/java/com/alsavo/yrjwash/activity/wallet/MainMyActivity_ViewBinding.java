// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.util.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MainMyActivity's six display fields (avatar, names, phone, balance, points) and eight
 * click targets. All eight forward the tapped view to one onViewClicked(View).
 */
public class MainMyActivity_ViewBinding implements Unbinder {
  private MainMyActivity target;

  /**
   * Each of these eight fields keeps one clicked view so unbind() can remove its listener. Of
   * them, only personal_sign_tv is also a field on the activity.
   */
  private View view2131296733;

  private View view2131296734;

  private View view2131296735;

  private View view2131296738;

  private View view2131296741;

  private View view2131296742;

  private View view2131296743;

  private View view2131296744;

  @UiThread
  public MainMyActivity_ViewBinding(MainMyActivity target) {
    // Uses the decor view as the search root, so it must be called after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMyActivity_ViewBinding(final MainMyActivity target, View source) {
    this.target = target;

    View view;
    // Views bound only for clicks are fetched with findRequiredView and never cast, since no field
    // receives them. A missing id still throws at bind time.
    view = Utils.findRequiredView(source, R.id.image_back_bt, "method 'onViewClicked'");
    view2131296733 = view;
    // Debouncing means two taps delivered before the main thread resets the listener produce a
    // single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shtting_img_bt, "method 'onViewClicked'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_head_layout, "method 'onViewClicked'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A layout placing anything but a CircleImageView (or subclass) at my_head_pic_imgv fails the
    // cast here.
    target.myHeadPicImgV = Utils.findRequiredViewAsType(source, R.id.my_head_pic_imgv, "field 'myHeadPicImgV'", CircleImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // personal_sign_tv is both a field and a click target, so it is fetched once, cast for
    // personalSignTv and kept for its listener.
    view = Utils.findRequiredView(source, R.id.personal_sign_tv, "field 'personalSignTv' and method 'onViewClicked'");
    target.personalSignTv = Utils.castView(view, R.id.personal_sign_tv, "field 'personalSignTv'", TextView.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_order_layout, "method 'onViewClicked'");
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_layout, "method 'onViewClicked'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_integral_layout, "method 'onViewClicked'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_layout, "method 'onViewClicked'");
    view2131296744 = view;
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
    MainMyActivity target = this.target;
    // Throws on a repeat call; the target is nulled before anything else, so the guard trips the
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six fields are reset on the activity; views bound just for clicks have no activity
    // field to clear.
    target.myHeadPicImgV = null;
    target.nicknameTv = null;
    target.phoneTv = null;
    target.personalSignTv = null;
    target.balanceTv = null;
    target.integralTv = null;

    // Listeners are removed in the order they were set. Each removal drops the activity captured
    // by that listener.
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
