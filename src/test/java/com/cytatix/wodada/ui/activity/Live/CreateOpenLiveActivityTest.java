/*
 * Tests the live room setup screen, reached through openLive with the shop account. Opening the
 * screen creates a room on the backend, and each test gets its id through createdRoom. Toggles,
 * panels and uploads then change the screen's state. startLive (title, cover, start) or the share
 * button sends that state to the backend, where room() reads it back. Panels are popup windows, so
 * their views are found with inPanel, and list rows with row. The tests check both the intent
 * handed to the push screen and the saved room fields.
 */
package com.cytatix.wodada.ui.activity.Live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatix.wodada.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CreateOpenLiveActivityTest extends LiveTest {

    @Test
    public void liveTileCreatesARoomThatOnlyBackEnds() {
        CreateOpenLiveActivity live = openLive(SHOP);
        String id = createdRoom();
        // A new room is saved in state 0; ending it moves it to 2, as checked below.
        assertEquals("0", room(id).get("liro_state").getAsString());

        // A key other than back must leave both the room and the screen as they are.
        live.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        settle();
        assertEquals("0", room(id).get("liro_state").getAsString());
        assertFalse(live.isFinishing());

        // Back ends the room and finishes the screen without opening another activity.
        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(live::isFinishing);
        assertEquals("2", room(id).get("liro_state").getAsString());
        assertNull(nextAppActivity());
    }

    @Test
    public void startSavesTheRoomAndHandsTheTogglesToThePushScreen() {
        CreateOpenLiveActivity live = openLive(SHOP);
        String id = createdRoom();
        // Three taps flip mute, orientation and resolution; the extras below show each one carried
        // over, with landscape saved as the room's direction and resolution passed as 2.
        click(live, R.id.iv_live_jingyin);
        click(live, R.id.iv_live_hengshuping);
        click(live, R.id.tv_live_gaoqing);
        Bundle extras = startLive(live).getExtras();
        assertTrue(extras.getBoolean("bool_jingyin"));
        assertTrue(extras.getBoolean("bool_hengping"));
        assertEquals(2, extras.getInt("fenbianlv"));
        assertEquals(id, extras.getString("pushguid"));
        JsonObject room = room(id);
        assertEquals("周末新品直播", room.get("name").getAsString());
        assertEquals("heng", room.get("liro_fangxiang").getAsString());
        // The cover is stored as an address on the same server as the API, under files instead of
        // api.
        assertTrue(room.get("picture").getAsString().startsWith(server.apiUrl().replace("api/", "files/")));
    }

    @Test
    public void startNeedsTitleAndCover() {
        CreateOpenLiveActivity live = openLive(SHOP);
        createdRoom();
        // With neither title nor cover, the title message comes first; with a title alone, the
        // cover message follows, and no activity is started.
        click(live, R.id.centre_alive);
        assertEquals("请输入本次直播的主题！", ShadowToast.getTextOfLatestToast());
        ((EditText) live.findViewById(R.id.et_title)).setText("周末新品直播");
        click(live, R.id.centre_alive);
        assertEquals("请上传本次直播的图片！", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(nextAppActivity());

        // a room id of eight digits comes as 1.2345678E7
        live.createLiveRoomResult(0, "", 12345678.0);
        // Reading the held id by reflection shows the double was stored as integer digits, not in
        // exponent form.
        assertEquals("12345678", heldRoom());
        // the cover's upload fails (no network): it is said, and the spinner closes
        server.stop();
        click(live, R.id.iv_select_img);
        choosePicture(live);
        waitFor(() -> "上传失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the upload spinner; it must be dismissed once the upload has
        // failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCoverPickedAfterTheLogoPanelWasClosedIsTheCover() {
        CreateOpenLiveActivity live = openLive(SHOP);
        String id = createdRoom();
        click(live, R.id.live_logoset);
        // The logo panel is closed without uploading, so the cover chosen in startLive is saved as
        // picture and the logo field stays empty.
        inPanel(R.id.iv_close).performClick();
        startLive(live);
        assertTrue(room(id).get("picture").getAsString().contains("/files/"));
        assertEquals("", room(id).get("liro_logo").getAsString());
    }

    @Test
    public void recommendedGoodsCountShowsOnTheTile() {
        CreateOpenLiveActivity live = openLive(SHOP);
        createdRoom();
        // This opens the same recommendation sheet the push screen uses; one item from each of two
        // classes is recommended.
        click(live, R.id.live_tuijianshangpin);
        AliveGoodsTuijianActivity sheet = startNext(AliveGoodsTuijianActivity.class);
        RecyclerView classes = sheet.findViewById(R.id.rv_goodsclass), goods = sheet.findViewById(R.id.rv_goodslist);
        waitFor(() -> classes.getAdapter().getItemCount() == 3);
        row(classes, 1).performClick();
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        row(goods, 1).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        row(classes, 2).performClick();
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        // Reset so the second wait cannot be met by the first success toast.
        ShadowToast.reset();
        row(goods, 0).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        click(sheet, R.id.iv_tuijian_close);
        // Handing the sheet's result back makes the tile show the count of recommended goods, two
        // here.
        shadowOf(live).receiveResult(sheet.getIntent(), Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_live_tuijianshangpin_count).getVisibility());
        assertEquals("2", text(live, R.id.tv_live_tuijianshangpin_count));
    }

    @Test
    public void pushTaskAndCategoryArePickedInTheirPanelsAndSaved() {
        CreateOpenLiveActivity live = openLive(SHOP);
        String id = createdRoom();
        click(live, R.id.live_jingzhuntuisong);
        // The push panel's list fills asynchronously; two children are expected, and the second
        // holds the task checked below.
        waitFor(() -> ((ViewGroup) inPanel(R.id.ll_tuisong)).getChildCount() == 2);
        View task = ((ViewGroup) inPanel(R.id.ll_tuisong)).getChildAt(1);
        assertEquals("直播开播通知", ((TextView) task.findViewById(R.id.tv_item_tuisong)).getText().toString());
        task.findViewById(R.id.switch_item_tuisong).performClick();
        inPanel(R.id.iv_close).performClick();
        // Closing the panel writes the number of switched-on tasks to the tile.
        assertEquals("1", text(live, R.id.tv_live_jingzhuntuisong_count));

        click(live, R.id.live_zhiboleibie);
        waitFor(() -> ((ViewGroup) inPanel(R.id.ll_leibie)).getChildCount() == 2);
        ((ViewGroup) inPanel(R.id.ll_leibie)).getChildAt(0).findViewById(R.id.switch_item_tuisong).performClick();
        inPanel(R.id.iv_close).performClick();
        assertEquals("1", text(live, R.id.tv_live_zhiboleibie_count));

        Bundle extras = startLive(live).getExtras();
        // The chosen task id reaches both the push screen's extras and the room; the category id
        // is checked only in the room.
        assertEquals("2", extras.getString("task_push_id"));
        assertEquals("2", room(id).get("liro_task_push_id").getAsString());
        assertEquals("1", room(id).get("liro_class_id").getAsString());
    }

    @Test
    public void externalSourceMustBeAnRtmpAddress() {
        CreateOpenLiveActivity live = openLive(SHOP);
        createdRoom();
        click(live, R.id.live_waibutuiliu);
        ((EditText) inPanel(R.id.et_waibutuiliu)).setText("http://cdn.example/live/7");
        // An address that does not start with rtmp gives the format toast as soon as it is typed.
        assertEquals("请检查地址链接格式是否rtmp://开头", ShadowToast.getTextOfLatestToast());
        ((ClipboardManager) live.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "rtmp://cdn.example/live/7"));
        // The paste button copies the clipboard text into the field, here a valid rtmp address.
        inPanel(R.id.live_waibutuiliu_niantie).performClick();
        assertEquals("rtmp://cdn.example/live/7", ((EditText) inPanel(R.id.et_waibutuiliu)).getText().toString());
        inPanel(R.id.iv_close).performClick();
        assertEquals("1", text(live, R.id.tv_live_waibutuiliu_count));
        // The pasted source reaches the push screen as videosrc.
        assertEquals("rtmp://cdn.example/live/7", startLive(live).getStringExtra("videosrc"));
    }

    @Test
    public void logoIsUploadedFromItsPanelAndSaved() {
        CreateOpenLiveActivity live = openLive(SHOP);
        String id = createdRoom();
        click(live, R.id.live_logoset);
        // The logo is uploaded from its panel before startLive picks the cover, so two separate
        // uploads happen and their addresses must differ.
        inPanel(R.id.bt_live_logoset_upload).performClick();
        pickPicture(live);
        inPanel(R.id.iv_close).performClick();
        assertEquals("1", text(live, R.id.tv_live_logoset_count));
        String logo = startLive(live).getStringExtra("logo");
        assertTrue(logo.contains("/files/"));
        assertEquals(logo, room(id).get("liro_logo").getAsString());
        assertFalse(logo.equals(room(id).get("picture").getAsString()));
    }

    @Test
    public void paidAdmissionIsSavedWithItsFees() {
        CreateOpenLiveActivity live = openLive(SHOP);
        String id = createdRoom();
        click(live, R.id.live_mianfeizhibo);
        // Switching paid mode on brings the fee fields into use; closing the panel relabels the
        // tile.
        inPanel(R.id.switch_fufeizhibo).performClick();
        ((EditText) inPanel(R.id.et_fufeizhibo_ruchang)).setText("9.90");
        ((EditText) inPanel(R.id.et_fufeizhibo_huifang)).setText("4.90");
        ((EditText) inPanel(R.id.et_fufeizhibo_setshichang)).setText("5");
        inPanel(R.id.iv_close).performClick();
        assertEquals("付费直播", text(live, R.id.tv_mianfeizhibo));
        startLive(live);
        JsonObject room = room(id);
        // The fees are saved as the text typed, so 9.90 stays 9.90, and the pay flag is 1.
        assertEquals("1", room.get("liro_play_ispay").getAsString());
        assertEquals("9.90", room.get("liro_play_paymoney").getAsString());
        assertEquals("4.90", room.get("liro_play_back_paymoney").getAsString());
        assertEquals("5", room.get("liro_play_free_timer").getAsString());
    }

    @Test
    public void managersAreAddedBySearchAndTheTappedOneIsCancelled() {
        CreateOpenLiveActivity live = openLive(SHOP);
        String id = createdRoom();
        click(live, R.id.live_shezhiguanli);
        // Each number is searched and then added once its match shows. The backend's manager count
        // is awaited after each add.
        for (String phone : new String[]{"13900000001", "13900000002"}) {
            ((EditText) inPanel(R.id.et_shezhiguanli_admin_search)).setText(phone);
            waitFor(() -> phone.equals(((TextView) inPanel(R.id.usermobile)).getText().toString()));
            inPanel(R.id.set_manage).performClick();
            // endsWith("1") selects the expected count: 1 after the first number, 2 after the
            // second.
            waitFor(() -> call("getliveroommanagelist", "roomid", id).getAsJsonArray("result").size() == (phone.endsWith("1") ? 1 : 2));
        }
        RecyclerView list = inPanel(R.id.recycler_set_manage);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Cancelling the first row and confirming leaves one manager, whose name is then checked.
        row(list, 0).findViewById(R.id.cancel_manage).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        JsonArray managers = call("getliveroommanagelist", "roomid", id).getAsJsonArray("result");
        assertEquals(1, managers.size());
        assertEquals("孙丽", managers.get(0).getAsJsonObject().get("mi_name").getAsString());
    }

    @Test
    public void shareSavesTheRoomAndOffersItsCodeToWeChat() {
        CreateOpenLiveActivity live = openLive(SHOP);
        String id = createdRoom();
        ((EditText) live.findViewById(R.id.et_title)).setText("周末新品直播");
        click(live, R.id.iv_select_img);
        pickPicture(live);
        // Sharing saves the room first, then offers a choice dialog whose first item is the WeChat
        // friends entry; no activity is started.
        click(live, R.id.centre_share);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("分享给微信好友", choice.getListView().getAdapter().getItem(0));
        assertEquals("周末新品直播", room(id).get("name").getAsString());
        assertNull(nextAppActivity());
    }
}
