/*
 * Handles touch input on a rotatable radial chart: dragging rotates it, a release can start a
 * fling, and a tap highlights or clears the slice under the finger. onTouch first offers each
 * event to the gesture detector, and if the detector consumes it, rotation handling is skipped.
 * With rotation enabled, down records the start angle, move switches into rotate mode after an 8dp
 * drag and then follows the finger, and up turns the recent angle samples into an angular
 * velocity. touchPoint, startAngle and velocitySamples carry state from down to the later events,
 * so the angle math relies on a down arriving first.
 */
package android.app;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Touchlistener for the PieChart
 *
 */
public class ChartTouchListener extends BaseChartTouchListener<RotatableChart<?>> {

    /**
     * Position of the last down event; moves measure their drag distance from it.
     */
    public ChartPoint touchPoint = ChartPoint.getInstance(0f, 0f);
    /**
     * Offset between the finger's angle and the chart rotation at down, so rotating keeps the same
     * slice under the finger instead of jumping to the touch angle.
     */
    public float startAngle = 0f;
    /**
     * Recent time and angle samples used to compute fling speed on release; addVelocitySample
     * trims them to roughly the last second.
     */
    public ArrayList<VelocitySample> velocitySamples = new ArrayList<>();
    /**
     * Animation clock time at which the current fling began; set on release only when the velocity
     * is nonzero.
     */
    public long flingStartMillis = 0;
    /**
     * Fling speed in angle units per second, negative for counter-clockwise; zero means no fling.
     */
    public float angularVelocity = 0;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // 先把事件转给手势检测器
        if (gestureDetector.onTouchEvent(event))
            return true;
        // 如果可以旋转
        if (chart.rotationEnabled) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                // Down drops any samples from the previous gesture. The start angle is stored
                // relative to the current raw rotation: touching at 30 while the chart is rotated
                // 10 gives 20, and a later move to 50 sets the rotation to 30.
                case MotionEvent.ACTION_DOWN:
                    // 初始化角速度
                    angularVelocity = 0f;
                    // 清空加速记录
                    velocitySamples.clear();
                    // 如果允许惯性
                    if (chart.decelerationEnabled) {
                        // 记录将要旋转的角
                        addVelocitySample(x, y);
                    }
                    // 计算中心点与当前触摸点连线与 X 轴角度
                    startAngle = chart.getAngleForPoint(x, y) - chart.rawRotationAngle;
                    // 初始化触摸点
                    touchPoint.x = x;
                    touchPoint.y = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 记录加速度
                    if (chart.decelerationEnabled) {
                        addVelocitySample(x, y);
                    }
                    // Distance is measured from the down position, not from the previous move, so
                    // small movements add up until they pass the threshold.
                    float dx = x - touchPoint.x;
                    float dy = y - touchPoint.y;
                    // 触摸点与原点距离是否大于 8dp
                    if ((touchMode == 0)
                            && ((float) Math.sqrt(dy * dy + dx * dx) > ChartUtils.convertDpToPixel(8f))) {
                        // 标记为旋转状态
                        touchMode = 6;
                        // touchMode 6 marks an active rotation; only moves in that mode change the
                        // angle, and up resets it to 0.
                        lastGesture = BaseChartTouchListener.Gesture.ROTATE;
                        if (chart.getParent() != null) {
                            // does not allow any parent to intercept
                            // touch events
                            chart.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else if (touchMode == 6) {
                        // 处于旋转状态时设置旋转角，此角根据中心点与当前触摸点的角度得出
                        chart.setRotationAngle(chart.getAngleForPoint(x, y) - startAngle);
                        chart.invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // 如果允许惯性
                    if (chart.decelerationEnabled) {
                        // 清空
                        angularVelocity = 0f;
                        // The release position is sampled too, so the velocity reflects the
                        // finger's last movement.
                        addVelocitySample(x, y);
                        if (!velocitySamples.isEmpty()) {
                            VelocitySample first = velocitySamples.get(0);
                            VelocitySample last = velocitySamples.get(velocitySamples.size() - 1);
                            // 从后向前找,找到和最后一个不同的
                            int j = velocitySamples.size() - 1;
                            // Walks back from the newest sample to the latest one whose angle
                            // differs from the last, so a finger resting at the end still gives a
                            // direction; if every angle is equal, previous ends at the first
                            // sample.
                            VelocitySample previous = first;
                            for (int i = j; i >= 0; i--) {
                                previous = velocitySamples.get(i);
                                if (previous.angle != last.angle) {
                                    break;
                                }
                            }
                            // 时间差
                            float timeDelta = (last.timeMillis - first.timeMillis) / 1000f;
                            // Samples all taken in the same millisecond would make the division
                            // below infinite, so a tenth of a second is used instead.
                            if (timeDelta == 0) {
                                timeDelta = 0.1f;
                            }
                            // 是否顺时针
                            boolean clockwise = last.angle >= previous.angle;
                            // A gap over 270 between previous and last means the angle wrapped
                            // past 0/360, so the raw comparison points the wrong way and is
                            // inverted. Example: previous 350, last 5 gives false, the gap is 345,
                            // so clockwise becomes true.
                            if (Math.abs(last.angle - previous.angle) > 270.0) {
                                clockwise = !clockwise;
                            }
                            // 处理跨越 360 度的情况
                            if (last.angle - first.angle > 180.0) {
                                // Wrap correction for the whole span: last 350 and first 10 differ
                                // by 340, so first becomes 370 and the span is 20, not 340.
                                first.angle += 360.0;
                            } else if (first.angle - last.angle > 180.0) {
                                // The mirror case: first 350 and last 10 make last 370, again a
                                // span of 20.
                                last.angle += 360.0;
                            }
                            // 计算转动速度
                            angularVelocity = Math.abs((last.angle - first.angle) / timeDelta);
                            if (!clockwise) {
                                angularVelocity = -angularVelocity;
                            }
                        }
                        // 启动滚动动画
                        if (angularVelocity != 0.0f) {
                            // Taken from the same animation clock as the samples, so the fling's
                            // elapsed time can be measured against it.
                            flingStartMillis = AnimationUtils.currentAnimationTimeMillis();
                            // 请求在下一动画帧重绘
                            DisplayMetrics metrics = ChartUtils.displayMetrics;
                            chart.postInvalidateOnAnimation();
                        }
                    }
                    // Parents may intercept again once the finger lifts, undoing the block set
                    // when rotation began.
                    if (chart.getParent() != null) {
                        chart.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    // Back to 0, so the next drag must pass the 8dp threshold again before it
                    // rotates.
                    touchMode = 0;
                    break;
            }
        }
        // Returns true whenever the detector did not take the event, even with rotation disabled,
        // so this listener keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Appends the finger's angle with the animation clock time, then drops samples older than one
     * second from the front while more than two remain. Example: samples at 0, 500, 1200 and 1300
     * with now at 1300 lose only the one at 0, since 500 is just 800 old.
     */
    public final void addVelocitySample(float x, float y) {
        // 记录加速度的时间
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        // 添加一个值对,时间和将要旋转的角度
        velocitySamples.add(new VelocitySample(currentTime, chart.getAngleForPoint(x, y)));
        // 清空超过时间的值对,至少保留两个
        for (int i = velocitySamples.size(); i - 2 > 0 && currentTime - velocitySamples.get(0).timeMillis > 1000; i--) {
            velocitySamples.remove(0);
        }
    }

    @Override
    public void onLongPress(MotionEvent me) {
        // Only the gesture type is recorded; requireNonNull makes a null chart fail here.
        lastGesture = BaseChartTouchListener.Gesture.LONG_PRESS;
        Objects.requireNonNull(chart);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = BaseChartTouchListener.Gesture.SINGLE_TAP;
        Objects.requireNonNull(chart);
        // Returning false leaves the tap unhandled and the current highlight untouched.
        if (!chart.highlightPerTapEnabled) {
            return false;
        }
        float x = e.getX();
        float y = e.getY();
        HighlightInfo s = null;
        // 根据触摸点找出被点中的区块
        if (chart.data != null) {
            RadialHighlighter highlighter = chart.highlighter;
            // A tap outside the radius leaves s null, which clears the highlight below.
            if (!(highlighter.chart.distanceToCenter(x, y) > highlighter.chart.getRadius())) {
                float angle = highlighter.chart.getAngleForPoint(x, y);
                ChartView target = highlighter.chart;
                if (target instanceof PieChart) {
                    Objects.requireNonNull(target.animator);
                    angle /= 1.0F;
                }
                // A negative index means no slice covers that angle.
                int index = highlighter.chart.getIndexForAngle(angle);
                if (index >= 0) {
                    ChartDataModel data = highlighter.chart.data;
                    List dataSets = data.dataSets;
                    EntrySet largestSet;
                    // The data set with the most entries bounds the index; with a tie, the
                    // earliest set is kept because the comparison is strict.
                    if (dataSets != null && !dataSets.isEmpty()) {
                        largestSet = (EntrySet) data.dataSets.get(0);
                        for (Iterator iterator = data.dataSets.iterator(); iterator.hasNext();) {
                            EntrySet set = (EntrySet) iterator.next();
                            if (set.getEntryCount() > largestSet.getEntryCount()) {
                                largestSet = set;
                            }
                        }
                    } else {
                        largestSet = null;
                    }
                    if (index < largestSet.getEntryCount()) {
                        EntrySet dataSet = ((PieChart) ((PieSliceHighlighter) highlighter).chart).data.getDataSet();
                        ChartEntry entry = dataSet.getEntryForIndex(index);
                        s = new HighlightInfo(index, entry.y, x, y, 0, dataSet.getAxisDependency());
                    }
                }
            }
        }
        // 判断是否是上一次的那一区块,如果不是则标记选择该区
        if (s == null || (lastHighlighted != null && s.x == lastHighlighted.x)) {
            // A tap that hits nothing, or hits a slice with the same x as the current highlight,
            // clears it, so tapping a slice twice toggles it off.
            lastHighlighted = null;
            chart.highlightValue(null, true);
        } else {
            // The new slice is remembered so that a second tap on it can clear it.
            lastHighlighted = s;
            chart.highlightValue(s, true);
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Confirmed single taps are consumed without further action; selection already happened in
        // onSingleTapUp.
        return true;
    }

    /**
     * One sample: animation clock time in milliseconds and the angle getAngleForPoint gave for the
     * finger.
     */
    public class VelocitySample {
        public long timeMillis;
        public float angle;

        public VelocitySample(long time, float angle) {
            this.timeMillis = time;
            this.angle = angle;
        }
    }

    public ChartTouchListener(RotatableChart<?> chart) {
        super(chart);
    }
}
