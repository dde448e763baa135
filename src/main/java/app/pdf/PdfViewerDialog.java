/*
 * Displays a PDF generator's reply as the PDF's address and, when the button is tapped, opens that
 * address in whatever app handles ACTION_VIEW. The constructor only stores its arguments, and
 * onCreateView inflates the layout, fills the address text and wires the button, so the two view
 * fields stay null until the dialog's view has been created.
 */
package app.pdf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.elradex.suryafoundation.R;

/**
 * Shows the address of a generated PDF (the reply of a pdf_generate request) with an "Open"
 * button that hands the address to a viewer app.
 */
public class PdfViewerDialog extends DialogFragment {
    public final Context context;
    // The generator's address the reply came from.
    public final String pdfUrl;
    public final String reply;
    public TextView pdfAddressView, openButton;

    public PdfViewerDialog(Context context, String pdfUrl, String reply) {
        this.context = context;
        this.pdfUrl = pdfUrl;
        this.reply = reply;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pdf_viewer, container, false);
        pdfAddressView = view.findViewById(R.id.pdf_address);
        openButton = view.findViewById(R.id.open_pdf);
        // The reply is trimmed once and captured by the listener, so the text shown and the
        // address opened always match; a trailing newline in the reply would otherwise become part
        // of the parsed Uri.
        final String pdfAddress = reply.trim();
        pdfAddressView.setText(pdfAddress);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer is started from the context given to the constructor, not from the
                // dialog's own host.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pdfAddress)));
            }
        });
        return view;
    }
}
