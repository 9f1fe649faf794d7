package me.zalriria.android.view.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import me.zalriria.android.R;
import me.zalriria.data.entity.response.model.ChallengeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The card's status icon: done when completed, else today or missed by the local calendar day. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeActivityCardTest {

    @Test
    public void statusIconFollowsCompletionAndLocalDay() {
        // Far from UTC, so the server's UTC date and the local day differ.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+13:00"));
        try {
            assertEquals(R.drawable.ic_check_lm_done, icon(true, -2, 12, 0));
            assertEquals(R.drawable.ic_check_lm_done, icon(true, 0, 0, 1));
            assertEquals(R.drawable.ic_check_lm_today, icon(false, 0, 0, 1));
            assertEquals(R.drawable.ic_check_lm_miss, icon(false, -1, 23, 59));
            assertEquals(R.drawable.ic_check_lm_miss, icon(false, -3, 12, 0));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The icon of a card as the server sends it, created at local hour:minute, days from today. */
    private static int icon(boolean completed, int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        server.setTimeZone(TimeZone.getTimeZone("UTC"));
        ChallengeActivity a = new Gson().fromJson("{\"key\":\"card.received\",\"entity\":{\"id\":1,\"card_type\":\"task\",\"body\":\"b\",\"completed\":"
                + completed + ",\"created_at\":\"" + server.format(c.getTime()) + "\"}}", ChallengeActivity.class);
        ChallengeActivityCard card = new ChallengeActivityCard(RuntimeEnvironment.getApplication());
        card.setChallengeActivity(a);
        return shadowOf(((ImageView) card.findViewById(R.id.card_status)).getDrawable()).getCreatedFromResId();
    }
}
