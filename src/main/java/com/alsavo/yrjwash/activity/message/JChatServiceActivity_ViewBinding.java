// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds JChatServiceActivity's chat list, refresh layout, input box and title text, and sends taps
 * on the send-text and send-picture views to its onViewClicked.
 */
public class JChatServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as already cleared.
   */
  private JChatServiceActivity target;

  /**
   * Kept only so unbind can clear the listener on the send-message view; the next field does the
   * same for the send-picture view.
   */
  private View view2131296584;

  private View view2131296582;

  @UiThread
  public JChatServiceActivity_ViewBinding(JChatServiceActivity target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JChatServiceActivity_ViewBinding(final JChatServiceActivity target, View source) {
    this.target = target;

    View view;
    target.chatWindowRecyclerView = Utils.findRequiredViewAsType(source, R.id.chatWindowRecyclerView, "field 'chatWindowRecyclerView'", RecyclerView.class);
    // The refresh layout comes from the SmartRefreshLayout library; it is found by id like the
    // other views, and a wrong type throws at bind time.
    target.messageSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.messageSmartRefreshLayout, "field 'messageSmartRefreshLayout'", SmartRefreshLayout.class);
    target.msgInputEditText = Utils.findRequiredViewAsType(source, R.id.msgInputEditText, "field 'msgInputEditText'", EditText.class);
    target.titleFunTv = Utils.findRequiredViewAsType(source, R.id.titleFunTv, "field 'titleFunTv'", TextView.class);
    // Neither send view is stored on the activity, so onViewClicked is the only code that receives
    // them.
    view = Utils.findRequiredView(source, R.id.sendMsgTextView, "method 'onViewClicked'");
    view2131296584 = view;
    // Debouncing drops taps that arrive before the previous one is handled, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendPicImageView, "method 'onViewClicked'");
    view2131296582 = view;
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
    JChatServiceActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, these fields are null for any code that still runs on the activity.
    target.chatWindowRecyclerView = null;
    target.messageSmartRefreshLayout = null;
    target.msgInputEditText = null;
    target.titleFunTv = null;

    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
