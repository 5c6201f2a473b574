/*
 * A Button with one extra touch margin per side. The margins are read from the
 * LargeTouchableAreaView styled attributes only when the view is inflated with an AttributeSet;
 * the single-argument constructor leaves all four at zero. Layout is passed to JniLib1575339859
 * with the layout arguments and a trailing integer, and super.onLayout is not called here.
 */
package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.bangcle.andJni.JniLib1575339859;

public class LargeTouchableAreasButton extends Button
{
  private final int defaultAddition = 0;
  private int additionBottom = 0;
  private int additionLeft = 0;
  private int additionRight = 0;
  private int additionTop = 0;
  private int cachedBottom = -1; private int cachedLeft = -1; private int cachedRight = -1; private int cachedTop = -1;

  public LargeTouchableAreasButton(Context context) {
    super(context);
  }

  public LargeTouchableAreasButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public LargeTouchableAreasButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(context, attrs);
  }

  // A common addition applies to all sides unless a side sets its own
  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LargeTouchableAreaView);
    // Example: with addition=8px and additionTop=20px, this line sets all four sides to 8, and the
    // per-side reads that follow raise only the top to 20. getDimension returns pixels, and the
    // int cast truncates them.
    this.additionTop = (this.additionLeft = this.additionRight = this.additionBottom = (int)typedArray.getDimension(R.styleable.LargeTouchableAreaView_addition, 0.0F));
    this.additionBottom = (int)typedArray.getDimension(R.styleable.LargeTouchableAreaView_additionBottom, this.additionBottom);
    this.additionLeft = (int)typedArray.getDimension(R.styleable.LargeTouchableAreaView_additionLeft, this.additionLeft);
    this.additionRight = (int)typedArray.getDimension(R.styleable.LargeTouchableAreaView_additionRight, this.additionRight);
    this.additionTop = (int)typedArray.getDimension(R.styleable.LargeTouchableAreaView_additionTop, this.additionTop);
    // The TypedArray is recycled only after the last read, because values can't be read from it
    // afterwards.
    typedArray.recycle();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    JniLib1575339859.cV(this, changed, left, top, right, bottom, 3);
  }
}
