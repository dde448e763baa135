/*
 * Hosts the two pages of form three in a ViewPager. The adapter builds FormThreePageOneFragment
 * for position 0 and DocumentUploadFragment for any other position, and a count of 2 keeps
 * positions at 0 or 1. The activity itself never changes the current page.
 */
package org.elradex.suryafoundation.MainApplication.myforms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.elradex.suryafoundation.R;

import app.form.DocumentUploadFragment;
import app.form.FormThreePageOneFragment;

/**
 * Form three in two pages: the details (page 0) and the documents with the upload (page 1). The
 * pages move the pager themselves through viewPager.
 */
public class form_three extends AppCompatActivity {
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
                // getItem runs only when the fragment manager holds no page for that position, so
                // each page is built once and then reused.
                return position == 0 ? new FormThreePageOneFragment() : new DocumentUploadFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }
}
