/*
 * Wires GSCardActivity's refresh layout, detail text, list view and two buttons. Both buttons send
 * clicks to OnClickView, so that method receives the clicked view and must tell the two apart.
 * unbind clears every field and both listeners, and throws if it is called a second time.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.yrjwash.R;

public class GSCardActivity_ViewBinding implements Unbinder {
  private GSCardActivity target;

  private View submitGsButtonView;
  private View addGsButtonView;

  public GSCardActivity_ViewBinding(GSCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GSCardActivity_ViewBinding(final GSCardActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing, so binding fails at once instead of
    // leaving a null field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.listGSRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.spinner_gs_detail = Utils.findRequiredViewAsType(source, R.id.spinner_gs_detail, "field 'spinner_gs_detail'", TextView.class);
    View view;
    // The view is cast to Button and also kept in submitGsButtonView so unbind can remove its
    // listener.
    target.submit_gs_button = Utils.castView(view = Utils.findRequiredView(source, R.id.submit_gs_button, "field 'submit_gs_button' and method 'OnClickView'"), R.id.submit_gs_button, "field 'submit_gs_button'", Button.class);
    submitGsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.gs_listView = Utils.findRequiredViewAsType(source, R.id.gs_listView, "field 'gs_listView'", ListView.class);
    // The view variable is reused for the second button, and its own field keeps it for unbind.
    target.add_gs_button = Utils.castView(view = Utils.findRequiredView(source, R.id.add_gs_button, "field 'add_gs_button' and method 'OnClickView'"), R.id.add_gs_button, "field 'add_gs_button'", Button.class);
    addGsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GSCardActivity target = this.target;
    // A cleared target means the bindings were already released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.spinner_gs_detail = null;
    target.submit_gs_button = null;
    target.gs_listView = null;
    target.add_gs_button = null;

    // Both listeners are removed so the buttons stop holding the activity through the anonymous
    // classes.
    submitGsButtonView.setOnClickListener(null);
    submitGsButtonView = null;
    addGsButtonView.setOnClickListener(null);
    addGsButtonView = null;
  }
}
