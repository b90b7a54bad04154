/*
 * Drives the bottom button of the liveness flow in two states chosen by EXTRA_STATE in the
 * arguments. In the start state (0), a click checks storage and camera permissions and launches
 * SilentLivenessActivity through the host activity. In any other state, onResume either returns
 * straight to LivenessStartActivity (when setCheckStage(true) was called) or shows a progress
 * dialog and starts a CheckPhotoUtil check. The check's checkEnd callback reads the static match
 * result and message from OnMotionCallBack, updates the button and returns to the host. The result
 * paths cast the host to LivenessStartActivity, so the fragment must live in that activity.
 */
package com.fenbetor.gad.jlrsapp.silentliveness.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.sensetime.liveness.silent.OnMotionCallBack;
import com.sensetime.liveness.silent.SilentLivenessActivity;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.silentliveness.CheckPhotoUtil;
import com.fenbetor.gad.jlrsapp.silentliveness.LivenessStartActivity;

import java.util.ArrayList;
import java.util.List;

public class BottomButtonFragment extends AbstractFragment implements CheckPhotoUtil.OnCheckListener {
    /**
     * Argument key read in onResume; 0 selects the start state and any other value selects the
     * result state.
     */
    public static final String EXTRA_STATE = "extra_state";

    private TextView mButtonView = null;

    /**
     * Refreshed from the arguments on every onResume, so a click in goBack acts on the state seen
     * at the last resume.
     */
    private int state;

    /**
     * When true, resuming in the result state hands control back to the host at once and runs no
     * photo check.
     */
    private boolean onlyCheck;

    /**
     * Progress dialog for the photo check; checkEnd dismisses it, and a still-showing one is
     * dismissed before a replacement is built.
     */
    private ProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_button, container, false);

        mButtonView = (TextView) view.findViewById(R.id.btn_start);
        mButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomButtonFragment.this.goBack();
            }
        });

        TextView versionTextView = (TextView) view.findViewById(R.id.txt_copyright);
        versionTextView.setText(getResources().getString(R.string.txt_copyright));

        return view;
    }

    private void goBack() {
        if (state == 0) {
            // 初始页面
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Stays null when nothing is missing, so null rather than an empty list means both
                // permissions are already granted.
                List<String> permissionList = null;
                if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionList = new ArrayList<>();
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (permissionList == null) {
                        permissionList = new ArrayList<>();
                    }
                    permissionList.add(Manifest.permission.CAMERA);
                }

                if (permissionList == null) {
                    startLivenessActivity();
                } else {
                    String[] permissions = new String[permissionList.size()];
                    permissionList.toArray(permissions);
                    // Request code 0 is matched in onRequestPermissionsResult, which launches
                    // liveness only if every requested permission was granted.
                    requestPermissions(permissions, 0);
                }

            } else {
                // Below API 23 permissions are granted at install time, so the liveness screen is
                // launched directly.
                startLivenessActivity();
            }
        } else {
            // 结果页面
            ((LivenessStartActivity) getActivity()).goBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        state = 0;
        if (getArguments() != null) {
            state = getArguments().getInt(EXTRA_STATE, 0);
        }

        if (state == 0) {
            // 初始页面
            mButtonView.setText(getActivity().getResources().getString(R.string.txt_start_detect));
            mButtonView.setEnabled(true);
        } else {
            // 结果页面
            if(onlyCheck){
                ((LivenessStartActivity)getActivity()).goBack();
            }else {
                // The button stays disabled during the check and is re-enabled in checkEnd.
                mButtonView.setText("数据识别中");
                mButtonView.setEnabled(false);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog=new ProgressDialog(getActivity());
                dialog.setMessage("正在进行数据识别，请稍候");
                CheckPhotoUtil checkPhotoUtil = new CheckPhotoUtil(getActivity());
                checkPhotoUtil.starCheckFace(this);
                dialog.show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // An empty result array, as for a cancelled request, counts as denied; otherwise a
            // single denial makes the whole request fail.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                startLivenessActivity();
            } else {
                Toast.makeText(getActivity(), R.string.txt_error_permission, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startLivenessActivity() {
        Intent intent = new Intent(getActivity(), SilentLivenessActivity.class);
        // Started from the activity rather than the fragment, so the result goes to the host
        // activity's onActivityResult with request code 0.
        getActivity().startActivityForResult(intent, 0);
        // Disabled so repeated clicks cannot launch a second liveness screen; onResume re-enables
        // it in the start state.
        mButtonView.setEnabled(false);
    }

    @Override
    public void checkEnd() {
        final Activity activity = getActivity();
        // A detached fragment has no activity to update, so the result is dropped.
        if (activity == null) {
            return;
        }
        // Posted to the UI thread so the dialog and button updates are made on the main thread,
        // whichever thread the check reports from.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                mButtonView.setEnabled(true);
                // Match flag and message come from static OnMotionCallBack state, not from this
                // fragment.
                boolean ismatch  = OnMotionCallBack.isIsmatch();
                ToastUtils.showShortToast(OnMotionCallBack.getMsg());
                if(ismatch){
                    mButtonView.setText("比对成功");

                }else {
                    mButtonView.setText("比对失败");
                }
                ((LivenessStartActivity)activity).goBack();
            }
        });
    }

    /**
     * Must be called before the fragment resumes in the result state for it to take effect.
     */
    public void setCheckStage(boolean onlyCheck) {
        this.onlyCheck = onlyCheck;
    }
}
