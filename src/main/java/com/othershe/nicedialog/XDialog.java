/*
 * Collects the text for a title, a message and up to three buttons, plus an optional click
 * callback for each button, then shows them through one of several NiceDialog layouts. Callers
 * chain the setters first and then call one show method. Each show method builds a fresh
 * NiceDialog, gives it a layout resource and a ViewConvertListener, and hands it to the
 * FragmentManager. The listener reads this object's fields when convertView runs, copies them into
 * views found by id, and wires each button so a click runs its callback, if one was given, and
 * then dismisses the dialog. The show methods differ only in layout and in which views they fill.
 */
package com.othershe.nicedialog;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One instance can be shown many times. Every show call creates a new dialog that reads this
 * instance's fields, so a setter called between two shows affects the later dialog, and also an
 * earlier one whose convertView has not yet run.
 */
public class XDialog {
    /**
     * Written into dialog_title by each variant whose layout has a title. The NoTitle variants
     * never read it.
     */
    private String mTitleText;
    private String mMsgText;

    /**
     * Each button's label and callback are stored as a pair by the matching setBtn method. A null
     * callback still leaves the button working; it then only dismisses.
     */
    private String mBtn1Text;
    private OnButtonClick mBtn1Click;
    private String mBtn2Text;
    private OnButtonClick mBtn2Click;
    /**
     * Only show3b reads the button 3 fields; every other variant ignores them.
     */
    private String mBtn3Text;
    private OnButtonClick mBtn3Click;

    /**
     * Static factory with the same effect as the implicit no-arg constructor. All fields start
     * null.
     */
    public static XDialog newDialog() {
        return new XDialog();
    }

