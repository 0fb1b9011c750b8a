/*
 * Lets the user submit a scan either by typing a PIN or by pointing the back camera at a barcode,
 * then reports the server's answer. onViewCreated loads the stored event records and decides
 * whether the PIN area is shown. Each onResume builds a new detector and camera through
 * startScanner, and attaches a parsing processor only when the first event allows it. The canScan
 * flag is shared by the detector callback and every network callback. A detection clears it, and a
 * server reply, a failure or a rejected format sets it again, so only one camera scan is handled
 * at a time. Parsed contact lines go to addContact; single-line codes and PINs go to submitScan.
 */
package com.selvelor.selvelor_new.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.selvelor.selvelor_new.network.response.CommonModel;
import com.selvelor.selvelor_new.network.response.EventInfoModel;
import com.selvelor.selvelor_new.network.response.ScanModel;
import com.selvelor.selvelor_new.network.service.EventLevelService;
import com.selvelor.selvelor_new.utils.AppUtils;
import com.selvelor.selvelor_new.utils.DialogManager;
import com.selvelor.selvelor_new.utils.ErrorMessageUtils;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.versant.tcei.R;

import io.realm.RealmResults;

import java.io.IOException;
import java.util.WeakHashMap;

public class ScanFragment extends BaseFragment {
    /**
     * Gate for camera detections: true lets the next detected code be parsed. It is cleared before
     * parsing is posted and set again in every callback of submitScan and addContact.
     */
    private boolean canScan = true;
    /**
     * Holds the last contact id cut from a NOTE line.
     */
    String scannedCode = "";
    @BindView(R.id.linear_layout_pin_container)
    LinearLayout mLinearLayoutPinContainer;
    @BindView(R.id.linear_layout_scanner_container)
    LinearLayout mLinearLayoutScannerContainer;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.button_validate)
    Button mButtonValidate;
    @BindView(R.id.edit_text_pin)
    EditText mEditTextPin;
    @BindView(R.id.text_input_pin)
    TextInputLayout mTextInputLayoutPin;
    /**
     * Built anew by startScanner on every resume and released in onPause.
     */
    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    /**
     * Sent as ScannedFeature. Set to "PIN", "QRCode" or "BarCode" before each submitScan call.
     */
    private String scanType;
    /**
     * Filled in onViewCreated and read again in startScanner. Only the first record's flags are
     * ever consulted.
     */
    private RealmResults<EventInfoModel> events;

    /**
     * Attaches an empty arguments bundle, so getArguments() is non-null for this fragment.
     */
    public static ScanFragment newInstance() {
        ScanFragment fragment = new ScanFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        events = getRealmHelper().findAll(EventInfoModel.class);
        // With no stored events the layout stays as inflated, and both containers keep their XML
        // visibility.
        if (events != null && events.size() > 0) {
            if (events.get(0).isEnablePIN()) {
                mLinearLayoutPinContainer.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutPinContainer.setVisibility(View.GONE);
                // Once the PIN area is gone, the scanner container is set to fill its parent in
                // both directions with weight 0.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                mLinearLayoutScannerContainer.setLayoutParams(layoutParams);
            }
        }
    }

    @OnClick(R.id.button_validate)
    public void onClick(View view) {
        // The binding routes only the validate button here, so this check only guards direct calls
        // with other views.
        if (view.getId() != R.id.button_validate) {
            return;
        }
        // The PIN is trimmed both for the check and for the value sent, so surrounding spaces
        // never reach the server.
        if (!AppUtils.isNullOrEmpty(mEditTextPin.getText().toString().trim())) {
            scanType = "PIN";
            submitScan(mEditTextPin.getText().toString().trim(), scanType);
        } else {
            mTextInputLayoutPin.setError("Please enter pin");
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera while paused. onResume builds a replacement, so the next resume does
        // not reuse this released source.
        cameraSource.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume creates a fresh detector and camera source and registers another surface
        // callback.
        startScanner();
    }

    /**
     * Posts the code as a form map: stored credentials, stored conference id (0 if none), the
     * code, and the feature type. A successful reply shows reward points only for the two
     * recognized message texts; any other text shows nothing. Every successful reply still
     * switches the parent to tab 2. An error reply shows the text built by ErrorMessageUtils.
     */
    private void submitScan(String accessCode, String scannedFeature) {
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("UserName", PreferenceStore.getString("USER_NAME", ""));
        map.put("Password", PreferenceStore.getString("PASSWORD", ""));
        map.put("ConferenceId", String.valueOf(PreferenceStore.getInt("CONFERENCE_ID", 0)));
        map.put("AccessCode", accessCode);
        map.put("ScannedFeature", scannedFeature);
        EventLevelService.getEventLevelAPI(getBaseActivity()).updateScanPoints(map).enqueue(new Callback<ScanModel>() {
            @Override
            public void onResponse(Call<ScanModel> call, Response<ScanModel> response) {
                if (response.isSuccessful()) {
                    // The match is on the exact message text. A reply with different wording or
                    // spacing falls through silently.
                    switch (response.body().getMessage()) {
                        case "Exhibitor Scanned Successfully.":
                            showSuccessMessage(getString(R.string.string_reward_points_message, response.body().getPoints()));
                            break;
                        case "Agenda Scanned Successfully.":
                            showSuccessMessage(getString(R.string.string_reward_points_message, response.body().getPoints()));
                            break;
                    }
                    ((QRContactInfoMainFragment) getParentFragment()).selectTab(2);
                } else {
                    showErrorMessage(
                            ErrorMessageUtils.getErrorMessage(response, getContext())
                    );
                }
                // Reopens camera scanning only after the reply is handled, so frames seen while
                // the request was pending are dropped.
                canScan = true;
            }

            @Override
            public void onFailure(Call<ScanModel> call, Throwable t) {
                showErrorMessage(t.getMessage());
                canScan = true;
            }
        });
    }

    /**
     * Sends the contact id with the same credential and conference fields to addQrContact. Any
     * unsuccessful response shows the fixed already-added text, whatever the server's reason. Both
     * response branches switch the parent to tab 2; a transport failure only shows the error.
     */
    private void addContact(String contactId) {
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("UserName", PreferenceStore.getString("USER_NAME", ""));
        map.put("Password", PreferenceStore.getString("PASSWORD", ""));
        map.put("ConferenceId", String.valueOf(PreferenceStore.getInt("CONFERENCE_ID", 0)));
        map.put("ContactId", contactId);
        EventLevelService.getEventLevelAPI(getBaseActivity()).addQrContact(map).enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                if (response.isSuccessful()) {
                    // Reward points come from the first leaderboard setting returned for 20. When
                    // that list is empty, the add succeeds with no message.
                    if (getBaseActivity().getLeaderBoardSettings(20).size() > 0)
                        showSuccessMessage(getString(R.string.string_reward_points_message,
                                getBaseActivity().getLeaderBoardSettings(20).get(0).getPoints()));
                } else {
                    showErrorMessage("Already contact was added.");
                }
                ((QRContactInfoMainFragment) getParentFragment()).selectTab(2);
                canScan = true;
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                showErrorMessage(t.getMessage());
                canScan = true;
            }
        });
    }

    /**
     * Detector accepts every barcode format. The camera is back-facing and asks for a 1600x1024
     * preview at 15 fps with autofocus. The camera starts only from surfaceCreated, so preview
     * begins once the surface exists.
     */
    private void startScanner() {
        barcodeDetector =
                new BarcodeDetector.Builder(getBaseActivity())
                        .setBarcodeFormats(Barcode.ALL_FORMATS)
                        .build();
        cameraSource = new CameraSource.Builder(getBaseActivity(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(true)
                .build();
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                try {
                    // Without camera permission, the request is raised and the camera stays
                    // stopped. This class starts it only when surfaceCreated runs again.
                    if (ActivityCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getBaseActivity(),
                                new String[]{Manifest.permission.CAMERA},
                                201);
                        return;
                    }
                    cameraSource.start(mSurfaceView.getHolder());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Only stops the preview; the source itself is released in onPause.
                cameraSource.stop();
            }
        });
        // When the first event's flag is false, the camera still runs but this new detector gets
        // no processor, so nothing is parsed and a dialog is shown instead.
        if (events.size() > 0 && events.get(0).isIsMyEventOrCommunity()) {
            startBarcodeDetection();
        } else {
            DialogManager.getInstance().showNotMemberDialog(getBaseActivity());
        }
    }

    private void startBarcodeDetection() {
        // Detections arrive on the detector's own thread. The flag is flipped there, and parsing
        // plus any UI or network work is posted to the surface view's UI thread.
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // Only the first detected code is used, even when a frame holds several.
                if (barcodes.size() != 0) {
                    if (canScan) {
                        // Cleared before posting, so frames that arrive while this one waits are
                        // ignored.
                        canScan = false;
                        mSurfaceView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Splits on LF or CRLF, e.g. "A\r\nB" gives ["A", "B"].
                                String lines[] = barcodes.valueAt(0).rawValue.split("\\r?\\n");
                                Log.d("Lines::", "" + lines.length);
                                if (lines != null) {
                                    Log.d("QR Result::", "" + barcodes.valueAt(0).rawValue);
                                    // A NOTE line carries the contact id after its 5-character prefix
                                    if (lines.length > 5 && lines[5].contains("NOTE")) {
                                        scannedCode = lines[5].substring(5, lines[5].length());
                                        addContact(scannedCode);
                                    } else if (lines.length > 2 && lines[2].contains("NOTE")) {
                                        scannedCode = lines[2].substring(5, lines[2].length());
                                        addContact(scannedCode);
                                    } else if (lines.length == 1) {
                                        // Format 256 is a QR code, anything else is treated as a bar code
                                        if (barcodes.valueAt(0).format == Barcode.QR_CODE) {
                                            scanType = "QRCode";
                                        } else {
                                            scanType = "BarCode";
                                        }
                                        // A single-line payload is sent unchanged as the access
                                        // code.
                                        submitScan(lines[0], scanType);
                                    } else {
                                        // Any other multi-line payload is rejected. The flag is
                                        // reopened right away because no request was sent.
                                        showErrorMessage("QR format not matched");
                                        canScan = true;
                                    }
                                }
                            }
                        });

                    }

                }
            }
        });
    }
}
