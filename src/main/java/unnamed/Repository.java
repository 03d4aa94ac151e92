/*
 * Turns a user's PSD pick into a conversion start and keeps the related settings in
 * AppPreferences. openFile checks the extension, then either starts at once from the stored
 * settings or shows a dialog whose convert button saves the choices and starts. startConversion
 * offers the interstitial, records whether it showed, and sends the file on to the layers screen
 * or the converter. Every format radio group this instance builds writes the tapped extension into
 * the shared selectedExtension, which getSelectedExtension and the convert button read.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.activities.WebViewActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.layers.PsdLayersActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Opens PSD files for conversion and keeps the conversion settings. Opening asks for the output
 * format and whether to convert the file into one image or into its layers, unless the user chose
 * to use the stored settings every time. The same settings fill the settings panel and the
 * layers screen's format picker.
 *
 * Stored settings (AppPreferences): the extension under AppPreferences.prefsName, the layers
 * choice under settingsLayersKey and "use every time" under defaultSetKey.
 */
public class Repository {

    /**
     * Fallback format when the stored one is missing or not in OUTPUT_EXTENSIONS.
     */
    public static final String DEFAULT_EXTENSION = "png";
    /**
     * The list order is the order of the format buttons; getSavedExtension also uses it as the
     * allowed set.
     */
    public static final List<String> OUTPUT_EXTENSIONS =
            Collections.unmodifiableList(Arrays.asList("png", "jpg", "webp", "pdf"));
    public static final String PSD_EXTENSION = "psd";
    public static final String INT_SHOWN_KEY = "isIntShownFromConOptionUtil";

    @Inject
    AppPreferences prefs;
    @Inject
    DialogHelper dialogUtils;
    @Inject
    ChooserTracker chooserTracker;

    /**
     * Shared by every format group this instance builds; null until first read, and reset to the
     * stored value whenever the panel or the choice dialog opens.
     */
    private String selectedExtension;

    public Repository() {
        AppClass.getComponent().inject(this);
    }

    public void openFile(BaseActivity activity, File file) {
        // The test ignores case, so "Art.PSD" passes while "art.psd.bak" fails; a null file also
        // gets the toast.
        if (file == null || !file.getName().toLowerCase(Locale.ROOT).endsWith("." + PSD_EXTENSION)) {
            Toast.makeText(activity, R.string.intStorageInvalidFile, Toast.LENGTH_LONG).show();
            return;
        }
        // With use-every-time on, no dialog appears: the stored format and the stored layers
        // choice go straight to startConversion.
        if (prefs.getBooleanPref(AppPreferences.defaultSetKey, false)) {
            startConversion(activity, file, getSavedExtension(), prefs.getBooleanPref(AppPreferences.settingsLayersKey, false));
        } else {
            showConvertChoice(activity, file);
        }
    }

    /**
     * Records a file the user has just imported into app storage as an app document. A copy made
     * from a picked document already has its source key; any other file is its own source.
     */
    public void saveFile(BaseActivity activity, File file) {
        DocRepository documents = new DocRepository();
        String path = file.getAbsolutePath();
        // TextUtils.isEmpty treats a null and an empty key alike, and an existing key is left
        // untouched.
        if (TextUtils.isEmpty(documents.getSourceKey(path))) {
            documents.putSourceKey(path, path);
        }
    }

    /**
     * Adds the output-format choice to container; getSelectedExtension reads the choice.
     */
    public void addOptionsView(LinearLayout container, BaseActivity activity) {
        // Clearing first keeps repeated calls from stacking several format groups in the
        // container.
        container.removeAllViews();
        // No onChange here, so a tap only updates selectedExtension and is not stored.
        container.addView(createFormatGroup(activity, null));
    }

    public String getSelectedExtension() {
        // Loaded lazily; once a button is tapped this returns the tapped value, stored or not.
        if (selectedExtension == null) {
            selectedExtension = getSavedExtension();
        }
        return selectedExtension;
    }

    /**
     * The settings panel: the stored conversion settings, changed as the user taps, and the
     * privacy policy.
     */
    public void show(BaseActivity activity, LinearLayout root) {
        View panel = activity.getLayoutInflater().inflate(R.layout.core_settings_panel, root, false);
        // Reset before building the group, so it checks the stored format rather than an unsaved
        // tap from an earlier dialog.
        selectedExtension = getSavedExtension();
        LinearLayout formats = panel.findViewById(R.id.core_lin_formats);
        formats.addView(createFormatGroup(activity, () -> prefs.putStringPref(AppPreferences.prefsName, selectedExtension)));
        RadioGroup modeGroup = panel.findViewById(R.id.core_rg_mode);
        modeGroup.check(prefs.getBooleanPref(AppPreferences.settingsLayersKey, false) ? R.id.core_rb_layers : R.id.core_rb_one_image);
        // Any checked id other than core_rb_layers stores false, meaning one image.
        modeGroup.setOnCheckedChangeListener((group, checkedId) ->
                prefs.putBooleanPref(AppPreferences.settingsLayersKey, checkedId == R.id.core_rb_layers));
        CheckBox defaultBox = panel.findViewById(R.id.core_chk_default);
        defaultBox.setChecked(prefs.getBooleanPref(AppPreferences.defaultSetKey, false));
        defaultBox.setOnCheckedChangeListener((button, checked) -> prefs.putBooleanPref(AppPreferences.defaultSetKey, checked));
        panel.findViewById(R.id.core_txt_privacy_policy).setOnClickListener(v -> openPrivacyPolicy(activity));
        root.addView(panel);
    }

