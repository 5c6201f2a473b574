/*
 * Connects CardDetailActivity's views and click handling. The constructor looks up each required
 * view under a root, assigns it to the activity's fields, and routes clicks on tv_buy_card and
 * customer_service to onViewClicked. unbind reverses this only once.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  private View viewBuyCard;
  private View viewCustomerService;

  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is absent from the layout, so a missing view fails at bind
   * time rather than as a later null.
   */
  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    target.discountDescTextView = Utils.findRequiredViewAsType(source, R.id.discount_desc_tv, "field 'discountDescTextView'", TextView.class);
    target.limitCountTextView = Utils.findRequiredViewAsType(source, R.id.limitCountTextView, "field 'limitCountTextView'", TextView.class);
    target.price_desc_tv = Utils.findRequiredViewAsType(source, R.id.price_desc_tv, "field 'price_desc_tv'", TextView.class);
    target.limitDaysTip = Utils.findRequiredViewAsType(source, R.id.limit_days_tip, "field 'limitDaysTip'", TextView.class);
    target.limitCountTip = Utils.findRequiredViewAsType(source, R.id.limit_count_tip, "field 'limitCountTip'", TextView.class);
    View view;
    target.tv_buy_card = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_buy_card, "field 'tv_buy_card' and method 'onViewClicked'"), R.id.tv_buy_card, "field 'tv_buy_card'", TextView.class);
    viewBuyCard = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // runs on the main thread, which limits double taps on the buy button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onViewClicked'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardDetailActivity target = this.target;
    // target is cleared right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountDescTextView = null;
    target.limitCountTextView = null;
    target.price_desc_tv = null;
    target.limitDaysTip = null;
    target.limitCountTip = null;
    target.tv_buy_card = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // classes.
    viewBuyCard.setOnClickListener(null);
    viewBuyCard = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
  }
}
