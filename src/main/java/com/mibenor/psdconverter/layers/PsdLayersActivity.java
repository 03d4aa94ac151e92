/*
 * Shows the layers of one PSD file as a two-column grid and converts them. Setup reads the file
 * and target extension from the intent. It parses the file on an IO thread, then on the main
 * thread wraps each layer in a LayerItem and runs onLayersLoaded before showLayers fills the grid.
 * Tapping a layer opens the converter for it. Convert all may first show a rewarded ad and convert
 * only after the reward dialog. The options dialog updates extToConvertIn, and onDestroy tears
 * down the load, delayed callbacks and the static preview bitmap.
 */
package com.mibenor.psdconverter.layers;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AckDialogHelper;
import unnamed.AckDialogManager;
import unnamed.AnalyticsEvents;
import unnamed.AnalyticsTracker;
import io.reactivex.SingleSource;
import unnamed.ConverterLauncher;
import unnamed.CrashReporting;
import unnamed.DialogHelper;
import io.reactivex.schedulers.Schedulers;
import unnamed.LayerItem;
import unnamed.LayersConverter;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.PsdDocument;
import unnamed.Repository;
import unnamed.RewardItem;
import unnamed.RewardListener;
import unnamed.RewardedAdLoader;
import unnamed.ShareHelper;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class PsdLayersActivity extends BaseActivity implements RewardListener {

    /**
     * Created by setupGrid and recreated by addItemsToGrid while still null; convertLayers reads
     * its items as the list to convert.
     */
    public GridRecyclerWrapper layersGrid;
    public File psdFile;
    /**
     * Target extension: it comes first from the intent extras, is replaced when the options dialog
     * closes with Done, and is passed to each conversion.
     */
    public String extToConvertIn;
    /**
     * Set by loadLayers once parsing succeeds; null until then.
     */
    public PsdDocument psdDocument;

    @Inject
    ConverterLauncher converterLauncher;

    @Inject
    AnalyticsTracker analyticsTracker;

    @Inject
    ShareHelper shareHelper;

    @Inject
    Repository settingsHelper;

    @Inject
    AckDialogHelper ackDialogHelper;

    @Inject
    DialogHelper dialogHelper;

    @Inject
    RewardedAdLoader rewardedAdLoader;

    public LinearLayout messageLayout;
    public TextView messageTextView;
    public TextView loadingTextView;
    public Button convertAllButton;
    public LinearLayout contentContainer;
    public LinearLayout emptyLayout;
    public LinearLayout loadingLayout;
    public LinearLayout adLoadingLayout;
    /**
     * Stays empty unless a File arrives in the extras; used as the toolbar title.
     */
    public String fileName = "";
    /**
     * Static, so the tapped layer's bitmap is reachable outside this instance; set on each layer
     * tap and cleared in onDestroy.
     */
    public static Bitmap previewBitmap;
    public androidx.appcompat.app.AlertDialog settingsDialog;
    /**
     * Handle for the running layer load, disposed in onDestroy.
     */
    public Disposable layersSubscription;

    @Override
    public void initViews(final View mainView) {
        // Injection comes first because rewardedAdLoader and the other injected helpers are used
        // below.
        AppClass.getComponent().injectPsdLayersActivity(this);
        // When the flag is set the interstitial is turned off for this screen; otherwise an
        // analytics event is logged and interstitialAllowed is left as it was.
        if (prefs.getBooleanPref("isIntShownFromConOptionUtil", false)) {
            interstitialAllowed = false;
        } else {
            AnalyticsEvents.logIntAd("PsdLayerAdNotShownFromConUtil");
        }
        // Requested early so that showAdIfLoaded in startConvertAll can find the ad ready.
        rewardedAdLoader.loadAd(this);
        messageTextView = mainView.findViewById(R.id.message_textview);
        messageTextView.setText(getString(R.string.tapToConvert));
        messageLayout = mainView.findViewById(R.id.linMsgRoot);
        loadingTextView = mainView.findViewById(R.id.txtLoadingText);
        convertAllButton = mainView.findViewById(R.id.btnConvertAll);
        convertAllButton.setOnClickListener(this::onConvertAllClick);
        contentContainer = mainView.findViewById(R.id.container);
        emptyLayout = mainView.findViewById(R.id.lin_empty);
        adLoadingLayout = findViewById(R.id.linPlsWaitAD);
        loadingLayout = findViewById(R.id.linPlsWait);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Serializable serializableFile = extras.getSerializable("file");
            extToConvertIn = extras.getString("extToConvertIn");
            // Only a real File is accepted; otherwise psdFile stays null and fileName empty, so
            // the deferred open fails and the load takes the error path.
            if (serializableFile != null && serializableFile instanceof File) {
                psdFile = (File)serializableFile;
                fileName = psdFile.getName();
            }
        }
        initToolbar(fileName);
        loadProgressGif();
        // The load delivers on the main thread after this method returns, so the empty grid set up
        // next already exists when showLayers adds items.
        loadLayersAsync();
        setupGrid(new ArrayList<>());
    }

    /**
     * Error path of the load: restores the toolbar, hides the spinner, reports the throwable and
     * shows a dialog whose dismissal finishes the activity.
     */
    private void onLayersLoadError(Throwable e) {
        showToolbar();
        loadingLayout.setVisibility(View.GONE);
        CrashReporting.reportNonFatal(e);
        dialogHelper.showMessageDialog(this, R.string.failedProcessFile, R.string.msgFailedShowLayers, () -> closeActivity());
        AnalyticsEvents.logEventMessage("ExceptionPsdLayersAckDoOnError");
    }

    /**
     * Runs via doOnSuccess, before showLayers. The info dialog appears while the stored count is
     * below 2: reads of 0 and 1 show it and store 1 and 2, so it shows on the first two successful
     * loads only.
     */
    private void onLayersLoaded(List layers) {
        Logger.e(TAG, "doOnSuccess");
        showToolbar();
        loadingLayout.setVisibility(View.GONE);
        convertAllButton.setVisibility(View.VISIBLE);
        int infoDialogCount = prefs.getIntPref("dialogCountInfoConAllLayer", 0);
        if (infoDialogCount < 2) {
            AnalyticsEvents.logDiaShown("InfoConvertAllLayers");
            dialogHelper.showConfirmDialog(this, R.string.information, R.string.infoConAllLayerMsg,
                    R.string.cancel, PsdLayersActivity::onConvertAllCancel, R.string.conAllLayers, this::onConvertAllConfirm);
            prefs.putIntPref("dialogCountInfoConAllLayer", ++infoDialogCount);
        }
        if (shouldShowAckDialog) {
            showAckDialogOnOpen();
        }
    }

    public static void onConvertAllCancel() {
        AnalyticsEvents.logDiaShown("InfoConvertAllLayersCancel");
    }

    private void onConvertAllConfirm() {
        AnalyticsEvents.logDiaShown("InfoConvertAllLayersCon");
        startConvertAll();
    }

    /**
     * Final subscriber of the load: adds the items, then picks the empty view or the grid by the
     * grid's item count.
     */
    private void showLayers(List layers) {
        addItemsToGrid(layers);
        if (layersGrid == null || layersGrid.getItemCount() == 0) {
            // So no layers were available for this image, show a message to user.
            emptyLayout.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.GONE);
        } else {
            // The tap hint is shown, and HidePanelRunnable hides it again 3000 ms later; onDestroy
            // removes the pending runnable.
            messageLayout.setVisibility(View.VISIBLE);
            handler.postDelayed(new HidePanelRunnable(this), 3000);
            emptyLayout.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
        }
    }

    public static void logError(Throwable throwable) {
        Logger.d(PsdLayersActivity.class.getSimpleName(), "Error getting PSD layers", throwable);
    }

    /**
     * Returns the list unchanged; size() dereferences it, so a null list raises an error inside
     * the chain instead of reaching the subscribers.
     */
    public static List validateLayers(List layers) {
        layers.size();
        return layers;
    }

    /**
     * Keeps the parsed document in psdDocument and wraps each layer in a LayerItem.
     */
    private SingleSource<List<LayerItem>> loadLayers(PsdDocument psdDocument) {
        // Runs downstream of observeOn, so the field is written on the main thread.
        this.psdDocument = psdDocument;
        // toList gathers the mapped items into a single emission; an empty layer list yields an
        // empty list, which showLayers turns into the empty view.
        return Observable.fromIterable(psdDocument.getLayers()).map(LayerItem::new)
        .toList();
    }

    /**
     * settingsHelper fills the dialog's list container, and Done stores the selected extension.
     */
    public final void showConvertOptions() {
        View settingsContainer = getLayoutInflater().inflate(R.layout.dialog_layers_settings, null);
        LinearLayout recyclerContainer = settingsContainer.findViewById(R.id.lin_recycler_wrapper);
        Button doneButton = settingsContainer.findViewById(R.id.btnDone);
        doneButton.setOnClickListener(this::onSettingsDoneClick);
        settingsHelper.addOptionsView(recyclerContainer, this);
        settingsDialog = dialogHelper.showTitledDialog(this, getString(R.string.convertOptions), settingsContainer);
    }

    private void onRewardOkClick() {
        AnalyticsEvents.logDiaBtn("UserEarnedRewardIntOKPress");
        convertLayers();
    }

    @Override
    public void onRewardEarned(RewardItem reward) {
        AnalyticsEvents.logRewardInt("UserEarnedReward");
        AnalyticsEvents.logDiaShown("UserEarnedRewardIntConAllLayer");
        dialogHelper.showMessageDialog(this, R.string.congratulations, R.string.congCanConAllLayerMsg, this::onRewardOkClick);
    }

    private void onConvertAllClick(View view) {
        AnalyticsEvents.logBtnClicked("ConvertAllLayers");
        startConvertAll();
    }

    /**
     * Reads the selection before dismissing, so later conversions and layer previews use the new
     * extension.
     */
    private void onSettingsDoneClick(View view) {
        extToConvertIn = settingsHelper.getSelectedExtension();
        settingsDialog.dismiss();
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Creates an empty grid first when called before setupGrid.
     */
    public final void addItemsToGrid(List layers) {
        if (layersGrid == null) {
            setupGrid(new ArrayList<>());
        }
        layersGrid.addItems(layers);
    }

    /**
     * Each call builds a new GridRecyclerWrapper, adds it to contentContainer and replaces the
     * layersGrid reference; items are bound as LayerItem through LayerViewHolder.
     */
    public final void setupGrid(List layers) {
        layersGrid = new GridRecyclerWrapper(this) {
            @Override
            public int gridColumns() {
                return 2;
            }

            @Override
            public RecyclerView.ViewHolder getGridItemViewHolder(int columns) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_layers_item, null, false);
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new LayerViewHolder(view);
            }

            @Override
            public GridLayoutManager getGridLayoutManager() {
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), gridColumns());
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Each item spans one of the two columns, so each row holds two layers.
                        return 1; // Here you set the span size or length.
                    }

                });
                return layoutManager;
            }

            @Override
            public void bindGridViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object item) {
                // The cast assumes the grid holds LayerItem objects, which is what the load
                // produces.
                bindGridItem(viewHolder, position, (LayerItem)item);
            }

            public void bindGridItem(RecyclerView.ViewHolder holder, int position, LayerItem dataItem) {
                if (holder instanceof LayerViewHolder) {
                    ((LayerViewHolder)holder).bindLayer(dataItem);
                }
            }

            @Override
            public int getItemViewType(int position) {
                // The same type is returned for every position, so all items share one holder
                // kind.
                return 3;
            }
        };
        // Reset, fill, attach, then refresh, so the new grid renders the given list.
        layersGrid.reset();
        layersGrid.setItems(layers);
        contentContainer.addView(layersGrid, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layersGrid.refreshView();
    }

    /**
     * One grid cell; it is an inner class so it can use the activity's helpers, drawables and
     * fields.
     */
    public class LayerViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView imageView;
        public TextView titleView;
        public LinearLayout contentLayout;

        public LayerViewHolder(View view) {
            super(view);
            rootView = view;
            imageView = view.findViewById(R.id.img_item);
            titleView = view.findViewById(R.id.txt_title);
            contentLayout = view.findViewById(R.id.container_content);
        }

        public void bindLayer(LayerItem layer) {
            // Skips binding when the item or its layer is missing, so the cell keeps what it last
            // showed.
            if (layer == null || layer.getLayer() == null) {
                return;
            }
            // Layers with a bitmap are loaded through Glide and centred without upscaling; those
            // without one show a placeholder fitted to the view.
            if (layer.getLayer().getImage() != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Glide.with(itemView.getContext()).load(layer.getLayer().getImage()).into(imageView);
            } else {
                imageView.setImageDrawable(getDrawable(R.drawable.ic_no_image));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            titleView.setText(layer.getLayer().getName());
            // The listener captures this layer, so each rebind replaces it with the current item.
            rootView.setOnClickListener(v -> openLayerPreview(layer, v));
        }

        private void openLayerPreview(LayerItem layer, View view) {
            // Stored even when null, which clears any bitmap from a previous tap.
            previewBitmap = layer.getLayer().getImage();
            if (previewBitmap == null) {
                dialogHelper.showMessageDialog(PsdLayersActivity.this, R.string.noImageTitle, R.string.noImageMessage, null);
            } else {
                String layerName = layer.getLayer().getName();
                Bundle args = new Bundle();
                // The keys match those read in initViews.
                args.putSerializable("file", psdFile);
                args.putString("extToConvertIn", extToConvertIn);
                args.putBoolean("isFromLayers", true);
                args.putString("layerName", layerName);
                converterLauncher.openConverter(PsdLayersActivity.this, args);
            }
        }
    }

    /**
     * Called inside Single.defer on the IO scheduler, so an IOException thrown here becomes the
     * load's error.
     */
    private PsdDocument openPsdFile() throws IOException {
        return new PsdDocument(new FileInputStream(psdFile));
    }

    public final void loadLayersAsync() {
        // Spinner and text stay visible and the toolbar hidden until onLayersLoaded or
        // onLayersLoadError restores them.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingTextView.setText(R.string.loadingPlsWaitLayers);
        hideToolbar();
        // Parse the PSD off the main thread and deliver its layers on the main thread. Deferred, a
        // parse that fails after onDestroy has disposed the load is dropped with it.
        layersSubscription = Single.defer(() -> Single.just(openPsdFile())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::loadLayers).map(PsdLayersActivity::validateLayers).doOnSuccess(this::onLayersLoaded).doOnError(this::onLayersLoadError).subscribe(this::showLayers, PsdLayersActivity::logError);
    }

    /**
     * Converts every item now in the grid with the current extension; LayersConverter also
     * receives this activity.
     */
    public final void convertLayers() {
        List layers = layersGrid.getItems();
        new LayersConverter(psdFile, layers, extToConvertIn, this).start();
    }

    public final void startConvertAll() {
        // With ads on, a shown rewarded ad defers conversion to onRewardEarned. If no ad is
        // loaded, the ack dialog is offered and conversion starts at once. With ads off,
        // conversion starts directly.
        if (showInterstitial) {
            if (!rewardedAdLoader.showAdIfLoaded(this)) {
                AnalyticsEvents.logRewardInt("NotLoadedOnShow");
                ackDialogHelper.showIfNeeded(this, AckDialogManager.Trigger.ACK_OPEN);
                convertLayers();
            }
        } else {
            convertLayers();
        }
    }

    public final void loadProgressGif() {
        // Null check so that a missing loading view does not fail; Glide is bound to the
        // application instance, not this activity.
        if (loadingLayout != null) {
            ImageView loadingGif = loadingLayout.findViewById(R.id.imgGif);
            Glide.with(AppClass.getInstance()).load(R.drawable.floating_circle).into(loadingGif);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static bitmap so it does not outlive this screen. Also drops the pending hide
        // runnable and a layer load still running, so neither can touch views after destroy.
        previewBitmap = null;
        if (layersSubscription != null) {
            layersSubscription.dispose();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_psd_layers;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_psd_layers, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch returns true, including unknown item ids, so the menu event is always
        // consumed here.
        switch (item.getItemId()) {
        case android.R.id.home:
            onBackPressed();
            break;
        case R.id.action_fb_share:
            shareHelper.shareApp(this);
            break;
        case R.id.action_settings:
            showConvertOptions();
            break;
        }
        return true;
    }

}
