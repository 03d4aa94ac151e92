package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.mibenor.psdconverter.activities.BaseActivity;

import java.io.File;
import java.util.List;

/**
 * Keeps a grid cell's checkbox and the grid's list of selected files in step. Ticking the first
 * box of a selection may show the interstitial once; the screen clears that mark (with
 * setIntAdDisplayed(false)) before it deletes or shares, so the next selection may show it again.
 */
public class SelectionHelper {
    private boolean intAdDisplayed;

    @SuppressWarnings("unchecked")
    public void bindCheckBox(CheckBox checkBox, final BaseActivity activity, final List selected, final String tag,
                             final File item) {
        if (checkBox == null) {
            return;
        }
        // A recycled cell still carries the listener of its previous file.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selected != null && selected.contains(item));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (selected == null) {
                    return;
                }
                if (isChecked) {
                    if (!selected.contains(item)) {
                        selected.add(item);
                    }
                    showAdOnce(activity, tag);
                } else {
                    selected.remove(item);
                }
            }
        });
    }

    public void setIntAdDisplayed(boolean displayed) {
        this.intAdDisplayed = displayed;
    }

    private void showAdOnce(BaseActivity activity, String tag) {
        if (intAdDisplayed || activity == null) {
            return;
        }
        intAdDisplayed = activity.showSelectionInterstitial();
        if (intAdDisplayed) {
            AnalyticsEvents.logIntAd("ShownOnChkBox");
            Logger.d(tag, "interstitial shown on checkbox");
        }
    }
}