    private void showConvertChoice(BaseActivity activity, File file) {
        View view = activity.getLayoutInflater().inflate(R.layout.core_convert_choice, null);
        TextView fileName = view.findViewById(R.id.core_txt_file_name);
        fileName.setText(file.getName());
        // Same reset as in the panel; here taps are not stored until convert is pressed.
        selectedExtension = getSavedExtension();
        LinearLayout formats = view.findViewById(R.id.core_lin_formats);
        formats.addView(createFormatGroup(activity, null));
        RadioGroup modeGroup = view.findViewById(R.id.core_rg_mode);
        modeGroup.check(prefs.getBooleanPref(AppPreferences.settingsLayersKey, false) ? R.id.core_rb_layers : R.id.core_rb_one_image);
        CheckBox defaultBox = view.findViewById(R.id.core_chk_default);
        AlertDialog dialog = dialogUtils.showTitledDialog(activity, activity.getString(R.string.core_convertPsd), view);
        view.findViewById(R.id.core_btn_convert).setOnClickListener(v -> {
            boolean layers = modeGroup.getCheckedRadioButtonId() == R.id.core_rb_layers;
            // All three choices are stored only on convert; closing the dialog another way stores
            // nothing, though selectedExtension keeps the last tap.
            prefs.putStringPref(AppPreferences.prefsName, selectedExtension);
            prefs.putBooleanPref(AppPreferences.settingsLayersKey, layers);
            // Checking the box makes later openFile calls skip this dialog.
            prefs.putBooleanPref(AppPreferences.defaultSetKey, defaultBox.isChecked());
            if (dialog != null) {
                dialog.dismiss();
            }
            startConversion(activity, file, selectedExtension, layers);
        });
    }

    /**
     * Offers the interstitial first and stores whether it showed, so the next screen does not
     * show its own start ad as well.
     */
    private void startConversion(BaseActivity activity, File file, String extension, boolean layers) {
        boolean adShown = chooserTracker.shouldShowAd(activity, ChooserTracker.Trigger.ACK_OPEN);
        // Stored even when false, so an earlier true does not carry over to this conversion.
        prefs.putBooleanPref(INT_SHOWN_KEY, adShown);
        Bundle args = new Bundle();
        args.putSerializable("file", file);
        args.putString("extToConvertIn", extension);
        // The layers screen gets only the file and format; the one-image path also passes
        // isFromLayers false and the file's base name.
        if (layers) {
            Intent intent = new Intent(activity, PsdLayersActivity.class);
            intent.putExtras(args);
            activity.startActivity(intent);
        } else {
            args.putBoolean("isFromLayers", false);
            args.putString("fileNameWithoutExt", FileUtils.baseNameOf(file.getName()));
            new ConverterLauncher().openConverter(activity, args);
        }
    }

    private RadioGroup createFormatGroup(Context context, Runnable onChange) {
        RadioGroup group = new RadioGroup(context);
        group.setOrientation(RadioGroup.HORIZONTAL);
        String current = getSelectedExtension();
        for (String extension : OUTPUT_EXTENSIONS) {
            RadioButton button = new RadioButton(context);
            // Unique ids let group.check and findViewById tell the buttons apart; the tag keeps
            // the lower-case extension while the text shows it upper-case.
            button.setId(View.generateViewId());
            button.setText(extension.toUpperCase(Locale.ROOT));
            button.setTag(extension);
            group.addView(button);
            // Checking here, before the listener is set below, means building the group never
            // fires onChange, so opening the panel stores nothing.
            if (extension.equals(current)) {
                group.check(button.getId());
            }
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            View checked = radioGroup.findViewById(checkedId);
            // A checkedId of -1, as after clearCheck, finds no view and leaves the selection as it
            // was.
            if (checked != null) {
                selectedExtension = (String) checked.getTag();
                if (onChange != null) {
                    onChange.run();
                }
            }
        });
        return group;
    }

    private String getSavedExtension() {
        String extension = prefs.getStringPref(AppPreferences.prefsName, DEFAULT_EXTENSION);
        // A stored value outside the list, such as "tiff", falls back to "png".
        return OUTPUT_EXTENSIONS.contains(extension) ? extension : DEFAULT_EXTENSION;
    }

    private void openPrivacyPolicy(BaseActivity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The policy address comes from a string resource and travels in the webviewUrl extra.
        intent.putExtra("webviewUrl", activity.getString(R.string.core_privacyPolicyUrl));
        activity.startActivity(intent);
    }
}
