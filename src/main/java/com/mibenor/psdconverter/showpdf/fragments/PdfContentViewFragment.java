/*
 * Shows a converted document page by page in a ViewPager, driven by a RenderTask that talks to a
 * PdfRendererPresenter. initViews reads the "file" argument and, after a configured delay, starts
 * the task. The task calls back through onCommand, onEvent and onError. GET_INITIAL_DATA is
 * answered with an INIT_RENDERER request, and its result supplies pageCount and builds the pager.
 * Pages with no rendered file yet trigger GET_PAGE requests. Each result goes out on EventBus as a
 * "refresh_ai_page" RefreshEvent, which the ShowPagesViewPagerFragment at that index picks up. All
 * requests go through listener, so setListener must run before the first callback.
 */
package com.mibenor.psdconverter.showpdf.fragments;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.common.errors.NoDataException;
import com.mibenor.psdconverter.fragments.BaseFragment;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.AnalyticsEvents;
import unnamed.CrashReporting;
import org.greenrobot.eventbus.EventBus;
import unnamed.InitRequest;
import unnamed.Logger;
import unnamed.PagesAdapter;
import unnamed.PdfRendererPresenter;
import unnamed.RefreshEvent;
import unnamed.RenderTask;
import unnamed.RenderView;
import unnamed.Request;
import unnamed.ShareHelper;
import unnamed.SplitFeature;
import unnamed.ViewFader;
import unnamed.WindowUtils;

/**
 * This fragment displays the contents of the fileToConvert
 */
public class PdfContentViewFragment extends BaseFragment implements RenderView {
	public final static String TAG = PdfContentViewFragment.class.getSimpleName();
	@Inject
	ShareHelper shareHelper;
	
