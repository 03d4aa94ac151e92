/*
 * Converts one source file into an image of a target extension, or saves a layer preview bitmap,
 * and reports the outcome. initViews reads the arguments, wires the locate button, loads ads and
 * shows a loading state; after a configured delay it either saves PsdLayersActivity.previewBitmap
 * (layer mode) or calls convertImage, which decodes the source through PsdConverter into a bitmap.
 * saveBitmap picks a free output path and hands the bitmap to ImageConverter, whose callback ends
 * in onConversionSuccess, which stores outputFile for the locate button, or in showError, which
 * offers to open the layers screen. Ad views follow the fragment's resume and pause, and a running
 * conversionTask is cancelled in onDestroy.
 */
package com.mibenor.psdconverter.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.FileConverterActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.layers.PsdLayersActivity;
import com.mibenor.psdconverter.showpdf.activities.ConvertedFilesWithinFolderActivity;

import java.io.File;
import java.util.concurrent.ThreadLocalRandom;

import javax.inject.Inject;

import unnamed.ActivityLauncher;
import unnamed.AdController;
import unnamed.AdProvider;
import unnamed.AnalyticsEvents;
import unnamed.BitmapCallback;
import unnamed.ConversionRecorder;
import unnamed.ConversionTask;
import unnamed.CrashReporting;
import unnamed.EventTracker;
import unnamed.FileCallback;
import unnamed.FileNameHelper;
import unnamed.ImageConverter;
import unnamed.Logger;
import unnamed.PsdConverter;

public class FileConverterFragment extends BaseFragment {

    /**
     * Also used as the key for the load-delay lookup in initViews.
     */
    public static final String TAG = FileConverterActivity.class.getSimpleName();

    public Button locateButton;
    public TextView statusText;
    /**
     * Set by onConversionSuccess; openConvertedFiles reads it and its parent folder.
     */
    public File outputFile;
    public File sourceFile;
    public String fileNameWithoutExt;
    public boolean fromLayers;
    public String layerName;
    public String targetExtension;
    public LinearLayout statusLayout;

    public LinearLayout adLayout;
    @Inject
    AdProvider adProvider;
    @Inject
    EventTracker eventTracker;
    @Inject
    ConversionRecorder conversionRecorder;
    @Inject
    ActivityLauncher activityLauncher;

