package com.braratro.christianbible;

import static org.junit.Assert.assertEquals;

import com.braratro.christianbible.activities.MainActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startShowsTheFourDefaultTabs() throws Exception {
        MainActivity main = startApp();
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
    }
}
