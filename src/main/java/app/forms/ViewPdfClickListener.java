/*
 * Opens a filled form's PDF in an outside viewer, with a URL built from a fixed base path plus the
 * entry's pdfName.
 */
package app.forms;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class ViewPdfClickListener implements View.OnClickListener {
    public final FormsAdapter adapter;
    public final int position;

    public ViewPdfClickListener(FormsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The entry is looked up at click time, using the position stored when the row was bound.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(util.StringHelpers.builderOf("https://www.formsportal.example/master/", "generatedpdfs/")
                .append(adapter.items.get(position).pdfName).toString()));
        adapter.context.startActivity(intent);
    }
}
