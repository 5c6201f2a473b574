/*
 * Binds UserMessageListActivity's four view fields to its layout and sets two click routes. The
 * title action text goes to onViewClicked(), and the service link goes to onViewClicked(View),
 * which receives the tapped view. Both clickable views are kept in fields so that unbind can
 * detach their listeners after it has nulled the activity's references. unbind may run only once.
 */
package com.alsavo.yrjwash.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.yrjwash.R;

public class UserMessageListActivity_ViewBinding implements Unbinder {
  private UserMessageListActivity target;

  /**
   * These are the two clickable views, held only so that unbind can remove their listeners.
   */
  private View view2131298217;

  private View view2131296840;

  public UserMessageListActivity_ViewBinding(UserMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMessageListActivity_ViewBinding(final UserMessageListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    // One lookup serves both the title field and its click route. castView throws, naming the
    // field, if the view is not a TextView.
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    view2131298217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload is chosen here, so this tap runs the clear action.
        target.onViewClicked();
      }
    });
    target.RecyclerViewUserMessage = Utils.findRequiredViewAsType(source, R.id.RecyclerViewUserMessage, "field 'RecyclerViewUserMessage'", RecyclerView.class);
    target.SmartRefreshLayoutUserMessage = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayoutUserMessage, "field 'SmartRefreshLayoutUserMessage'", SmartRefreshLayout.class);
    target.emptyUserMessageImageView = Utils.findRequiredViewAsType(source, R.id.emptyUserMessageImageView, "field 'emptyUserMessageImageView'", ImageView.class);
    // The service link has no field of its own; it is looked up only to attach a listener.
    view = Utils.findRequiredView(source, R.id.gotoJchatServiceTextView, "method 'onViewClicked'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed so that the View overload can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserMessageListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFunTv = null;
    target.RecyclerViewUserMessage = null;
    target.SmartRefreshLayoutUserMessage = null;
    target.emptyUserMessageImageView = null;

    // Both listeners hold the activity, so each is removed before its stored view reference is
    // dropped.
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
  }
}
