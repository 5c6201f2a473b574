// Stand-in for NiceDialog (com.othershe.nicedialog.ViewConvertListener): fills the views of a NiceDialog's layout
// each time its view is made.
package com.othershe.nicedialog;

/**
 * Not Parcelable, unlike NiceDialog's ViewConvertListener.
 */
public abstract class ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