    public AdView primaryAdView;
    public AdView secondaryAdView;
    public ConversionTask conversionTask;
    @Inject
    FileNameHelper storageHelper;
    @Inject
    AdController adController;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_file_converter;
    }

    @Override
    public void initViews(View view) {

        AppClass.getComponent().inject(this);

        statusText = view.findViewById(R.id.idTxtStatus);
        statusLayout = view.findViewById(R.id.linStatus);
        locateButton = view.findViewById(R.id.idBtnLocate);
        adLayout = view.findViewById(R.id.linAdBottom);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // targetExtension is used both as an output folder name and as the file suffix in
            // saveBitmap.
            sourceFile = (File) arguments.getSerializable("file");
            targetExtension = arguments.getString("extToConvertIn");
            fromLayers = arguments.getBoolean("isFromLayers", false);
            layerName = arguments.getString("layerName");
            fileNameWithoutExt = arguments.getString("fileNameWithoutExt", "");
        }

        locateButton.setOnClickListener(v -> {
            openConvertedFiles(v);
        });

        // Ads are set up before loading starts, so pauseAds and resumeAds can already find the
        // created views.
        loadAd();

        final String loadingText = getString(R.string.conFilePlsWait);
        showLoading(loadingText);

        long delayInMillis = utils.getDelayMillis(TAG, settings.getLoadDelayFor(simpleName));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG,"run start");

                // In layer mode no decoding happens here; the bitmap already held statically by
                // PsdLayersActivity is saved directly.
                if(fromLayers){
                    saveBitmap(PsdLayersActivity.previewBitmap);
                }else{
                    convertImage();
                }

                Logger.debug(TAG,"run end");
            }
        }, delayInMillis);

        Logger.debug(TAG,"end");
    }

    public final void loadAd() {
        // Ads are created only when isPremium is true; then adFree hides the ad layout, and
        // otherwise preferPrimary picks which ad view is created and kept for resumeAds and
        // pauseAds.
        if (isPremium) {

            boolean adFree = adController.isAdFree();
            boolean preferPrimary = adProvider.preferPrimary;

            if (adFree) {
                adController.hideAd(adLayout);
            } else {
                if (preferPrimary) {
                    primaryAdView = adProvider.createPrimaryAd();
                    adProvider.showAd(adLayout, primaryAdView, true);
                } else {
                    secondaryAdView = adProvider.createSecondaryAd();
                    adProvider.showAd(adLayout, secondaryAdView, true);
                }
            }
        }
    }

    private void openConvertedFiles(View view) {
        AnalyticsEvents.logScreen("FileConFragShow");

        // The next screen gets the converted file and its folder, and this activity finishes once
        // it is started.
        Intent intent = new Intent(activity, ConvertedFilesWithinFolderActivity.class);

        intent.putExtra("confile", outputFile);
        intent.putExtra("file", outputFile.getParentFile());
        intent.putExtra("isComingFromLocate", true);

        intent.putExtra("isFromLayers", fromLayers);
        activity.startActivity(intent);
        activity.finish();
    }


    @Override
    public void onResume() {
        resumeAds();
        super.onResume();
    }

    @Override
    public void onPause() {
        pauseAds();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A conversion still in progress is cancelled after super.onDestroy() runs.
        if (conversionTask != null) {
            conversionTask.cancel();
        }
    }

    public void convertImage() {

        // A PNG destination is created first; its path is the output path handed to PsdConverter
        // alongside the source path.
        File destinationFile = storageHelper.createFile("png");

        Logger.debug("tag","tag");

        if(destinationFile != null) {
            Logger.debug("tag","tag");
            String destinationImagePath = destinationFile.getAbsolutePath();


            if(!TextUtils.isEmpty(destinationImagePath)) {
                // The returned task is kept so onDestroy can cancel it; a non-null bitmap goes to
                // saveBitmap, a null one or an error to showError.
                conversionTask = PsdConverter.convert(sourceFile.getAbsolutePath(), destinationImagePath, new BitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmapImage) {
                        Logger.debug(TAG, "onSuccess start");

                        if(bitmapImage != null){
                            saveBitmap(bitmapImage);
                        }else{
                            showError(new Exception("FileConverterFragment : bitmap is null"));
                        }

                        Logger.debug(TAG, "onSuccess end");
                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger.debug("tag","tag");
                        showError(t);
                    }
                });
            } else {
                showError(new Exception("FileConverterFragment: Destination image path is null"));
            }
        } else {
            showError(new Exception("FileConverterFragment: destinationFile object is null"));
        }

    }

    public final void resumeAds() {
        if (primaryAdView != null) {
            primaryAdView.resume();
        }

        if (secondaryAdView != null) {
            secondaryAdView.resume();
        }
    }

    public final void pauseAds() {
        // Ads are paused only while the ad layout is visible, whereas resumeAds resumes any
        // created view.
        boolean isShowingAd = adLayout != null   && adLayout.getVisibility() == View.VISIBLE;
        if (isShowingAd) {
            if (primaryAdView != null) {
                primaryAdView.pause();
            }

            if (secondaryAdView != null) {
                secondaryAdView.pause();
            }
        }
    }

        /*
    Saves bitmap as a file of the target extension
     */
    public final void saveBitmap(Bitmap bitmapImage) {

        String subPath;
        // The source's base name is the output name for single files and the subfolder name for
        // layers.
        String fileName = storageHelper.getBaseName(sourceFile);

        if (fromLayers) {
            // For extension "png", source base "poster" and layer "Sky" the result is
            // LAYERS_ROOT_PATH/png/poster/Sky.png; a single file would give
            // ROOT_PATH/png/poster.png.
            subPath = FileNameHelper.LAYERS_ROOT_PATH +  File.separator + targetExtension +  File.separator + fileName + File.separator;
            fileName = layerName;
        } else {
            subPath = FileNameHelper.ROOT_PATH + File.separator + targetExtension +  File.separator;
        }


        File image = new File(subPath +  fileName +"." + targetExtension);
        boolean nameTaken = image.exists();

        if(nameTaken) {

            // Each retry appends "_N" with N from 0 to 150, and suffixes accumulate, e.g.
            // poster_42 then poster_42_7, until a name is free.
            while(nameTaken) {
                int randomNum = ThreadLocalRandom.current().nextInt(0, 150 + 1);
                fileName = fileName + "_"+randomNum;
                image = new File(subPath +  fileName +"." + targetExtension);
                nameTaken = image.exists();
            }
        }

        // Missing output folders are created before writing.
        File parentFolder = image.getParentFile();
        if (!parentFolder.exists()) {
            parentFolder.mkdirs();
        }

        // PDF is matched ignoring case and passed as a flag, while the compress format is derived
        // separately from the same extension.
        boolean isPdf = targetExtension.equalsIgnoreCase("PDF");
        Bitmap.CompressFormat type = utils.toCompressFormat(targetExtension);

        ImageConverter.convert(bitmapImage, type, image, new FileCallback() {
            @Override
            public void onSuccess(File file) {
                onConversionSuccess(file);
                Logger.debug("tag","tag");
            }

            @Override
            public void onError(Throwable error) {
                showError(error);
                Logger.debug("tag","tag");
            }
        }, isPdf);
    }

    public final void showError(Throwable e) {
        CrashReporting.reportNonFatal(e);

        // Layer failures get their own message and analytics event.
        String message = getString(R.string.failedToConvertSingle);

        if (fromLayers) {
            message = getString(R.string.failedToConvertLayer);
            AnalyticsEvents.logTrackEvent("Layer");
        } else {
            AnalyticsEvents.logTrackEvent("Single");
        }

        // Status, loading and ad areas are hidden so only the confirm dialog remains.
        statusLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        adLayout.setVisibility(View.GONE);

        // "Yes" leads to launchLayersThenFinish, "No" only finishes the activity.
        adsManager.showConfirmDialog(activity, getString(R.string.operationFailed), message, getString(R.string.yes), () -> {
            launchLayersThenFinish();
        }, getString(R.string.no),  ()->{
            finishActivity();
        });

        showResults(-1);
    }

    public final void onConversionSuccess(File file) {
        showResults(-1);
        // Storing the file here is what gives the locate button a target.
        outputFile = file;
        showResults(-1);
        statusLayout.setVisibility(View.VISIBLE);
        statusText.setText(R.string.fileSuccessfullyConverted);

        // Every successful output is added to the recent list, including PDFs and layers.
        eventTracker.addRecent(file.getName(), file.getPath());

        // Only non-PDF, non-layer conversions are recorded as source-to-output pairs.
        if (!"PDF".equalsIgnoreCase(targetExtension) && !fromLayers) {
            conversionRecorder.record(sourceFile.getAbsolutePath(), file.getAbsolutePath());
        }
    }



    private void launchLayersThenFinish() {

        // In layer mode "Yes" only finishes; otherwise the layers screen opens with the same
        // source file and target extension before finishing.
        if (!fromLayers) {
            Bundle body = new Bundle();
            body.putSerializable("file", sourceFile);
            body.putString("extToConvertIn", targetExtension);
            activityLauncher.openActivity(activity, PsdLayersActivity.class, body);
            AnalyticsEvents.logTrackEvent("LayersAckLaunch");
        }

        activity.finish();
    }

    private void finishActivity() {
        activity.finish();
    }
}
