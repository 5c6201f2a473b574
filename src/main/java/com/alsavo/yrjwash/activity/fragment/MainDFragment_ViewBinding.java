// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MainDFragment's views from one root view. The constructor looks each id up, puts twelve
 * views into the fragment's fields and gives fifty-one views a listener that forwards the tap to
 * target.OnViewClicked; unbind undoes both. One binding serves one bind, and unbind may run only
 * once.
 */
public class MainDFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is caught.
   */
  private MainDFragment target;

  /**
   * Each View field keeps one view that got a listener, only so that unbind can take that listener
   * off; this one keeps aq_layout.
   */
  private View view2131297308;

  /**
   * Keeps gs_service_layout, which the fragment also holds in a field.
   */
  private View view2131297281;

  /**
   * Keeps cx_service_layout, also held by the fragment.
   */
  private View view2131297280;

  /**
   * Keeps kk_service_layout, also held by the fragment.
   */
  private View view2131297279;

  /**
   * Keeps bk_service_layout, also held by the fragment.
   */
  private View view2131297278;

  /**
   * Keeps cz_service_layout, also held by the fragment.
   */
  private View view2131297277;

  /**
   * Keeps vc_sgkgl, also held by the fragment.
   */
  private View view2131297269;

  /**
   * Keeps vc_sgtj, the last view that the fragment also holds in a field.
   */
  private View view2131297271;

  /**
   * Keeps help_button; from here on the views are bound for their clicks only, and no fragment
   * field gets them.
   */
  private View view2131297319;

  /**
   * Keeps safe_Button, bound for its click only.
   */
  private View view2131297318;

  /**
   * Keeps about_us_Button, bound for its click only.
   */
  private View view2131297326;

  /**
   * Keeps complain_button, bound for its click only.
   */
  private View view2131297321;

  /**
   * Keeps feedBackBtn, bound for its click only.
   */
  private View view2131297324;

  /**
   * Keeps yhq_layout, bound for its click only.
   */
  private View view2131297287;

  /**
   * Keeps exit_Button, bound for its click only.
   */
  private View view2131297328;

  /**
   * Keeps left_money_layout, bound for its click only.
   */
  private View view2131297252;

  /**
   * Keeps left_redpacket_layout, bound for its click only.
   */
  private View view2131297256;

  /**
   * Keeps xyk_layout, bound for its click only.
   */
  private View view2131297274;

  /**
   * Keeps yunshuaka_layout, bound for its click only.
   */
  private View view2131297263;

  /**
   * Keeps coupon_layout_text, bound for its click only.
   */
  private View view2131297260;

  /**
   * Keeps system_msg_layout, bound for its click only.
   */
  private View view2131296721;

  /**
   * Keeps reco_activ_layout, bound for its click only.
   */
  private View view2131296723;

  /**
   * Keeps order_msg_layout, bound for its click only.
   */
  private View view2131296727;

  /**
   * Keeps kf_layout, bound for its click only.
   */
  private View view2131297320;

  /**
   * Keeps head_imageView, bound for its click only.
   */
  private View view2131297250;

  /**
   * Keeps invest_t_button, bound for its click only.
   */
  private View view2131297254;

  /**
   * Keeps text_trade_info, bound for its click only.
   */
  private View view2131297255;

  /**
   * Keeps jf_layout, bound for its click only.
   */
  private View view2131297289;

  /**
   * Keeps yj_layout, bound for its click only.
   */
  private View view2131297323;

  /**
   * Keeps qb_layout, bound for its click only.
   */
  private View view2131297283;

  /**
   * Keeps kb_layout, bound for its click only.
   */
  private View view2131297282;

  /**
   * Keeps mx_layout, bound for its click only.
   */
  private View view2131297288;

  /**
   * Keeps psd_layout, bound for its click only.
   */
  private View view2131297311;

  /**
   * Keeps jf_mission_text, bound for its click only.
   */
  private View view2131297293;

  /**
   * Keeps jf_detail_text, bound for its click only.
   */
  private View view2131297294;

  /**
   * Keeps hb_layout, bound for its click only.
   */
  private View view2131297286;

  /**
   * Keeps xx_layout, bound for its click only.
   */
  private View view2131297296;

  /**
   * Keeps ys_layout, bound for its click only.
   */
  private View view2131297313;

  /**
   * Keeps sz_layout, bound for its click only.
   */
  private View view2131297315;

  /**
   * Keeps delete_button, bound for its click only.
   */
  private View view2131297314;

  /**
   * Keeps dd_layout, bound for its click only.
   */
  private View view2131297262;

  /**
   * Keeps yj_button, bound for its click only.
   */
  private View view2131297322;

  /**
   * Keeps privacy_button, bound for its click only.
   */
  private View view2131297312;

  /**
   * Keeps mark_button, bound for its click only.
   */
  private View view2131297325;

  /**
   * Keeps jf_explain, bound for its click only.
   */
  private View view2131297295;

  /**
   * Keeps btn_unLogin, bound for its click only.
   */
  private View view2131297329;

  /**
   * Keeps yunshuaka_balance_layout, bound for its click only.
   */
  private View view2131297266;

  /**
   * Keeps yunshuaka_service_layout, bound for its click only.
   */
  private View view2131297267;

  /**
   * Keeps yunshuaka_manage_layout, bound for its click only.
   */
  private View view2131297268;

  /**
   * Keeps ysk_sgkgl, bound for its click only.
   */
  private View view2131297270;

  /**
   * Keeps ysk_sgtj, the last of the fifty-one views with a listener.
   */
  private View view2131297272;

  @UiThread
  public MainDFragment_ViewBinding(final MainDFragment target, View source) {
    // Kept for unbind and checked there to catch a second call.
    this.target = target;

    // Reused for each view that gets a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step; aq_detail_layout gets no listener.
    target.aq_detail_layout = Utils.findRequiredViewAsType(source, R.id.aq_detail_layout, "field 'aq_detail_layout'", ConstraintLayout.class);
    // aq_or_imageView must be an ImageView and likewise gets no listener.
    target.aq_or_imageView = Utils.findRequiredViewAsType(source, R.id.aq_or_imageView, "field 'aq_or_imageView'", ImageView.class);
    // findRequiredView and castView are split because the view is needed twice: untyped for the
    // listener and as a ConstraintLayout for the field. The description names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.aq_layout, "field 'aq_layout' and method 'OnViewClicked'");
    target.aq_layout = Utils.castView(view, R.id.aq_layout, "field 'aq_layout'", ConstraintLayout.class);
    // Stored so that unbind can remove the listener again.
    view2131297308 = view;
    // Butter Knife's DebouncingOnClickListener drops a click that comes while any debounced click
    // is still waiting for the re-enable step it posts to the main thread, so a quick double tap
    // runs OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifty-one listeners call this same method, so OnViewClicked has to tell the views
        // apart by p0's id.
        target.OnViewClicked(p0);
      }
    });
    // yunshuaka_or_imageView, like the two views above it, is only looked up and gets no listener.
    target.yunshuaka_or_imageView = Utils.findRequiredViewAsType(source, R.id.yunshuaka_or_imageView, "field 'yunshuaka_or_imageView'", ImageView.class);
    // gs_service_layout through vc_sgtj repeat the aq_layout pattern: a fragment field plus a
    // listener.
    view = Utils.findRequiredView(source, R.id.gs_service_layout, "field 'gs_service_layout' and method 'OnViewClicked'");
    target.gs_service_layout = Utils.castView(view, R.id.gs_service_layout, "field 'gs_service_layout'", ConstraintLayout.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cx_service_layout, "field 'cx_service_layout' and method 'OnViewClicked'");
    target.cx_service_layout = Utils.castView(view, R.id.cx_service_layout, "field 'cx_service_layout'", ConstraintLayout.class);
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kk_service_layout, "field 'kk_service_layout' and method 'OnViewClicked'");
    target.kk_service_layout = Utils.castView(view, R.id.kk_service_layout, "field 'kk_service_layout'", ConstraintLayout.class);
    view2131297279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bk_service_layout, "field 'bk_service_layout' and method 'OnViewClicked'");
    target.bk_service_layout = Utils.castView(view, R.id.bk_service_layout, "field 'bk_service_layout'", ConstraintLayout.class);
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cz_service_layout, "field 'cz_service_layout' and method 'OnViewClicked'");
    target.cz_service_layout = Utils.castView(view, R.id.cz_service_layout, "field 'cz_service_layout'", ConstraintLayout.class);
    view2131297277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // vc_sgkgl and vc_sgtj follow that pattern; vc_kgl below does not.
    view = Utils.findRequiredView(source, R.id.vc_sgkgl, "field 'vc_sgkgl' and method 'OnViewClicked'");
    target.vc_sgkgl = Utils.castView(view, R.id.vc_sgkgl, "field 'vc_sgkgl'", ConstraintLayout.class);
    view2131297269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vc_sgtj, "field 'vc_sgtj' and method 'OnViewClicked'");
    target.vc_sgtj = Utils.castView(view, R.id.vc_sgtj, "field 'vc_sgtj'", ConstraintLayout.class);
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // vc_kgl only fills a field; unlike vc_sgkgl and vc_sgtj beside it, it gets no listener.
    target.vc_kgl = Utils.findRequiredViewAsType(source, R.id.vc_kgl, "field 'vc_kgl'", ConstraintLayout.class);
    // From here on the views are only listened to: the description names just the method, and
    // castView is skipped because the listener works on a plain View.
    view = Utils.findRequiredView(source, R.id.help_button, "method 'OnViewClicked'");
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_Button, "method 'OnViewClicked'");
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_Button, "method 'OnViewClicked'");
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complain_button, "method 'OnViewClicked'");
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBackBtn, "method 'OnViewClicked'");
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhq_layout, "method 'OnViewClicked'");
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // exit_Button and, further down, btn_unLogin are separate views that both end in the same
    // OnViewClicked.
    view = Utils.findRequiredView(source, R.id.exit_Button, "method 'OnViewClicked'");
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // left_money_layout and left_redpacket_layout are bound the same way, for clicks only.
    view = Utils.findRequiredView(source, R.id.left_money_layout, "method 'OnViewClicked'");
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_redpacket_layout, "method 'OnViewClicked'");
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xyk_layout, "method 'OnViewClicked'");
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yunshuaka_layout, "method 'OnViewClicked'");
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout_text, "method 'OnViewClicked'");
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The three message rows, system_msg_layout, reco_activ_layout and order_msg_layout, are wired
    // the same way.
    view = Utils.findRequiredView(source, R.id.system_msg_layout, "method 'OnViewClicked'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reco_activ_layout, "method 'OnViewClicked'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_msg_layout, "method 'OnViewClicked'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kf_layout, "method 'OnViewClicked'");
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // head_imageView is a click target too, bound like the rows.
    view = Utils.findRequiredView(source, R.id.head_imageView, "method 'OnViewClicked'");
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_t_button, "method 'OnViewClicked'");
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_trade_info, "method 'OnViewClicked'");
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_layout, "method 'OnViewClicked'");
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yj_layout, "method 'OnViewClicked'");
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qb_layout, "method 'OnViewClicked'");
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kb_layout, "method 'OnViewClicked'");
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mx_layout, "method 'OnViewClicked'");
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psd_layout, "method 'OnViewClicked'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_mission_text, "method 'OnViewClicked'");
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_detail_text, "method 'OnViewClicked'");
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hb_layout, "method 'OnViewClicked'");
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xx_layout, "method 'OnViewClicked'");
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ys_layout, "method 'OnViewClicked'");
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_layout, "method 'OnViewClicked'");
    view2131297315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // delete_button's tap is forwarded like every other; anything done before acting on it is up
    // to OnViewClicked.
    view = Utils.findRequiredView(source, R.id.delete_button, "method 'OnViewClicked'");
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd_layout, "method 'OnViewClicked'");
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yj_button, "method 'OnViewClicked'");
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_button, "method 'OnViewClicked'");
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_button, "method 'OnViewClicked'");
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_explain, "method 'OnViewClicked'");
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unLogin, "method 'OnViewClicked'");
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The yunshuaka rows, ysk_sgkgl and ysk_sgtj close the list; ysk_sgkgl and ysk_sgtj are views
    // apart from vc_sgkgl and vc_sgtj, but all four reach the same method.
    view = Utils.findRequiredView(source, R.id.yunshuaka_balance_layout, "method 'OnViewClicked'");
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yunshuaka_service_layout, "method 'OnViewClicked'");
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yunshuaka_manage_layout, "method 'OnViewClicked'");
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysk_sgkgl, "method 'OnViewClicked'");
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysk_sgtj, "method 'OnViewClicked'");
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // The fragment's view fields are emptied so it no longer holds views of a torn-down layout;
    // the four views without listeners need only this.
    target.aq_detail_layout = null;
    target.aq_or_imageView = null;
    target.aq_layout = null;
    target.yunshuaka_or_imageView = null;
    target.gs_service_layout = null;
    target.cx_service_layout = null;
    target.kk_service_layout = null;
    target.bk_service_layout = null;
    target.cz_service_layout = null;
    target.vc_sgkgl = null;
    target.vc_sgtj = null;
    target.vc_kgl = null;

    // Each listener is taken off before its field is dropped: the listener holds target, so a view
    // that outlives the binding would otherwise keep the fragment reachable.
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131297277.setOnClickListener(null);
    view2131297277 = null;
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    // The last of the fifty-one; after this the binding holds no views and no fragment.
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
  }
}
