/*
 * Start page of the liveness flow: shows a title formatted with the SDK version and turns the
 * result code in the arguments into an error message. On each resume, showErrorMessage maps
 * "extra_result_code" to a string resource. A non-empty message is shown and also stored with
 * OnMotionCallBack.setMsg, the static message that BottomButtonFragment later toasts in checkEnd.
 * An empty message hides the error view.
 */
package com.fenbetor.gad.jlrsapp.silentliveness.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensetime.liveness.silent.OnMotionCallBack;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;
import com.fenbetor.gad.jlrsapp.R;

public class StartPageFragment extends AbstractFragment {
    private TextView mErrorMessageView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_page, container, false);

        mErrorMessageView = (TextView) view.findViewById(R.id.txt_error);

        TextView titleView = (TextView) view.findViewById(R.id.title);
        // The SDK version is passed as a format argument to the app_title string resource.
        titleView.setText(getString(R.string.app_title, SilentLivenessApi.getSdkVersion()));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            // A missing code defaults to -1, which falls to the default branch, yields an empty
            // string and hides the error view.
            String showErrorMessage = showErrorMessage(getArguments().getInt("extra_result_code", -1));
            if (!TextUtils.isEmpty(showErrorMessage)) {
                mErrorMessageView.setVisibility(View.VISIBLE);
                mErrorMessageView.setText(showErrorMessage);
                // Only non-empty messages are stored, so a code that maps to nothing leaves any
                // earlier static message in place.
                OnMotionCallBack.setMsg(showErrorMessage);
            } else {
                mErrorMessageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a result code to user text; codes 2 and 3 share the permission message, 8, 17 and 18
     * share the general license message, and 1, 13, 16, 19 and anything outside 0–21 give an empty
     * string. Needs an attached activity to read resources.
     */
    public String showErrorMessage(int errorCode) {
        String showErrorMessage = "";
        switch (errorCode) {
            case 0:
                showErrorMessage = getActivity().getResources().getString(R.string.txt_error_canceled);
                break;
            case 2:
                showErrorMessage = getActivity().getResources().getString(R.string.txt_error_permission);
                break;
            case 3:
                showErrorMessage = getActivity().getResources().getString(R.string.txt_error_permission);
                break;
            case 4:
                showErrorMessage = getActivity().getResources().getString(R.string.txt_error_license_not_found);
                break;
            case 5:
                showErrorMessage = getActivity().getResources().getString(R.string.txt_error_state);
                break;
            case 6:
                showErrorMessage = getActivity().getResources().getString(R.string.txt_error_license_expire);
                break;
            case 7:
                showErrorMessage = getActivity().getResources().getString(R.string.txt_error_license_package_name);
                break;
            case 8:
            case 17:
            case 18:
                showErrorMessage = getActivity().getResources().getString(R.string.txt_error_license);
                break;
            case 9:
                showErrorMessage = getActivity().getResources().getString(R.string.txt_error_timeout);
                break;
            case 10:
                showErrorMessage = getActivity().getResources().getString(R.string.txt_error_model);
                break;
            case 11:
                showErrorMessage = getActivity().getResources().getString(R.string.txt_error_model_not_found);
                break;
            case 12:
                showErrorMessage = getActivity().getResources().getString(R.string.error_api_key_secret);
                break;
            case 14:
                showErrorMessage = getActivity().getResources().getString(R.string.error_server);
                break;
            case 15:
                showErrorMessage = getActivity().getResources().getString(R.string.txt_detect_fail);
                break;
            case 20:
                showErrorMessage = getActivity().getResources().getString(R.string.txt_error_network_timeout);
                break;
            // Code 21 has its own string resource.
            case 21://invalid arguments
                showErrorMessage = getActivity().getResources().getString(R.string.invalid_arguments);
                break;
            default:
                break;
        }

        return showErrorMessage;
    }
}
