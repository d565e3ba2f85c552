package com.example.marketapply.ui.mine.activities;

import com.example.marketapply.testing.AppTest;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.commonutils.SycClickUtils;

import org.junit.Before;

import java.lang.reflect.Field;

/**
 * The tap guards keep static state that outlives a test: the fake clock starts again at each test,
 * so a tap of the last test can drop the first tap of this one, and a ButterKnife click whose
 * re-enabling post was never run disables every later click. Cleared before each test.
 */
abstract class MineScreenTest extends AppTest {

    @Before
    public void clearTapGuards() throws Exception {
        set(NoDoubleClickUtils.class, "lastClickTime", -1L);
        set(SycClickUtils.class, "lastClickTime", -1L);
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
