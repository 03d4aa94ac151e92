/*
 * Grid adapter that shows one cell per SupportedFileModel, with an icon, extension name and file
 * type. The constructor asks the application component to fill the injected helpers, then each
 * inflated cell is wrapped in SupportedFilesHolder, whose setData binds the model and installs a
 * click listener. A click records an analytics event, then either opens MatchingFilesActivity for
 * that type or, if the type needs a newer build than 21, shows an upgrade dialog whose upgrade
 * button opens the app page. The holder's click code relies on the outer class's activity and
 * injected fields.
 */
package com.mibenor.psdconverter.recycleviews;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.activities.MatchingFilesActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;
import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import javax.inject.Inject;

import unnamed.AnalyticsEvents;
import unnamed.AppLinkOpener;
import unnamed.ConverterHelper;
import unnamed.DialogHelper;
import unnamed.Logger;
import unnamed.SupportedFileModel;

/**
 * Adapter which loads the supported file types into a grid
 */

public class SupportedFilesGridRecycler extends GridRecyclerWrapper<SupportedFileModel> {
    public static final String TAG = SupportedFilesGridRecycler.class.getName();
    /**
     * Context used to inflate cells, start MatchingFilesActivity and host dialogs; it is set in
     * the constructor after injection.
     */
    public BaseActivity activity;

    @Inject
    DialogHelper dialogs;
    @Inject
    FunctionUtils utils;
    @Inject
    AppLinkOpener updater;
    @Inject
    ConverterHelper converterHelper;

    public SupportedFilesGridRecycler(BaseActivity baseActivity) {
        super(baseActivity);
        // Fills the @Inject fields (dialogs, utils, updater, converterHelper) before any cell can
        // be bound; without it setData would dereference a null utils.
        AppClass.getComponent().inject(this);
        activity = baseActivity;
    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, SupportedFileModel supportedFile) {
        Logger.debug(TAG, "bindGridViewHolder() start ");

        ((SupportedFilesGridRecycler.SupportedFilesHolder) holder).setData(supportedFile);

        Logger.debug(TAG, "bindGridViewHolder() end ");

    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        // Inflated with no parent, so the root view gets no layout params from the RecyclerView;
        // the next line supplies full-width, wrap-height params instead.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.adapter_supported_files, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));

        return new SupportedFilesHolder(view);
    }

    @Override
    public int gridColumns() {
        // The column count comes from an integer resource, so it can vary by resource qualifier.
        return getContext().getResources().getInteger(R.integer.all_file_columns);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        Logger.debug(TAG, "count: " + count);
        return count;
    }

    public class SupportedFilesHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView extNameView;
        public TextView fileTypeView;
        public LinearLayout rootLayout;

        public SupportedFilesHolder(View itemView) {
            super(itemView);
            Logger.debug(TAG, "SupportedFilesHolder() start ");
            rootLayout = itemView.findViewById(R.id.linSupportedFile);
            extNameView = itemView.findViewById(R.id.txtExtName);
            fileTypeView = itemView.findViewById(R.id.txtFileType);
            imageView = itemView.findViewById(R.id.imgFile);

            Logger.debug(TAG, "SupportedFilesHolder() end");

        }

        public void setData(final SupportedFileModel supportedFile) {
            Logger.debug(TAG, "setData() start ");
            Logger.debug(TAG, "object details:" + supportedFile.toString());

            // A result of 0 means no drawable resource matches the model's image name.
            int resourceImageId = utils.getDrawableId(supportedFile.getImageName());

            Logger.log("drawableResourceName", "SupFilesGridRecycler :  resourceImageId :" + resourceImageId, false);

            // On 0 the image view shows the layout's default file icon.
            if (resourceImageId != 0) {
                imageView.setImageResource(resourceImageId);
            } else {
                Logger.log("drawableResourceName", "SupFilesGridRecycler : ", false);
                imageView.setImageResource(R.drawable.file_icon);
            }
            extNameView.setText(supportedFile.getExtensionName());
            fileTypeView.setText(supportedFile.getFileType());

            // The listener is set again on every bind, so a recycled cell always acts on its
            // current model rather than the one it showed before.
            bindClickListener(rootLayout, supportedFile, supportedFile.getAddedInAppVersion());

            Logger.debug(TAG, "setData() end ");

        }

        public final void bindClickListener(LinearLayout rootLayout, SupportedFileModel supportedFile, int addedFromVersion) {
            rootLayout.setOnClickListener(v -> onRootClick(supportedFile, addedFromVersion, v));
        }

        /**
         * This click listener show files on screen which has some extension
         *
         * @param v view
         */
        private void onRootClick(SupportedFileModel supportedFile, int addedFromVersion, View v) {

            Logger.debug(TAG, "setClickListenerOnRootView() start ");
            // The analytics event is logged on every tap, before the version check decides between
            // opening the list and offering an upgrade.
            AnalyticsEvents.logSupportedFileExt(supportedFile.getExtensionName());

            // For example, a type added in version 20 opens the matching-files screen, while one
            // added in version 22 shows the upgrade dialog.
            if (isOldVersion(addedFromVersion)) {
                Intent intent = new Intent(getActivity(), MatchingFilesActivity.class);
                // MatchingFilesActivity must read the model back under this same extra key.
                intent.putExtra("extraSupFilesModel", supportedFile);
                getActivity().startActivity(intent);
            } else {
                // The cancel button gets a null action, so it only closes the dialog; the upgrade
                // button calls openUpgradeLink.
                dialogs.showDialog(getActivity(),
                        getActivity().getString(R.string.appUpdate),
                        getActivity().getString(R.string.extSupInUpdatedApp),
                        getActivity().getString(R.string.cancel),
                        null,
                        getActivity().getString(R.string.upgrade), SupportedFilesHolder.this::openUpgradeLink);
            }

            Logger.debug(TAG, "setClickListenerOnRootView() end ");
        }

        private void openUpgradeLink() {
            updater.openAppPage(getActivity());
        }

        /**
         * Whether a file type added in the given app version is supported by this build (version 21)
         */
        public final boolean isOldVersion(int version) {
            int BUILD_VERSION;
            boolean value;

            BUILD_VERSION = 21;


            if (BUILD_VERSION >= version) {
                value = true;
            } else {
                value = false;
            }
            Logger.debug(TAG, "value:" + value);

            return value;
        }
    }

    private BaseActivity getActivity() {
        return activity;
    }

}
