/*
 * Checks AddressItemDelegate inside a MultiItemAdapter. Three built addresses must bind into three
 * rows. Taps on a row's layout and edit views must reach the one listener given to the delegate,
 * with the row position stored as the tapped view's tag.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allaria.nxksiwuksd.R;
import com.allaria.zmzjzzzxj.view.view.MultiItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressItemDelegateTest {

    @Test
    public void bindsRowsAndReportsClicksWithPosition() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<View> clicked = new ArrayList<>();
        MultiItemAdapter adapter = new MultiItemAdapter(activity);
        adapter.addItemViewDelegate(new AddressItemDelegate(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked.add(v);
            }
        }));
        // Reuses the three addresses from AddressAdapterTest, so 王五 is row 2.
        adapter.setList(AddressAdapterTest.beans());
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        // Idling lets the RecyclerView lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, recyclerView.getChildCount());
        assertEquals("王五", AddressAdapterTest.name(recyclerView, 2));
        // Row 1's layout and row 2's edit view are tapped in that order, so the listener must see
        // tags 1 and 2.
        recyclerView.getChildAt(1).findViewById(R.id.template_address_layout).performClick();
        recyclerView.getChildAt(2).findViewById(R.id.template_address_edit).performClick();
        assertEquals(R.id.template_address_layout, clicked.get(0).getId());
        assertEquals(1, clicked.get(0).getTag());
        assertEquals(R.id.template_address_edit, clicked.get(1).getId());
        assertEquals(2, clicked.get(1).getTag());
    }
}
