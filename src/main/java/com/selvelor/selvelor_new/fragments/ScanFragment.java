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

import c.d_2;
import c.l;

import com.google.android.gms.f.a_2;
import com.selvelor.selvelor_new.network.response.CommonModel;
import com.selvelor.selvelor_new.network.response.EventInfoModel;
import com.selvelor.selvelor_new.network.response.LeaderBoardSettingsBean;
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
    private boolean canScan = true;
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
    private a_2 cameraSource;
    private com.google.android.gms.f.a.b_2 barcodeDetector;
    private String scanType;
    private RealmResults<EventInfoModel> events;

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
        events = getRealmManager().findAll(EventInfoModel.class);
        if (events != null && events.size() > 0) {
            if (events.get(0).isEnablePIN()) {
                mLinearLayoutPinContainer.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutPinContainer.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                mLinearLayoutScannerContainer.setLayoutParams(layoutParams);
            }
        }
    }

    @OnClick(R.id.button_validate)
    public void onClick(View view) {
        if (view.getId() != R.id.button_validate) {
            return;
        }
        if (!AppUtils.isEmpty(mEditTextPin.getText().toString().trim())) {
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
        cameraSource.a();
    }

    @Override
    public void onResume() {
        super.onResume();
        startScanner();
    }

    private void submitScan(String accessCode, String scannedFeature) {
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("UserName", PreferenceStore.getString("USER_NAME", ""));
        map.put("Password", PreferenceStore.getString("PASSWORD", ""));
        map.put("ConferenceId", String.valueOf(PreferenceStore.getInt("CONFERENCE_ID", 0)));
        map.put("AccessCode", accessCode);
        map.put("ScannedFeature", scannedFeature);
        EventLevelService.getApiService(getBaseActivity()).updateScanPoints(map).a(new d_2<ScanModel>() {
            @Override
            public void a(c.b_2<ScanModel> call, l<ScanModel> response) {
                if (response.c()) {
                    switch (response.d().getMessage()) {
                        case "Exhibitor Scanned Successfully.":
                            showSuccessMessage(getString(R.string.string_reward_points_message, response.d().getPoints()));
                            break;
                        case "Agenda Scanned Successfully.":
                            showSuccessMessage(getString(R.string.string_reward_points_message, response.d().getPoints()));
                            break;
                    }
                    ((QRContactInfoMainFragment) getParentFragment()).selectTab(2);
                } else {
                    showErrorMessage(
                            ErrorMessageUtils.getErrorMessage(response, getContext())
                    );
                }
                canScan = true;
            }

            @Override
            public void a(c.b_2<ScanModel> call, Throwable t) {
                showErrorMessage(t.getMessage());
                canScan = true;
            }
        });
    }

    private void addContact(String contactId) {
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("UserName", PreferenceStore.getString("USER_NAME", ""));
        map.put("Password", PreferenceStore.getString("PASSWORD", ""));
        map.put("ConferenceId", String.valueOf(PreferenceStore.getInt("CONFERENCE_ID", 0)));
        map.put("ContactId", contactId);
        EventLevelService.getService(getBaseActivity()).addQrContact(map).a(new d_2<CommonModel>() {
            @Override
            public void a(c.b_2<CommonModel> call, l<CommonModel> response) {
                if (response.c()) {
                    if (getBaseActivity().getLeaderBoardSettings(20).size() > 0)
                        showSuccessMessage(getString(R.string.string_reward_points_message,
                                ((LeaderBoardSettingsBean) getBaseActivity().getLeaderBoardSettings(20).get(0)).getPoints()));
                } else {
                    showErrorMessage("Already contact was added.");
                }
                ((QRContactInfoMainFragment) getParentFragment()).selectTab(2);
            }

            @Override
            public void a(c.b_2<CommonModel> call, Throwable t) {

            }
        });
    }

    private void startScanner() {
        barcodeDetector =
                new com.google.android.gms.f.a.b_2.a_2(getBaseActivity())
                        .a(0)
                        .a();
        cameraSource = new a_2.a_3(getBaseActivity(), barcodeDetector)
                .a(0)
                .a(1600, 1024)
                .a(15.0f)
                .a(true)
                .a();
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                try {
                    if (ActivityCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getBaseActivity(),
                                new String[]{Manifest.permission.CAMERA},
                                201);
                        return;
                    }
                    cameraSource.a(mSurfaceView.getHolder());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                cameraSource.b();
            }
        });
        if (events.size() > 0 && events.get(0).isIsMyEventOrCommunity()) {
            startBarcodeDetection();
        } else {
            DialogManager.getInstance().showDialog(getBaseActivity());
        }
    }

    private void startBarcodeDetection() {
        barcodeDetector.a(new com.google.android.gms.f.b_2.b_3<com.google.android.gms.f.a.a_2>() {
            @Override
            public void a() {

            }

            @Override
            public void a(com.google.android.gms.f.b_2.a_2<com.google.android.gms.f.a.a_2> detections) {
                final SparseArray<com.google.android.gms.f.a.a_2> barcodes = detections.a();
                if (barcodes.size() != 0) {
                    if (canScan) {

                        mSurfaceView.post(new Runnable() {
                            @Override
                            public void run() {
                                canScan = false;
                                String lines[] = barcodes.valueAt(0).b.split("\\r?\\n");
                                Log.d("Lines::", "" + lines.length);
                                if (lines != null) {
                                    Log.d("QR Result::", "" + barcodes.valueAt(0).b);
                                    // A NOTE line carries the contact id after its 5-character prefix
                                    if (lines.length > 5 && lines[5].contains("NOTE")) {
                                        scannedCode = lines[5].substring(5, lines[5].length());
                                        addContact(scannedCode);
                                    } else if (lines.length > 2 && lines[2].contains("NOTE")) {
                                        scannedCode = lines[2].substring(5, lines[2].length());
                                        addContact(scannedCode);
                                    } else if (lines.length == 1) {
                                        // Format 256 is a QR code, anything else is treated as a bar code
                                        if (barcodes.valueAt(0).a == 256) {
                                            scanType = "QRCode";
                                        } else {
                                            scanType = "BarCode";
                                        }
                                        submitScan(String.valueOf(lines[0]), scanType);
                                    } else {
                                        showErrorMessage("QR format not matched");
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
