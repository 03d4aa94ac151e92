/*
 * Shows other apps in a single horizontal row, each as an icon that Glide loads from the app's
 * icon URL. A tap passes the app's Play Store link and name to AppLinkOpener with the source tag
 * "OtherAppClkdFromHorRec". A long press shows the app's name in a toast. Injection runs in the
 * constructor before the adapter and listeners are set up.
 */
package com.mibenor.psdconverter.recycleviews;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;
import com.mibenor.psdconverter.widget.AppRecycler;
import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import javax.inject.Inject;

import unnamed.AppLinkOpener;
import unnamed.Logger;
import unnamed.OtherApp;

public class OtherAppsHorGridRecycler extends GridRecyclerWrapper<OtherApp> {
	public static final String TAG = "com.mibenor.psdconverter.recycleviews.OtherAppsHorGridRecycler";
	@Inject
	FunctionUtils functionUtils;

	@Inject
	AppClass appClass;

	@Inject
	AppLinkOpener appLinkOpener;


	public BaseActivity activity;


	public OtherAppsHorGridRecycler(final BaseActivity activity) {
		super(AppClass.getInstance());
		AppClass.getComponent().inject(this);
		this.activity = activity;

		// Picks the wrapper's LIST layout, whose orientation this class reports as HORIZONTAL in
		// getListOrientation.
		setAdapter(AppRecycler.LayoutType.LIST);

		setIRecyclerLongPress(new AppRecycler.IRecyclerLongPress() {
			@Override
			public boolean onLongPress(int position, Object item, View view) {
				return onAppLongPressed(position, (OtherApp) item, view);
			}

			public boolean onAppLongPressed(int position, OtherApp item, View view) {
				functionUtils.showToastMessage(item.getAppName());
				// Returning true reports the long press as handled.
				return true;
			}
		});
		setIRecyclerItemClicked(new AppRecycler.IRecyclerItemClicked() {
			public void onAppClicked(int position, OtherApp item, View view) {

                appLinkOpener.openAppLink(activity, item.getPlayStoreLink(),
                "OtherAppClkdFromHorRec", item.getAppName());
			}

			@Override
			public void onItemClicked(int position, Object item, View view) {
				onAppClicked(position, (OtherApp) item, view);
			}
		});
	}

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        View view = LayoutInflater.from(appClass).inflate(R.layout.adapter_hor_other_apps, null, false);
        // Width is WRAP_CONTENT rather than MATCH_PARENT, so each cell is only as wide as its
        // content in the horizontal row.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new AppViewHolder(view);
    }

	@Override
	public int getItemCount() {

		int count = super.getItemCount();
		Logger.debug(TAG, "count: " + count);
		return count;
	}


	@Override
	public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, OtherApp item) {
		Logger.debug(TAG, "bindGridViewHolder() start ");
		AppViewHolder viewHolder = (AppViewHolder) holder;
        viewHolder.setData(item);
		Logger.debug(TAG, "bindGridViewHolder() end ");
	}


    @Override
    public AppRecycler.ListOrientation getListOrientation() {
        return AppRecycler.ListOrientation.HORIZONTAL;
    }

	public class AppViewHolder extends RecyclerView.ViewHolder {

		public ImageView appIconView;

		public AppViewHolder(View itemView) {
			super(itemView);
			appIconView = itemView.findViewById(R.id.imgOtherApp);

		}

		public void setData(OtherApp otherApp) {
			Logger.debug(TAG, "setData() start ");

            // Loads through the application context, so an icon load is not bound to the activity
            // lifecycle.
            Glide.with(appClass)
					.load(otherApp.getIconUrl())
					.into(appIconView);
			Logger.debug(TAG, "setData() end ");
		}
	}

}
