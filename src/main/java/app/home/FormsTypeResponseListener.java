/*
 * Handles the category 32 reply for FormsTypeFragment: it stores the parsed array, collects one
 * title per element, sets up the slider pager with those titles, draws page 0 and then listens for
 * page changes.
 */
package app.home;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import app.adapters.BannerAdapter;
import com.android.volley.Response;

public class FormsTypeResponseListener implements Response.Listener {
    public final FormsTypeFragment formsType;

    public FormsTypeResponseListener(FormsTypeFragment formsType) {
        this.formsType = formsType;
    }

    @Override
    public void onResponse(Object resp) {

        String response = (String) resp;
        Log.e("wordpress_Data", response);
        if (!response.isEmpty()) {
            try {
                formsType.wordpressData = new JSONArray(response);
                Log.d("wordpress_json", String.valueOf(formsType.wordpressData.length()));
                Log.d("wordpress_json", formsType.wordpressData.toString());
                // Element 0 of each inner array is taken as its page title, so titles[i] and
                // wordpressData[i] describe the same page.
                for (int i = 0; i < formsType.wordpressData.length(); i++) {
                    String stringArticleType = formsType.wordpressData.get(i).toString();
                    JSONArray arrayArticleType = new JSONArray(stringArticleType);
                    Log.d("wordpress_js", arrayArticleType.get(0).toString());
                    formsType.titles.add(arrayArticleType.get(0).toString());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached even after a parse error, so the pager gets whatever titles were collected
            // before it, possibly none.
            BannerAdapter adapter = new BannerAdapter(formsType.titles, formsType.getContext(), "1");
            formsType.projectsSlider.setClipToPadding(false);
            // With clipToPadding off, the 150 px right padding lets part of the next page show,
            // and the 50 px margin separates pages.
            formsType.projectsSlider.setPadding(0, 0, 150, 0);
            formsType.projectsSlider.setPageMargin(50);
            formsType.projectsSlider.setAdapter(adapter);
            final FormsTypeResponseListener slider = this;
            try {
                // Page 0 is drawn here because the page change listener attached below does not
                // fire for the initial page.
                formsType.showTab(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            formsType.projectsSlider.setOnPageChangeListener(new FormsTypePageChangeListener(slider.formsType));

        }

    }
}
