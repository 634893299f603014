/*
 * Robolectric test of AddressAdapter in a bare host Activity. It checks that three built addresses
 * bind, that a row swipes open and closed through SwipeMenuLayout, that click and long click
 * report the right bean and position, and that removing position 0 shifts the rows up.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allaria.nxksiwuksd.R;
import com.allaria.zmzjzzzxj.bean.address.AddressBean;
import com.allaria.zmzjzzzxj.view.library.SwipeMenuCallback;
import com.allaria.zmzjzzzxj.view.library.SwipeMenuCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressAdapterTest {

    /**
     * The host passes itself and its list to AddressAdapter. As a SwipeMenuCallback it supplies a
     * 200 px text menu, the width the swipe asserts rely on.
     */
    public static class Host extends Activity implements SwipeMenuCallback {
        List<AddressBean> list = beans();
        AddressAdapter adapter;
        RecyclerView recyclerView;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new AddressAdapter(this, list);
            recyclerView.setAdapter(adapter);
            setContentView(recyclerView);
        }

        @Override
        public SwipeMenuCreator getMenuCreator() {
            return new SwipeMenuCreator() {
                @Override
                public View createMenu(ViewGroup parent) {
                    TextView menu = new TextView(parent.getContext());
                    menu.setText("删除");
                    menu.setWidth(200);
                    return menu;
                }
            };
        }
    }

    /**
     * Ids run 1..3, but mobiles and street numbers use the list size before the add: 张三 gets
     * 13800000000 and A路0号, 李四 A路1号, 王五 A路2号.
     */
    static List<AddressBean> beans() {
        List<AddressBean> list = new ArrayList<>();
        for (String name : new String[]{"张三", "李四", "王五"}) {
            AddressBean bean = new AddressBean();
            bean.setId(list.size() + 1);
            bean.setRecipientsName(name);
            bean.setRecipientsMobile("1380000000" + list.size());
            bean.setProvince("广东省");
            bean.setCity("深圳市");
            bean.setDistrict("南山区");
            bean.setDetailedAddress("A路" + list.size() + "号");
            list.add(bean);
        }
        return list;
    }

    static String name(RecyclerView recyclerView, int index) {
        return ((TextView) recyclerView.getChildAt(index).findViewById(R.id.template_address_name)).getText().toString();
    }

    /**
     * Sends a single-pointer event at (x, 10); SwipeMenuLayout reads only x and the action.
     */
    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0));
    }

    @Test
    public void rowsSwipeClickAndRemove() {
        Host host = Robolectric.setupActivity(Host.class);
        RecyclerView recyclerView = host.recyclerView;
        assertEquals(3, recyclerView.getChildCount());
        // Row 1 is 李四, whose street was built with index 1.
        assertEquals("广东省深圳市南山区A路1号",
                ((TextView) recyclerView.getChildAt(1).findViewById(R.id.template_address_address)).getText().toString());

        View row = recyclerView.getChildAt(0);
        // A left drag of 80 px passes the touch slop and scrolls to 80; the up with dx 80 > 0
        // animates to the full 200 px menu width.
        touch(row, MotionEvent.ACTION_DOWN, 300);
        touch(row, MotionEvent.ACTION_MOVE, 220);
        touch(row, MotionEvent.ACTION_UP, 220);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(200, row.getScrollX());
        // Down at 100 with scrollX 200, then a move to 160, gives dx -60 and scroll 140; the up
        // with dx < 0 animates closed to 0.
        touch(row, MotionEvent.ACTION_DOWN, 100);
        touch(row, MotionEvent.ACTION_MOVE, 160);
        touch(row, MotionEvent.ACTION_UP, 160);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, row.getScrollX());

        final Object[] clicked = new Object[4];
        host.adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AddressBean>() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, AddressBean entity, int position) {
                clicked[0] = entity;
                clicked[1] = position;
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, AddressBean entity, int position) {
                clicked[2] = entity;
                clicked[3] = position;
                return true;
            }
        });
        // The listener records what it gets, and the asserts expect the same bean objects from the
        // host list with positions 1 and 2. The long-click listener returns true, and that value
        // is expected back from performLongClick.
        recyclerView.getChildAt(1).performClick();
        assertTrue(recyclerView.getChildAt(2).performLongClick());
        assertSame(host.list.get(1), clicked[0]);
        assertEquals(1, clicked[1]);
        assertSame(host.list.get(2), clicked[2]);
        assertEquals(2, clicked[3]);

        // The bean is removed from the host list before adapter.remove(0); after the animation 李四
        // and 王五 must be the two rows left.
        host.list.remove(0);
        host.adapter.remove(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, recyclerView.getChildCount());
        assertEquals("李四", name(recyclerView, 0));
        assertEquals("王五", name(recyclerView, 1));
    }
}