    /**
     * Three-button variant on layout dialog_v1_3b that fills the title, the message and buttons 1
     * to 3. It returns this for chaining, not the dialog, so the caller gets no handle to dismiss
     * it.
     */
    public XDialog show3b(FragmentManager fm) {
        // A new NiceDialog is built on each call. The anonymous listener keeps a reference to this
        // XDialog, which is how it reaches the m-prefixed fields later.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_v1_3b)   //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // Views are looked up by id in the layout set above, so each id used in
                        // this listener must be present in that layout.
                        TextView title = holder.getView(R.id.dialog_title);
                        title.setText(mTitleText);

                        TextView msg = holder.getView(R.id.dialog_msg);
                        msg.setText(mMsgText);

                        TextView btn1 = holder.getView(R.id.dialog_btn1);
                        btn1.setText(mBtn1Text);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The callback runs before dismiss, so it sees the dialog still
                                // showing. With no callback set, the button only closes the
                                // dialog.
                                if (mBtn1Click != null) {
                                    mBtn1Click.buttonClick(v);
                                }
                                // Dismissal follows every click whatever the callback does, so no
                                // button can keep the dialog open.
                                dialog.dismiss();
                            }
                        });

                        TextView btn2 = holder.getView(R.id.dialog_btn2);
                        btn2.setText(mBtn2Text);
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBtn2Click != null) {
                                    mBtn2Click.buttonClick(v);
                                }
                                dialog.dismiss();
                            }
                        });

                        TextView btn3 = holder.getView(R.id.dialog_btn3);
                        btn3.setText(mBtn3Text);
                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBtn3Click != null) {
                                    mBtn3Click.buttonClick(v);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show(fm);
        return this;
    }

    /**
     * Two-button variant with title and message on dialog_v1_2b. The button 3 fields are ignored
     * even if set.
     */
    public XDialog show2b(FragmentManager fm) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_v1_2b)   //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.dialog_title);
                        title.setText(mTitleText);

                        TextView msg = holder.getView(R.id.dialog_msg);
                        msg.setText(mMsgText);

                        TextView btn1 = holder.getView(R.id.dialog_btn1);
                        btn1.setText(mBtn1Text);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBtn1Click != null) {
                                    mBtn1Click.buttonClick(v);
                                }
                                dialog.dismiss();
                            }
                        });

                        TextView btn2 = holder.getView(R.id.dialog_btn2);
                        btn2.setText(mBtn2Text);
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBtn2Click != null) {
                                    mBtn2Click.buttonClick(v);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show(fm);
        return this;
    }

    /**
     * Shows the title and two buttons from dialog_v1_2b_nomsg and never reads mMsgText. Unlike
     * every other show method, it also calls setOutCancel(true) on the builder. The rest leave
     * that setting at NiceDialog's default.
     */
    public XDialog show2bNoMsg(FragmentManager fm) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_v1_2b_nomsg)   //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.dialog_title);
                        title.setText(mTitleText);

                        TextView btn1 = holder.getView(R.id.dialog_btn1);
                        btn1.setText(mBtn1Text);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBtn1Click != null) {
                                    mBtn1Click.buttonClick(v);
                                }
                                dialog.dismiss();
                            }
                        });

                        TextView btn2 = holder.getView(R.id.dialog_btn2);
                        btn2.setText(mBtn2Text);
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBtn2Click != null) {
                                    mBtn2Click.buttonClick(v);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .show(fm);
        return this;
    }

    /**
     * Despite the nomsg in its layout name, this variant fills dialog_msg as well as the title and
     * two buttons. It also wires a close icon.
     */
    public XDialog show2bMsgXx(FragmentManager fm) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_v1_2b_nomsgxx)   //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // The close icon dismisses without calling any button callback. When the
                        // user closes the dialog this way, no OnButtonClick fires at all.
                        ImageView imageView = holder.getView(R.id.close);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        TextView title = holder.getView(R.id.dialog_title);
                        title.setText(mTitleText);

                        TextView msg = holder.getView(R.id.dialog_msg);
                        msg.setText(mMsgText);

                        TextView btn1 = holder.getView(R.id.dialog_btn1);
                        btn1.setText(mBtn1Text);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBtn1Click != null) {
                                    mBtn1Click.buttonClick(v);
                                }
                                dialog.dismiss();
                            }
                        });

                        TextView btn2 = holder.getView(R.id.dialog_btn2);
                        btn2.setText(mBtn2Text);
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBtn2Click != null) {
                                    mBtn2Click.buttonClick(v);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show(fm);
        return this;
    }

    /**
     * Shows the message and two buttons from dialog_v1_2b_notitle and never reads mTitleText.
     */
    public XDialog show2bNoTitle(FragmentManager fm) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_v1_2b_notitle)   //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView msg = holder.getView(R.id.dialog_msg);
                        msg.setText(mMsgText);

                        TextView btn1 = holder.getView(R.id.dialog_btn1);
                        btn1.setText(mBtn1Text);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBtn1Click != null) {
                                    mBtn1Click.buttonClick(v);
                                }
                                dialog.dismiss();
                            }
                        });

                        TextView btn2 = holder.getView(R.id.dialog_btn2);
                        btn2.setText(mBtn2Text);
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBtn2Click != null) {
                                    mBtn2Click.buttonClick(v);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show(fm);
        return this;
    }

    /**
     * Single-button variant with title and message. Only mBtn1Text and mBtn1Click are used, so
     * labels set for buttons 2 and 3 are silently dropped.
     */
    public XDialog show1b(FragmentManager fm) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_v1_1b)   //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.dialog_title);
                        title.setText(mTitleText);

                        TextView msg = holder.getView(R.id.dialog_msg);
                        msg.setText(mMsgText);

                        TextView btn1 = holder.getView(R.id.dialog_btn1);
                        btn1.setText(mBtn1Text);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBtn1Click != null) {
                                    mBtn1Click.buttonClick(v);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show(fm);
        return this;
    }

    /**
     * Shows one button and the message, with no title view filled.
     */
    public XDialog show1bNoTitle(FragmentManager fm) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_v1_1b_notitle)   //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView msg = holder.getView(R.id.dialog_msg);
                        msg.setText(mMsgText);

                        TextView btn1 = holder.getView(R.id.dialog_btn1);
                        btn1.setText(mBtn1Text);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBtn1Click != null) {
                                    mBtn1Click.buttonClick(v);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show(fm);
        return this;
    }

    /**
     * Shows one button and the title, with no message view filled.
     */
    public XDialog show1bNoMsg(FragmentManager fm) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_v1_1b_nomsg)   //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.dialog_title);
                        title.setText(mTitleText);

                        TextView btn1 = holder.getView(R.id.dialog_btn1);
                        btn1.setText(mBtn1Text);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBtn1Click != null) {
                                    mBtn1Click.buttonClick(v);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show(fm);
        return this;
    }

    /**
     * The setters only store values; nothing reaches the screen until a show method runs. Passing
     * null simply leaves the field null.
     */
    public XDialog setTitle(String titleText) {
        this.mTitleText = titleText;
        return this;
    }

    public XDialog setMsg(String msgText) {
        this.mMsgText = msgText;
        return this;
    }

    /**
     * This shorthand also clears any callback set earlier for button 1, because it passes null to
     * the two-argument form. Example: setBtn1("OK", cb) followed by setBtn1("Yes") leaves button 1
     * labelled Yes with no callback.
     */
    public XDialog setBtn1(String btn1Text) {
        return setBtn1(btn1Text, null);
    }

    /**
     * Replaces the label and the callback together. To change only the label, pass the existing
     * callback again.
     */
    public XDialog setBtn1(String btn1Text, OnButtonClick btn1Click) {
        this.mBtn1Text = btn1Text;
        this.mBtn1Click = btn1Click;
        return this;
    }

    /**
     * Clears button 2's callback in the same way as the one-argument setBtn1.
     */
    public XDialog setBtn2(String btn2Text) {
        return setBtn2(btn2Text, null);
    }

    public XDialog setBtn2(String btn2Text, OnButtonClick btn2Click) {
        this.mBtn2Text = btn2Text;
        this.mBtn2Click = btn2Click;
        return this;
    }

    /**
     * Sets the label only and clears button 3's callback. Only show3b ever displays button 3.
     */
    public XDialog setBtn3(String btn3Text) {
        return setBtn3(btn3Text, null);
    }

    public XDialog setBtn3(String btn3Text, OnButtonClick btn3Click) {
        this.mBtn3Text = btn3Text;
        this.mBtn3Click = btn3Click;
        return this;
    }

    /**
     * Receives the clicked button view. It is called during the click, before the dialog is
     * dismissed.
     */
    public interface OnButtonClick {
        void buttonClick(View view);
    }
}
