/*
 * Shows the list of form categories: onCreateView queues a categories_id=32 request whose
 * FormsTypeResponseListener stores the reply in wordpressData, fills titles and the projectsSlider
 * pager, and calls showTab(0). After that, FormsTypePageChangeListener calls showTab with each
 * selected page, which switches the visible form button, tints the controls and rebuilds the
 * latestPrograms list from the matching element of wordpressData. Clicks on the two form buttons
 * and on view-all each open a separate activity.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.fragments.All_Forms_Types;
import org.elradex.suryafoundation.R;

import app.PrefsHelper;
import app.adapters.FormsTypeAdapter;
import androidx.core.content.ContextCompat;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

public class FormsTypeFragment extends Fragment {


    public TextView form04Text, form03Text, loveToDoText, viewAllText;
    public ImageView programsIcon;
    public ViewPager projectsSlider;
    ArrayList<String> categoryList = new ArrayList<>();
    ArrayList<String> categoryList2 = new ArrayList<>();
    ArrayList<String> categoryList3 = new ArrayList<>();
    ArrayList<String> categoryList4 = new ArrayList<>();
    ArrayList<String> categoryList5 = new ArrayList<>();
    /**
     * Set only by FormsTypeResponseListener; element i is the data for slider page i, held either
     * as a JSON array or as its string form, and showTab needs it non-null.
     */
    public JSONArray wordpressData;
    /**
     * Titles for the slider pages, taken from element 0 of each wordpressData entry, in the same
     * order as the pages.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public RecyclerView latestPrograms;
    /**
     * Index of the selected slider page, written by FormsTypePageChangeListener before it calls
     * showTab.
     */
    public int currentPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View llContent = inflater.inflate(R.layout.formstype, container, false);
        form04Text = llContent.findViewById(R.id.form04);
        form03Text = llContent.findViewById(R.id.form03);
        projectsSlider = (ViewPager) llContent.findViewById(R.id.projects_slider);
        latestPrograms = (RecyclerView) llContent.findViewById(R.id.latest_programs);
        loveToDoText = llContent.findViewById(R.id.love_to_do_text);
        programsIcon = llContent.findViewById(R.id.programs_icon);

        HashMap<String, String> mapstring = new HashMap<>();
        // An empty map is written to the saved list before the request, the same reset onResume
        // repeats.
        PrefsHelper.saveListKey(getContext(), mapstring);
        String url = "https://www.ngo.example/master/get_json_wordpress.php";
        Log.d("url_wordpress", "" + url);

        // The response listener draws the first tab, so showTab is not called from here; until the
        // reply arrives the slider and the list stay empty.
        Volley.newRequestQueue(getContext()).add(new Category32Request(this, Request.Method.POST, url,
                new FormsTypeResponseListener(this),
                new FormsTypeErrorListener(this)));

        form04Text.setOnClickListener(new FormFourClickListener(this));

        form03Text.setOnClickListener(new FormThreeClickListener(this));

        viewAllText = llContent.findViewById(R.id.viewAll);

        viewAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(getContext(), All_Forms_Types.class);
                startActivity(mainIntent);
            }
        });
        return llContent;

    }

    /**
     * Resets the list, profile, image and signature preferences to empty values after the
     * superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, String> mapstring = new HashMap<>();
        PrefsHelper.saveListKey(getContext(), mapstring);
        PrefsHelper.saveProfileKey(getContext(), "");
        PrefsHelper.saveImageKey(getContext(), "");
        PrefsHelper.saveSignatureKey(getContext(), "");
    }

    public FormsTypeFragment() {
    }

    /**
     * Precondition: wordpressData is non-null and position is a valid index into it, else get
     * throws JSONException to the caller; the views bound in onCreateView must already exist.
     */
    public void showTab(int position) throws JSONException {
        // Page 0 shows the form three button and hides form four; any other page does the reverse.
        if (position == 0) {
            form03Text.setVisibility(View.VISIBLE);
            form04Text.setVisibility(View.GONE);
            // setBackgroundTintList exists from API 21, so older devices keep default colors while
            // the visibility switch above still applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                form04Text.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), position == 0 ? R.color.text_red : R.color.text_red));
                loveToDoText.setTextColor(ContextCompat.getColor(getContext(), position == 0 ? R.color.text_red : R.color.text_red));
                viewAllText.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), position == 0 ? R.color.text_red : R.color.text_red));
                programsIcon.setColorFilter(ContextCompat.getColor(getContext(), position == 0 ? R.color.text_red : R.color.text_red));
            }

        } else {
            form04Text.setVisibility(View.VISIBLE);
            form03Text.setVisibility(View.GONE);
            Log.d("position", String.valueOf(position));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Page 1 tints the controls dark green; page 2 and above use the same red as page
                // 0.
                if (position == 1) {
                    form04Text.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.dark_green));
                    loveToDoText.setTextColor(ContextCompat.getColor(getContext(), position == 0 ? R.color.text_red : R.color.dark_green));
                    viewAllText.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), position == 0 ? R.color.text_red : R.color.dark_green));
                    programsIcon.setColorFilter(ContextCompat.getColor(getContext(), position == 0 ? R.color.text_red : R.color.dark_green));
                } else {
                    form04Text.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), position == 0 ? R.color.text_red : R.color.text_red));
                    loveToDoText.setTextColor(ContextCompat.getColor(getContext(), position == 0 ? R.color.text_red : R.color.text_red));
                    viewAllText.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), position == 0 ? R.color.text_red : R.color.text_red));
                    programsIcon.setColorFilter(ContextCompat.getColor(getContext(), position == 0 ? R.color.text_red : R.color.text_red));
                }

            }

        }
        // The element for this page is turned back into text and reparsed, so it may be a nested
        // array or a string holding one; get(0) throws if that array is empty.
        String stringArticleType = wordpressData.get(position).toString();
        JSONArray arrayArticleType = new JSONArray(stringArticleType);
        Log.d("wordpress_js", arrayArticleType.get(0).toString());
        latestPrograms.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false));
        Context context = getContext();
        // A new adapter replaces the old one on every page change, built only from this page's
        // array.
        FormsTypeAdapter adapter = new FormsTypeAdapter(context, arrayArticleType
                , true, false, position);
        latestPrograms.setAdapter(adapter);
        latestPrograms.setNestedScrollingEnabled(false);
    }
}
