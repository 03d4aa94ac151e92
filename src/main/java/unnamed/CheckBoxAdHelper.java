package unnamed;

import android.widget.CheckBox;

import com.mibenor.psdconverter.activities.BaseActivity;

import java.io.File;
import java.util.List;

/**
 * SelectionHelper under the names NewConvertedFilesGridRecycler uses.
 */
public class CheckBoxAdHelper extends SelectionHelper {

    public void bind(CheckBox checkBox, BaseActivity activity, List selected, String tag, File item) {
        bindCheckBox(checkBox, activity, selected, tag, item);
    }

    public void setAdDisplayed(boolean displayed) {
        setIntAdDisplayed(displayed);
    }
}
