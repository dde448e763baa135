/*
 * Keeps FormsTypeFragment's list in step with the slider: each selected page index is stored in
 * currentPage and passed to showTab, whose JSONException is printed so the previous list stays on
 * screen.
 */
package app.home;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONException;

public class FormsTypePageChangeListener implements ViewPager.OnPageChangeListener {

    public final FormsTypeFragment formsType;

    public FormsTypePageChangeListener(FormsTypeFragment formsType) {
        this.formsType = formsType;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored before showTab, so currentPage already matches the page even if drawing fails.
        formsType.currentPage = position;
        Log.d("position", String.valueOf(position));
        try {
            formsType.showTab(formsType.currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
