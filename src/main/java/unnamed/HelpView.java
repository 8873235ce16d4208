/*
 * Builds a help screen with a title bar and back button, an eight-row topic menu, a file-manager
 * submenu and, for each topic, a scrollable page of stacked screenshots overlaid with caption
 * labels at computed absolute positions. initLayout must run first, because it reads the layout
 * params and derives the scaled sizes that every other method uses. Menu rows carry view ids that
 * menuClickListener maps to show methods. Each show method hides the menus and other pages,
 * retitles the bar, and builds its page only on the first visit. The mode field records what is
 * visible, and goBack uses it to step back a level.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Transcendent.network.R;
import com.tvt.network.MainViewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class HelpView extends HelpPageLayout
{
	/**
	 * View ids given to menu rows with setId and matched by the switch in menuClickListener. Each
	 * is a final int with a constant initializer, so it is a compile-time constant, and that is
	 * what lets it be a case label. Dropping final or computing the value would stop the switch
	 * compiling. Values must stay distinct, since duplicate case labels are also a compile error.
	 * They run consecutively from 0x1001 to 0x100e.
	 */
	final int backButtonId = 0x1001;
	final int reservedId = 0x1002;
	final int liveViewCfgId = 0x1003;
	final int playbackRemoteId = 0x1004;
	final int deviceManagerId = 0x1005;
	final int fileManagerId = 0x1006;
	final int remoteConfigId = 0x1007;
	final int localConfigId = 0x1008;
	final int playbackLocalId = 0x1009;
	final int pictureEditId = 0x100a;
	final int videoEditId = 0x100b;
	final int fileListId = 0x100c;
	final int pushConfigId = 0x100d;
	final int pushMessageId = 0x100e;

	/**
	 * Page states stored in mode. goBack branches on them: modeHome leaves help with an animation,
	 * and the four file-manager sub-page modes return to the file submenu. modeOverlay tears down
	 * overlayLayout and then resets to the main menu, as every other value does. The numbers only
	 * need to be distinct, because no code in this class orders or indexes by them.
	 */
	final int modeHome = 0;
	final int modeLiveView = 1;
	final int modePlaybackRemote = 2;
	final int modeDeviceManager = 3;
	final int modeFileManager = 4;
	final int modeRemoteConfig = 5;
	final int modeLocalConfig = 6;
	final int modeOverlay = 7;
	final int modeFileList = 8;
	final int modePlaybackLocal = 9;
	final int modePictureEdit = 10;
	final int modeVideoEdit = 11;
	final int modePushConfig = 12;
	final int modePushMessage = 13;

	private Context appContext = null;

	/**
	 * Pixel sizes computed in buildTitleBar from the design values. They stay 0 until then, and
	 * every later size and offset is derived from them.
	 */
	private int backButtonSize = 0;
	private int spacing = 0;

	/**
	 * Copied from this view's own layout params in initLayout. Every menu, scroll viewport,
	 * screenshot and label is sized from these two numbers, so the help screen follows the size
	 * the caller assigned rather than a measured size.
	 */
	private int layoutWidth = 0;
	private int layoutHeight = 0;

	/**
	 * Root child of this view. The title bar, both menus and every topic's scroll view are added
	 * to it, so showing or hiding a page only touches children of this layout.
	 */
	private AbsoluteLayout contentLayout = null;

	HelpPageLayout spareView = null;

	/**
	 * One scroll view per topic page, each null until its show method first runs. The null test in
	 * each show method doubles as the built-once flag, and hideAllPages hides whichever ones
	 * exist.
	 */
	private ScrollView liveViewScroll = null;
	private ScrollView remotePlaybackScroll = null;
	private ScrollView deviceManagerScroll = null;
	private ScrollView fileListScroll = null;
	private ScrollView remoteConfigScroll = null;
	private ScrollView localConfigScroll = null;
	private ScrollView localPlaybackScroll = null;
	private ScrollView pictureEditScroll = null;
	private ScrollView videoEditScroll = null;
	private ScrollView pushConfigScroll = null;
	private ScrollView pushMessageScroll = null;

	/**
	 * Content layouts placed inside the matching scroll views; a page's screenshots and labels are
	 * their children. The video edit, picture edit and local playback pages keep theirs in a local
	 * variable instead, so those are reachable only through their scroll views.
	 */
	private AbsoluteLayout liveViewContent = null;
	private AbsoluteLayout remotePlaybackContent = null;
	private AbsoluteLayout deviceManagerContent = null;
	private AbsoluteLayout fileManagerContent = null;
	private AbsoluteLayout remoteConfigContent = null;
	private AbsoluteLayout localConfigContent = null;
	private AbsoluteLayout pushConfigContent = null;
	private AbsoluteLayout pushMessageContent = null;

	/**
	 * Number of screenshots the page being built stacks. Each show method reassigns it before the
	 * built-once check, and the build loops index imageIds with it, so it must not exceed that
	 * array's length of 10.
	 */
	private int itemCount = 0;
	private int itemSlots = 0;

	private ArrayList<TextView> textViews = null;
	/**
	 * The main topic menu, built once by buildMainMenu. The show methods and goBack toggle its
	 * visibility; no code here removes it.
	 */
	private AbsoluteLayout menuLayout = null;
	private AbsoluteLayout liveMenuLayout = null;
	private AbsoluteLayout fileMenuLayout = null;

	/**
	 * Each show method and goBack swap the title text. The container is the touch target that
	 * surrounds the back icon.
	 */
	private TextView titleView = null;
	private HelpPageLayout backButtonContainer = null;
	/**
	 * Row, title and caption-label heights in pixels, scaled in buildTitleBar. Page labels are
	 * positioned in multiples of titleHeight, so they move with screen height.
	 */
	private int titleHeight, rowHeight, labelHeight;

	/**
	 * Starts at modeHome, so a back press before any topic is opened leaves the help screen.
	 */
	private int mode = modeHome;

	// drawable ids of the help screenshots shown on the current page
	private int[] imageIds = new int[10];

	/**
	 * Only stores the context and allocates the list. No views exist until initLayout runs, so the
	 * show methods must not be called before it.
	 */
	public HelpView(Context context, MainViewActivity view)
	{
		super(context, view);

		appContext = context;

		textViews = new ArrayList<TextView>();
	}

	/**
	 * Builds the root content layout and the static chrome. Layout params must already be set on
	 * this view, because getLayoutParams() returns null otherwise and the first line throws. Sizes
	 * are copied from the params rather than measured, so the params must hold concrete pixel
	 * sizes; MATCH_PARENT would be copied as -1.
	 */
	public void initLayout()
	{
		layoutWidth = getLayoutParams().width;
		layoutHeight = getLayoutParams().height;

		contentLayout = new AbsoluteLayout(getContext());

		// This colour fills the whole area; pages and menus are drawn over it.
		contentLayout.setBackgroundColor(getResources().getColor(R.color.common_background));
		contentLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight, 0, 0));

		addView(contentLayout);

		// Order matters here. buildTitleBar computes spacing, titleHeight, rowHeight and
		// labelHeight, and buildMainMenu positions its rows with them. In the other order every
		// row would get height 0.
		buildTitleBar();
		buildMainMenu();
	}

	void buildTitleBar()
	{
		// Each design value is scaled by screen size over a reference size: heights by
		// screenHeight/1136, and spacing and arrow by screenWidth/640. Multiplying before dividing
		// keeps precision under integer division. For example, a design value of 88 on a
		// 1920-pixel-high screen gives 88*1920/1136 = 148 (148.7 truncated). A screen exactly 1136
		// high keeps the design value unchanged.
		backButtonSize = DesignDimens.backButtonSize * AppUtils.screenHeight / 1136;
		spacing = DesignDimens.spacing * AppUtils.screenWidth / 640;

		titleHeight = DesignDimens.titleHeight * AppUtils.screenHeight / 1136;
		labelHeight = DesignDimens.labelHeight * AppUtils.screenHeight / 1136;
		rowHeight = DesignDimens.rowHeight * AppUtils.screenHeight / 1136;

		// title, create first...
		titleView = addTextView(getContext(), contentLayout, getResources().getString(R.string.Help_Sence_Title), layoutWidth, titleHeight, 0, 0, 1);
		titleView.setTextColor(Color.WHITE);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextSize(AppUtils.titleTextSize);
		titleView.setBackgroundColor(getResources().getColor(AppUtils.titleBarColor));

		// back button
		backButtonContainer = addLayout(getContext(), contentLayout, backButtonSize + spacing*2, titleHeight, 0, 0);

		// The back icon is a square of backButtonSize, inset by spacing from the container's left
		// edge and centred vertically. With titleHeight 148 and size 100, its top is (148-100)/2 =
		// 24. The container is backButtonSize + 2*spacing wide, so the touch target extends one
		// spacing beyond the icon on each side.
		final TextView backButton = addTextView(getContext(), backButtonContainer, "", backButtonSize, backButtonSize, spacing, (titleHeight - backButtonSize) / 2, 1);
		backButton.setBackgroundResource(R.drawable.returnbtn_white);

		// Press feedback is done by hand: the icon swaps to the clicked image on down and is
		// restored on up or cancel.
		backButtonContainer.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					backButton.setBackgroundResource(R.drawable.returnbtn_clicked);
					break;
				// goBack runs on any ACTION_UP that reaches this listener; the lift position is
				// not checked against the container's bounds.
				case MotionEvent.ACTION_UP:
				{
					backButton.setBackgroundResource(R.drawable.returnbtn_white);

					goBack();
					break;
				}
				// ACTION_CANCEL, for example when a parent takes over the gesture, only restores
				// the icon, so an interrupted press does not navigate.
				case MotionEvent.ACTION_CANCEL:
					backButton.setBackgroundResource(R.drawable.returnbtn_white);
					break;
					default:
				}
				// Returning true for every action, ACTION_DOWN included, makes this view consume
				// the gesture. Without that, the later ACTION_UP would not be delivered here and
				// goBack would never fire from a touch.
				return true;
			}
		});
	}

	/**
	 * Builds the eight topic rows in one white block under the title bar. Row n sits at
	 * n*rowHeight inside menuLayout, whose height is rowHeight*8, so the loop bound and the block
	 * height must change together if a topic is added. Each row's id comes from the switch, and
	 * menuClickListener dispatches on that id.
	 */
	void buildMainMenu()
	{
		// Arrow size scales with screen width, like spacing, so the right-hand arithmetic below
		// stays proportional.
		int menuArrowSize = DesignDimens.arrowSize * AppUtils.screenWidth / 640;
		
		// The menu starts half a spacing below the title bar, leaving a thin strip of background
		// colour between them.
		int menuTop = titleHeight+spacing/2;
		menuLayout = addLayout(appContext, contentLayout, layoutWidth, rowHeight * 8, 0, menuTop);
		menuLayout.setBackgroundColor(Color.WHITE);
		
		for(int n = 0; n < 8; n++)
		{
			String caption = "";
			int tag = 0;
			int top = n*rowHeight;
			
			// A row's position decides both its caption and its id, so reordering the cases
			// reorders the menu. No default is needed because n runs over 0..7 and each value has
			// a case.
			switch(n)
			{
				case 0:
					caption = getResources().getString(R.string.Configure_Account_User_Liveview);
					tag = liveViewCfgId;
					break;
				case 1:
					caption = getResources().getString(R.string.Playback_Remote);
					tag = playbackRemoteId;
					break;
				case 2:
					caption = getResources().getString(R.string.LiveView_Device_Manager);
					tag = deviceManagerId;
					break;
				case 3:
					caption = getResources().getString(R.string.LiveView_File_Manager);
					tag = fileManagerId;
					break;
				case 4:
					caption = getResources().getString(R.string.LiveView_Remote_Config);
					tag = remoteConfigId;
					break;
				case 5:
					caption = getResources().getString(R.string.No_Use_LocalCfg);
					tag = localConfigId;
					break;
				case 6:
					caption = getResources().getString(R.string.Help_Sence_PushCfg);
					tag = pushConfigId;
					break;
				case 7:
					caption = getResources().getString(R.string.Help_Sence_Msg);
					tag = pushMessageId;
					break;
			}

			AbsoluteLayout row = addLayout(appContext, menuLayout, layoutWidth, rowHeight, 0, top);
			row.setId(tag);
			// This background resource gives the pressed-state look. Clicks go to the shared
			// menuClickListener, which reads the id set just above.
			row.setBackgroundResource(R.drawable.cfg_btn_click);
			row.setOnClickListener(menuClickListener);
			
			// A row's horizontal budget: the caption starts at x = spacing, the arrow ends one
			// spacing before the right edge, and one spacing separates them. With layoutWidth 720,
			// spacing 20 and arrow 30, the caption spans 20..650 and the arrow 670..700, leaving
			// 20 on the right.
			TextView captionView = addTextView(getContext(), row, caption, layoutWidth - spacing * 3 - menuArrowSize, rowHeight, spacing, 0, 1);
			captionView.setTextColor(getResources().getColor(R.color.common_text));
			captionView.setTextSize(AppUtils.textSize);

			// The arrow is vertically centred at (rowHeight - menuArrowSize)/2; for example,
			// (96-30)/2 = 33.
			TextView arrow = addTextView(getContext(), row, "", menuArrowSize, menuArrowSize, layoutWidth - spacing - menuArrowSize, (rowHeight - menuArrowSize) / 2, 1);
			arrow.setBackgroundResource(R.drawable.arrow_right);

			// A 1-pixel divider sits on the bottom pixel row of every row except the last, so the
			// block ends without a line under row 7.
			if( n != 7 )
			{
				TextView bottomLineView = addTextView(getContext(), row, "", layoutWidth, 1, 0, rowHeight - 1, 1);
				bottomLineView.setBackgroundColor(getResources().getColor(R.color.common_line)); 
			}
		}
	}

	/**
	 * Opens the file-manager submenu rather than a screenshot page. buildFileMenu runs first, so
	 * fileMenuLayout is non-null by the time it is made visible below. mode becomes
	 * modeFileManager, which goBack handles like a top-level page by returning to the main menu.
	 */
	void showFileManager()
	{
		buildFileMenu();
		mode = modeFileManager;

		if(liveMenuLayout != null)
			liveMenuLayout.setVisibility(INVISIBLE);

		if(menuLayout != null)
			menuLayout.setVisibility(INVISIBLE);

		// Pages are hidden too, since the submenu shares the area below the title with them.
		hideAllPages();

		if(titleView != null)
			titleView.setText(getResources().getString(R.string.LiveView_File_Manager));

		if(fileMenuLayout != null)
			fileMenuLayout.setVisibility(VISIBLE);
	}
	
	/**
	 * Builds the file-manager submenu once; later calls return at the guard. It is inset by
	 * spacing/2 on each side and starts one spacing below the title, a little lower than the main
	 * menu's half spacing.
	 */
	void buildFileMenu()
	{
		if(fileMenuLayout != null)
			return;

		int menuArrowSize = DesignDimens.arrowSize * AppUtils.screenWidth / 640;
		
		// Decides how many of the switch's cases become rows, and the block height
		// rowHeight*row_count follows it. Raising it to 4 would add the local playback, picture
		// edit and video edit rows with no other change.
		int row_count = 1;

		fileMenuLayout = addLayout(appContext, contentLayout, layoutWidth -spacing , rowHeight * row_count, spacing/2, titleHeight+spacing);
		fileMenuLayout.setBackgroundColor(Color.WHITE);
		
		for (int n = 0; n < row_count; n++) {
			String caption = "";
			int tag = 0;
			int top = n * rowHeight;

			// With row_count 1, only case 0 runs. A row index with no case keeps caption "" and
			// tag 0, and menuClickListener has no case for 0.
			switch (n) {
				case 0:
					caption = getResources().getString(R.string.Help_File_Manager_List);
					tag = fileListId;
					break;
				case 1:
					caption = getResources().getString(R.string.Playback_Local);
					tag = playbackLocalId;
					break;
				case 2:
					caption = getResources().getString(R.string.Picture_Editing);
					tag = pictureEditId;
					break;
				case 3:
					caption = getResources().getString(R.string.VideoEdit_Title);
					tag = videoEditId;
					break;
			}

			AbsoluteLayout row = addLayout(appContext, fileMenuLayout, layoutWidth-spacing, rowHeight, 0, top);
			row.setId(tag);
			row.setBackgroundResource(R.drawable.cfg_btn_click);
			row.setOnClickListener(menuClickListener);

			// Rows here are one spacing narrower than in the main menu, so the caption gives up an
			// extra spacing and the arrow moves left by one. With 720, 20 and 30, the row is 700
			// wide, the caption spans 20..610 and the arrow 650..680, leaving 20 to the row's
			// right edge.
			TextView captionView = addTextView(getContext(), row, caption, layoutWidth - spacing*4- menuArrowSize, rowHeight, spacing, 0, 1);
			captionView.setTextColor(getResources().getColor(R.color.common_text));
			captionView.setTextSize(AppUtils.textSize);

			TextView arrow = addTextView(getContext(), row, "", menuArrowSize, menuArrowSize, layoutWidth - spacing*2 - menuArrowSize, (rowHeight - menuArrowSize) / 2, 1);
			arrow.setBackgroundResource(R.drawable.arrow_right);

			// The divider is drawn on every row except the first and is inset by spacing at its
			// left end. With row_count 1, no divider appears.
			if (n != 0) {
				TextView bottomLineView = addTextView(getContext(), row, "", layoutWidth-spacing*3, 1, spacing, rowHeight - 1, 1);
				bottomLineView.setBackgroundColor(getResources().getColor(R.color.common_line));
			}
		}
	}

	/**
	 * Shows the live-view topic: ten screenshots stacked vertically with many caption labels over
	 * them. The first call builds the page. Later calls only show the scroll view again and scroll
	 * it to the top, so the labels and bitmaps are created once per HelpView.
	 */
	public void showLiveViewHelp()
	{
		mode = modeLiveView;

		if(liveMenuLayout != null)
			liveMenuLayout.setVisibility(INVISIBLE);

		if(menuLayout != null)
			menuLayout.setVisibility(INVISIBLE);

		hideAllPages();

		if(titleView != null)
			titleView.setText(getResources().getString(R.string.Configure_Account_User_Liveview));

		// The first screenshot starts one spacing below the scroll view's top, and image n starts
		// at spacing + n*(layoutHeight + spacing). With layoutHeight 1000 and spacing 20, that
		// gives 20, 1040, 2060 and so on.
		int top = spacing;
		itemCount = 10;
		itemSlots = 29;

		// A null scroll view means the page is not built yet. The reuse path skips all decoding,
		// and scrollTo(0, 0) clears any scroll offset left from the last visit.
		if(liveViewScroll != null)
		{
			liveViewScroll.setVisibility(View.VISIBLE);
			liveViewScroll.scrollTo(0, 0);
		}
		else
		{
			liveViewScroll = new ScrollView(appContext);
			// The viewport fills the area under the title bar: layoutWidth by layoutHeight -
			// titleHeight, at y = titleHeight. Each screenshot is a full layoutHeight tall, so it
			// is taller than the viewport by titleHeight and must be scrolled to be seen whole.
			liveViewScroll.setLayoutParams(new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight - titleHeight, 0, titleHeight));
			liveViewScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(liveViewScroll);

			// The content layout is given the viewport's size. Screenshots and labels go into it
			// at absolute offsets, and AbsoluteLayout measures itself from its children's far
			// edges, which gives the scroll view content much taller than the viewport.
			liveViewContent = addLayout(appContext, liveViewScroll, layoutWidth, layoutHeight - titleHeight, 0, 0);

			// Every page's build overwrites the same slots of the shared array, so entries from an
			// earlier build are meaningless here. The ids must be stored before the loop below
			// reads them.
			imageIds[0] = R.drawable.help_live_1;
			imageIds[1] = R.drawable.help_live_2;
			imageIds[2] = R.drawable.help_live_3;
			imageIds[3] = R.drawable.help_live_4;
			imageIds[4] = R.drawable.help_live_5;
			imageIds[5] = R.drawable.help_live_6;
			imageIds[6] = R.drawable.help_live_7;
			imageIds[7] = R.drawable.help_live_8;
			imageIds[8] = R.drawable.help_live_9;
			imageIds[9] = R.drawable.help_live_10;

			for(int n = 0; n < itemCount; n++)
			{
				// Each screenshot is an empty TextView whose background is the decoded bitmap. It
				// is layoutWidth - spacing wide at x = spacing/2, which leaves equal margins of
				// spacing/2 on both sides (10 each for spacing 20).
				TextView content = addTextView(getContext(), liveViewContent, "", layoutWidth - spacing, layoutHeight, spacing / 2, top, 1);
				content.setTextSize(AppUtils.textSize);
				content.setGravity(Gravity.CENTER);
				applyBackground(imageIds[n], content);

				// Advances by one image plus a gap. After the last of the ten, top = spacing +
				// 10*(layoutHeight + spacing), which is 10220 in the example.
				top += layoutHeight + spacing;
			}

			// A spacing-high blank strip at top - spacing fills the gap below the last screenshot
			// (10200..10220 in the example). As the lowest child, it makes the scrolled content
			// end one spacing below the final image.
			TextView text = addTextView(getContext(), liveViewContent, "", layoutWidth - spacing, spacing, spacing / 2, top - spacing, 1);
			text.setTextSize(AppUtils.textSize);
			text.setGravity(Gravity.CENTER);
			
			//slot 2
			TextView sceneTitle = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, spacing*6, (int)(titleHeight*1.2), 1);
			sceneTitle.setTextSize(AppUtils.textSize);
			sceneTitle.setText(getResources().getString(R.string.Help_Live_Select_Scene));
			sceneTitle.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			// Labels for the first screenshot are placed by raw content coordinates. Vertical
			// offsets are fractions of titleHeight truncated by the int cast, for example 148*1.5
			// = 222 and 148*1.2 = 177.6, which becomes 177, so labels move with the scaled title
			// height.
			TextView title1 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, layoutWidth/2 - spacing*3, (int)(titleHeight*1.5), 1);
			title1.setTextSize(AppUtils.textSize);
			title1.setText(getResources().getString(R.string.LiveView_Device_Manager));
			title1.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			
			// A two-line box (labelHeight*2) with RIGHT gravity. TextView adds top alignment when
			// no vertical gravity is given, so wrapped text grows downward from the given top.
			TextView title2 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight*2, layoutWidth/4 - (int)(spacing*1.8), (int)(titleHeight*2.75), 1);
			title2.setTextSize(AppUtils.textSize);
			title2.setGravity(Gravity.RIGHT);
			title2.setText(getResources().getString(R.string.Help_Live_Channel_Capture));
			
			TextView title3 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight*2, layoutWidth/4 - (int)(spacing*1.8), (int)(titleHeight*4.3), 1);
			title3.setTextSize(AppUtils.textSize);
			title3.setText(getResources().getString(R.string.Help_Live_Local_Record));
			title3.setGravity(Gravity.RIGHT);
			
			TextView title4 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, layoutWidth/6 + spacing/2, (int)(titleHeight*3.8), 1);
			title4.setTextSize(AppUtils.textSize);
			title4.setText(getResources().getString(R.string.Help_Live_Enter_Image_View));
			title4.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title5 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.7), labelHeight, spacing*3, (int)(titleHeight*7.8), 1);
			title5.setTextSize(AppUtils.textSize);
			title5.setText(getResources().getString(R.string.Help_Man_Sel_Device));
			title5.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			// Base for the second screenshot's labels: layoutHeight + spacing, which is one
			// spacing above that image's top of layoutHeight + 2*spacing (1020 against 1040 in the
			// example). The label offsets below are measured from this base.
			int channelVHeight = spacing + layoutHeight;
			TextView title6 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.5), labelHeight*2, spacing*5, channelVHeight+ (int)(titleHeight*4.2), 1);
			title6.setTextSize(AppUtils.textSize);
			title6.setText(getResources().getString(R.string.Help_Live_Video_Light));
			title6.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			// Label x values subtract multiples of spacing from layoutWidth/2. For example, 720/2
			// - (int)(20*5.5) = 360 - 110 = 250, and with RIGHT gravity in a 360-wide box the text
			// ends near x = 610.
			TextView title7 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, layoutWidth/2 - (int)(spacing*5.5), channelVHeight + titleHeight*5, 1);
			title7.setTextSize(AppUtils.textSize);
			title7.setText(getResources().getString(R.string.Help_Live_Audio_Open));
			title7.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			TextView title8 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, layoutWidth/2 - spacing*3, channelVHeight + (int)(titleHeight*6.9), 1);
			title8.setTextSize(AppUtils.textSize);
			title8.setText(getResources().getString(R.string.Help_Live_Record_Open));
			title8.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			//slot 3
			channelVHeight += spacing*2+layoutHeight;
			
			// channelVHeight has just moved by spacing*2 + layoutHeight and now lands on the third
			// screenshot's top, 2*layoutHeight + 3*spacing (2060 in the example). From here most
			// steps keep it on an image top.
			TextView title9 = addTextView(getContext(), liveViewContent, "", layoutWidth/3, labelHeight*2, spacing/2, channelVHeight+(int)(titleHeight*1.8), 1);
			title9.setTextSize(AppUtils.textSize);
			title9.setText(getResources().getString(R.string.Fish_Eye_Name));
			// END|TOP anchors the text to the box's trailing edge and first line, so in
			// right-to-left locales it flips to the left edge, unlike the LEFT and RIGHT gravities
			// used for most labels.
			title9.setGravity(Gravity.END|Gravity.TOP);
			
			TextView title10 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.5), labelHeight*2,  (int)(spacing*0.5), channelVHeight+titleHeight*0, 1);
			title10.setTextSize(AppUtils.textSize);
			title10.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			title10.setText(getResources().getString(R.string.Help_Live_Clarity));
			
			// title10 and title11 share a top line and split the row at x = layoutWidth/2 +
			// spacing/2 (370 in the example): title10 covers 10..370 and this box covers 370..710.
			TextView title11 = addTextView(getContext(), liveViewContent, "", layoutWidth/2-spacing, labelHeight*1, layoutWidth/2+(int)(spacing*0.5), channelVHeight, 1);
			title11.setTextSize(AppUtils.textSize);
			title11.setGravity(Gravity.CENTER);
			title11.setText(getResources().getString(R.string.RemoteConfig_Lens_Adjustment));
			
			TextView title12 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, spacing*8, channelVHeight+(int)(titleHeight*2.8), 1);
			title12.setTextSize(AppUtils.textSize);
			title12.setText(getResources().getString(R.string.Help_Live_PTZ));
			title12.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			// Placed from the screen width rather than layoutWidth: x = screenWidth -
			// (int)(screenWidth*0.7) - spacing. When layoutWidth equals the screen width, the
			// box's right edge lands one spacing in from the right, for example 720 - 504 - 20 =
			// 196, giving a box from 196 to 700.
			TextView title13 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.7), labelHeight, AppUtils.screenWidth - (int)(AppUtils.screenWidth*0.7)-spacing, channelVHeight+titleHeight*9, 1);
			title13.setTextSize(AppUtils.textSize);
			title13.setText(getResources().getString(R.string.Help_Live_Close_All_Channel));
			title13.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			// The box starts at x = 0 with END gravity, so it covers the left 45% and its text
			// hugs the right end, near x = 324 for a width of 720.
			TextView title14 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.45), labelHeight*2, 0, channelVHeight + (int)(titleHeight*6.75), 1);
			title14.setTextSize(AppUtils.textSize);
			title14.setGravity(Gravity.END|Gravity.TOP);
			title14.setText(getResources().getString(R.string.Help_Live_Channel_Display_Mode));
			
			TextView title15 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.65), labelHeight, spacing, channelVHeight + (int)(titleHeight*8.3), 1);
			title15.setTextSize(AppUtils.textSize);
			title15.setText(getResources().getString(R.string.LiveView_Instant_Left_Right_Switch_Channel));
			title15.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			//slot 4
			channelVHeight += (spacing/2+layoutHeight);
			
			// After the spacing/2 step above, channelVHeight is 3*layoutHeight + 3*spacing +
			// spacing/2, half a spacing short of the fourth screenshot's top (3070 against 3080).
			// These labels are anchored up from that image's bottom part as channelVHeight +
			// layoutHeight - k*titleHeight.
			TextView title16 = addTextView(getContext(), liveViewContent, "", layoutWidth/4, labelHeight*2, spacing, channelVHeight+layoutHeight-(int)(titleHeight*2.9), 1);
			title16.setTextSize(AppUtils.textSize);
			title16.setText(getResources().getString(R.string.Help_Live_Device_Talk));
			title16.setGravity(Gravity.LEFT|Gravity.BOTTOM);
			
			TextView title17 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.5), labelHeight, spacing*2, channelVHeight+layoutHeight-(int)(titleHeight*4.9), 1);
			title17.setTextSize(AppUtils.textSize);
			title17.setText(getResources().getString(R.string.Help_Live_Channel_Audio));
			title17.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			TextView title18 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.3), labelHeight*2, (int)(layoutWidth*0.35), channelVHeight+layoutHeight-(int)(titleHeight*6.5), 1);
			title18.setTextSize(AppUtils.textSize);
			title18.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			title18.setText(getResources().getString(R.string.Help_Live_Segmentation_Choose));
			
			TextView title19 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, layoutWidth/2 - spacing*8, channelVHeight+layoutHeight-(int)(titleHeight*3.2), 1);
			title19.setTextSize(AppUtils.textSize);
			title19.setText(getResources().getString(R.string.Playback_Remote));
			title19.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			TextView title20 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight*2, layoutWidth/2 - spacing*2, channelVHeight+layoutHeight-(int)(titleHeight*4.5), 1);
			title20.setTextSize(AppUtils.textSize);
			title20.setText(getResources().getString(R.string.Live_DisplayMode_More));
			title20.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
			
			// This step adds 2*spacing - spacing/2 + layoutHeight, which cancels the earlier half
			// spacing exactly: 3070 + 30 + 1000 = 4100, the fifth screenshot's top (4*1020 + 20).
			// Both halves use the same integer spacing/2, so an odd spacing cancels too.
			channelVHeight += spacing*2-spacing/2+layoutHeight;
			
			// The box is titleHeight*2 tall rather than a multiple of labelHeight, leaving room
			// for the wrapped hint centred over the middle half (x 180..540 for a width of 720).
			TextView title21 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.5), titleHeight*2,  (int)(layoutWidth*0.25), channelVHeight+(int)(titleHeight*2.2), 1);
			title21.setTextSize(AppUtils.textSize);
			title21.setGravity(Gravity.CENTER);
			title21.setText(getResources().getString(R.string.Help_Live_Slide_Screen_Control_PTZ));
			
			// Sixth screenshot's top, 5*layoutHeight + 6*spacing (5120 in the example).
			channelVHeight += (spacing+layoutHeight);
			
			TextView title22 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, spacing, channelVHeight + layoutHeight - (int)(titleHeight*3.5), 1);
			title22.setTextSize(AppUtils.textSize);
			title22.setText(getResources().getString(R.string.LiveView_Ptz_Zoom));
			title22.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title23 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, 0, channelVHeight + (int)(titleHeight*3.9), 1);
			title23.setTextSize(AppUtils.textSize);
			title23.setText(getResources().getString(R.string.LiveView_Ptz_Focus));
			title23.setGravity(Gravity.CENTER);
			
			TextView title24 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, layoutWidth/4 - spacing*3, channelVHeight + (int)(titleHeight*7.9), 1);
			title24.setTextSize(AppUtils.textSize);
			title24.setText(getResources().getString(R.string.LiveView_Ptz_Iris));
			title24.setGravity(Gravity.CENTER);
			
			TextView title25 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, layoutWidth/4 + spacing*3, channelVHeight+ (int)(titleHeight*2.3), 1);
			title25.setTextSize(AppUtils.textSize);
			title25.setText(getResources().getString(R.string.Configure_Alarm_Trigger_Ptz_Type_Preset));
			title25.setGravity(Gravity.CENTER);
			
			TextView title26 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, layoutWidth/2+spacing/4, channelVHeight+layoutHeight-(int)(titleHeight*3.6), 1);
			title26.setTextSize(AppUtils.textSize);
			title26.setText(getResources().getString(R.string.LiveView_Ptz_Cruise));
			title26.setGravity(Gravity.CENTER);
			
			TextView title27 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, layoutWidth/2-spacing, channelVHeight + (int)(titleHeight*4.8), 1);
			title27.setTextSize(AppUtils.textSize);
			title27.setText(getResources().getString(R.string.Information_Close));
			title27.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			//fish eye
			channelVHeight += (spacing+layoutHeight);
			// The fish-eye labels sit on the seventh screenshot, whose top is 6*layoutHeight +
			// 7*spacing (6140).
			TextView text2_1_1 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.5), labelHeight*2, layoutWidth/2-(int)(spacing*1.5), channelVHeight+(int)(titleHeight*2.4), 1);
			text2_1_1.setTextSize(AppUtils.textSize);
			text2_1_1.setText(getResources().getString(R.string.Fish_Eye_Name));
			text2_1_1.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			
			TextView text2_1_2 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.35), labelHeight*2, spacing*1, channelVHeight+ (int)(titleHeight*5.2), 1);
			text2_1_2.setTextSize(AppUtils.textSize);
			text2_1_2.setText(getResources().getString(R.string.Fish_Eye_Model_Ball));
			text2_1_2.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			
			TextView text2_1_4 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.5), labelHeight, (int)(spacing*4.5), channelVHeight + (int)(titleHeight*4.4), 1);
			text2_1_4.setTextSize(AppUtils.textSize);
			text2_1_4.setText(getResources().getString(R.string.Fish_Eye_Model_Cylinder));
			text2_1_4.setGravity(Gravity.CENTER);
			
			TextView text2_1_5 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.35), labelHeight, layoutWidth/2-spacing*2, channelVHeight+(int)(titleHeight*5.7), 1);
			text2_1_5.setTextSize(AppUtils.textSize);
			text2_1_5.setText(getResources().getString(R.string.Fish_Eye_Model_Sphere));
			text2_1_5.setGravity(Gravity.CENTER);
			
			//square
			TextView text2_1_3 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.35), labelHeight*2, layoutWidth/2+spacing*4, channelVHeight+titleHeight*4, 1);
			text2_1_3.setTextSize(AppUtils.textSize);
			text2_1_3.setText(getResources().getString(R.string.Fish_Eye_Model_Square));
			text2_1_3.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			//vr auto cruise
			TextView text2_1_6 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.4), labelHeight*2, spacing*3, channelVHeight+(int)(titleHeight*10.8), 1);
			text2_1_6.setTextSize(AppUtils.textSize);
			text2_1_6.setText(getResources().getString(R.string.Fish_Eye_Model_VR));
			text2_1_6.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			
			// The VR and auto-cruise labels share the same top and width and sit side by side: one
			// at x = 3*spacing, the other starting at the centre.
			TextView text2_1_7 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.4), labelHeight*2, layoutWidth/2-spacing*0, channelVHeight+(int)(titleHeight*10.8), 1);
			text2_1_7.setTextSize(AppUtils.textSize);
			text2_1_7.setText(getResources().getString(R.string.Fish_Eye_Auto_Cruise));
			text2_1_7.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			
			// Eighth screenshot's top, 7*layoutHeight + 8*spacing (7160). The lens, colour and
			// image labels below belong to it.
			channelVHeight += (spacing+layoutHeight);
			
			TextView title2_1_0 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.5), labelHeight*2, layoutWidth/2-(int)(spacing*1.5), channelVHeight+(int)(titleHeight*2.5), 1);
			title2_1_0.setTextSize(AppUtils.textSize);
			title2_1_0.setText(getResources().getString(R.string.RemoteConfig_Lens_Adjustment));
			title2_1_0.setGravity(Gravity.RIGHT|Gravity.TOP);
			
			// A box four label heights tall with top gravity, so a long tip wraps downward from
			// its anchor.
			TextView title2_1_1 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.5), labelHeight*4, spacing*1, channelVHeight+(int)(titleHeight*3.7), 1);
			title2_1_1.setTextSize(AppUtils.textSize);
			title2_1_1.setText(getResources().getString(R.string.Help_Live_Len_Adjustment_tip1));
			title2_1_1.setGravity(Gravity.TOP);
			
			TextView title2_2 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.45), labelHeight, (int)(spacing*1.5), channelVHeight+(int)(titleHeight*7.9), 1);
			title2_2.setTextSize(AppUtils.textSize);
			title2_2.setText(getResources().getString(R.string.Help_Live_Color));
			title2_2.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title3_1_1 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.35), labelHeight*2, spacing*4, channelVHeight+(int)(titleHeight*11.4), 1);
			title3_1_1.setTextSize(AppUtils.textSize);
			title3_1_1.setText(getResources().getString(R.string.IPCConfigure_Color_Balance));
			title3_1_1.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			
			TextView title3_1_0 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.45), labelHeight, spacing*9, channelVHeight+(int)(titleHeight*7.3), 1);
			title3_1_0.setTextSize(AppUtils.textSize);
			// Text colour is set to white here, unlike its neighbours on this page.
			title3_1_0.setTextColor(Color.WHITE);
			title3_1_0.setText(getResources().getString(R.string.IPCConfigure_Image_Manager));
			title3_1_0.setGravity(Gravity.CENTER);
			
			TextView title3_v = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.35), labelHeight*2, spacing*1+layoutWidth/2, channelVHeight+(int)(titleHeight*11.4), 1);
			title3_v.setTextSize(AppUtils.textSize);
			title3_v.setText(getResources().getString(R.string.UI_IPC_Config_ImageReversal));
			title3_v.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			
			TextView title3_1 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.4), labelHeight, spacing*1+layoutWidth/2, channelVHeight+(int)(titleHeight*6.3), 1);
			title3_1.setTextSize(AppUtils.textSize);
			title3_1.setText(getResources().getString(R.string.RemoteConfig_Lens_Adjustment));
			title3_1.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			// Ninth screenshot's top (8180 in the example).
			channelVHeight += (spacing+layoutHeight);
			
			TextView title3_2_1 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.4), titleHeight*2,  (int)(layoutWidth*0.6)-spacing*2, channelVHeight+(int)(titleHeight*1.2), 1);
			title3_2_1.setTextSize(AppUtils.textSize);
			title3_2_1.setText(getResources().getString(R.string.Help_Live_Slide_To_Delete_Videoview));
			title3_2_1.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title3_2 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight, layoutWidth/2-spacing*2, channelVHeight+(int)(titleHeight*5.5), 1);
			title3_2.setTextSize(AppUtils.textSize);
			title3_2.setText(getResources().getString(R.string.Help_Live_Video_Idle));
			title3_2.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			TextView title3_3 = addTextView(getContext(), liveViewContent, "", layoutWidth/2, labelHeight*2, layoutWidth/2-spacing, channelVHeight+(int)(titleHeight*7.5), 1);
			title3_3.setTextSize(AppUtils.textSize);
			title3_3.setText(getResources().getString(R.string.LiveView_Instant_Play_Device));
			title3_3.setGravity(Gravity.LEFT|Gravity.TOP);
			// Created and then set GONE, so it takes no space and is not drawn. The same string
			// appears visibly on the tenth screenshot as title4_3.
			title3_3.setVisibility(View.GONE);
			
			TextView title3_4 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.5), labelHeight, spacing*6, channelVHeight+(int)(titleHeight*9.6), 1);
			title3_4.setTextSize(AppUtils.textSize);
			title3_4.setText(getResources().getString(R.string.LiveView_Instant_Play_Channel));
			title3_4.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			// Tenth and last screenshot's top, 9*layoutHeight + 10*spacing (9200).
			channelVHeight += (spacing+layoutHeight);
			
			//yellow device
			TextView title4_1 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.58), labelHeight*4, (int)(spacing*13.2), channelVHeight+(int)(titleHeight*7.55), 1);
			title4_1.setTextSize(AppUtils.textSize);
			title4_1.setText(getResources().getString(R.string.Help_Live_Yellow_Device));
			// From here channelVHeight is nudged by 1.5 spacing per step, truncated after the
			// addition. With spacing 21 it rises by (int)(c + 31.5) - c = 31. Each label after a
			// nudge is placed relative to the shifted value.
			channelVHeight = (int) (channelVHeight+spacing*1.5);
			
			//black device
			TextView title4_1_1 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.58), labelHeight*5, (int)(spacing*13.2), channelVHeight+(int)(titleHeight*9.05), 1);
			title4_1_1.setTextSize(AppUtils.textSize);
			title4_1_1.setGravity(Gravity.LEFT|Gravity.TOP);
			title4_1_1.setText(getResources().getString(R.string.Help_Live_Black_Device));

			TextView title4_3 = addTextView(getContext(), liveViewContent, "", layoutWidth-spacing*4, labelHeight*2, spacing*2, channelVHeight+(int)(titleHeight*4.5), 1);
			title4_3.setTextSize(AppUtils.textSize);
			title4_3.setText(getResources().getString(R.string.LiveView_Instant_Play_Device));
			title4_3.setGravity(Gravity.END|Gravity.BOTTOM);
			
			// Second nudge. The total shift from the tenth screenshot's top is 3*spacing for an
			// even spacing (60 for 20) and 62 for spacing 21.
			channelVHeight = (int) (channelVHeight+spacing*1.5);
			TextView title4_3_1 = addTextView(getContext(), liveViewContent, "", (int)(layoutWidth*0.3), labelHeight*3, spacing*2, channelVHeight+(int)(titleHeight*9.66), 1);
			title4_3_1.setTextSize(AppUtils.textSize);
			title4_3_1.setGravity(Gravity.END|Gravity.CENTER_VERTICAL);
			title4_3_1.setText(getResources().getString(R.string.Guide_Add_Device));
		}
	}

	/**
	 * Makes every topic page built so far invisible; pages not yet built are still null and are
	 * skipped. Menus are not touched, so callers toggle them separately. INVISIBLE keeps each view
	 * attached with its scroll position, which the show methods reset with scrollTo. A new page's
	 * scroll view has to be added here, or it would stay visible under the next page.
	 */
	public void hideAllPages()
	{
		if(liveViewScroll != null)
			liveViewScroll.setVisibility(INVISIBLE);

		if(remotePlaybackScroll != null)
			remotePlaybackScroll.setVisibility(INVISIBLE);

		if(deviceManagerScroll != null)
			deviceManagerScroll.setVisibility(INVISIBLE);

		if(fileListScroll != null)
			fileListScroll.setVisibility(INVISIBLE);

		if(remoteConfigScroll != null)
			remoteConfigScroll.setVisibility(INVISIBLE);

		if(localConfigScroll != null)
			localConfigScroll.setVisibility(INVISIBLE);

		if(localPlaybackScroll != null)
			localPlaybackScroll.setVisibility(INVISIBLE);

		if(pictureEditScroll != null)
			pictureEditScroll.setVisibility(INVISIBLE);

		if(videoEditScroll != null)
			videoEditScroll.setVisibility(INVISIBLE);

		if(pushConfigScroll != null)
			pushConfigScroll.setVisibility(INVISIBLE);

		if(pushMessageScroll != null)
			pushMessageScroll.setVisibility(INVISIBLE);
	}

	/**
	 * Remote playback topic: nine screenshots, with the same build-once pattern as the live-view
	 * page and labels laid out in column grids.
	 */
	public void showPlaybackRemote()
	{
		mode = modePlaybackRemote;

		if(liveMenuLayout != null)
			liveMenuLayout.setVisibility(INVISIBLE);

		if(menuLayout != null)
			menuLayout.setVisibility(INVISIBLE);

		hideAllPages();

		if(titleView != null)
			titleView.setText(getResources().getString(R.string.Playback_Remote));
		// Column widths across the inner width layoutWidth - spacing, in thirds and halves: for
		// example (720-20)/3 = 233 and (720-20)/2 = 350. Truncation leaves up to two pixels unused
		// at the right for the thirds.
		int labelWidth1 = (layoutWidth - spacing)/3;
		int labelWidth2 = (layoutWidth - spacing)/2;

		int top = spacing;
		// With itemCount 9, only imageIds[0..8] are filled and read. Slot 9 keeps whatever an
		// earlier page stored and is not read here.
		itemCount = 9;
		itemSlots = 26;

		if(remotePlaybackScroll != null)
		{
			remotePlaybackScroll.setVisibility(View.VISIBLE);
			remotePlaybackScroll.scrollTo(0, 0);
		}
		else
		{
			remotePlaybackScroll = new ScrollView(appContext);
			remotePlaybackScroll.setLayoutParams(new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight - titleHeight, 0, titleHeight));
			remotePlaybackScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(remotePlaybackScroll);

			remotePlaybackContent = addLayout(appContext, remotePlaybackScroll, layoutWidth, layoutHeight - titleHeight, 0, 0);

			imageIds[0] = R.drawable.help_remote_playback_1;
			imageIds[1] = R.drawable.help_remote_playback_2;
			imageIds[2] = R.drawable.help_remote_playback_3;
			imageIds[3] = R.drawable.help_remote_playback_4;
			imageIds[4] = R.drawable.help_remote_playback_5;
			imageIds[5] = R.drawable.help_remote_playback_6;
			imageIds[6] = R.drawable.help_remote_playback_7;
			imageIds[7] = R.drawable.help_remote_playback_8;
			imageIds[8] = R.drawable.help_remote_playback_9;

			for(int n = 0; n < itemCount; n++)
			{
				TextView content = addTextView(getContext(), remotePlaybackContent, "", layoutWidth - spacing, layoutHeight, spacing / 2, top, 1);
				content.setTextSize(AppUtils.textSize);
				content.setGravity(Gravity.CENTER);
				applyBackground(imageIds[n], content);

				top += layoutHeight + spacing;
			}
			
			TextView text = addTextView(getContext(), remotePlaybackContent, "", layoutWidth - spacing, spacing, spacing / 2, top - spacing, 1);
			text.setTextSize(AppUtils.textSize);
			text.setGravity(Gravity.CENTER);
			// Resource id 0 clears the background, so this strip shows contentLayout's colour.
			text.setBackgroundResource(0);
			
			// Labels over the first screenshot use raw content coordinates, and that image starts
			// at y = spacing.
			TextView title1 = addTextView(getContext(), remotePlaybackContent, "", layoutWidth/2, labelHeight, spacing, (int)(titleHeight*1.4), 1);
			title1.setTextSize(AppUtils.textSize);
			title1.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			title1.setGravity(Gravity.CENTER);
			
			//slot 2
			TextView title2 = addTextView(getContext(), remotePlaybackContent, "", labelWidth1, labelHeight*2, spacing/2, layoutHeight-(int)(titleHeight*3.3), 1);
			title2.setTextSize(AppUtils.textSize);
			title2.setText(getResources().getString(R.string.Help_Man_Sel_Device));
			title2.setGravity(Gravity.START|Gravity.BOTTOM);
			
			// Two staggered rows of column labels sit near the bottom of the first screenshot. The
			// thirds (title2, title4, title6 at x = spacing/2 + k*labelWidth1) are at layoutHeight
			// - 3.3*titleHeight, and the halves (title3, title5) are higher, at layoutHeight -
			// 4.43*titleHeight. START, CENTER_HORIZONTAL and END gravity keep each third's text
			// against its own column edge or centre.
			TextView title3 = addTextView(getContext(), remotePlaybackContent, "", labelWidth2, labelHeight*2, spacing/2, layoutHeight-(int)(titleHeight*4.43), 1);
			title3.setTextSize(AppUtils.textSize);
			title3.setText(getResources().getString(R.string.Help_Live_Channel_Audio));
			title3.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			TextView title4 = addTextView(getContext(), remotePlaybackContent, "", labelWidth1, labelHeight*2, spacing/2+labelWidth1, layoutHeight-(int)(titleHeight*3.3), 1);
			title4.setTextSize(AppUtils.textSize);
			title4.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			title4.setText(getResources().getString(R.string.Help_Live_Segmentation_Choose));
			
			TextView title5 = addTextView(getContext(), remotePlaybackContent, "", labelWidth2, labelHeight*2, spacing/2+labelWidth2, layoutHeight-(int)(titleHeight*4.43), 1);
			title5.setTextSize(AppUtils.textSize);
			title5.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			title5.setText(getResources().getString(R.string.Remote_Playback_Select_Record_Type_Btn));
			
			TextView title6 = addTextView(getContext(), remotePlaybackContent, "", labelWidth1, labelHeight*2, spacing/2+labelWidth1*2, layoutHeight-(int)(titleHeight*3.3), 1);
			title6.setTextSize(AppUtils.textSize);
			title6.setGravity(Gravity.END|Gravity.BOTTOM);
			title6.setText(getResources().getString(R.string.Help_Man_Sel_Date));
			
			// Unlike the live-view page, this base starts exactly at the second screenshot's top,
			// layoutHeight + 2*spacing (1040).
			int channelVHeight = spacing*2+layoutHeight;
			
			TextView title7 = addTextView(getContext(), remotePlaybackContent, "", layoutWidth/2, labelHeight, layoutWidth/2-spacing*7, channelVHeight+(int)(titleHeight*2.1), 1);
			title7.setTextSize(AppUtils.textSize);
			title7.setText(getResources().getString(R.string.Help_Live_Fullscreen));
			title7.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			// Bottom-anchored: layoutHeight + channelVHeight is the second image's bottom edge,
			// and this label sits 3.45 title heights above it.
			TextView title8 = addTextView(getContext(), remotePlaybackContent, "", layoutWidth/3, labelHeight*2,spacing*1, layoutHeight+channelVHeight-(int)(titleHeight*3.45), 1);
			title8.setTextSize(AppUtils.textSize);
			title8.setText(getResources().getString(R.string.Configure_Account_User_ManualRecord));
			title8.setGravity(Gravity.LEFT|Gravity.BOTTOM);
			
			TextView title9 = addTextView(getContext(), remotePlaybackContent, "", layoutWidth/2, labelHeight*2, spacing*5, layoutHeight+channelVHeight-(int)(titleHeight*4.5), 1);
			title9.setTextSize(AppUtils.textSize);
			title9.setText(getResources().getString(R.string.Help_Live_Schedule_Record));
			title9.setGravity(Gravity.CENTER);
			
			// title10 and title11 split the width into two centred halves at the same height, 0.6
			// title heights above the second image's bottom.
			TextView title10 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.5), labelHeight, 0, layoutHeight+channelVHeight-(int)(titleHeight*0.6), 1);
			title10.setTextSize(AppUtils.textSize);
			title10.setGravity(Gravity.CENTER);
			title10.setText(getResources().getString(R.string.Configure_NVMS_Record_Intelligent_Rec));
			
			TextView title11 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.5), labelHeight, (int)(layoutWidth*0.5), layoutHeight+channelVHeight-(int)(titleHeight*0.6), 1);
			title11.setTextSize(AppUtils.textSize);
			title11.setGravity(Gravity.CENTER);
			title11.setText(getResources().getString(R.string.Configure_Schedule_UI_Motion));
			
			TextView title12 = addTextView(getContext(), remotePlaybackContent, "", layoutWidth/2, labelHeight*2, (int)(layoutWidth*0.48), layoutHeight+channelVHeight-(int)(titleHeight*3.8), 1);
			title12.setTextSize(AppUtils.textSize);
			title12.setText(getResources().getString(R.string.Configure_Schedule_UI_Sensor));
			title12.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			//slot 3
			channelVHeight += (spacing+layoutHeight);
			
			// channelVHeight is now the third screenshot's top (2060). title13 is offset down from
			// it, and title14 up from that image's bottom.
			TextView title13 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.75), labelHeight, spacing*4, channelVHeight + (int)(titleHeight*5.7), 1);
			title13.setTextSize(AppUtils.textSize);
			title13.setText(getResources().getString(R.string.Help_File_Manager_Thumbnails));
			title13.setGravity(Gravity.CENTER);
			
			TextView title14 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.75), labelHeight, spacing*4, channelVHeight+layoutHeight-(int)(titleHeight*2.6), 1);
			title14.setTextSize(AppUtils.textSize);
			title14.setText(getResources().getString(R.string.Playback_Select_Time));
			title14.setGravity(Gravity.CENTER);
			
			channelVHeight += (spacing+layoutHeight);
			
			// channelVHeight is now the fourth image's top, so channelVHeight - spacing is the
			// third image's bottom edge (3060). The playback-control labels are offset from there.
			TextView title15 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.25), labelHeight*3, 0, channelVHeight-spacing+(int)(titleHeight*3.05), 1);
			title15.setTextSize(AppUtils.textSize);
			title15.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			title15.setText(getResources().getString(R.string.Help_Live_Single_Frame));
			
			TextView title16 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.3), labelHeight, spacing*5, channelVHeight-spacing+(int)(titleHeight*8.1), 1);
			title16.setTextSize(AppUtils.textSize);
			title16.setText(getResources().getString(R.string.Help_Live_Rewind));
			title16.setGravity(Gravity.CENTER);
			
			TextView title17 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.3), labelHeight, (int)(layoutWidth*0.2)+spacing*4, channelVHeight-spacing+titleHeight*5, 1);
			title17.setTextSize(AppUtils.textSize);
			title17.setText(getResources().getString(R.string.Help_Live_Play_And_Pause));
			title17.setGravity(Gravity.CENTER);
			
			TextView title18 = addTextView(getContext(), remotePlaybackContent, "", layoutWidth/2, labelHeight, layoutWidth/2-spacing*2, channelVHeight-spacing+(int)(titleHeight*3.5), 1);
			title18.setTextSize(AppUtils.textSize);
			title18.setText(getResources().getString(R.string.Help_Live_Fast_Forward));
			title18.setGravity(Gravity.CENTER);
			
			TextView title19 = addTextView(getContext(), remotePlaybackContent, "", layoutWidth/2, (int)(labelHeight*1.5), layoutWidth/2-spacing, channelVHeight-spacing+(int)(titleHeight*7.8), 1);
			title19.setTextSize(AppUtils.textSize);
			title19.setText(getResources().getString(R.string.Help_Live_Close_All_Channel));
			title19.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			// A nearly full-width two-line box, inset by spacing on each side and anchored 3.7
			// title heights above the fourth image's bottom.
			TextView title20 = addTextView(getContext(), remotePlaybackContent, "", layoutWidth-spacing*2, labelHeight*2, spacing, channelVHeight+layoutHeight-(int)(titleHeight*3.7), 1);
			title20.setTextSize(AppUtils.textSize);
			title20.setText(getResources().getString(R.string.Playback_ZoomInOut_Time));
			title20.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			// Fifth screenshot's top (4100 in the example).
			channelVHeight += (spacing+layoutHeight);
			
			TextView title21 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.5), labelHeight, spacing*11, channelVHeight + (int)(titleHeight*9.5), 1);
			title21.setTextSize(AppUtils.textSize);
			title21.setText(getResources().getString(R.string.LiveView_Instant_Play_Channel));
			title21.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			// Sixth screenshot's top (5120). The audio, recording and channel-selection labels
			// below refer to it.
			channelVHeight += (spacing+layoutHeight);
			
			TextView title22 = addTextView(getContext(), remotePlaybackContent, "", layoutWidth/2, labelHeight, layoutWidth/2-(int)(spacing*6.5), channelVHeight+(int)(titleHeight*4.8), 1);
			title22.setTextSize(AppUtils.textSize);
			title22.setText(getResources().getString(R.string.Help_Live_Audio_Open));
			title22.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			TextView title23 = addTextView(getContext(), remotePlaybackContent, "", layoutWidth/2, labelHeight, layoutWidth/2-(int)(spacing*4.5), channelVHeight+(int)(titleHeight*6.4), 1);
			title23.setTextSize(AppUtils.textSize);
			title23.setText(getResources().getString(R.string.Help_Live_Local_Record_Open));
			title23.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			
			TextView title24 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.7), labelHeight, (int)(spacing*5.5), channelVHeight+(int)(titleHeight*8.25), 1);
			title24.setTextSize(AppUtils.textSize);
			title24.setText(getResources().getString(R.string.Help_Man_Sel_Device));
			title24.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title25 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.8), labelHeight*2, (int)(layoutWidth*0.15), channelVHeight+(int)(titleHeight*9.1), 1);
			title25.setTextSize(AppUtils.textSize);
			title25.setText(getResources().getString(R.string.Help_Live_Close_Channel_Selection_View));
			title25.setGravity(Gravity.RIGHT|Gravity.TOP);
			
			// Seventh screenshot's top (6140). The coloured-device legend labels stack down from x
			// = 13.2*spacing (264 for spacing 20).
			channelVHeight += (spacing+layoutHeight);
			
			TextView title4_3 = addTextView(getContext(), remotePlaybackContent, "", layoutWidth-spacing*4, labelHeight*2, spacing*2, channelVHeight+(int)(titleHeight*5.5), 1);
			title4_3.setTextSize(AppUtils.textSize);
			title4_3.setText(getResources().getString(R.string.LiveView_Instant_Play_Device));
			title4_3.setGravity(Gravity.END|Gravity.BOTTOM);
			
			TextView title4_1 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.58), labelHeight*2, (int)(spacing*13.2), channelVHeight+(int)(titleHeight*8.1), 1);
			title4_1.setTextSize(AppUtils.textSize);
			title4_1.setText(getResources().getString(R.string.Help_Live_Red_Device));
			title4_1.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title4_2 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.58), (int)(labelHeight*2.2), (int)(spacing*13.2), channelVHeight+(int)(titleHeight*9.13), 1);
			title4_2.setTextSize(AppUtils.textSize);
			title4_2.setText(getResources().getString(R.string.Help_Live_Yellow_Device));
			title4_2.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title4_3_1 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.58), labelHeight*3, (int)(spacing*13.2), channelVHeight+(int)(titleHeight*10.5), 1);
			title4_3_1.setTextSize(AppUtils.textSize);
			title4_3_1.setGravity(Gravity.LEFT|Gravity.TOP);
			title4_3_1.setText(getResources().getString(R.string.Help_Live_Gray_Device));
			// Eighth screenshot's top (7160). The next label is placed relative to this image's
			// bottom edge, layoutHeight + channelVHeight.
			channelVHeight += (spacing+layoutHeight);
			
			TextView title3_1 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.75), labelHeight, spacing*4, layoutHeight+channelVHeight-(int)(titleHeight*4.2), 1);
			title3_1.setTextSize(AppUtils.textSize);
			title3_1.setText(getResources().getString(R.string.Help_Remote_Playback_Select_Date));
			title3_1.setGravity(Gravity.CENTER);
			
			// The same step as the += form elsewhere, giving the ninth screenshot's top (8180).
			// title3_2 repeats title3_1's text, placed relative to the ninth image's bottom.
			channelVHeight = spacing+layoutHeight+channelVHeight;
			
			TextView title3_2 = addTextView(getContext(), remotePlaybackContent, "", (int)(layoutWidth*0.75), labelHeight, spacing*4, layoutHeight+channelVHeight-(int)(titleHeight*4.8), 1);
			title3_2.setTextSize(AppUtils.textSize);
			title3_2.setText(getResources().getString(R.string.Help_Remote_Playback_Select_Date));
			title3_2.setGravity(Gravity.CENTER);
		}
	}
	/**
	 * Device manager topic: a single screenshot, so the build path places it without a loop.
	 */
	public void showDeviceManager()
	{
		mode = modeDeviceManager;

		if(liveMenuLayout != null)
			liveMenuLayout.setVisibility(INVISIBLE);

		if(menuLayout != null)
			menuLayout.setVisibility(INVISIBLE);

		hideAllPages();

		if(titleView != null)
			titleView.setText(getResources().getString(R.string.LiveView_Device_Manager));

		int top = spacing;
		itemCount = 1;
		itemSlots = 7;

		if(deviceManagerScroll != null)
		{
			deviceManagerScroll.setVisibility(View.VISIBLE);
			deviceManagerScroll.scrollTo(0, 0);
		}
		else
		{
			deviceManagerScroll = new ScrollView(appContext);
			deviceManagerScroll.setLayoutParams(new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight - titleHeight, 0, titleHeight));
			deviceManagerScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(deviceManagerScroll);

			deviceManagerContent = addLayout(appContext, deviceManagerScroll, layoutWidth, layoutHeight - titleHeight, 0, 0);

			// itemCount was set above, but this build indexes imageIds with a local n = 0 instead
			// of looping over it.
			int n = 0;
			imageIds[0] = R.drawable.help_dev_mgr_1;

			TextView content = addTextView(getContext(), deviceManagerContent, "", layoutWidth - spacing, layoutHeight, spacing / 2, top, 1);
			content.setTextSize(AppUtils.textSize);
			content.setGravity(Gravity.CENTER);
			applyBackground(imageIds[n], content);

			// After one image, top = layoutHeight + 2*spacing, so the strip below covers
			// layoutHeight + spacing to layoutHeight + 2*spacing.
			top += layoutHeight + spacing;

			TextView text = addTextView(getContext(), deviceManagerContent, "", layoutWidth - spacing, spacing, spacing / 2, top - spacing, 1);
			text.setTextSize(AppUtils.textSize);
			text.setGravity(Gravity.CENTER);
			text.setBackgroundResource(0);
			
			// Offsets here add spacing explicitly because the single screenshot starts at y =
			// spacing.
			TextView title1 = addTextView(getContext(), deviceManagerContent, "", layoutWidth/2, labelHeight, spacing*2, spacing+(int)(titleHeight*0.9), 1);
			title1.setTextSize(AppUtils.textSize);
			title1.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			title1.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title2 = addTextView(getContext(), deviceManagerContent, "", (int)(layoutWidth*0.55), labelHeight, (int)(layoutWidth*0.2), spacing+(int)(titleHeight*0.3), 1);
			title2.setTextSize(AppUtils.textSize);
			title2.setText(getResources().getString(R.string.Guide_Add_Device));
			title2.setGravity(Gravity.RIGHT|Gravity.TOP);
			
			TextView title3 = addTextView(getContext(), deviceManagerContent, "", (int)(layoutWidth*0.6), labelHeight, 0, spacing+(int)(titleHeight*1.5), 1);
			title3.setTextSize(AppUtils.textSize);
			title3.setText(getResources().getString(R.string.DeviceManager_Modify_Device));
			title3.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			TextView title4 = addTextView(getContext(), deviceManagerContent, "", layoutWidth/2, labelHeight, spacing/2, spacing+(int)(titleHeight*4.2), 1);
			title4.setTextSize(AppUtils.textSize);
			title4.setGravity(Gravity.CENTER);
			title4.setText(getResources().getString(R.string.Help_Live_Preview_Device));
			
			TextView title5 = addTextView(getContext(), deviceManagerContent, "", layoutWidth/2-spacing, labelHeight, spacing*3, spacing+titleHeight*6, 1);
			title5.setTextSize(AppUtils.textSize);
			title5.setText(getResources().getString(R.string.Help_Live_Delete_Device));
			title5.setGravity(Gravity.RIGHT|Gravity.TOP);
			
			TextView title6 = addTextView(getContext(), deviceManagerContent, "", (int)(layoutWidth*0.4), labelHeight*2, (int)(layoutWidth*0.5), spacing+(int)(titleHeight*4.5), 1);
			title6.setTextSize(AppUtils.textSize);
			title6.setText(getResources().getString(R.string.Information_UI_Device_Info));
			title6.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			
			TextView title7 = addTextView(getContext(), deviceManagerContent, "", (int)(layoutWidth*0.7), labelHeight*3, spacing*7, spacing+titleHeight*8, 1);
			title7.setTextSize(AppUtils.textSize);
			title7.setText(getResources().getString(R.string.Help_Live_Device_Connection_Status));
			title7.setGravity(Gravity.RIGHT|Gravity.TOP);
			
			TextView title8 = addTextView(getContext(), deviceManagerContent, "", (int)(layoutWidth*0.7), labelHeight*2, spacing*8, spacing+(int)(titleHeight*11.6), 1);
			title8.setTextSize(AppUtils.textSize);
			title8.setText(getResources().getString(R.string.ServerList_Click_ZoomIn_QRCode));
			title8.setGravity(Gravity.RIGHT|Gravity.TOP);
		}
	}

	/**
	 * Video edit topic: one screenshot. It hides the file submenu rather than the main menu, and
	 * its mode makes goBack return to the file submenu.
	 */
	public void showVideoEdit()
	{
		mode = modeVideoEdit;

		if(liveMenuLayout != null)
			liveMenuLayout.setVisibility(INVISIBLE);

		if(fileMenuLayout != null)
			fileMenuLayout.setVisibility(INVISIBLE);

		hideAllPages();

		if(titleView != null)
			titleView.setText(getResources().getString(R.string.VideoEdit_Title));

		int top = spacing;
		itemCount = 1;

		if(videoEditScroll != null)
		{
			videoEditScroll.setVisibility(View.VISIBLE);
			videoEditScroll.scrollTo(0, 0);
		}
		else
		{
			videoEditScroll = new ScrollView(appContext);
			videoEditScroll.setLayoutParams(new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight - titleHeight, 0, titleHeight));
			videoEditScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(videoEditScroll);

			// This content layout is kept only in a local variable; after this call the page is
			// reachable only through videoEditScroll.
			AbsoluteLayout contentView = addLayout(appContext, videoEditScroll, layoutWidth, layoutHeight - titleHeight, 0, 0);

			imageIds[0] = R.drawable.help_file_video_cut1;

			for(int n = 0; n < itemCount; n++)
			{
				TextView content = addTextView(getContext(), contentView, "", layoutWidth - spacing, layoutHeight, spacing / 2, top, 1);
				content.setTextSize(AppUtils.textSize);
				content.setGravity(Gravity.CENTER);
				applyBackground(imageIds[n], content);

				top += layoutHeight + spacing;
			}

			TextView text = addTextView(getContext(), contentView, "", layoutWidth - spacing, spacing, spacing / 2, top - spacing, 1);
			text.setTextSize(AppUtils.textSize);
			text.setGravity(Gravity.CENTER);
			text.setBackgroundResource(0);
			
			TextView title1 = addTextView(getContext(), contentView, "", layoutWidth/2, labelHeight*2, spacing*3, (int)(titleHeight*1.3), 1);
			title1.setTextSize(AppUtils.textSize);
			title1.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			title1.setGravity(Gravity.LEFT|Gravity.TOP);
			
			TextView title2 = addTextView(getContext(), contentView, "", layoutWidth/2, labelHeight*2, (int)(layoutWidth*0.47), (int)(titleHeight*2.5), 1);
			title2.setTextSize(AppUtils.textSize);
			title2.setText(getResources().getString(R.string.Help_File_Manager_Save_Video_Segment));
			title2.setGravity(Gravity.RIGHT|Gravity.TOP);
			
			TextView title3 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.4), labelHeight*2, spacing*2, (int)(titleHeight*5.8), 1);
			title3.setTextSize(AppUtils.textSize);
			title3.setGravity(Gravity.LEFT|Gravity.BOTTOM);
			title3.setText(getResources().getString(R.string.Help_File_Manager_Save_Video_Start_Slider));
			
			TextView title4 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.35), labelHeight*2, (int)(layoutWidth*0.6), titleHeight*7, 1);
			title4.setTextSize(AppUtils.textSize);
			title4.setText(getResources().getString(R.string.Help_File_Manager_Save_Video_End_Slider));
			title4.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
			
			TextView title5 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.38), labelHeight*2, (int)(layoutWidth*0.16), (int)(titleHeight*7.2), 1);
			title5.setTextSize(AppUtils.textSize);
			title5.setText(getResources().getString(R.string.Help_Live_Play_And_Pause));
			title5.setGravity(Gravity.LEFT|Gravity.BOTTOM);
			
			TextView title6 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.38), labelHeight*2, (int)(layoutWidth*0.3), (int)(titleHeight*8.5), 1);
			title6.setTextSize(AppUtils.textSize);
			title6.setText(getResources().getString(R.string.Help_File_Manager_Save_Video_Time_Slider));
			title6.setGravity(Gravity.LEFT|Gravity.BOTTOM);
			
			
			// Anchored from the image's bottom at layoutHeight - 3*titleHeight, an integer product
			// that needs no cast.
			TextView title7 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.38), labelHeight*2, (int)(layoutWidth*0.42), layoutHeight-titleHeight*3, 1);
			title7.setTextSize(AppUtils.textSize);
			title7.setText(getResources().getString(R.string.Help_Live_Channel_Audio));
			title7.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
		}
	}

	/**
	 * Decodes a drawable resource's raw file and sets it as the view's background. Reading through
	 * openRawResource and decodeStream gives the image at its stored pixel size, without the
	 * density scaling that decodeResource applies. The drawable then stretches to the view's
	 * bounds, so a screenshot fills layoutWidth - spacing by layoutHeight whatever its own aspect
	 * ratio.
	 */
	private void applyBackground(int imageId, TextView textView) {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4 and has no alpha channel. A
		// 720x1280 image takes 1,843,200 bytes instead of 3,686,400. That matters because a page
		// keeps all its bitmaps alive at once, ten on the live-view page.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		// The purgeable and input-shareable flags are honoured only on older Android releases;
		// newer ones ignore them.
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		// The stream is opened for each call and closed right after decoding. decodeStream returns
		// null when the data cannot be decoded.
		InputStream is = getResources().openRawResource(imageId);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		// A failed close is only logged. The bitmap is already decoded at that point and is still
		// applied.
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The empty TextView shows nothing but this background, which replaces whatever background
		// addTextView set.
		textView.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
	}

	/**
	 * Picture edit topic: six screenshots of editing tools. Like the other file-manager sub-pages,
	 * it hides the file submenu and sets a mode that goBack maps back to it.
	 */
	public void showPictureEdit()
	{
		mode = modePictureEdit;

		if(liveMenuLayout != null)
			liveMenuLayout.setVisibility(INVISIBLE);

		if(fileMenuLayout != null)
			fileMenuLayout.setVisibility(INVISIBLE);

		hideAllPages();

		if(titleView != null)
			titleView.setText(getResources().getString(R.string.Picture_Editing));

		int top = spacing;
		itemCount = 6;

		if(pictureEditScroll != null)
		{
			pictureEditScroll.setVisibility(View.VISIBLE);
			pictureEditScroll.scrollTo(0, 0);
		}
		else
		{
			pictureEditScroll = new ScrollView(appContext);
			pictureEditScroll.setLayoutParams(new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight - titleHeight, 0, titleHeight));
			pictureEditScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(pictureEditScroll);

			AbsoluteLayout contentView = addLayout(appContext, pictureEditScroll, layoutWidth, layoutHeight - titleHeight, 0, 0);

			int n = 0;

			imageIds[0] = R.drawable.help_file_image_edit1;
			imageIds[1] = R.drawable.help_file_image_edit2;
			imageIds[2] = R.drawable.help_file_image_edit3;
			imageIds[3] = R.drawable.help_file_image_edit4;
			imageIds[4] = R.drawable.help_file_image_edit5;
			imageIds[5] = R.drawable.help_file_image_edit6;

			// n starts at the 0 declared above; the stacking matches the other pages.
			for( ; n < itemCount; n++)
			{
				TextView content = addTextView(getContext(), contentView, "", layoutWidth - spacing, layoutHeight, spacing / 2, top, 1);
				content.setTextSize(AppUtils.textSize);
				content.setGravity(Gravity.CENTER);
				applyBackground(imageIds[n], content);

				top += layoutHeight + spacing;
			}

			TextView text = addTextView(getContext(), contentView, "", layoutWidth - spacing, spacing, spacing / 2, top - spacing, 1);
			text.setTextSize(AppUtils.textSize);
			text.setGravity(Gravity.CENTER);
			text.setBackgroundResource(0);
			
			TextView title1 = addTextView(getContext(), contentView, "", layoutWidth/2, labelHeight*2, spacing*2, (int)(titleHeight*1.4), 1);
			title1.setTextSize(AppUtils.textSize);
			title1.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			title1.setGravity(Gravity.LEFT|Gravity.TOP);
			
			TextView title2 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.37), labelHeight*2, (int)(layoutWidth*0.6), (int)(titleHeight*1.4), 1);
			title2.setTextSize(AppUtils.textSize);
			title2.setText(getResources().getString(R.string.Configure_Alarm_AreaSet_Save));
			title2.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			
			TextView title3 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.27), labelHeight*2, (int)(spacing*0.7), (int)(titleHeight*10.2), 1);
			title3.setTextSize(AppUtils.textSize);
			title3.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			title3.setText(getResources().getString(R.string.Picture_Editing_Pen));
			
			TextView title4 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.5), labelHeight*2, spacing*2, (int)(titleHeight*7.3), 1);
			title4.setTextSize(AppUtils.textSize);
			title4.setText(getResources().getString(R.string.Picture_Editing_Write));
			title4.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			TextView title5 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.36), labelHeight*2, (int)(layoutWidth*0.32), (int)(titleHeight*10.2), 1);
			title5.setTextSize(AppUtils.textSize);
			title5.setText(getResources().getString(R.string.Help_Live_Edit));
			title5.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			
			TextView title6 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.4), labelHeight*2, (int)(layoutWidth*0.5), layoutHeight-(int)(titleHeight*4.1), 1);
			title6.setTextSize(AppUtils.textSize);
			title6.setText(getResources().getString(R.string.Picture_Editing_Mosaic));
			title6.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			TextView title7 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.26), labelHeight*2, (int)(layoutWidth*0.71), (int)(titleHeight*10.2), 1);
			title7.setTextSize(AppUtils.textSize);
			title7.setText(getResources().getString(R.string.ImageEdit_Adjustment));
			title7.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
			
			
			
			// Second screenshot's top, layoutHeight + 2*spacing. Each later step adds spacing +
			// layoutHeight.
			int channelVHeight = spacing*2+layoutHeight;
			
			TextView title8 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.25), labelHeight*2, spacing*2, channelVHeight+titleHeight*9, 1);
			title8.setTextSize(AppUtils.textSize);
			title8.setText(getResources().getString(R.string.Help_Live_Brightness));
			title8.setGravity(Gravity.LEFT|Gravity.BOTTOM);
			
			TextView title9 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.3), labelHeight*2, (int)(layoutWidth*0.14), channelVHeight+(int)(titleHeight*6.1), 1);
			title9.setTextSize(AppUtils.textSize);
			title9.setText(getResources().getString(R.string.Help_Live_Color_tone));
			title9.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			
			TextView title10 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.3), labelHeight*2, (int)(layoutWidth*0.35), channelVHeight+(int)(titleHeight*9.0), 1);
			title10.setTextSize(AppUtils.textSize);
			title10.setText(getResources().getString(R.string.Help_Live_Saturation));
			title10.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			
			TextView title11 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.4), labelHeight*2, (int)(layoutWidth*0.5), channelVHeight+(int)(titleHeight*7.5), 1);
			title11.setTextSize(AppUtils.textSize);
			title11.setText(getResources().getString(R.string.Help_Live_Contrast));
			title11.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			TextView title12 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.28), labelHeight*2, (int)(layoutWidth*0.68), channelVHeight+titleHeight*9, 1);
			title12.setTextSize(AppUtils.textSize);
			title12.setText(getResources().getString(R.string.UI_IPC_Config_Sharpen));
			title12.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
			
			
			// Third screenshot's top (2060 in the example). The mosaic pen, eraser and reset
			// labels belong to it.
			channelVHeight += (spacing+layoutHeight);
			
			TextView title2_1 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.4), labelHeight*2, spacing*2, channelVHeight+ (int)(titleHeight*6.6), 1);
			title2_1.setTextSize(AppUtils.textSize);
			title2_1.setText(getResources().getString(R.string.Help_File_Manager_Mosaic_Pen));
			title2_1.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			TextView title2_2 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.4), labelHeight*2, (int)(layoutWidth*0.55), channelVHeight+ (int)(titleHeight*8.3), 1);
			title2_2.setTextSize(AppUtils.textSize);
			title2_2.setText(getResources().getString(R.string.Help_File_Manager_Rubber));
			title2_2.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			//resetting
			TextView title2_3 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.3), labelHeight, (int)(spacing*6.2), channelVHeight + (int)(titleHeight*12.1), 1);
			title2_3.setTextSize(AppUtils.textSize);
			title2_3.setText(getResources().getString(R.string.Picture_Editing_Resetting));
			title2_3.setGravity(Gravity.CENTER);
			// The reset label is drawn in the click colour and kept to one line. A longer
			// translation is cut with a trailing ellipsis instead of wrapping out of its
			// labelHeight box.
			title2_3.setTextColor(getResources().getColor(R.color.common_button_click));
			title2_3.setSingleLine();
			title2_3.setEllipsize(TextUtils.TruncateAt.END);
			
			// Fourth screenshot's top (3080). The undo, redo and save labels belong to it.
			channelVHeight += (spacing+layoutHeight);
			
			TextView title2_2_0 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.4), labelHeight*2, spacing*1, channelVHeight+ (int)(titleHeight*9.9), 1);
			title2_2_0.setTextSize(AppUtils.textSize);
			title2_2_0.setText(getResources().getString(R.string.Help_Live_Back_To_Previous));
			title2_2_0.setGravity(Gravity.LEFT|Gravity.BOTTOM);
			
			TextView title2_2_1 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.35), labelHeight*2, (int)(layoutWidth*0.32), channelVHeight+ (int)(titleHeight*8.2), 1);
			title2_2_1.setTextSize(AppUtils.textSize);
			title2_2_1.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			title2_2_1.setText(getResources().getString(R.string.Help_File_Manager_Later_Revoked));
			
			TextView title2_2_2 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.35), labelHeight*2, (int)(layoutWidth*0.52), channelVHeight+ (int)(titleHeight*9.9), 1);
			title2_2_2.setTextSize(AppUtils.textSize);
			title2_2_2.setText(getResources().getString(R.string.Help_File_Manager_Previous_Revocation));
			title2_2_2.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			TextView title2_2_3 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.4), labelHeight*2, (int)(layoutWidth*0.53), channelVHeight+ (int)(titleHeight*6.7), 1);
			title2_2_3.setTextSize(AppUtils.textSize);
			title2_2_3.setText(getResources().getString(R.string.Configure_Alarm_AreaSet_Save));
			title2_2_3.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
			
			// Fifth screenshot's top (4100). The text-style labels are mostly anchored up from
			// this image's bottom.
			channelVHeight += (spacing+layoutHeight);
			
			TextView title2_1_0 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.6), labelHeight*2, (int)(layoutWidth*0.3), channelVHeight+ (int)(titleHeight*2.3), 1);
			title2_1_0.setTextSize(AppUtils.textSize);
			title2_1_0.setText(getResources().getString(R.string.Help_File_Manager_Add_Text));
			title2_1_0.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			TextView title2_1_1 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.35), labelHeight*2, spacing*2, layoutHeight+channelVHeight-(int)(titleHeight*4.2), 1);
			title2_1_1.setTextSize(AppUtils.textSize);
			title2_1_1.setGravity(Gravity.LEFT|Gravity.BOTTOM);
			title2_1_1.setText(getResources().getString(R.string.Help_File_Manager_Bold));
			
			TextView title2_1_2 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.41), labelHeight*2, spacing*12, layoutHeight+channelVHeight-(int)(titleHeight*6.2), 1);
			title2_1_2.setTextSize(AppUtils.textSize);
			title2_1_2.setText(getResources().getString(R.string.Help_File_Manager_Shaded));
			title2_1_2.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			TextView title2_1_3 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.4), labelHeight*2, (int)(layoutWidth*0.55), layoutHeight+channelVHeight-(int)(titleHeight*4.3), 1);
			title2_1_3.setTextSize(AppUtils.textSize);
			title2_1_3.setText(getResources().getString(R.string.Help_File_Manager_Underline));
			title2_1_3.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
			
			//resetting
			TextView title2_1_4 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.3), labelHeight, spacing*14, layoutHeight+channelVHeight-(int)(titleHeight*0.8), 1);
			title2_1_4.setTextSize(AppUtils.textSize);
			title2_1_4.setText(getResources().getString(R.string.Picture_Editing_Resetting));
			title2_1_4.setGravity(Gravity.CENTER);
			// Same single-line, click-coloured styling as the reset label on the third screenshot.
			title2_1_4.setTextColor(getResources().getColor(R.color.common_button_click));
			title2_1_4.setSingleLine();
			title2_1_4.setEllipsize(TextUtils.TruncateAt.END);
			
			// Sixth and last screenshot's top (5120). The rotate and flip labels are measured up
			// from its bottom.
			channelVHeight += (spacing+layoutHeight);
			
			TextView title2_1_0_0 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.35), labelHeight*2, spacing*1, layoutHeight+channelVHeight-(int)(titleHeight*5.4), 1);
			title2_1_0_0.setTextSize(AppUtils.textSize);
			title2_1_0_0.setText(getResources().getString(R.string.Help_Live_Rotate_Left));
			title2_1_0_0.setGravity(Gravity.LEFT|Gravity.BOTTOM);
			
			TextView title2_1_0_1 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.35), labelHeight*2, spacing*8, layoutHeight+channelVHeight-(int)(titleHeight*4.1), 1);
			title2_1_0_1.setTextSize(AppUtils.textSize);
			title2_1_0_1.setText(getResources().getString(R.string.Help_Live_Rotate_Right));
			title2_1_0_1.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM); 
			
			TextView title2_1_0_2 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.4), labelHeight*2, (int)(layoutWidth*0.45), layoutHeight+channelVHeight -(int)(titleHeight*5.4), 1);
			title2_1_0_2.setTextSize(AppUtils.textSize);
			title2_1_0_2.setText(getResources().getString(R.string.Help_File_Manager_Upside_Down));
			title2_1_0_2.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			TextView title2_1_0_3 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.365), labelHeight*2, (int)(layoutWidth*0.62), layoutHeight+channelVHeight-(int)(titleHeight*4.1), 1);
			title2_1_0_3.setTextSize(AppUtils.textSize);
			title2_1_0_3.setText(getResources().getString(R.string.Help_File_Manager_Horizontally));
			title2_1_0_3.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
		}
	}

	/**
	 * Local playback topic: two screenshots, reached from the file submenu like the other
	 * file-manager sub-pages.
	 */
	public void showPlaybackLocal()
	{
		mode = modePlaybackLocal;

		if(liveMenuLayout != null)
			liveMenuLayout.setVisibility(INVISIBLE);

		if(fileMenuLayout != null)
			fileMenuLayout.setVisibility(INVISIBLE);

		hideAllPages();

		if(titleView != null)
			titleView.setText(getResources().getString(R.string.Playback_Local));

		int top = spacing;
		itemCount = 2;

		if(localPlaybackScroll != null)
		{
			localPlaybackScroll.setVisibility(View.VISIBLE);
			localPlaybackScroll.scrollTo(0, 0);
		}
		else
		{
			localPlaybackScroll = new ScrollView(appContext);
			localPlaybackScroll.setLayoutParams(new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight - titleHeight, 0, titleHeight));
			localPlaybackScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(localPlaybackScroll);

			AbsoluteLayout contentView = addLayout(appContext, localPlaybackScroll, layoutWidth, layoutHeight - titleHeight, 0, 0);

			int n = 0;

			imageIds[0] = R.drawable.help_file_local_playback1;
			imageIds[1] = R.drawable.help_file_local_playback2;

			for( ; n < itemCount; n++)
			{
				TextView content = addTextView(getContext(), contentView, "", layoutWidth - spacing, layoutHeight, spacing / 2, top, 1);
				content.setTextSize(AppUtils.textSize);
				content.setGravity(Gravity.CENTER);
				applyBackground(imageIds[n], content);

				top += layoutHeight + spacing;
			}

			TextView text = addTextView(getContext(), contentView, "", layoutWidth - spacing, spacing, spacing / 2, top - spacing, 1);
			text.setTextSize(AppUtils.textSize);
			text.setGravity(Gravity.CENTER);
			text.setBackgroundResource(0);
			
			TextView title1 = addTextView(getContext(), contentView, "", layoutWidth/2, labelHeight, spacing*3, (int)(titleHeight*1.7), 1);
			title1.setTextSize(AppUtils.textSize);
			title1.setText(getResources().getString(R.string.Help_Live_Back_To_Previous));
			title1.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title2 = addTextView(getContext(), contentView, "", layoutWidth/2, labelHeight*2, spacing*13, (int)(titleHeight*2.7), 1);
			title2.setTextSize(AppUtils.textSize);
			title2.setText(getResources().getString(R.string.Help_Live_Fullscreen));
			title2.setGravity(Gravity.RIGHT|Gravity.TOP);
			
			TextView title3 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.5), labelHeight*2, (int)(spacing*8.5), (int)(titleHeight*5.5), 1);
			title3.setTextSize(AppUtils.textSize);
			title3.setText(getResources().getString(R.string.Help_File_Manager_Thumbnails));
			title3.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			// A full-width label from x = 0 with centred text, so it centres on the whole layout
			// rather than on the inset screenshot.
			TextView title4 = addTextView(getContext(), contentView, "", layoutWidth, labelHeight*2, 0, layoutHeight-(int)(titleHeight*3.2), 1);
			title4.setTextSize(AppUtils.textSize);
			title4.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			title4.setText(getResources().getString(R.string.Playback_Select_Time));
			
			
			// Second screenshot's top (1040 in the example).
			int channelVHeight = spacing*2+layoutHeight;
			
			TextView title5 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.4), labelHeight*2, spacing*3, channelVHeight+(int)(titleHeight*2.9), 1);
			title5.setTextSize(AppUtils.textSize);
			title5.setGravity(Gravity.LEFT|Gravity.BOTTOM);
			title5.setText(getResources().getString(R.string.Help_Live_Single_Frame));
			
			TextView title6 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.38), labelHeight*2, spacing*6, channelVHeight+(int)(titleHeight*4.8), 1);
			title6.setTextSize(AppUtils.textSize);
			title6.setText(getResources().getString(R.string.Help_Live_Rewind));
			title6.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			
			TextView title7 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.5), labelHeight*2, (int)(layoutWidth*0.37), channelVHeight+(int)(titleHeight*7.1), 1);
			title7.setTextSize(AppUtils.textSize);
			title7.setText(getResources().getString(R.string.Help_Live_Fast_Forward));
			title7.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			TextView title8 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.4), labelHeight*2, (int)(layoutWidth*0.58), channelVHeight+(int)(titleHeight*2.9), 1);
			title8.setTextSize(AppUtils.textSize);
			title8.setText(getResources().getString(R.string.Help_Live_Play_And_Pause));
			title8.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
			
			// Bottom-anchored labels for the second image: layoutHeight + channelVHeight is its
			// bottom edge.
			TextView title9 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.4), labelHeight*2, spacing*2, layoutHeight+channelVHeight-titleHeight*3, 1);
			title9.setTextSize(AppUtils.textSize);
			title9.setText(getResources().getString(R.string.Help_Live_Channel_Capture));
			title9.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			
			TextView title10 = addTextView(getContext(), contentView, "", (int)(layoutWidth*0.4), labelHeight*2, (int)(layoutWidth*0.55), layoutHeight+channelVHeight-(int)(titleHeight*4.2), 1);
			title10.setTextSize(AppUtils.textSize);
			title10.setText(getResources().getString(R.string.Help_Live_Channel_Audio));
			title10.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
		}
	}

	/**
	 * File list topic: five screenshots of the file manager.
	 */
	public void showFileList()
	{
		mode = modeFileList;

		if(liveMenuLayout != null)
			liveMenuLayout.setVisibility(INVISIBLE);

		if(fileMenuLayout != null)
			fileMenuLayout.setVisibility(INVISIBLE);

		hideAllPages();

		if(titleView != null)
			titleView.setText(getResources().getString(R.string.Help_File_Manager_List));

		int top = spacing;
		itemCount = 5;

		if(fileListScroll != null)
		{
			fileListScroll.setVisibility(View.VISIBLE);
			fileListScroll.scrollTo(0, 0);
		}
		else
		{
			fileListScroll = new ScrollView(appContext);
			fileListScroll.setLayoutParams(new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight - titleHeight, 0, titleHeight));
			fileListScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(fileListScroll);

			// This page's content goes into fileManagerContent; no other method in this class
			// writes that field.
			fileManagerContent = addLayout(appContext, fileListScroll, layoutWidth, layoutHeight - titleHeight, 0, 0);

			int n = 0;

			imageIds[0] = R.drawable.help_file_mgr_1;
			imageIds[1] = R.drawable.help_file_mgr_2;
			imageIds[2] = R.drawable.help_file_mgr_3;
			imageIds[3] = R.drawable.help_file_mgr_4;
			imageIds[4] = R.drawable.help_file_mgr_5;

			for( ; n < itemCount; n++)
			{
				TextView content = addTextView(getContext(), fileManagerContent, "", layoutWidth - spacing, layoutHeight, spacing / 2, top, 1);
				content.setTextSize(AppUtils.textSize);
				content.setGravity(Gravity.CENTER);
				applyBackground(imageIds[n], content);

				top += layoutHeight + spacing;
			}

			TextView text = addTextView(getContext(), fileManagerContent, "", layoutWidth - spacing, spacing, spacing / 2, top - spacing, 1);
			text.setTextSize(AppUtils.textSize);
			text.setGravity(Gravity.CENTER);
			text.setBackgroundResource(0);
			
			TextView title1 = addTextView(getContext(), fileManagerContent, "", layoutWidth/2, labelHeight, (int)(spacing*1.2), (int)(titleHeight*1.9), 1);
			title1.setTextSize(AppUtils.textSize);
			title1.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			title1.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title2 = addTextView(getContext(), fileManagerContent, "", (int)(layoutWidth*0.35), labelHeight*2, (int)(layoutWidth*0.56), (int)(titleHeight*1.9), 1);
			title2.setTextSize(AppUtils.textSize);
			title2.setText(getResources().getString(R.string.File_Instant_Search_File));
			title2.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			
			TextView title3 = addTextView(getContext(), fileManagerContent, "", layoutWidth/2, labelHeight, layoutWidth/2-spacing, (int)(titleHeight*4.6), 1);
			title3.setTextSize(AppUtils.textSize);
			title3.setText(getResources().getString(R.string.File_Instant_Selection_mode));
			title3.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			// Built in two steps, spacing + layoutHeight and then one more spacing, giving the
			// second screenshot's top (1040).
			int channelV = spacing + layoutHeight;
			channelV += spacing;
			
			
			//open close status
			TextView title4 = addTextView(getContext(), fileManagerContent, "", (int)(layoutWidth*0.5), labelHeight, (int)(spacing*1.2f), channelV + (int)(titleHeight*1.7), 1);
			title4.setTextSize(AppUtils.textSize);
			title4.setText(getResources().getString(R.string.PushConfig_Closed));
			title4.setGravity(Gravity.TOP);
			
			//select all
			TextView title5 = addTextView(getContext(), fileManagerContent, "", layoutWidth/2, labelHeight, layoutWidth/2-spacing, channelV + titleHeight*3, 1);
			title5.setTextSize(AppUtils.textSize);
			title5.setText(getResources().getString(R.string.Help_Live_Select_All));
			title5.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			// Same text as title5, at a lower position and with plain RIGHT gravity; both are
			// placed over the second screenshot.
			TextView title6 = addTextView(getContext(), fileManagerContent, "", layoutWidth/2, labelHeight, layoutWidth/4, channelV + titleHeight*5, 1);
			title6.setTextSize(AppUtils.textSize);
			title6.setGravity(Gravity.RIGHT);
			title6.setText(getResources().getString(R.string.Help_Live_Select_All));
			
			
			TextView title7 = addTextView(getContext(), fileManagerContent, "", layoutWidth/2, labelHeight, layoutWidth/2-spacing*8, channelV + (int)(titleHeight*6.5), 1);
			title7.setTextSize(AppUtils.textSize);
			title7.setText(getResources().getString(R.string.Help_Man_Sel_File));
			title7.setGravity(Gravity.CENTER);
			
			TextView title8 = addTextView(getContext(), fileManagerContent, "", (int)(layoutWidth*0.5), labelHeight, spacing*8, channelV + (int)(titleHeight*10.5), 1);
			title8.setTextSize(AppUtils.textSize);
			title8.setText(getResources().getString(R.string.Help_Live_Delete_File));
			title8.setGravity(Gravity.CENTER);
			
			channelV += (spacing + layoutHeight);
			
			// Six label heights tall, the largest box on the page, for a multi-line hint; top
			// gravity makes it wrap downward.
			TextView title9 = addTextView(getContext(), fileManagerContent, "", (int)(layoutWidth*0.8), labelHeight*6, (int)(spacing*5.5), channelV+(int)(titleHeight*1.6), 1);
			title9.setTextSize(AppUtils.textSize);
			title9.setText(getResources().getString(R.string.Help_Live_fuzzy_Search));
			title9.setGravity(Gravity.TOP);
			
			TextView title10 = addTextView(getContext(), fileManagerContent, "", layoutWidth/2, labelHeight, layoutWidth/2-spacing*2, channelV+(int)(titleHeight*0.9), 1);
			title10.setTextSize(AppUtils.textSize);
			title10.setText(getResources().getString(R.string.Help_Live_Clean_Words));
			title10.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			
			channelV += (spacing + layoutHeight);
			
			TextView title11 = addTextView(getContext(), fileManagerContent, "", (int)(layoutWidth*0.4), labelHeight, spacing*2, channelV+(int)(titleHeight*0.9), 1);
			title11.setTextSize(AppUtils.textSize);
			title11.setText(getResources().getString(R.string.Help_Live_Back_To_Previous));
			title11.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			
			// A negative x starts the box 3*spacing left of the content edge (x = -60 for spacing
			// 20). With half width and centred text, the text centres at -60 + 180 = 120, and any
			// part left of x = 0 is not visible.
			TextView title12 = addTextView(getContext(), fileManagerContent, "", (int)(layoutWidth*0.5), labelHeight, spacing*-3, channelV+layoutHeight-(int)(titleHeight*2.3), 1);
			title12.setTextSize(AppUtils.textSize);
			title12.setText(getResources().getString(R.string.Guide_Share));
			title12.setGravity(Gravity.CENTER);
			
			TextView title13 = addTextView(getContext(), fileManagerContent, "", (int)(layoutWidth*0.5), labelHeight, spacing*5, channelV+layoutHeight-(int)(titleHeight*2.8), 1);
			title13.setTextSize(AppUtils.textSize);
			title13.setText(getResources().getString(R.string.Help_Live_Rotate_Left));
			title13.setGravity(Gravity.CENTER);
			
			TextView title14 = addTextView(getContext(), fileManagerContent, "", (int)(layoutWidth*0.4), labelHeight, (int)(layoutWidth*0.45), channelV+layoutHeight-(int)(titleHeight*2.3), 1);
			title14.setTextSize(AppUtils.textSize);
			title14.setText(getResources().getString(R.string.Help_Live_Rotate_Right));
			title14.setGravity(Gravity.CENTER);
			
			TextView title15 = addTextView(getContext(), fileManagerContent, "", (int)(layoutWidth*0.3), labelHeight, (int)(layoutWidth*0.6), channelV+layoutHeight-(int)(titleHeight*2.8), 1);
			title15.setTextSize(AppUtils.textSize);
			title15.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			title15.setText(getResources().getString(R.string.Help_Man_Delete));
			
			channelV +=  (spacing + layoutHeight);
			
			// Full layout width but starting at 2*spacing, so the box runs past the right edge by
			// 2*spacing. Its centred text sits at layoutWidth/2 + 2*spacing (400 for 720 and 20)
			// rather than at the middle.
			TextView title16 = addTextView(getContext(), fileManagerContent, "", layoutWidth, labelHeight, spacing*2, channelV+(int)(titleHeight*4.6), 1);
			title16.setTextSize(AppUtils.textSize);
			title16.setText(getResources().getString(R.string.Help_Live_Play_Video));
			title16.setGravity(Gravity.CENTER);
		}
	}

	/**
	 * Remote config topic: one screenshot with two labels.
	 */
	public void showRemoteConfig()
	{
		mode = modeRemoteConfig;

		if(liveMenuLayout != null)
			liveMenuLayout.setVisibility(INVISIBLE);

		if(menuLayout != null)
			menuLayout.setVisibility(INVISIBLE);

		hideAllPages();

		if(titleView != null)
			titleView.setText(getResources().getString(R.string.LiveView_Remote_Config));

		int top = spacing;
		itemCount = 1;
		itemSlots = 8;

		if(remoteConfigScroll != null)
		{
			remoteConfigScroll.setVisibility(View.VISIBLE);
			remoteConfigScroll.scrollTo(0, 0);
		}
		else
		{
			remoteConfigScroll = new ScrollView(appContext);
			remoteConfigScroll.setLayoutParams(new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight - titleHeight, 0, titleHeight));
			remoteConfigScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(remoteConfigScroll);

			remoteConfigContent = addLayout(appContext, remoteConfigScroll, layoutWidth, layoutHeight - titleHeight, 0, 0);

			int n = 0;
			imageIds[0] = R.drawable.help_remoteconfig1;

			// The loop runs once with itemCount 1, keeping the same shape as the multi-image
			// pages.
			for( ; n < itemCount; n++)
			{
				TextView content = addTextView(getContext(), remoteConfigContent, "", layoutWidth - spacing, layoutHeight, spacing / 2, top, 1);
				content.setTextSize(AppUtils.textSize);
				content.setGravity(Gravity.CENTER);
				applyBackground(imageIds[n], content);

				top += layoutHeight + spacing;
			}

			TextView text = addTextView(getContext(), remoteConfigContent, "", layoutWidth - spacing, spacing, spacing / 2, top - spacing, 1);
			text.setTextSize(AppUtils.textSize);
			text.setGravity(Gravity.CENTER);
			text.setBackgroundResource(0);
			
			TextView title1 = addTextView(getContext(), remoteConfigContent, "", (int)(layoutWidth*0.5), labelHeight, (int)(spacing*4.5), (int)(titleHeight*1.2), 1);
			title1.setTextSize(AppUtils.textSize);
			title1.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			title1.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title2 = addTextView(getContext(), remoteConfigContent, "", layoutWidth/2, labelHeight*2, layoutWidth/2-spacing*2, (int)(titleHeight*2.6), 1);
			title2.setTextSize(AppUtils.textSize);
			title2.setText(getResources().getString(R.string.Help_Live_Enter_Remote_Config));
			title2.setGravity(Gravity.RIGHT|Gravity.TOP);
		}
	}

	/**
	 * Local config topic: two screenshots stacked, with labels on each.
	 */
	public void showLocalConfig()
	{
		mode = modeLocalConfig;

		if(liveMenuLayout != null)
			liveMenuLayout.setVisibility(INVISIBLE);

		if(menuLayout != null)
			menuLayout.setVisibility(INVISIBLE);

		hideAllPages();

		if(titleView != null)
			titleView.setText(getResources().getString(R.string.No_Use_LocalCfg));

		int top = spacing;
		itemCount = 2;
		itemSlots = 8;

		if(localConfigScroll != null)
		{
			localConfigScroll.setVisibility(View.VISIBLE);
			localConfigScroll.scrollTo(0, 0);
		}
		else
		{
			localConfigScroll = new ScrollView(appContext);
			localConfigScroll.setLayoutParams(new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight - titleHeight, 0, titleHeight));
			localConfigScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(localConfigScroll);

			localConfigContent = addLayout(appContext, localConfigScroll, layoutWidth, layoutHeight - titleHeight, 0, 0);

			int n = 0;

			imageIds[0] = R.drawable.help_localconfig1;
			imageIds[1] = R.drawable.help_localconfig2;
			imageIds[2] = R.drawable.help_localconfig3;

			for( ; n < itemCount; n++)
			{
				TextView content = addTextView(getContext(), localConfigContent, "", layoutWidth - spacing, layoutHeight, spacing / 2, top, 1);
				content.setTextSize(AppUtils.textSize);
				content.setGravity(Gravity.CENTER);
				applyBackground(imageIds[n], content);

				top += layoutHeight + spacing;
			}

			TextView text = addTextView(getContext(), localConfigContent, "", layoutWidth - spacing, spacing, spacing / 2, top - spacing, 1);
			text.setTextSize(AppUtils.textSize);
			text.setGravity(Gravity.CENTER);
			text.setBackgroundResource(0);
			
			TextView title1 = addTextView(getContext(), localConfigContent, "", layoutWidth/2, labelHeight, spacing*7, (int)(titleHeight*0.5), 1);
			title1.setTextSize(AppUtils.textSize);
			title1.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			title1.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title2 = addTextView(getContext(), localConfigContent, "", (int)(layoutWidth*0.75), labelHeight*3, spacing, (int)(titleHeight*4.5), 1);
			title2.setTextSize(AppUtils.textSize);
			title2.setText(getResources().getString(R.string.LocalConfig_Notify_ConfigItem));
			title2.setGravity(Gravity.LEFT|Gravity.TOP);
			
			TextView title3 = addTextView(getContext(), localConfigContent, "", (int)(layoutWidth*0.75), labelHeight, spacing*7, (int)(titleHeight*7.5), 1);
			title3.setTextSize(AppUtils.textSize);
			title3.setText(getResources().getString(R.string.Help_Live_Popup_Selection_List));
			title3.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			// Top of the second screenshot, spacing*2 + layoutHeight (1040). Its labels are offset
			// from here.
			int space2Top = spacing*2+layoutHeight*1;
			TextView title4 = addTextView(getContext(), localConfigContent, "", layoutWidth/2, labelHeight, spacing, space2Top + (int)(titleHeight*1.5), 1);
			title4.setTextSize(AppUtils.textSize);
			title4.setText(getResources().getString(R.string.Help_Live_Back_To_Previous));
			title4.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title5 = addTextView(getContext(), localConfigContent, "", (int)(layoutWidth*0.5), labelHeight, layoutWidth/2-spacing*7, space2Top + (int)(titleHeight*0.6), 1);
			title5.setTextSize(AppUtils.textSize);
			title5.setText(getResources().getString(R.string.Help_Man_Delete));
			title5.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			TextView title6 = addTextView(getContext(), localConfigContent, "", layoutWidth/2, labelHeight, layoutWidth/2-spacing*13, space2Top + (int)(titleHeight*1.5), 1);
			title6.setTextSize(AppUtils.textSize);
			title6.setText(getResources().getString(R.string.Help_Live_Edit));
			title6.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			TextView title7 = addTextView(getContext(), localConfigContent, "", layoutWidth/2, labelHeight, layoutWidth/2-spacing*5, space2Top + (int)(titleHeight*2.5), 1);
			title7.setTextSize(AppUtils.textSize);
			title7.setText(getResources().getString(R.string.Help_Live_Select_All));
			title7.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			TextView title8 = addTextView(getContext(), localConfigContent, "", (int)(layoutWidth*0.6), labelHeight, layoutWidth/2-spacing*9, space2Top + (int)(titleHeight*4.3), 1);
			title8.setTextSize(AppUtils.textSize);
			title8.setText(getResources().getString(R.string.Help_Man_Sel_Channel));
			title8.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			
			// A full-width centred label from x = 0, low on the second image.
			TextView title9 = addTextView(getContext(), localConfigContent, "", layoutWidth, labelHeight*2, 0, space2Top + (int)(titleHeight*8.6), 1);
			title9.setTextSize(AppUtils.textSize);
			title9.setText(getResources().getString(R.string.Edit_Fav_Group_View_Open_Fold_Status));
			title9.setGravity(Gravity.CENTER);
		}
	}

	/**
	 * Push config topic: two screenshots, with device-list labels on the first and the detail-save
	 * step on the second.
	 */
	public void showPushConfig()
	{
		mode = modePushConfig;

		if(liveMenuLayout != null)
			liveMenuLayout.setVisibility(INVISIBLE);

		if(menuLayout != null)
			menuLayout.setVisibility(INVISIBLE);

		hideAllPages();

		if(titleView != null)
			titleView.setText(getResources().getString(R.string.Help_Sence_PushCfg));

		int top = spacing;
		itemCount = 2;
		itemSlots = 8;

		if(pushConfigScroll != null)
		{
			pushConfigScroll.setVisibility(View.VISIBLE);
			pushConfigScroll.scrollTo(0, 0);
		}
		else
		{
			pushConfigScroll = new ScrollView(appContext);
			pushConfigScroll.setLayoutParams(new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight - titleHeight, 0, titleHeight));
			pushConfigScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(pushConfigScroll);

			pushConfigContent = addLayout(appContext, pushConfigScroll, layoutWidth, layoutHeight - titleHeight, 0, 0);

			int n = 0;
			imageIds[0] = R.drawable.help_push_config1;
			imageIds[1] = R.drawable.help_push_config2;

			for( ; n < itemCount; n++)
			{
				TextView content = addTextView(getContext(), pushConfigContent, "", layoutWidth - spacing, layoutHeight, spacing / 2, top, 1);
				content.setTextSize(AppUtils.textSize);
				content.setGravity(Gravity.CENTER);
				applyBackground(imageIds[n], content);

				top += layoutHeight + spacing;
			}

			TextView text = addTextView(getContext(), pushConfigContent, "", layoutWidth - spacing, spacing, spacing / 2, top - spacing, 1);
			text.setTextSize(AppUtils.textSize);
			text.setGravity(Gravity.CENTER);
			text.setBackgroundResource(0);
			
			TextView title1 = addTextView(getContext(), pushConfigContent, "", layoutWidth/2, labelHeight, spacing*10, (int)(titleHeight*0.5), 1);
			title1.setTextSize(AppUtils.textSize);
			title1.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			title1.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title2 = addTextView(getContext(), pushConfigContent, "", (int)(layoutWidth*0.75), labelHeight*3, spacing, (int)(titleHeight*4.4), 1);
			title2.setTextSize(AppUtils.textSize);
			title2.setText(getResources().getString(R.string.Notify_Config_Dev_List_Online_State));
			title2.setGravity(Gravity.LEFT|Gravity.TOP);
			
			TextView title3 = addTextView(getContext(), pushConfigContent, "", (int)(layoutWidth*0.75), labelHeight*2, spacing*7, (int)(titleHeight*1.3), 1);
			title3.setTextSize(AppUtils.textSize);
			title3.setText(getResources().getString(R.string.Notify_Config_Dev_List_Enter_Detailed_Config));
			title3.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
			
			// Second screenshot's top (1040), the base for the detail-page labels.
			int space2Top = spacing*2+layoutHeight*1;
			TextView title4 = addTextView(getContext(), pushConfigContent, "", layoutWidth/2, labelHeight, spacing, space2Top + (int)(titleHeight*3.4), 1);
			title4.setTextSize(AppUtils.textSize);
			title4.setText(getResources().getString(R.string.Help_Live_Back_To_Previous));
			title4.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title5 = addTextView(getContext(), pushConfigContent, "", (int)(layoutWidth*0.5), labelHeight*2, layoutWidth/2-spacing*5, space2Top + (int)(titleHeight*1.2), 1);
			title5.setTextSize(AppUtils.textSize);
			title5.setText(getResources().getString(R.string.Notify_Config_Detailed_Config_Save));
			title5.setGravity(Gravity.RIGHT|Gravity.TOP);
		}
	}

	/**
	 * Push message topic: one screenshot with delete, detail, delete-all and mark-read labels.
	 */
	public void showPushMessage()
	{
		mode = modePushMessage;

		if(liveMenuLayout != null)
			liveMenuLayout.setVisibility(INVISIBLE);

		if(menuLayout != null)
			menuLayout.setVisibility(INVISIBLE);

		hideAllPages();

		if(titleView != null)
			titleView.setText(getResources().getString(R.string.Help_Sence_Msg));

		int top = spacing;
		itemCount = 1;
		itemSlots = 8;

		if(pushMessageScroll != null)
		{
			pushMessageScroll.setVisibility(View.VISIBLE);
			pushMessageScroll.scrollTo(0, 0);
		}
		else
		{
			pushMessageScroll = new ScrollView(appContext);
			pushMessageScroll.setLayoutParams(new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight - titleHeight, 0, titleHeight));
			pushMessageScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(pushMessageScroll);

			pushMessageContent = addLayout(appContext, pushMessageScroll, layoutWidth, layoutHeight - titleHeight, 0, 0);

			int n = 0;
			imageIds[0] = R.drawable.help_push_message1;

			for( ; n < itemCount; n++)
			{
				TextView content = addTextView(getContext(), pushMessageContent, "", layoutWidth - spacing, layoutHeight, spacing / 2, top, 1);
				content.setTextSize(AppUtils.textSize);
				content.setGravity(Gravity.CENTER);
				applyBackground(imageIds[n], content);

				top += layoutHeight + spacing;
			}

			TextView text = addTextView(getContext(), pushMessageContent, "", layoutWidth - spacing, spacing, spacing / 2, top - spacing, 1);
			text.setTextSize(AppUtils.textSize);
			text.setGravity(Gravity.CENTER);
			text.setBackgroundResource(0);
			
			TextView title1 = addTextView(getContext(), pushMessageContent, "", layoutWidth/2, labelHeight, spacing*10, (int)(titleHeight*0.6), 1);
			title1.setTextSize(AppUtils.textSize);
			title1.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			title1.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			TextView title2 = addTextView(getContext(), pushMessageContent, "", (int)(layoutWidth*0.75), labelHeight*3, spacing*3, (int)(titleHeight*3.9), 1);
			title2.setTextSize(AppUtils.textSize);
			title2.setText(getResources().getString(R.string.Notify_Msg_Delete_Single_Msg));
			title2.setGravity(Gravity.RIGHT | Gravity.TOP);
			
			TextView title3 = addTextView(getContext(), pushMessageContent, "", layoutWidth-spacing*2, labelHeight*2, spacing, (int)(titleHeight*7.8), 1);
			title3.setTextSize(AppUtils.textSize);
			title3.setText(getResources().getString(R.string.Notify_Msg_Click_Check_Detailed_Msg));
			title3.setGravity(Gravity.RIGHT|Gravity.TOP);
			
			TextView title4 = addTextView(getContext(), pushMessageContent, "", (int)(layoutWidth*0.75), labelHeight*2, spacing*5, (int)(titleHeight*8.8), 1);
			title4.setTextSize(AppUtils.textSize);
			title4.setText(getResources().getString(R.string.Notify_Msg_Delete_All_Msg));
			title4.setGravity(Gravity.LEFT|Gravity.BOTTOM);
			
			// titleHeight*10 is an integer product; with titleHeight 148 this label's top is 1480.
			TextView title5 = addTextView(getContext(), pushMessageContent, "", (int)(layoutWidth*0.6), labelHeight*2, (int)(layoutWidth*0.3), titleHeight*10, 1);
			title5.setTextSize(AppUtils.textSize);
			title5.setText(getResources().getString(R.string.Notify_Msg_Sign_All_Msg_Readed));
			title5.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
		}
	}

	/**
	 * The single back path for the on-screen button and the hardware key. It does nothing while
	 * mainView.canSwitch is false. Otherwise it leaves help from the main menu and returns
	 * file-manager sub-pages to the file submenu. Everything else, including the file submenu
	 * itself, returns to the main menu.
	 */
	public void goBack()
	{
		if(!mainView.canSwitch)
			return;

		// At the main menu, back leaves help: this view slides out, and the page switch runs only
		// after the animation ends.
		if(mode == modeHome)
		{
			Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.right_out_for_view);
			animation.setAnimationListener(new Animation.AnimationListener()
			{
				public void onAnimationStart(Animation animation)
				{
					// Clearing canSwitch when the animation starts makes further back presses stop
					// at the guard above until the switch has happened.
					mainView.canSwitch = false;
				}

				public void onAnimationEnd(Animation animation)
				{
					// Posting to a new Handler defers the switch to a later turn of the current
					// thread's message loop, instead of running it inside the animation-end
					// callback while the framework is still dispatching it.
					new Handler().post(new Runnable()
					{
						public void run()
						{
							if(mainView != null)
							{
								// The flag is turned back on only after switchPage. If
								// mainView is null by then, neither the switch nor the
								// re-enable happens.
								mainView.switchPage("", MainViewActivity.PAGE_MAIN);
								mainView.canSwitch = true;
							}
						}
					});
				}

				public void onAnimationRepeat(Animation animation)
				{
				}
			});

			// The animation runs on this view itself, and the return skips the in-place navigation
			// below.
			startAnimation(animation);
			return;
		}

		// Overlay teardown: the overlay's children are removed, it is detached from contentLayout
		// and the reference is cleared; control then falls through to the main-menu reset below.
		// overlayLayout must be non-null whenever mode is modeOverlay, or this dereference throws.
		if(mode == modeOverlay)
		{
			overlayLayout.removeAllViews();
			contentLayout.removeView(overlayLayout);
			overlayLayout = null;
		}
		else if(mode == modeFileList || mode == modePlaybackLocal || mode == modePictureEdit || mode == modeVideoEdit)
		{
			// File-manager sub-pages go back one level to the file submenu, not to the main menu,
			// and the main menu stays hidden.
			mode = modeFileManager;

			hideAllPages();

			if(fileMenuLayout != null)
				fileMenuLayout.setVisibility(VISIBLE);

			if(titleView != null)
				titleView.setText(getResources().getString(R.string.LiveView_File_Manager));

			return;
		}

		// Main-menu reset: all pages and the file submenu are hidden, and the main menu is shown.
		mode = modeHome;

		hideAllPages();

		if(liveMenuLayout != null)
			liveMenuLayout.setVisibility(VISIBLE);

		if(fileMenuLayout != null)
			fileMenuLayout.setVisibility(INVISIBLE);

		if(menuLayout != null)
			menuLayout.setVisibility(VISIBLE);

		if(titleView != null)
			titleView.setText(getResources().getString(R.string.Help_Sence_Title));
	}

	protected AsyncTask<String, String, Boolean> loadTask = null;

	/**
	 * Defers entirely to the base class.
	 */
	@Override
	public void onHidden()
	{
		super.onHidden();
	}

	@Override
	public void onBackPressed()
	{
		// The hardware back key follows the same path as the on-screen button, including the
		// canSwitch gate.
		goBack();
	}

	/**
	 * Shared click handler for all menu rows. As a field initializer it is created during
	 * construction, before initLayout, so it is already non-null when buildMainMenu and
	 * buildFileMenu attach it.
	 */
	View.OnClickListener menuClickListener = new View.OnClickListener()
	{
		public void onClick(View view)
		{
			int id = view.getId();

			// Dispatches on the id each row got from setId. An id with no case, such as a row left
			// with tag 0, is ignored.
			switch(id)
			{
			case backButtonId:
				goBack();
				break;
			case liveViewCfgId:
				showLiveViewHelp();
				break;
			case playbackRemoteId:
				showPlaybackRemote();
				break;
			case deviceManagerId:
				showDeviceManager();
				break;
			// The file-manager entry opens a submenu, and its rows come back through this same
			// listener with their own ids.
			case fileManagerId:
				showFileManager();
				break;
			case remoteConfigId:
				showRemoteConfig();
				break;
			case localConfigId:
				showLocalConfig();
				break;
			case playbackLocalId:
				showPlaybackLocal();
				break;
			case pictureEditId:
				showPictureEdit();
				break;
			case videoEditId:
				showVideoEdit();
				break;
			case fileListId:
				showFileList();
				break;
			case pushConfigId:
				showPushConfig();
				break;
			case pushMessageId:
				showPushMessage();
				break;
			}
		}
	};

	/**
	 * When leaving modeOverlay, goBack removes this layout from contentLayout and nulls it,
	 * dereferencing it there without a null check.
	 */
	AbsoluteLayout overlayLayout = null;
}
