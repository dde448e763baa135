package easypay.appinvoke.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the payment SDK's assist fragment (Paytm's easypay SDK, part of a billing service
 * that can't be had here). It keeps the SDK's own member names that the app's OTP tasks call:
 * c (the fragment's state, 7 once resumed), H() (added and showing), H0 (the assist panel),
 * e1 (the OTP field of the payment page), L0 (the assist's status line), N0 (the detected text)
 * and R0 (shows or hides a view of the page by id).
 */
public class AssistFragment extends Fragment {
    public int c;
    public View H0;
    public EditText e1;
    public TextView statusView, detectedView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout panel = new LinearLayout(requireContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        statusView = new TextView(requireContext());
        e1 = new EditText(requireContext());
        e1.setHint("OTP");
        detectedView = new TextView(requireContext());
        panel.addView(statusView);
        panel.addView(e1);
        panel.addView(detectedView);
        H0 = panel;
        return panel;
    }

    @Override
    public void onResume() {
        super.onResume();
        c = 7;
    }

    @Override
    public void onPause() {
        c = 5;
        super.onPause();
    }

    public boolean H() {
        return isAdded() && !isHidden();
    }

    public void L0(String text) {
        if (statusView != null) statusView.setText(text);
    }

    public void N0(String text) {
        if (detectedView != null) detectedView.setText(text);
    }

    public void R0(int id, boolean show) {
        View view = getActivity() == null ? null : getActivity().findViewById(id);
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
