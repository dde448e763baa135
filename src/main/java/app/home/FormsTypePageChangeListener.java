package app.home;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONException;

public class FormsTypePageChangeListener implements ViewPager.i_2 {

    public final FormsTypeFragment formsType;

    public FormsTypePageChangeListener(FormsTypeFragment formsType) {
        this.formsType = formsType;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Stores the selected page and rebuilds the list for it. If showTab throws, the error is
     * printed and the previous list stays.
     */
    @Override
    public void d(int position) {
        formsType.currentPage = position;
        Log.d("position", String.valueOf(position));
        try {
            formsType.showTab(formsType.currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void c(int state) {

    }
}
