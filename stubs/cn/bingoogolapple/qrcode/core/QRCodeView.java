// Stand-in for BGAQRCode's QRCodeView: the camera preview is a device, so this view only shows a dark preview area with the scan frame; it never reports a scan.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeView extends View {

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private boolean mShowScanRect;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Opens no camera, unlike BGAQRCode's startCamera, so the view stays black apart from the
     * frame drawn in onDraw.
     */
    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void showScanRect() {
        mShowScanRect = true;
        invalidate();
    }

    public void startSpotDelay(int delay) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowScanRect) {
            float size = Math.min(getWidth(), getHeight()) * 0.65f;
            float left = (getWidth() - size) / 2f;
            float top = (getHeight() - size) / 2f;
            canvas.drawRect(left, top, left + size, top + size, mPaint);
        }
    }
}
