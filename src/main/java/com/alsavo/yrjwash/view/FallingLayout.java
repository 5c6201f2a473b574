/*
 * Runs a timed red-packet round inside this FrameLayout. setDuration resets any earlier round and
 * starts two main-thread runnables. The tick updates the progress bar, reports the seconds left
 * and ends the round. The spawner adds a PacketView every 250 ms. Each packet gets its own
 * ValueAnimator that moves it along a straight or Bezier path; whenever that animation ends, the
 * packet leaves the layout and both tracking lists. mRunning gates ticking, spawning and catching,
 * and mClickNum carries the score into postGame.
 */
package com.alsavo.yrjwash.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alsavo.yrjwash.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 红包雨: during a round (setDuration) red packets fall from the top of this layout, four a second, and each
 * tap on a falling packet catches it: the packet is removed and the catch count goes up
 * (OnGameIntervalListener.onclickTime). GameListener hears the start, each second left and the end with the
 * count. The fall uses FallingConfig, filled from R.dimen.falling_anim_* and R.integer.falling_anim_bezier_factor.
 */
public class FallingLayout extends FrameLayout {

    /**
     * Packets per second; RedPackRainActivity reports c_time * 4 as the round's total.
     */
    private static final int PACKETS_PER_SECOND = 4;
    /**
     * ms a packet takes for falling_anim_length when the round gives no speed.
     */
    private static final int DEFAULT_ANIM_DURATION = 2000;
    /**
     * down_type "1" lets packets fall straight; any other type falls along curves.
     */
    private static final String DOWN_TYPE_STRAIGHT = "1";
    /**
     * Base packet size in dp; each packet scales it by 0.8 to 1.1.
     */
    private static final int PACKET_WIDTH_DP = 44;
    private static final int PACKET_HEIGHT_DP = 56;

    /**
     * Filled in the constructor and onSizeChanged and read by addPacket for every packet.
     */
    private final FallingConfig mConfig = new FallingConfig();
    private final Random mRandom = new Random();
    /**
     * Both runnables post to the main looper, so ticking, spawning and their view changes all run
     * on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The end listener removes each animator, so this list and mFallingViews track exactly the
     * packets still falling.
     */
    private final List<Animator> mAnimators = new ArrayList<>();
    private final List<View> mFallingViews = new ArrayList<>();

