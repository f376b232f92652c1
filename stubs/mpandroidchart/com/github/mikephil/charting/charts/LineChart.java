// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's callers:
// a line chart that really draws: grid, axis labels (through the axes' formatters), each line
// of its LineData through its entries, each entry's icon (or a dot), values when asked, and the
// marker at a tapped entry. The left y axis gives the scale (top-down when inverted).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Extends Chart directly; the library's LineChart sits on BarLineChartBase, whose zoom, drag and
 * right-axis drawing have no counterpart here.
 */
public class LineChart extends Chart {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final RectF mContent = new RectF();
    private final Transformer mLeftTransformer = new Transformer(mContent, mXAxis, mAxisLeft);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private LineData mData;
    private Highlight mHighlight;
    private boolean mDragEnabled = true;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStrokeWidth(1f);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(dp(10));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // --- data ---

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public LineData getLineData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        calculateAxes();
        invalidate();
    }

    /**
     * The y range is the exact data minimum and maximum, without the 10% room above and below that
     * the library's YAxis adds by default; with no entries the previous range stays.
     */
    private void calculateAxes() {
        boolean hasData = mData != null && mData.getEntryCount() > 0;
        mXAxis.calculate(hasData ? mData.getXMin() : mXAxis.mAxisMinimum,
                hasData ? mData.getXMax() : mXAxis.mAxisMaximum);
        mAxisLeft.calculate(hasData ? mData.getYMin() : mAxisLeft.mAxisMinimum,
                hasData ? mData.getYMax() : mAxisLeft.mAxisMaximum);
    }

    // --- axes and switches ---

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** This chart never zooms, and highlights only on a tap: these switches change nothing. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    // --- values and pixels ---

    /** The left axis gives the scale (the app asks for no other). */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        // Recomputes layout and ranges on every call and ignores which, unlike the library, which
        // returns its stored left or right transformer.
        updateContentRect();
        calculateAxes();
        return mLeftTransformer;
    }

    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        return getTransformer(axis).getPixelForValues(x, y);
    }

    /** The entry nearest the touch: the nearest x, then of the lines, the one nearest in y. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        Transformer transformer = getTransformer(YAxis.AxisDependency.LEFT);
        MPPointD values = transformer.getValuesByTouchPoint(x, y);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            Entry e = mData.getDataSetByIndex(i).getEntryForXValue((float) values.x, (float) values.y);
            if (e == null) {
                continue;
            }
            float distance = Math.abs(transformer.pixelY(e.getY()) - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            // Each tap replaces the highlight with the nearest entry, however far; the library
            // clears it when the same entry is tapped again.
            mHighlight = getHighlightByTouchPoint(event.getX(), event.getY());
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // --- drawing ---

    private void updateContentRect() {
        float labelWidth = mAxisLeft.isEnabled() ? dp(32) : dp(8);
        // Room is kept for an enabled right axis, but its labels are never drawn, whereas the
        // library draws the right axis by default.
        float rightWidth = mAxisRight.isEnabled() ? dp(32) : dp(12);
        float labelHeight = mXAxis.isEnabled() ? dp(20) : dp(8);
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mContent.set(getPaddingLeft() + labelWidth,
                getPaddingTop() + (xOnTop ? labelHeight : dp(12)),
                getWidth() - getPaddingRight() - rightWidth,
                getHeight() - getPaddingBottom() - (xOnTop ? dp(12) : labelHeight));
    }

    private static float[] labelValues(AxisBase axis) {
        float min = axis.mAxisMinimum;
        float max = axis.mAxisMaximum;
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled() || axis.getGranularity() <= 0f) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = min + (max - min) * i / (count - 1);
            }
            return values;
        }
        // Labels start at the minimum and step by a granularity multiple: min 0, max 100, 6 labels
        // and granularity 1 give step max(1, 20) = 20 and n = 6, so 0, 20 … 100; the library
        // rounds the step to a power-of-ten interval instead.
        float step = Math.max(axis.getGranularity(), (max - min) / (count - 1));
        step = (float) Math.ceil(step / axis.getGranularity()) * axis.getGranularity();
        int n = (int) Math.floor((max - min) / step) + 1;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = min + step * i;
        }
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        updateContentRect();
        calculateAxes();
        Transformer t = mLeftTransformer;

        if (mAxisLeft.isEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            for (float value : labelValues(mAxisLeft)) {
                float y = t.pixelY(value);
                canvas.drawLine(mContent.left, y, mContent.right, y, mGridPaint);
                canvas.drawText(mAxisLeft.getValueFormatter().getAxisLabel(value, mAxisLeft),
                        mContent.left - dp(4), y + mTextPaint.getTextSize() / 3, mTextPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float labelY = top ? mContent.top - dp(6) : mContent.bottom + dp(14);
            for (float value : labelValues(mXAxis)) {
                float x = t.pixelX(value);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mGridPaint);
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(value, mXAxis),
                        x, labelY, mTextPaint);
            }
        }
        if (mData == null) {
            return;
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, mData.getDataSetByIndex(i), t);
        }
        if (mHighlight != null && mMarker != null) {
            ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            Entry e = set == null ? null : set.getEntryForXValue(mHighlight.getX(), mHighlight.getY());
            if (e != null) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, t.pixelX(e.getX()), t.pixelY(e.getY()));
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, Transformer t) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        mPath.reset();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = t.pixelX(e.getX());
            float y = t.pixelY(e.getY());
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        canvas.drawPath(mPath, mLinePaint);

        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(set.getColor());
        int half = (int) dp(6);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = t.pixelX(e.getX());
            float y = t.pixelY(e.getY());
            Drawable icon = e.getIcon();
            if (icon != null) {
                icon.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
                icon.draw(canvas);
            } else {
                canvas.drawCircle(x, y, dp(4), dot);
            }
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                // Values use the left axis formatter, not the data set's own formatter as in the
                // library.
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(e.getY()),
                        x, y - dp(8), mTextPaint);
            }
        }
    }
}
