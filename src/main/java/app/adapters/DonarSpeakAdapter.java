/*
 * RecyclerView adapter that copies a JSON array of post objects into a list once, at construction.
 * Each row is drawn through LatestUpdatesAdapter's shared binder with the "donar_speak" view tag,
 * and the home variant is capped at HOME_LIMIT rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.elradex.suryafoundation.R;

import app.adapters.LatestUpdatesAdapter.PostViewHolder;

/**
 * The donor speaks posts (category 35), one row each. A tap opens the post in
 * Corresponding_post.
 */
public class DonarSpeakAdapter extends RecyclerView.Adapter<PostViewHolder> {
    public Context context;
    public ArrayList<JSONObject> posts = new ArrayList<>();
    public boolean onHome;

    /**
     * With pageWithTitle, element 0 of the array is a page title and is skipped. onHome shows only
     * the first LatestUpdatesAdapter.HOME_LIMIT posts.
     */
    public DonarSpeakAdapter(Context context, JSONArray array, boolean pageWithTitle, boolean onHome) throws JSONException {
        this.context = context;
        // Starting at 1 drops the title, so ["Donors", p1, p2] lists p1 and p2. A non-object
        // element makes getJSONObject throw JSONException out of the constructor.
        for (int i = pageWithTitle ? 1 : 0; i < array.length(); i++) {
            posts.add(array.getJSONObject(i));
        }
        this.onHome = onHome;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_row, parent, false);
        return new PostViewHolder(row);
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        // The shared binder fills the row and sets its tap; this adapter adds no colour of its
        // own.
        LatestUpdatesAdapter.bindPost(holder, posts.get(position), context, "donar_speak");
    }

    @Override
    public int getItemCount() {
        // With HOME_LIMIT at 3, five posts give three rows on home and five elsewhere. A single
        // post gives one row either way.
        return onHome ? Math.min(LatestUpdatesAdapter.HOME_LIMIT, posts.size()) : posts.size();
    }
}
