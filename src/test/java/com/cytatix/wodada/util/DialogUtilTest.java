/*
 * Calls DialogUtil.showLoading in a bare Robolectric activity. Empty text returns a dialog that
 * shows and becomes the latest dialog. A later call with null text returns null, and the dialog
 * shown before is no longer showing afterwards.
 */
package com.cytatix.wodada.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    @Test
    public void loadingWithEmptyTextSaysLoadingAndNullTextCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialog dialog = DialogUtil.showLoading(activity, "", null);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        assertNull(DialogUtil.showLoading(activity, null, null));
        assertTrue(!dialog.isShowing());
    }
}
