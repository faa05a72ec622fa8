/*
 * Checks the stored watched-video count of ADViewCountUtil: exactly one row is present, and insert
 * with that row's id replaces its count instead of adding a row.
 */
package com.talrevia.voice.db.greendao;

import static org.junit.Assert.assertEquals;

import com.talrevia.voice.entity.ADViewCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ADViewCountUtilTest {

    /**
     * TaskListActivity counts the watched videos down on the first row and writes it back by id.
     */
    @Test
    public void theFirstRowExistsAndIsOverwrittenById() {
        List<ADViewCount> counts = ADViewCountUtil.getInstance().queryAll();
        assertEquals(1, counts.size());
        // The new count is the old one minus one: a stored 5 is written back as 4, and the row
        // count stays 1.
        ADViewCountUtil.getInstance().insert(counts.get(0).getId(), counts.get(0).getCount() - 1);

        List<ADViewCount> after = ADViewCountUtil.getInstance().queryAll();
        assertEquals(1, after.size());
        assertEquals(counts.get(0).getId(), after.get(0).getId());
        assertEquals(counts.get(0).getCount() - 1, after.get(0).getCount());
    }
}
