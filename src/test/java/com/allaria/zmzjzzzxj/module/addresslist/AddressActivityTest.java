/*
 * Robolectric tests of the address list screen against the shop server that ServerTest starts.
 * Each test opens AddressActivity and waits until the server's two addresses show as rows in
 * swipe_target. It then drives row taps, the manage and bottom buttons and back, and checks texts,
 * the result handed to the caller and how the rows follow saves and deletions. The add/edit screen
 * runs for real from the Intent that the list started.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allaria.nxksiwuksd.R;
import com.allaria.zmzjzzzxj.bean.address.AddressBean;
import com.allaria.zmzjzzzxj.bean.address.AddressListBean;
import com.allaria.zmzjzzzxj.module.addressadd.AddAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AddressActivityTest extends ServerTest {

    private AddressActivity activity;
    private RecyclerView list;

    /**
     * The server begins with two addresses; rows appear only after the list request answers, so
     * the test waits for the count rather than asserting at once.
     */
    private void open() throws Exception {
        activity = Robolectric.setupActivity(AddressActivity.class);
        list = activity.findViewById(R.id.swipe_target);
        waitFor(() -> list.getChildCount() == 2);
    }

    /**
     * Idles the main looper first so that pending adapter updates are laid out before the holder
     * at that position is looked up.
     */
    private View row(int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loadShowsRows() throws Exception {
        open();
        assertEquals("张三", ((TextView) row(0, R.id.template_address_name)).getText().toString());
        assertEquals("13800000002", ((TextView) row(1, R.id.template_address_mobile)).getText().toString());
        assertEquals("广东省深圳市南山区B路2号", ((TextView) row(1, R.id.template_address_address)).getText().toString());
        // Outside delete mode the tv_del image is the edit icon.
        ImageView icon = (ImageView) row(0, R.id.tv_del);
        assertEquals(R.mipmap.edit_address_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_address_manage).getVisibility());
    }

    @Test
    public void emptyListShowsTip() throws Exception {
        // A new server on the same port replaces the one with two addresses; the screen must then
        // show the empty tip and hide manage.
        server.stop();
        server = new server.ShopServer(port());
        activity = Robolectric.setupActivity(AddressActivity.class);
        waitFor(() -> activity.findViewById(R.id.activity_address_tip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_address_manage).getVisibility());
    }

    @Test
    public void rowTapReturnsAddress() throws Exception {
        open();
        row(1, R.id.template_address_layout).performClick();
        assertTrue(activity.isFinishing());
        // Outside delete mode a row tap returns result code 66 with the picked bean under
        // ADDRESS_BEAN_KEY and closes the screen.
        assertEquals(66, shadowOf(activity).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(activity).getResultIntent().getSerializableExtra(AddressActivity.ADDRESS_BEAN_KEY);
        assertEquals("李四", picked.getRecipientsName());
    }

    @Test
    public void nullDataKeepsList() throws Exception {
        open();
        // A list bean whose data is null must leave the rows already shown in place, so a tap on
        // row 1 still picks and closes.
        activity.showAddressList(new AddressListBean());
        row(1, R.id.template_address_layout).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Runs the add/edit screen that the list started, changes the name and saves, then returns to the list.
     */
    private void saveInAddScreen(String name) throws Exception {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddAddressActivity.class.getName(), started.getComponent().getClassName());
        // Building from the Intent the list started passes along whatever bean it carries, so the
        // add screen sees the same extras as in the app.
        Activity add = Robolectric.buildActivity(AddAddressActivity.class, started).setup().get();
        ((EditText) add.findViewById(R.id.add_address_name)).setText(name);
        ((EditText) add.findViewById(R.id.add_address_detail)).setText("C路3号");
        add.findViewById(R.id.add_address_save).performClick();
        waitFor(add::isFinishing);
        // Hands the add screen's result code back to the list, which must then show the saved
        // address.
        shadowOf(activity).receiveResult(started, shadowOf(add).getResultCode(), null);
    }

    @Test
    public void addShowsNewRow() throws Exception {
        open();
        activity.findViewById(R.id.activity_address_button).performClick();
        saveInAddScreen("王五");
        // The new address is expected as a third row, at the end.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("王五", ((TextView) row(2, R.id.template_address_name)).getText().toString());
    }

    @Test
    public void editChangesRow() throws Exception {
        open();
        // Outside delete mode tv_del opens the edit screen for that row.
        row(1, R.id.tv_del).performClick();
        saveInAddScreen("赵六");
        waitFor(() -> "赵六".equals(((TextView) row(1, R.id.template_address_name)).getText().toString()));
        // The edit replaces the row in place: the name and the street from saveInAddScreen change,
        // and the count stays 2.
        assertEquals("广东省深圳市南山区C路3号", ((TextView) row(1, R.id.template_address_address)).getText().toString());
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void deleteModeSelectsAndDeletes() throws Exception {
        open();
        // Manage switches the bottom button to delete; deleting with nothing ticked only shows a
        // toast.
        activity.findViewById(R.id.tv_address_manage).performClick();
        assertEquals("删除地址", text(R.id.activity_address_button));
        activity.findViewById(R.id.activity_address_button).performClick();
        assertEquals("请先勾选要删除的收货地址", ShadowToast.getTextOfLatestToast());

        // In delete mode manage toggles select all, and its label always offers the opposite
        // action.
        activity.findViewById(R.id.tv_address_manage).performClick();
        assertEquals("取消全选", text(R.id.tv_address_manage));
        activity.findViewById(R.id.tv_address_manage).performClick();
        assertEquals("全选", text(R.id.tv_address_manage));

        // Ticking rows one at a time updates the label: it reads 取消全选 only when both rows are
        // ticked, and unticking either row reverts it.
        row(0, R.id.tv_del).performClick();
        assertEquals("全选", text(R.id.tv_address_manage));
        row(1, R.id.tv_del).performClick();
        assertEquals("取消全选", text(R.id.tv_address_manage));
        assertTrue(row(1, R.id.tv_del).isSelected());
        row(1, R.id.tv_del).performClick();
        assertEquals("全选", text(R.id.tv_address_manage));

        // Row 0 (张三) stays ticked, so the delete leaves 李四 and returns both buttons to normal
        // mode.
        activity.findViewById(R.id.activity_address_button).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("李四", ((TextView) row(0, R.id.template_address_name)).getText().toString());
        assertEquals("管理", text(R.id.tv_address_manage));
        assertEquals("新增地址", text(R.id.activity_address_button));
    }

    @Test
    public void deleteWithServerDownShowsToast() throws Exception {
        open();
        // Two taps on manage enter delete mode and select all, so the delete button has ids to
        // send.
        activity.findViewById(R.id.tv_address_manage).performClick();
        activity.findViewById(R.id.tv_address_manage).performClick();
        server.stop();
        activity.findViewById(R.id.activity_address_button).performClick();
        waitFor(() -> "网络请求失败，请重新尝试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed delete must keep both rows.
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void backLeavesDeleteModeThenCloses() throws Exception {
        open();
        activity.findViewById(R.id.tv_address_manage).performClick();
        // The first back only leaves delete mode; a second back finishes the screen.
        activity.findViewById(R.id.activity_address_back).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("管理", text(R.id.tv_address_manage));
        assertEquals("新增地址", text(R.id.activity_address_button));
        activity.findViewById(R.id.activity_address_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
