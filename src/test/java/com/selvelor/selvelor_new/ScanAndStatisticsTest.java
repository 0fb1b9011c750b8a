/*
 * Robolectric tests of the event screen's QR page and statistics page. open starts
 * EventLevelActivity, waits for the About page and switches pages through the menu. When no page
 * is open yet, scan opens the QR page as member 102; it then feeds one barcode frame to
 * CameraSource. Results are read from reward toasts and from the lists of the server's first
 * event, and the activity is paused after each test.
 */
package com.selvelor.selvelor_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonArray;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selvelor.selvelor_new.activities.EventLevelActivity;
import com.selvelor.selvelor_new.fragments.EventLevelAboutFragment;
import com.selvelor.selvelor_new.fragments.QRContactInfoMainFragment;
import com.selvelor.selvelor_new.fragments.StatisticFragment;
import com.versant.tcei.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ScanAndStatisticsTest extends EventAppTestSupport {
    private ActivityController<EventLevelActivity> controller;
    /**
     * Root view of the open page; scan takes null as nothing open yet, and a test sets it to null
     * to open a new activity as another person.
     */
    private View view;

    private <T extends Fragment> T open(int menuItem, Class<T> type) {
        controller = Robolectric.buildActivity(EventLevelActivity.class).setup();
        page(controller.get(), EventLevelAboutFragment.class);
        shadowOf(controller.get()).clickMenuItem(menuItem);
        T fragment = page(controller.get(), type);
        view = fragment.getView();
        return fragment;
    }

    @After
    public void pause() {
        // Needs open to have run in the test, since controller is set only there.
        controller.pause();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void points(int points) {
        // Formats the app's reward text with the count, so points(15) waits for the same text the
        // app shows for 15 points.
        toast(context().getString(R.string.string_reward_points_message, points));
    }

    private JsonArray event(String list) {
        // Reads the first event in the server's JSON state and one of its arrays, such as Scans or
        // Contacts.
        return server.state().getAsJsonArray("Events").get(0).getAsJsonObject().getAsJsonArray(list);
    }

    private String scanned(int i) {
        // Records how a code arrived; the tests below expect "PIN", "QRCode" or "BarCode".
        return event("Scans").get(i).getAsJsonObject().get("ScannedFeature").getAsString();
    }

    private ViewPager pager() {
        return view.findViewById(R.id.view_pager_qr);
    }

    private void enter(String pin) {
        ((TextView) view.findViewById(R.id.edit_text_pin)).setText(pin);
        click(view.findViewById(R.id.button_validate));
    }

    private void scan(int format, String code) {
        if (view == null) {
            signInAsMember();
            open(R.id.action_qr, QRContactInfoMainFragment.class);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        for (int i = 0; i < 3; i++) { // the host draws the move to page 3, which drops the Scan page
            // computeScroll steps the pager's scroll, and a second of looper time each round lets
            // it finish.
            pager().computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Back on page 0, the surface callbacks are told the surface exists, as on a device when
        // the page is shown.
        pager().setCurrentItem(0);
        SurfaceView surface = view.findViewById(R.id.surfaceView);
        shadowOf(surface).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceCreated(surface.getHolder()));
        // Hands the camera source one frame holding a single barcode of the given format and raw
        // text.
        CameraSource.showFrame(new Frame(new Barcode(format, code)));
    }

    @Test
    public void adminSeesTheEventsCounts() {
        signIn("admin", "admin@123", 101, EVENT);
        open(R.id.action_statistics, StatisticFragment.class);
        ViewGroup list = view.findViewById(R.id.recycler_view_statistic);
        waitFor(() -> list.getChildCount() == 8);
        String[] names = {"Members", "Sessions", "Exhibitors", "My Agenda Bookmarks", "Check-ins", "Scans", "QR Contacts",
                "News Feeds"}, keys = {"Members", "Sessions", "Exhibitors", "Bookmarks", "CheckIns", "Scans", "Contacts", "Feeds"};
        // Each row's name must match names[i] and its count the size of the server's keys[i] list.
        for (int i = 0; i < 8; i++) {
            assertEquals(names[i], text(list.getChildAt(i), R.id.text_view_stats_name));
            assertEquals("" + event(keys[i]).size(), text(list.getChildAt(i), R.id.text_view_stats_count));
        }
    }

    @Test
    public void othersSeeWhyNot() {
        signInAsMember();
        StatisticFragment statistics = open(R.id.action_statistics, StatisticFragment.class);
        // For a member the page shows this reason instead of counts.
        waitFor(() -> text(view, R.id.text_view_error).equals("Only event admins can view statistics"));
        // With no active network, onRefresh puts the no-connection text in the same error view.
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        statistics.onRefresh();
        assertEquals(context().getString(R.string.internet_connection_not_available), text(view, R.id.text_view_error));
    }

    @Test
    public void exhibitorPinGivesItsPoints() {
        signInAsMember();
        open(R.id.action_qr, QRContactInfoMainFragment.class);
        enter("EXH-501-ACME");
        points(15);
        // A valid pin moves the pager to page 2; the new scan is the second entry, after the one
        // in the server's start data.
        assertEquals(2, pager().getCurrentItem());
        assertEquals("PIN", scanned(1));
    }

    @Test
    public void emptyOrUnknownPinIsRefused() {
        signInAsMember();
        open(R.id.action_qr, QRContactInfoMainFragment.class);
        // A blank pin is refused on the form; after settle the scan count is still the one from
        // the start data, so none was sent.
        enter(" ");
        assertEquals("Please enter pin", ((TextInputLayout) view.findViewById(R.id.text_input_pin)).getError());
        settle();
        assertEquals(1, event("Scans").size());
        enter("NO-SUCH-CODE");
        toast("Invalid access code");
    }

    @Test
    public void contactCardAddsTheContactOnce() {
        scan(Barcode.QR_CODE, "BEGIN:VCARD\nVERSION:3.0\nNOTE:104");
        points(5);
        // The pair is the second entry, after the start data's contact.
        assertEquals("{\"PersonId\":102,\"ContactId\":104}", event("Contacts").get(1).toString());
        waitFor(() -> view.findViewById(R.id.directory_textview_name) != null); // the Contacts page
        assertEquals("Priya Sharma", text(view, R.id.directory_textview_name));
        // The same NOTE with CRLF line ends and more fields is read as the same contact and
        // refused as a duplicate.
        scan(Barcode.QR_CODE, "BEGIN:VCARD\r\nVERSION:3.0\r\nN:R\r\nFN:P R\r\nORG:N\r\nNOTE:104");
        toast("Already contact was added.");
    }

    @Test
    public void myQrCodeMakesMeTheScannersContact() throws Exception {
        signIn("admin", "admin@123", 101, EVENT);
        open(R.id.action_qr, QRContactInfoMainFragment.class);
        // Page 1 holds the admin's own QR code; its bitmap is decoded with ZXing to get the card
        // text.
        ImageView code = (ImageView) ((Fragment) pager().getAdapter().instantiateItem(pager(), 1)).getView();
        Bitmap image = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int width = image.getWidth(), height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        String card = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
        // A null view makes scan sign in as the member and open a new activity, so the member
        // scans the admin's card.
        view = null;
        scan(Barcode.QR_CODE, card); // by the member
        waitFor(() -> event("Contacts").toString().contains("{\"PersonId\":102,\"ContactId\":101}"));
    }

    @Test
    public void sessionCodeChecksIn() {
        scan(Barcode.QR_CODE, "SES-202-PNL");
        points(25);
        // The check-in is recorded as the second entry, for session 202.
        assertEquals("{\"PersonId\":102,\"SessionId\":202}", event("CheckIns").get(1).toString());
    }

    @Test
    public void formatDecidesHowACodeIsSent() {
        scan(Barcode.QR_CODE, "EXH-502-NSA");
        CameraSource.showFrame(new Frame(new Barcode(Barcode.QR_CODE, "EXH-501-ACME"))); // not sent while one is
        points(10);
        scan(Barcode.CODE_128, "EXH-503-GGE");
        points(5);
        // The start entry plus the two codes sent gives three, so the frame shown while the first
        // was pending added no scan.
        assertEquals(3, event("Scans").size());
        // The QR_CODE format is recorded as QRCode and CODE_128 as BarCode.
        assertEquals("QRCode", scanned(1));
        assertEquals("BarCode", scanned(2));
        scan(Barcode.QR_CODE, "BEGIN:VCARD\nEND:VCARD");
        toast("QR format not matched");
        scan(Barcode.QR_CODE, "SES-202-PNL"); // the camera goes on scanning
        points(25);
    }
}
