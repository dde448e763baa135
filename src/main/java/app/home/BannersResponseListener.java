/*
 * Takes the banner response string on success and hands it to HomeFragment.showBanners, skipping
 * an empty body; a JSONException from parsing is only printed, so the banner pager stays empty.
 */
package app.home;

import android.util.Log;

import org.json.JSONException;
import com.android.volley.Response;

public class BannersResponseListener implements Response.Listener {
    public final HomeFragment home;

    public BannersResponseListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onResponse(Object resp) {
        String response = (String) resp;
        Log.e("wordpress_Data", response);
        if (!response.isEmpty()){
            try {
                home.showBanners(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
