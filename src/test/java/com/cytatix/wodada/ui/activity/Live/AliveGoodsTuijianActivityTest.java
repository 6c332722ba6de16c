/*
 * Exercises the goods recommendation sheet opened from the push screen of a live room. The sheet
 * lists goods by class and by search. Tapping a row and confirming recommends that item, and
 * tapping it again withdraws it; roomGoods checks each change against the backend's list for the
 * room. SHOP_URL is switched to an unreachable address to check failures. Finally the sheet's
 * result is handed to the push screen, whose goods list must refresh.
 */
package com.cytatix.wodada.ui.activity.Live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatix.wodada.R;
import com.cytatix.wodada.http.ApiConstant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AliveGoodsTuijianActivityTest extends LiveTest {

    /**
     * Counts the room's goods as the backend reports them, independent of what the sheet shows.
     */
    int roomGoods(String id) {
        return call("getlivegoodslist", "roomid", id).getAsJsonArray("result").size();
    }

    @Test
    public void pushScreenRecommendsSearchedGoodsAndWithdrawsThem() {
        LiveCameraActivity camera = onAir(false);
        String id = camera.getIntent().getStringExtra("pushguid");
        click(camera, R.id.btn_tuijiansp);
        AliveGoodsTuijianActivity sheet = startNext(AliveGoodsTuijianActivity.class);
        assertEquals(id, sheet.getIntent().getStringExtra("roomid"));
        RecyclerView classes = sheet.findViewById(R.id.rv_goodsclass), goods = sheet.findViewById(R.id.rv_goodslist);
        // Three class rows are expected; choosing the second narrows the list to two goods, and
        // the search below narrows it to one.
        waitFor(() -> classes.getAdapter().getItemCount() == 3);
        row(classes, 1).performClick();
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        EditText search = sheet.findViewById(R.id.edit_search);
        search.setText("防晒");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("防晒霜SPF50", ((TextView) row(goods, 0).findViewById(R.id.tv_goods_name)).getText().toString());

        // Recommending needs the dialog's positive button; the withdraw tap further down raises no
        // dialog to press.
        row(goods, 0).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, roomGoods(id));
        row(goods, 0).performClick();
        waitFor(() -> "已取消推荐".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, roomGoods(id));
        // no network: recommending, then withdrawing, is refused with a word and changes nothing
        ApiConstant.SHOP_URL = noNetwork("shop/");
        row(goods, 0).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "网络异常,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Restored to the working server so a recommendation succeeds and leaves one item in the
        // room, which sets up the failing withdraw.
        ApiConstant.SHOP_URL = server.shopUrl();
        row(goods, 0).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> roomGoods(id) == 1);
        // The toast is cleared so the failure text awaited below can only come from the withdraw,
        // not from the earlier recommend.
        ShadowToast.reset();
        ApiConstant.SHOP_URL = noNetwork("shop/");
        row(goods, 0).performClick();
        waitFor(() -> "网络异常,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        ApiConstant.SHOP_URL = server.shopUrl();

        click(sheet, R.id.iv_tuijian_close);
        // The result is delivered by hand; the push screen then reloads its goods list, which
        // should hold the one recommended item.
        shadowOf(camera).receiveResult(sheet.getIntent(), Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
        waitFor(() -> camera.rvGoodsList.getAdapter().getItemCount() == 1);
    }
}
