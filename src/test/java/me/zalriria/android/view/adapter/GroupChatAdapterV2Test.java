package me.zalriria.android.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.GroupChatMessageV2;
import me.zalriria.android.model.ImageSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat rows: each holder type's layout, and dates (and repeated senders) folded within an hour. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatAdapterV2Test {

    static GroupChatMessageV2 row(List<GroupChatMessageV2> rows, int holder, int sender, String time) {
        GroupChatMessageV2 m = new GroupChatMessageV2();
        m.setMessageId("m" + rows.size());
        m.setHolderType(holder);
        m.setCardType(holder == 9 ? 3 : holder == 2 || holder == 5 || holder == 8 ? 2 : 1);
        m.setSenderId(sender);
        m.setSenderName("User " + sender);
        m.setOriginalDate("2026-03-01T" + time + "Z");
        m.setDate(time);
        m.setBody("Text " + rows.size());
        rows.add(m);
        return m;
    }

    static String text(View row, int id) {
        TextView v = row.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "-";
    }

    @Test
    public void eachHolderTypeHasItsLayoutAndDatesFoldWithinAnHour() {
        List<GroupChatMessageV2> rows = new ArrayList<>();
        row(rows, 1, 1, "10:00:00.000");          // 0 mine
        row(rows, 4, 4, "10:59:59.999");          // 1 professional's, within the hour
        row(rows, 4, 4, "11:59:59.999");          // 2 exactly an hour later, same sender
        row(rows, 7, 2, "13:00:00.000");          // 3 another client's, over an hour later
        ImageSize size = new ImageSize();
        size.setWidth(400);
        size.setHeight(300);
        row(rows, 8, 2, "13:10:00.000").setImageSize(size); // 4 their picture
        row(rows, 9, 2, "13:20:00.000");          // 5 a completed task
        row(rows, 7, 2, "13:30:00.000");          // 6 same sender after an action
        row(rows, 5, 4, "15:00:00.000");          // 7 professional's picture
        row(rows, 10, 4, "15:10:00.000");         // 8 the professional's own text
        row(rows, 2, 1, "15:20:00.000");          // 9 my picture
        GroupChatAdapterV2 adapter = new GroupChatAdapterV2(getApplication(), rows, new ImageLoader(getApplication()));
        adapter.previewImageItem();               // 10 my picture while it uploads

        List<View> views = new ArrayList<>();
        FrameLayout parent = new FrameLayout(getApplication());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            views.add(holder.itemView);
        }
        // Date shown or folded into the previous row's (within an hour, either way).
        String[] dates = {"10:00:00.000", "-", "-", "13:00:00.000", "-", "-", "-", "15:00:00.000", "-", "-"};
        for (int i = 0; i < dates.length; i++) assertEquals("row " + i, dates[i], text(views.get(i), R.id.message_date));
        // Own rows have no sender; the others name theirs unless the same sender wrote the row before.
        for (int i : new int[] {0, 8, 9, 10}) assertNull(views.get(i).findViewById(R.id.sender_name));
        String[] names = {null, "User 4", "-", "User 2", "-", "User 2", "User 2", "User 4"};
        for (int i = 1; i < names.length; i++) assertEquals("row " + i, names[i], text(views.get(i), R.id.sender_name));
        assertEquals(View.INVISIBLE, views.get(4).findViewById(R.id.sender_image).getVisibility());
        assertEquals("Text 3", text(views.get(3), R.id.message_body));
        assertEquals("Text 8", text(views.get(8), R.id.message_body));
        assertEquals(getApplication().getString(R.string.action_activity_completed), text(views.get(5), R.id.message_body));
        assertEquals(400, views.get(4).findViewById(R.id.message_picture).getLayoutParams().width);
        assertEquals(300, views.get(4).findViewById(R.id.message_picture).getLayoutParams().height);
        assertEquals(View.GONE, views.get(9).findViewById(R.id.progress_view_layout).getVisibility());
        assertEquals(View.VISIBLE, views.get(10).findViewById(R.id.progress_view_layout).getVisibility());
    }

    @Test
    public void aPictureAfterAShorterReloadTakesItsPlaceholder() {
        List<GroupChatMessageV2> rows = new ArrayList<>();
        row(rows, 1, 1, "10:00:00.000");
        row(rows, 7, 2, "10:01:00.000");
        GroupChatAdapterV2 adapter = new GroupChatAdapterV2(getApplication(), rows, new ImageLoader(getApplication()));
        adapter.previewImageItem();               // 2 my picture while it uploads
        // Reloaded as GroupChatActivity.drawConversation does, with fewer rows (a history sync that failed).
        rows.clear();
        row(rows, 1, 1, "10:00:00.000");
        adapter.notifyAdapterDataSetChanged();
        GroupChatMessageV2 sent = row(new ArrayList<>(), 2, 1, "10:02:00.000");
        sent.setMessageId("sent");
        assertTrue(adapter.addItem(sent));
        assertEquals(2, adapter.getItemCount());
        assertEquals("sent", rows.get(1).getMessageId());
    }
}
