/*
 * Drives SimpleCaptureActivity through its album path with real image decoding. A QR picture is
 * rendered with ZXing, written to the cache directory and handed back as the result of the
 * ACTION_PICK request. The decoded text must then reach the calling page's callback. A picture
 * with no code must only bring a toast and keep the scanner open. The qr and pickFromAlbum helpers
 * are shared with ScanQrcodeActivityTest.
 */
package com.cytatix.wodada.ui.activity;

import static com.cytatix.wodada.ui.activity.WebViewActivityTest.NOTICES;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.grant;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.js;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.lastUrl;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.page;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.png;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.started;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures are decoded for real
public class SimpleCaptureActivityTest extends AppTest {

    /** A picture of the QR code of the text, as a photo in the album would hold it. */
    static File qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        // The RGB image has the matrix's size, one pixel per cell. Each set module becomes black
        // (0) and each clear one white (0xffffff).
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            }
        }
        // The name holds the text's hashCode, so pictures of different texts get their own files
        // in the same cache directory.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr-" + text.hashCode() + ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Taps 相册 and picks the picture in the album. */
    static void pickFromAlbum(Activity scanner, File picture) {
        click(scanner, R.id.tv_rightbar);
        // Tapping the right bar button must start an ACTION_PICK activity for result. The chosen
        // picture comes back as a file Uri in the data of a RESULT_OK intent.
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void codeInPickedPictureGoesBackToTheCaller() throws Exception {
        WebViewActivity caller = page(NOTICES);
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        js(caller, "{'method':'startQrcode','jsCallBack':'scanBack'}");
        // startQrcode starts SimpleCaptureActivity for request 10000. The scanner is built from
        // that very intent, so it sees whatever extras the page put there.
        Intent open = started(caller, SimpleCaptureActivity.class, 10000);
        SimpleCaptureActivity scanner = Robolectric.buildActivity(SimpleCaptureActivity.class, open).setup().get();
        assertEquals("扫一扫", ((TextView) scanner.findViewById(R.id.tv_title)).getText().toString());
        pickFromAlbum(scanner, qr("https://eshop.example/c?code=CP6601"));
        waitFor(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(caller).receiveResult(open, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("javascript:scanBack(\"https:\\/\\/eshop.example\\/c?code=CP6601\")", lastUrl(web(caller)));
    }

    @Test
    public void pictureWithoutCodeIsRefused() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SimpleCaptureActivity scanner = Robolectric.buildActivity(SimpleCaptureActivity.class).setup().get();
        // png writes an all-black 200 by 100 picture, which holds no code to find.
        pickFromAlbum(scanner, png("blank.png", 200));
        waitFor(() -> "图片识别失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scanner.isFinishing());
    }
}
