/*
 * Hosts the two pages of form four in a ViewPager. The adapter builds FormOneFragment for position
 * 0 and FormPageTwoFragment for any other position, and a count of 2 keeps positions at 0 or 1.
 * The pages change the current page through the public viewPager field.
 */
package org.elradex.suryafoundation.MainApplication.myforms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.elradex.suryafoundation.R;

import app.payment.FormOneFragment;
import app.payment.FormPageTwoFragment;

/**
 * Form four in two pages: form type, job profile and details (page 0), then the three images and
 * the submit (page 1), which leads to the payment. The pages move the pager through viewPager.
 */
public class form_one_and_two extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_pages);
        viewPager = findViewById(R.id.form_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the neighbouring
        // page is created but held at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment manager holds no page
                // for that position, so the new instance made here is reused on later swipes.
                return position == 0 ? new FormOneFragment() : new FormPageTwoFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }
}