	LinearLayout overlayLayout;
	private ViewPager viewPager;
	private TextView pageNumberText;
	private LinearLayout delayLayout;
	private LinearLayout delayAdsLayout;
	private TextView messageText;
	private RenderTask renderTask;
	private PdfRendererPresenter renderer;
	/**
	 * Set by setListener. The GET_INITIAL_DATA handler and page selection both send requests
	 * through it without a null check.
	 */
	private RenderView.Listener listener;
	private File fileToConvert;
	/**
	 * Stays 0 until INIT_RENDERER completes. getTotalPageCount and the "n / total" label both read
	 * it.
	 */
	private int pageCount;
	private PagesAdapter pagerAdapter;
	/**
	 * Adapter positions that show no page on the split path. It stays empty while isSplitEnabled
	 * returns false, so the adapter position equals the page index.
	 */
	private List excludedPages = new ArrayList();
	TextView shareText;
	@Override
	public int getLayoutId() {
		return R.layout.fragment_pdf_content_view;
	}
	private boolean isSplitEnabled() {
		return false;
	}
	/**
	 * Returns the number of adapter positions. With pageCount 0 or 1, or with splitting off, the
	 * result is pageCount itself. On the split path with pageCount 8, the first loop reaches i==6
	 * and raises excludedPageCount to 2. The second loop then runs i=1..10 and adds positions 1,
	 * 4, 6 and 9, giving 8+4=12.
	 */
	private int getTotalPageCount(){
		if(pageCount==0) {
			Logger.error(TAG,"count:"+pageCount);
			return 0;
		}
		if(pageCount==1) {
			Logger.error(TAG,"count:"+pageCount);
			return pageCount;
		}
		if(!isSplitEnabled()) {
			Logger.error(TAG,"count:"+pageCount);
			return pageCount;
		}
		if(!SplitFeature.isEnabled()){
			Logger.error(TAG,"count:"+pageCount);
			return pageCount;
		}
		int excludedPageCount = 1;
		//calculate total pages in a doc with excluded pages.
		excludedPages.clear();
		for (int i = 1; i <=pageCount ; i++) {
			if(i==6||i==10) {
				excludedPageCount++;
			}else if(i>10){
				break;
			}
		}
		for (int i = 1; i <=pageCount+excludedPageCount ; i++) {
			if(i==2||i==5||i==7||i==10){
				excludedPages.add(i-1);
			}
		}
		return pageCount+excludedPages.size();
	}
	/**
	 * Each call builds a fresh presenter and task. This fragment is passed in as the RenderView
	 * that receives the task's callbacks.
	 */
	private void startRendering() {
		renderer = new PdfRendererPresenter();
		renderTask = new RenderTask(renderer, this, renderer.getRequestTypes(), renderer.getInitRequestTypes());
		renderTask.start();
	}
	/**
	 * Counts excluded positions from 0 up to and including position. For example, excludedPages
	 * [1, 4] with position 5 gives 2. The result is 0 when nothing is excluded, so callers get the
	 * position unchanged.
	 */
	private int excludedCountBefore(int position){
		if(excludedPages==null||excludedPages.size()==0) {
			Logger.error(TAG, "count:" + 0);
			return 0;
		}
		int count = 0;
		if(position==0) {
			Logger.error(TAG, "count:" + count);
			return count;
		}
		for (int i = 0; i <=position; i++) {
			if(excludedPages.contains(i)){
				count++;
				Logger.error(TAG, "count:" + count);
			}
		}
		Logger.error(TAG, "count:" + count);
		return count;
	}
	/**
	 * findViewById returns null when the id isn't in the layout, and a missing delay layout is
	 * simply skipped.
	 */
	private void setDelayLayoutVisible(boolean visible) {
		if (this.delayLayout != null) {
			if (visible) {
				this.delayLayout.setVisibility(View.VISIBLE);
			} else {
	
				this.delayLayout.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Runs once pageCount is known. It wires page selection, builds an adapter sized by
	 * getTotalPageCount and selects item 0. A total of 0 is reported as a non-fatal error, and the
	 * activity closes before any adapter is set.
	 */
	private void setupPager() {
		pageNumberText.setVisibility(View.VISIBLE);
		setupSwipeOverlay();
		final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// The delay layout shown in initViews stays visible until the first page
				// selection.
				setDelayLayoutVisible(false);
				if(isSplitEnabled()&&excludedPages.contains(position)) {
					pageNumberText.setVisibility(View.INVISIBLE);
					ViewFader.fadeIn(pageNumberText);
				}else {
					ViewFader.fadeOut(pageNumberText);
					pageNumberText.setVisibility(View.VISIBLE);
					shareText.setVisibility(View.VISIBLE);
					final String format = "%d / %d";
					// The label is 1-based: position 2 with pageCount 10 shows "3 / 10".
					int pageNo = (position + 1);
					if(isSplitEnabled()) {
						pageNo = pageNo - excludedCountBefore(position);
						Logger.info(TAG,"Page no to show  : "+pageNo);
					}
					final int pagePosition = pageNo - 1;
					// where is the page?
					File fileToParse = null;
					final Bundle bundle = new Bundle();
					bundle.putInt("index", pagePosition);
					bundle.putSerializable("file", fileToConvert);
					// When no rendered file exists yet for this index, the renderer is asked for
					// it. getItem may already have sent the same request for this page.
					fileToParse = utils.getFileByIndex(fileToConvert,pagePosition);
					if (fileToParse == null) {
						listener.request(PdfRendererPresenter.RequestType.GET_PAGE, bundle);
					}

					pageNumberText.setText(String.format(Locale.getDefault(), format, pageNo, pageCount));

				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		};
		this.viewPager.addOnPageChangeListener(pageChangeListener);

		int totalPage = getTotalPageCount();
		if(totalPage==0){
			CrashReporting.reportNonFatal(new Exception("Total Page count is 0"));
			activity.finish();
			return;
		}
		// Each position becomes a ShowPagesViewPagerFragment for page index pos. Without a file,
		// that fragment starts from a null source and shows progress until a GET_PAGE result for
		// pos is posted.
		pagerAdapter = new PagesAdapter(activity.getSupportFragmentManager(),totalPage) {
			@Override
			public Fragment getItem(final int position) {
				if(isSplitEnabled()&&excludedPages.contains(position)){
					Logger.error(TAG,"return");
					return null;
				}
				int pos= position -excludedCountBefore(position);
				Logger.debug(TAG ,"Page of complete View : " + position);
				Logger.debug(TAG ,"Page of AI fileToConvert  : " +pos );
				File pageFile = utils.getFileByIndex(fileToConvert,pos);
				if (pageFile == null) {
					final Bundle bundle = new Bundle();
					bundle.putInt("index", pos);
					bundle.putSerializable("file", fileToConvert);
					listener.request(PdfRendererPresenter.RequestType.GET_PAGE, bundle);
				}

				return ShowPagesViewPagerFragment.newInstance(pos, pageFile, new ShowPagesViewPagerFragment.ChromeToggleListener() {
					@Override
					public void onHide(View view) {
						setChromeVisible(false);
					}

					@Override
					public void onShow(View view) {
						setChromeVisible(true);
					}
				});

			}
		};

		this.viewPager.setAdapter(pagerAdapter);
		this.viewPager.setCurrentItem(0, true);
		// Fire the event so the zeroth page gets updated
		pageChangeListener.onPageSelected(0);
	}
	/**
	 * Page fragments call this on taps. It fades the page number and keeps the screen on only
	 * while the chrome is shown.
	 */
	private void setChromeVisible(boolean visible) {
		if (!visible) {
			ViewFader.fadeOut(pageNumberText);
			WindowUtils.setKeepScreenOn(activity, false);
		} else {
			ViewFader.fadeIn(pageNumberText);
			WindowUtils.setKeepScreenOn(activity, true);
		}
	}
	/**
	 * The hint overlay shows while the stored count is below settings.getMaxPages(). For example,
	 * with count 2 and max 3 it shows, and a tap stores 3, so it stays hidden next time.
	 * dismissedCount is fixed at setup, so repeated taps in one session store the same value.
	 */
	private void setupSwipeOverlay() {

		final int count = preferences.getCountInstPdfContent();
		if (count < settings.getMaxPages()) {

			overlayLayout.setVisibility(View.VISIBLE);
		} else {
			overlayLayout.setVisibility(View.GONE);
		}
		final int dismissedCount = count + 1;
		overlayLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				preferences.setInstPdfContentCount(dismissedCount);
				overlayLayout.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void initViews(final View view) {
		// Injection runs first, so shareHelper is set before the share button can be tapped.
		AppClass.getComponent().inject(PdfContentViewFragment.this);

		// Message
		this.messageText = view.findViewById(R.id.message_textview);

		this.messageText.setText(R.string.screenRotationSupported);

		this.overlayLayout = view.findViewById(R.id.rel_overlay);

		// Renderer
		this.viewPager = view.findViewById(R.id.viewpager);

		// Page number
		this.pageNumberText = view.findViewById(R.id.txtPageNumber);

		// Delay layout
		this.delayLayout = view.findViewById(R.id.lin_delay_layout);
		this.delayAdsLayout = view.findViewById(R.id.linDelayAds);

		// Share
		this.shareText = view.findViewById(R.id.txtShare);

			this.shareText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.error(TAG, "tag");
					AnalyticsEvents.logShare("ClickedFromPdfContentScreen");
				String  name= fileToConvert.getName();
					shareHelper.shareFile(name, fileToConvert, fileToConvert.getAbsolutePath(), activity,null);
				}
			});

		Bundle bundle = getArguments();

		// A missing or non-File "file" argument leaves fileToConvert null. GET_INITIAL_DATA then
		// sends no INIT_RENDERER request, and the pager is never built.
		if (bundle != null) {
			Serializable file = bundle.getSerializable("file");
			if(file==null||!(file instanceof File)){
				Logger.error(TAG,"fileToConvert is null");
			}else{
				fileToConvert = (File)file;
				Logger.error(TAG,
						" path:" + fileToConvert.getAbsolutePath() );
			}
		} else {
			Logger.error(TAG, "Bundle is null");
		}
		setDelayLayoutVisible(true);
		// Rendering starts only after this delay, and the delay layout covers the pager in the
		// meantime.
		long delay = utils.getDelayMillis(TAG,settings.getLoadDelayFor(simpleName));
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startRendering();
			}
		},delay);
	}

	@Override
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(Object sender, Request request) {
		// sender and request are cast to the presenter's types, so a callback of any other type
		// throws ClassCastException.
		handleEvent((PdfRendererPresenter)sender, (PdfRendererPresenter.RequestType)request);
	}

	/**
	 * Only GET_INITIAL_DATA is acted on: it asks the renderer to open fileToConvert. Every other
	 * command is ignored.
	 */
	public void handleCommand(PdfRendererPresenter sender, PdfRendererPresenter.InitRequestType command) {
		switch (command) {
			case GET_INITIAL_DATA:
				if(fileToConvert==null){
					Logger.error(TAG, "File is null");
				}else {
					Bundle bundle = new Bundle();
					bundle.putSerializable("file", fileToConvert);
					this.listener.request(PdfRendererPresenter.RequestType.INIT_RENDERER, bundle);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onCommand(Object sender, InitRequest command) {
		handleCommand((PdfRendererPresenter)sender, (PdfRendererPresenter.InitRequestType)command);
	}

	public void handleEvent(PdfRendererPresenter sender, PdfRendererPresenter.RequestType event) {
		Logger.debug(TAG, event.name());

		switch (event) {
			case INIT_RENDERER:
				// Now we have the page count, so set up the pager
				this.pageCount = sender.getPageCount();
				setupPager();
				break;

			case GET_PAGE:

				// The pair's first element is posted as the event data, which is the page index
				// each page fragment compares with its position. The second element is posted as
				// the extra data, the Bitmap. A null pair goes to handleError, which only logs it
				// for GET_PAGE.
				Pair pair = sender.getLastResult();
				if (pair == null) {
					handleError(sender, event, new NoDataException());
				}
				else {
					RefreshEvent pageEvent = new RefreshEvent("refresh_ai_page");
					pageEvent.setData(pair.first);
					pageEvent.setExtraData(pair.second);
					EventBus.getDefault().post(pageEvent);
				}
				break;
		}
	}

	@Override
	public void onError(Object sender, Request request, Throwable e) {
		handleError((PdfRendererPresenter)sender, (PdfRendererPresenter.RequestType)request, e);
	}

	/**
	 * Every error is logged. Request types other than INIT_RENDERER get nothing beyond that log
	 * line.
	 */
	public void handleError(PdfRendererPresenter sender, PdfRendererPresenter.RequestType request, Throwable e) {
		Logger.error(TAG, request.name(), e);
		switch (request) {
			case INIT_RENDERER:
				Logger.error(TAG, "error");
				// The document could not be opened: tell the user and close the screen on confirmation.
				adsManager.showMessageDialog(activity, R.string.operationFailed, R.string.unableToProcessFile, () -> activity.finish());
				break;
		}
	}

}
