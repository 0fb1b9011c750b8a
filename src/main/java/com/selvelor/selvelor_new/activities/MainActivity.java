/*
 * Hosts the top-level pages in the shared content frame: the events list first, then whichever
 * page the options menu picks, each one replacing the last through BaseActivity.showFragment.
 */
package com.selvelor.selvelor_new.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.selvelor.selvelor_new.fragments.EventFragment;
import com.selvelor.selvelor_new.fragments.MasterSearchFragment;
import com.selvelor.selvelor_new.fragments.PersonalProfileFragment;
import com.selvelor.selvelor_new.fragments.StatisticFragment;
import com.versant.tcei.R;

/**
 * The signed-in person's home: events, people search, statistics over all events, and the profile.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Only on a fresh start; after recreation the fragment manager restores the page that was
        // showing, and a new EventFragment would replace it.
        if (savedInstanceState == null) {
            showFragment(new EventFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_events:
                showFragment(new EventFragment());
                return true;
            case R.id.action_search:
                // false here, whereas EventLevelActivity's directory item passes true.
                showFragment(MasterSearchFragment.newInstance(false));
                return true;
            case R.id.action_statistics:
                Bundle arguments = new Bundle();
                // Route names this activity; EventLevelActivity passes its own name to the same
                // fragment.
                arguments.putString("Route", "MainActivity");
                showFragment(StatisticFragment.newInstance(arguments));
                return true;
            case R.id.action_profile:
                showFragment(PersonalProfileFragment.newInstance());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