    private GameListener mGameListener;
    private OnGameIntervalListener mOnGameIntervalListener;
    private ProgressBar mProgressBar;
    private String mDownType;
    private int mClickNum = 0;
    private int mAllTime;
    /**
     * An uptime deadline, so changes to the wall clock do not shift the end of the round.
     */
    private long mEndTime;
    private boolean mRunning = false;

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    private final Runnable mSpawnRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            addPacket();
            // Reposts itself every 1000 / 4 = 250 ms until mRunning is false or the callback is
            // removed.
            mHandler.postDelayed(this, 1000 / PACKETS_PER_SECOND);
        }
    };

    public FallingLayout(Context context) {
        this(context, null);
    }

    public FallingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        float density = res.getDisplayMetrics().density;
        // Dimensions are converted to whole pixels.
        mConfig.xRand = res.getDimensionPixelOffset(R.dimen.falling_anim_bezier_x_rand);
        mConfig.animLengthRand = res.getDimensionPixelOffset(R.dimen.falling_anim_length_rand);
        mConfig.animLength = res.getDimensionPixelOffset(R.dimen.falling_anim_length);
        mConfig.bezierFactor = res.getInteger(R.integer.falling_anim_bezier_factor);
        mConfig.animDuration = DEFAULT_ANIM_DURATION;
        mConfig.rainWidth = Math.round(PACKET_WIDTH_DP * density);
        mConfig.rainHeight = Math.round(PACKET_HEIGHT_DP * density);
        mConfig.initX = 0;
        // Packets start one base packet height above the top edge, so they fall in from outside
        // the layout.
        mConfig.initY = -mConfig.rainHeight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //x 轴可飞的范围
        mConfig.xPointFactor = Math.max(0, w - mConfig.rainWidth);
    }

    public void setGameListener(GameListener gameListener) {
        mGameListener = gameListener;
    }

    public void setOnGameIntervalListener(OnGameIntervalListener onGameIntervalListener) {
        mOnGameIntervalListener = onGameIntervalListener;
    }

    /**
     * Starts a round.
     *
     * @param pop_type    the round's down_type: "1" straight falls, otherwise curved ones
     * @param allTime     length of the round in ms
     * @param animTime    ms a packet takes to fall falling_anim_length (the round's speed); 0 or less keeps
     *                    the default
     * @param progressBar shows the time left; may be null
     */
    public void setDuration(String pop_type, int allTime, int animTime, ProgressBar progressBar) {
        // Clears any earlier round: stops the clock and spawner, then cancels the running falls
        // while their end listeners still remove the packets. It then drops the animators and
        // removes any packet views left over.
        removeTimer();
        cleanAnim();
        releaseAnim();
        removeCustomerAllView();
        mDownType = pop_type;
        // A negative length counts as 0, which ends the round on the first tick.
        mAllTime = Math.max(0, allTime);
        mConfig.animDuration = animTime > 0 ? animTime : DEFAULT_ANIM_DURATION;
        mProgressBar = progressBar;
        if (mProgressBar != null) {
            mProgressBar.setMax(mAllTime);
            mProgressBar.setProgress(mAllTime);
        }
        // mRunning must be set before tick(), which otherwise returns at once.
        mRunning = true;
        mEndTime = SystemClock.uptimeMillis() + mAllTime;
        if (mGameListener != null) {
            mGameListener.preGame();
        }
        // With allTime 0 this first tick calls endGame, which clears mRunning, so the check below
        // spawns no packet.
        tick();
        if (mRunning) {
            mSpawnRunnable.run();
        }
    }

    /**
     * Sets the catch count, e.g. 0 before another round.
     */
    public void initSetNum(int num) {
        // setDuration does not reset the count, so scores add up across rounds unless this is
        // called.
        mClickNum = num;
    }

    /**
     * Stops the falls still running.
     */
    public void cleanAnim() {
        // Iterates over a copy because each cancel fires onAnimationEnd, which removes the
        // animator from mAnimators.
        for (Animator animator : new ArrayList<>(mAnimators)) {
            animator.cancel();
        }
    }

    /**
     * Lets go of the round's animations and stops new packets.
     */
    public void releaseAnim() {
        // Once the listeners are gone, later cancels no longer remove their packets;
        // removeCustomerAllView takes care of those.
        mHandler.removeCallbacks(mSpawnRunnable);
        for (Animator animator : mAnimators) {
            animator.removeAllListeners();
        }
        mAnimators.clear();
    }

    /**
     * Removes every packet this layout added; children from the layout file stay.
     */
    public void removeCustomerAllView() {
        // Only views tracked in mFallingViews are removed.
        for (View view : mFallingViews) {
            removeView(view);
        }
        mFallingViews.clear();
    }

    /**
     * Stops the round's clock and the packets still to come, without reporting an end.
     */
    public void removeTimer() {
        // postGame is not called here; only endGame reports the score.
        mRunning = false;
        mHandler.removeCallbacks(mTickRunnable);
        mHandler.removeCallbacks(mSpawnRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the clock, spawner and falls when the view leaves the window, without sending
        // postGame.
        removeTimer();
        cleanAnim();
        releaseAnim();
        super.onDetachedFromWindow();
    }

    private void tick() {
        if (!mRunning) {
            return;
        }
        // Time left in ms; the progress bar, whose max is the round length, shows it directly.
        long left = mEndTime - SystemClock.uptimeMillis();
        if (mProgressBar != null) {
            mProgressBar.setProgress((int) Math.max(0, left));
        }
        if (left <= 0) {
            endGame();
            return;
        }
        if (mGameListener != null) {
            // seconds left, rounded up: 9.5 s shows 10
            mGameListener.inGameInterval((int) ((left + 999) / 1000));
        }
        // The next tick comes after a second, or at the deadline if that is sooner, e.g. 300 ms
        // left waits 300 ms and then ends the round.
        mHandler.postDelayed(mTickRunnable, Math.min(1000, left));
    }

    private void endGame() {
        // mRunning is cleared first, so packets still falling keep moving but can no longer be
        // caught.
        removeTimer();
        if (mGameListener != null) {
            mGameListener.postGame(mClickNum);
        }
    }

    private void addPacket() {
        int width = getWidth();
        int height = getHeight();
        // Before the first layout the size is 0 and no packet is added; the spawner simply tries
        // again 250 ms later.
        if (width <= 0 || height <= 0) {
            return;
        }
        // four packet sizes, 80% to 110%
        float scale = 0.8f + 0.1f * mRandom.nextInt(4);
        // nextInt(4) gives a scale of 0.8, 0.9, 1.0 or 1.1, e.g. an 88 px base width times 0.9 is
        // 79.2, which rounds to 79.
        int packetWidth = Math.round(mConfig.rainWidth * scale);
        int packetHeight = Math.round(mConfig.rainHeight * scale);
        final PacketView packet = new PacketView(getContext());
        addView(packet, new LayoutParams(packetWidth, packetHeight));
        mFallingViews.add(packet);

        // nextInt needs a positive bound, hence the minimum of 1. E.g. layout 1080, base 88
        // (xPointFactor 992), packet 97 gives xRange 983, so startX lies in 0 to 982.
        int xRange = Math.max(1, Math.min(mConfig.xPointFactor, width - packetWidth));
        float startX = mConfig.initX + mRandom.nextInt(xRange);
        PointF start = new PointF(startX, mConfig.initY);
        final ValueAnimator animator;
        // A straight fall passes start and end as the control points, so every point of the cubic
        // keeps x at startX.
        if (DOWN_TYPE_STRAIGHT.equals(mDownType)) {
            PointF end = new PointF(startX, height);
            animator = ValueAnimator.ofObject(new BezierEvaluator(start, end), start, end);
        } else {
            // The factor is at least 1, and the control points sit at 1/(f+1) and f/(f+1) of the
            // fall, e.g. factor 3 puts them a quarter and three quarters of the way down. Each x
            // shifts by up to ±xRand and is clamped inside the layout.
            int factor = Math.max(1, mConfig.bezierFactor);
            float fall = height - mConfig.initY;
            PointF p1 = new PointF(clampX(startX + randSigned(mConfig.xRand), width - packetWidth),
                    mConfig.initY + fall / (factor + 1));
            PointF p2 = new PointF(clampX(startX + randSigned(mConfig.xRand), width - packetWidth),
                    mConfig.initY + fall * factor / (factor + 1));
            PointF end = new PointF(clampX(startX + randSigned(mConfig.xRand), width - packetWidth), height);
            animator = ValueAnimator.ofObject(new BezierEvaluator(p1, p2), start, end);
        }
        // animDuration is the time for one packet's own length (falling_anim_length plus up to
        // falling_anim_length_rand); the fall across the layout takes proportionally long.
        int ownLength = mConfig.animLength + (mConfig.animLengthRand > 0 ? mRandom.nextInt(mConfig.animLengthRand) : 0);
        // Duration is animDuration times the fall distance divided by ownLength, e.g. 2000 ms with
        // fall 2032 and ownLength 500 gives 8128 ms. The long cast keeps the product from
        // overflowing int.
        long duration = (long) mConfig.animDuration * (height - mConfig.initY) / Math.max(1, ownLength);
        animator.setDuration(Math.max(1, duration));
        // A linear interpolator makes the curve parameter grow in step with time.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                // Only the translation moves; the packet's layout position stays at the layout's
                // top-left corner.
                packet.setTranslationX(point.x);
                packet.setTranslationY(point.y);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // reached the bottom, or caught, or cancelled
                mAnimators.remove(animation);
                removeView(packet);
                mFallingViews.remove(packet);
            }
        });
        // Placed at its start before the first animation frame, so the packet is never drawn at
        // the top-left corner.
        packet.setTranslationX(startX);
        packet.setTranslationY(mConfig.initY);
        packet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // caught stops a second tap from counting before the cancel takes effect, and taps
                // after the round ends count for nothing.
                if (!mRunning || packet.caught) {
                    return;
                }
                packet.caught = true;
                mClickNum++;
                // cancel fires onAnimationEnd, which removes the packet from the layout and from
                // both lists.
                animator.cancel();
                if (mOnGameIntervalListener != null) {
                    mOnGameIntervalListener.onclickTime(mClickNum);
                }
            }
        });
        // Tracked before start so that cleanAnim and releaseAnim can reach it.
        mAnimators.add(animator);
        animator.start();
    }

    private float clampX(float x, int max) {
        // Clamps x into 0..max, treating a negative max as 0.
        return Math.max(0, Math.min(x, Math.max(0, max)));
    }

    private float randSigned(int range) {
        if (range <= 0) {
            return 0;
        }
        // A uniform whole number from -range to range, e.g. range 30 gives one of 61 values.
        return mRandom.nextInt(2 * range + 1) - range;
    }

    /**
     * 游戏回调
     */
    public interface GameListener {
        /**
         * The round is about to start.
         */
        void preGame();

        /**
         * @param time seconds left
         */
        void inGameInterval(int time);

        /**
         * @param score packets caught in the round
         */
        void postGame(int score);
    }

    /**
     * 点击红包回调
     */
    public interface OnGameIntervalListener {
        /**
         * @param time packets caught so far in the round
         */
        void onclickTime(int time);
    }

    /**
     * Cubic Bezier curve from the start to the end value through two control points.
     */
    private static class BezierEvaluator implements TypeEvaluator<PointF> {
        private final PointF mControl1;
        private final PointF mControl2;

        BezierEvaluator(PointF control1, PointF control2) {
            mControl1 = control1;
            mControl2 = control2;
        }

        @Override
        public PointF evaluate(float t, PointF start, PointF end) {
            // The four Bernstein weights sum to 1, so t 0 returns start and t 1 returns end; at t
            // 0.5 they are 0.125, 0.375, 0.375 and 0.125.
            float u = 1 - t;
            float a = u * u * u;
            float b = 3 * u * u * t;
            float c = 3 * u * t * t;
            float d = t * t * t;
            return new PointF(a * start.x + b * mControl1.x + c * mControl2.x + d * end.x,
                    a * start.y + b * mControl1.y + c * mControl2.y + d * end.y);
        }
    }

    /**
     * One falling red packet: a red envelope with a gold seal.
     */
    private static class PacketView extends View {
        private final Paint mBodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mFlapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mSealPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();
        /**
         * Set on the first tap so that later taps on the same packet are ignored.
         */
        boolean caught = false;

        PacketView(Context context) {
            super(context);
            mBodyPaint.setColor(Color.parseColor("#E83A2F"));
            mFlapPaint.setColor(Color.parseColor("#C62A22"));
            mSealPaint.setColor(Color.parseColor("#FFD54F"));
            // Clickable so the packet takes taps itself instead of passing them to the layout.
            setClickable(true);
            setContentDescription("red packet");
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            // The corner radius is an eighth of the width.
            float radius = w / 8f;
            mRect.set(0, 0, w, h);
            canvas.drawRoundRect(mRect, radius, radius, mBodyPaint);
            // The oval spans -h/3 to h/3, so the 180-degree sweep from 0 fills its lower half, a
            // flap reaching down to a third of the height; the seal is centred on the flap's lower
            // edge.
            mRect.set(0, -h / 3f, w, h / 3f);
            canvas.drawArc(mRect, 0, 180, true, mFlapPaint);
            canvas.drawCircle(w / 2f, h / 3f, w / 6f, mSealPaint);
        }
    }
}
