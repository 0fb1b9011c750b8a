package com.selvelor.selvelor_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.selvelor.selvelor_new.activities.EventLevelActivity;
import com.selvelor.selvelor_new.fragments.EventLevelAboutFragment;
import com.selvelor.selvelor_new.fragments.QRContactInfoMainFragment;
import com.versant.tcei.R;

import org.junit.Test;

public class QrSectionTest extends EventAppTestSupport {

    @Test
    public void qrSectionShowsScanMyQrAndContacts() {
        signInAsMember();
        EventLevelActivity activity = start(EventLevelActivity.class);
        page(activity, EventLevelAboutFragment.class);
        shadowOf(activity).clickMenuItem(R.id.action_qr);
        QRContactInfoMainFragment qr = page(activity, QRContactInfoMainFragment.class);
        PagerAdapter pages = ((ViewPager) qr.getView().findViewById(R.id.view_pager_qr)).getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals("Scan", pages.getPageTitle(0));
        assertEquals("My QR", pages.getPageTitle(1));
        assertEquals("Contacts", pages.getPageTitle(2));
    }
}
