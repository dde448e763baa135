/*
 * Shows FilledForm entries in a RecyclerView, one inflated row per entry, with its name, job type
 * and date and a View button that opens the entry's PDF.
 */
package app.forms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.elradex.suryafoundation.R;

/**
 * Lists FilledForm rows. onCreateViewHolder() creates a row holder, onBindViewHolder() binds one, and getItemCount() gives the count from
 * items.
 */
public class FormsAdapter extends RecyclerView.Adapter {

    /**
     * ViewPdfClickListener reads the PDF name from this list at the clicked position.
     */
    public ArrayList<FilledForm> items;
    /**
     * ViewPdfClickListener uses this context to start the PDF viewer.
     */
    public Context context;

    public FormsAdapter(ArrayList<FilledForm> data, Context ctx) {
        // The list is held by reference, so getItemCount() and binding read its current contents.
        this.items = data;
        this.context = ctx;


    }

    /**
     * Inflates with attachToRoot false because the RecyclerView adds the row itself, and the
     * holder caches the row's four TextViews.
     */
    @Override
    public FormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_forms_filled, parent, false);
        FormViewHolder vh = new FormViewHolder(v);
        return vh;
    }

    /**
     * Each bind gives the button a new listener that holds this position, so a click opens the PDF
     * of whatever entry sits at that index when clicked. The button label is set here in code on
     * every bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FormViewHolder holder = (FormViewHolder) viewHolder;
        holder.viewButton.setText("View");
        holder.nameView.setText(items.get(position).name);
        holder.jobTypeView.setText(items.get(position).jobType);
        holder.dateView.setText(items.get(position).date);
        holder.viewButton.setOnClickListener(new ViewPdfClickListener(FormsAdapter.this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once, so that binding avoids repeated findViewById calls.
     */
    public static class FormViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, jobTypeView, dateView, viewButton;

        public FormViewHolder(View v) {
            super(v);
            viewButton = (TextView) v.findViewById(R.id.pdf);
            nameView = (TextView) v.findViewById(R.id.name);
            jobTypeView = (TextView) v.findViewById(R.id.job_type);
            dateView = (TextView) v.findViewById(R.id.date);

        }
    }
}
