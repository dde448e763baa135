/*
 * On a pick, records the picked id as jobType, fills amountInput with the cityNames entry at that
 * index and shows the section below. With an ArrayAdapter like the one OfficeSelectListener
 * builds, id equals position, so picking the third item gives jobType "2" and cityNames.get(2).
 */
package app.payment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public class LocalitySelectListener implements AdapterView.OnItemClickListener {
    public final FormOneFragment formOneFragment;

    public LocalitySelectListener(FormOneFragment formOneFragment) {
        this.formOneFragment = formOneFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        formOneFragment.jobType=String.valueOf(id);
        Log.d("kkmk",formOneFragment.cityNames.get((int)id).toString());

        formOneFragment.amountInput.setText(formOneFragment.cityNames.get((int)id).toString());
        formOneFragment.belowFormsLayout.setVisibility(View.VISIBLE);
        formOneFragment.belowFormsText.setVisibility(View.GONE);
    }
}
