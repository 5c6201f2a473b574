/*
 * Custom view that draws a white disc with a thin coloured border inside a track ring, and a
 * progress arc over the track whose length comes from last_angle. All geometry is computed once
 * from the screen width in initDataForView, not from the measured size, and onDraw only reads
 * those fields. Setting last_angle or is_shade changes what the next draw shows; setLast_angle
 * requests the redraw itself.
 */
package com.alsavo.yrjwash.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.alsavo.yrjwash.R;

/**
 * 自定义view，中间是一个圆，圆外为进度圆环
 * 可设置：圆环的进度，圆环是否使用渐变色
 */
public class DukeView extends View {
    private Context context;
    private Paint paint_for_circle,paint_for_circle2;//画圆
    private Paint paint_for_ring,paint_for_ring_2;//画圆环
    /**
     * Number of 1-degree progress steps drawn, from 0 up to MAX_ANGLE.
     */
    private int last_angle;
    private int radius_for_circle;//圆的半径
    private int radius_for_ring;//圆环的半径
    private boolean is_shade;
    private Shader sg,sg1;
    private int[] doughnutColors = { Color.parseColor("#5BA1F0"), Color.parseColor("#7F8CE6"), Color.parseColor("#9C7DDF") };
    private int width;
    private float y_for_ring;
    private static int MAX_ANGLE=260;
    private RectF rectF;

    public boolean is_shade() {
        return is_shade;
    }

    public void setIs_shade(boolean is_shade) {
        this.is_shade = is_shade;
    }


    public int getLast_angle() {
        return last_angle;
    }

    public void setLast_angle(int last_angle) {
        // Values of 260 or more clamp to 260; zero or negative values leave the previous angle in
        // place. postInvalidate allows calls from a worker thread.
        if(last_angle>=MAX_ANGLE){
            this.last_angle = MAX_ANGLE;
        }
        else if(last_angle>0)
            this.last_angle = last_angle;
        postInvalidate() ;
    }

    public DukeView(Context context) {
        super(context);
        this.context = context;
        initDataForView();
    }

    public DukeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDataForView();
    }

    public DukeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDataForView();
    }



    private void initDataForView() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // Example with a 1080 px screen at density 3: 10 dp is 30 px, so the disc radius is
        // 270-90=180 and the ring radius is 270-45=225.
        radius_for_circle = width/4 - dip2px(context,10)*3;
        radius_for_ring = width/4 - dip2px(context,10)*3/2;
        // Placing the centre half a stroke below the ring radius keeps the 10 dp stroke inside the
        // top edge; here y is 225+15=240.
        y_for_ring = radius_for_ring+dip2px(context,10)/2;

        //圆
        paint_for_circle = new Paint();
        paint_for_circle.setAntiAlias(true);//抗锯齿
        paint_for_circle.setColor(context.getResources().getColor(R.color.white));
        paint_for_circle.setStrokeWidth(radius_for_circle);

        paint_for_circle2 = new Paint();
        paint_for_circle2.setAntiAlias(true);//抗锯齿
        paint_for_circle2.setColor(context.getResources().getColor(R.color.colorBottomNavigationAccent2));
        paint_for_circle2.setStrokeWidth(dip2px(context,1));



        //圆环
        paint_for_ring=new Paint();
        rectF = new RectF();
        // The box is centred 8 dp left of screen centre, matching the circles in onDraw; with the
        // numbers above it spans 291 to 741 horizontally and 15 to 465 vertically, with centre x
        // at 516.
        rectF.left= (width -radius_for_ring*2)/2 - dip2px(context,8);
        rectF.top=y_for_ring-radius_for_ring;
        rectF.bottom=rectF.top+ radius_for_ring*2;

        rectF.right=rectF.left+ radius_for_ring*2;

        sg = new RadialGradient(radius_for_ring, width / 2f , radius_for_ring, Color.parseColor("#54A5F2"), Color.parseColor("#9C7DE0"), Shader.TileMode.CLAMP);
        sg1 = new SweepGradient(width/2, radius_for_ring, doughnutColors, null);
        paint_for_ring.setAntiAlias(true);
        paint_for_ring.setDither(true);
        paint_for_ring.setStrokeCap(Paint.Cap.ROUND );
        paint_for_ring.setStrokeWidth(dip2px(context,10));
        paint_for_ring.setStyle(Paint.Style.STROKE);



        //圆环
        paint_for_ring_2 = new Paint();
        paint_for_ring_2.setColor(context.getResources().getColor(R.color.colorBottomNavigationAccent));
        paint_for_ring_2.setAntiAlias(true);
        paint_for_ring_2.setStrokeCap(Paint.Cap.ROUND );
        paint_for_ring_2.setStrokeWidth(dip2px(context,10));
        paint_for_ring_2.setStyle(Paint.Style.STROKE);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border circle is drawn 1 dp larger first and the white disc on top, which leaves a 1
        // dp coloured rim.
        canvas.drawCircle(width /2-dip2px(context,8), y_for_ring,radius_for_circle+dip2px(context,1),paint_for_circle2);
        canvas.drawCircle(width /2-dip2px(context,8), y_for_ring,radius_for_circle,paint_for_circle);
        // The track is 241 short arcs of 1.35 degrees starting at -210, measured clockwise from
        // three o'clock, so adjacent pieces overlap and the track ends near 31 degrees.
        for(int i=0;i<=240;i++){
            canvas.drawArc(rectF, i-210,1.35f, false, paint_for_ring_2);
        }
        if(is_shade){
            paint_for_ring.setShader(sg1);
        }else{
            paint_for_ring.setColor(Color.RED);
        }
        // Progress uses the same start and step as the track, so a last_angle of 120 covers about
        // the first half of it.
        for(int i=0;i<last_angle;i++){
            canvas.drawArc(rectF, i-210,1.35f, false, paint_for_ring);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5+0.5, which
        // truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = getReallySize(widthMode, widthMeasureSpec);
        int height = getReallySize(heightMode, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    private int getMode(int widthMeasureSpec) {
        return MeasureSpec.getMode(widthMeasureSpec);
    }

    private int getReallySize(int mode, int widthMeasureSpec) {
        int size = 0;
        switch (mode) {
            // EXACTLY and AT_MOST both take the offered size; UNSPECIFIED uses four ring radii,
            // for example 900 px for a 225 px radius.
            case MeasureSpec.EXACTLY:
                size = MeasureSpec.getSize(widthMeasureSpec);
                break;
            case MeasureSpec.AT_MOST:
                size = MeasureSpec.getSize(widthMeasureSpec);
                break;
            case MeasureSpec.UNSPECIFIED:
                //大小为圆环半径的4倍
                size = radius_for_ring * 4;
                break;
        }
        return size;
    }
}
