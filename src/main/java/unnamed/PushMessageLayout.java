/*
 * Shows push messages in a list with a title bar that counts unread against total, a bottom bar to
 * clear all or mark all read, and a reusable detail dialog whose content and action row depend on
 * the message type. The shared messages list and unreadCount are changed under listLock, and views
 * are refreshed by posting codes 8192 to 8195 to the handler, so callers off the handler's thread
 * never touch views directly. setMessages must run first, because it builds the layers, count
 * label, list and buttons that updateCount and the adapter use. Face and plate details ask the
 * channel's picLoader for pictures and groups, and the results come back through picCallback,
 * setFaceGroup and setPlateGroup.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Transcendent.network.R;
import com.tvt.network.MainViewActivity;
import com.tvt.push.PushSliderList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The adapter is given this instance in initList, so taps and row actions come back through
 * onItemAction.
 */
public class PushMessageLayout extends HelpPageLayout implements PushMessageListener{
	/**
	 * Copied from the layout params in setMessages; every layer, the dialog width and the tip
	 * positions are derived from these two, so they are 0 until that call.
	 */
	private int viewWidth = 0;
	private int viewHeight = 0;
	
	/**
	 * Height of the title bar and the bottom bar, and the list's top offset; set in setMessages
	 * from the screen height.
	 */
	private int rowHeight = 0;
	/**
	 * Row height handed to the adapter; scaled the same way as rowHeight.
	 */
	private int listItemHeight = 0;
	
	private Context context = null;
	private MainViewActivity activity = null;
	private HelpPageLayout rootLayer = null;
	/**
	 * Holds the title bar row, the back area and both title labels.
	 */
	private HelpPageLayout contentLayer = null;
	private HelpPageLayout listLayer = null;
	private HelpPageLayout bottomLayer = null;
	
	private TextView helpTitle = null;
	/**
	 * Right-aligned label in the title bar that updateCount fills with "unread/total".
	 */
	private TextView countText = null;
	
	private PushSliderList listView = null;
	private PushMessageAdapter adapter = null;
	
	/**
	 * Built in showDetail; normalContent also carries the text for face and plate messages, and
	 * normalTime is set for every bound message.
	 */
	private TextView normalTime = null;
	private TextView normalTitle = null;
	private TextView normalContent = null;
	
	/**
	 * Four alternative button rows in the detail dialog, of which bindMessage leaves exactly one
	 * visible: 1 holds live, playback, device and delete; 2 holds get-expired and delete; 3 holds
	 * live, playback, share and delete; 4 holds live, playback and delete.
	 */
	private LinearLayout actionLayer1 = null;
	private LinearLayout actionLayer2 = null;
	private LinearLayout actionLayer3 = null;
	private LinearLayout actionLayer4 = null;
	
	/**
	 * Alternative content views in the detail dialog; bindMessage shows one and hides the other
	 * two.
	 */
	private ConstraintLayout normalView = null;
	private ConstraintLayout faceView = null;
	private ConstraintLayout plateView = null;
	
	private Button spareButton1 = null;
	private Button spareButton2 = null;
	
	/**
	 * Created once on the first showDetail and reused; onOrientationChanged sets it to null so the
	 * next showDetail rebuilds it with the new sizes.
	 */
	private Dialog detailDialog = null;
	
	private Button clearAllButton = null;
	private Button readAllButton = null;
	
	/**
	 * Guards messages against concurrent change; addMessage, removeMessage and the read markers
	 * also adjust unreadCount inside the same locked section.
	 */
	private ReentrantLock listLock = new ReentrantLock();
	/**
	 * Shared with the adapter, which receives this same list in initList, so changes show once the
	 * handler calls updateData.
	 */
	private ArrayList<PushMessage> messages = null;
	
	/**
	 * Created with the no-argument Handler constructor, so it runs its messages on the looper of
	 * the thread that built this layout; addMessage and the picture callbacks use it to get back
	 * to that thread.
	 */
	private Handler handler = null;
	
	/**
	 * Message bound to the detail dialog; every dialog button acts on it, and requestExpiredMsg
	 * also sets it.
	 */
	private PushMessage selectedMessage = null;
	/**
	 * Kept beside messages rather than recounted on every change; addMessage caps it at 100.
	 */
	private int unreadCount = 0;
	
	/**
	 * Guards timeoutTokens and timeoutCounter, which requestExpiredMsg, its timeout callback and
	 * isLatestRequest all use.
	 */
	private ReentrantLock timeoutLock = new ReentrantLock();
	/**
	 * One token per pending expired-message request, in request order; the newest is at the end.
	 */
	private List<Integer> timeoutTokens = new ArrayList<Integer>();
	private int timeoutCounter = 0;
	private HelpPageLayout tipLayer = null;
	private TextView faceTitle;
	private TextView faceUser;
	private TextView faceGroup;
	private TextView faceTime;
	private Button shareButton;
	private ImageView faceImg;
	private ImageView targetImg;
	private TextView faceMask;
	private TextView temperatureImg;
	private TextView temperatureText;
	private ConstraintLayout temperatureContainer;
	private TextView plateTitle;
	private TextView plateUser;
	private TextView plateGroup;
	private TextView plateTime;
	
	/**
	 * Dispatches by view id, using the ids that initTitleBar and initBottomBar assign: 4096 is the
	 * back area, 4097 the clear-all button and 4098 the read-all button.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case 4096:
					closeWithAnimation();
					break;
				case 4097:
					confirmClearAll();
					break;
				case 4098:
					markAllRead();
					break;
				default:
					break;
			}
		}
	};
	
	/**
	 * Only creates the empty list and the handler here; views are built later in setMessages.
	 */
	public PushMessageLayout(Context context, MainViewActivity activity) {
		super(context, activity);
		this.context = context;
		this.activity = activity;
		this.messages = new ArrayList<PushMessage>();
		this.handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				onHandlerMessage(msg);
			}
		};
		
		// Returning true consumes every touch on this layout, so touches do not pass to views
		// drawn beneath it.
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}
	
	/**
	 * Runs on the handler's thread. 8192 reloads the adapter, 8193 updates the count from arg1,
	 * 8194 ends a timed-out expired request, and 8195 does both a count update and a list reload.
	 */
	private void onHandlerMessage(Message msg){
		if(msg.what == 8192){
			// refresh the list
			adapter.updateData(messages);
		}else if(msg.what == 8193){
			// update the unread counter
			updateCount(msg.arg1);
		}else if(msg.what == 8194){
			// expired message request timed out
			dialogHelper.hideProgress();
			// The progress dialog from requestExpiredMsg is hidden before the timeout toast, so
			// the user is not left looking at a spinner.
			showToast(context, 
					getResources().getString(R.string.Query_Data_Timeout));
		}else if(msg.what == 8195){
			// refresh the list and the unread counter
			updateCount(msg.arg1);
			// Only 8195, which removeMessage sends, resets the slider list before the reload.
			if(listView != null){
				listView.reset();
			}
			adapter.updateData(messages);
		}
	}
	
	/**
	 * Must be called after layout params are set, because the view size is read from them. A null
	 * list keeps the current messages but still recounts unread and rebuilds the views. Each call
	 * adds a new root layer, which is how onOrientationChanged redraws at the new size.
	 */
	public void setMessages(List<PushMessage> list){
		viewWidth = this.getLayoutParams().width;
		viewHeight = this.getLayoutParams().height;
		
		listLock.lock();
		if(list != null){
			messages.clear();
			messages.addAll(list);
		}
		
		unreadCount = 0;
		// unreadCount is recounted from the isRead flags rather than kept from earlier calls, so a
		// replaced list always starts with a correct count.
		for(int index = 0, size = messages.size(); index < size; ++index) {
			if(!messages.get(index).isRead) {
				unreadCount++;
			}
		}
		listLock.unlock();
		
		// The multiply comes before the integer divide, so little precision is lost: with
		// screenHeight 1136 the constant is used as is, and with 2272 it is doubled.
		rowHeight = (Constants.AL_Myspinner_Inifity * GlobalUnit.screenHeight / 1136);
		listItemHeight = (Constants.AL_Myspinner_Element * GlobalUnit.screenHeight / 1136);
		
		rootLayer = addLayer(context, this, viewWidth, 
				viewHeight, 0, 0, 1);
		rootLayer.setBackgroundColor(getResources().getColor(R.color.common_background));
		// The bars and the list must exist before updateCount, which writes countText and enables
		// or disables both bottom buttons.
		initTitleBar();
		initList();
		initBottomBar();
		updateCount(this.unreadCount);
		showInstantTip();
	}
	
	/**
	 * The back icon is bw square and centered vertically with top = (height - bw) / 2; for
	 * example, height 88 and bw 40 give top 24.
	 */
	private void initTitleBar(){
		int width = viewWidth;
		int height = rowHeight;
		int bw = (Constants.AL_Back_Button_Size * GlobalUnit.screenHeight / 1136);
		int mg = Constants.AL_BeAlarmed_GroupName_Lenght * GlobalUnit.screenWidth / 640;
		int top = (height - bw) / 2;

		contentLayer = addLayer(context, rootLayer, 
				width, height, 0, 0, 1);
		contentLayer.setBackgroundColor(getResources().getColor(GlobalUnit.titleBarColor));
		
		// The tappable back area is wider than the icon by mg on each side, and its id 4096 sends
		// clicks to closeWithAnimation.
		HelpPageLayout temp = addChildLayer(context, contentLayer, bw + mg * 2, height, 0, 0);
		addTextView(context, temp, "", bw, bw, mg, top, 1)
			.setBackgroundResource(R.drawable.returnbtn_white);
		temp.setId(4096);
		temp.setOnClickListener(clickListener);
		
		// The title spans the whole bar and is centered, while countText below overlays the same
		// row, is right-aligned and is inset by mg on both sides.
		helpTitle = addLabel(getContext(), contentLayer,
				getResources().getString(R.string.Help_Sence_Msg),
				getResources().getColor(R.color.common_title_text),
				GlobalUnit.titleTextSize, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, width, height, 0, 0, 1);
		
		// Starts with the title string as placeholder text; updateCount replaces it with the
		// counts at the end of setMessages.
		countText = addLabel(getContext(), contentLayer,
				getResources().getString(R.string.Help_Sence_Msg),
				getResources().getColor(R.color.common_title_text),
				GlobalUnit.smallTextSize, Gravity.CENTER_VERTICAL | Gravity.RIGHT, width - mg * 2, height, mg, 0, 1);
	}
	
	/**
	 * The list fills the space between the two bars, less mg above and below. For example,
	 * viewHeight 1000, rowHeight 88 and mg 10 give a height of 804 placed at y 98, so it ends at
	 * 902, 10 above the bottom bar at 912.
	 */
	private void initList(){
		int mg = Constants.AL_List_Margin * GlobalUnit.screenWidth / 640;
		int width = viewWidth;
		int height = viewHeight - rowHeight * 2 - mg * 2;
		this.listLayer = addLayer(context, rootLayer, width, height, 0, rowHeight + mg, 1);
		listLayer.setBackgroundColor(getContext().getResources().getColor(R.color.common_background));
		adapter = new PushMessageAdapter(context, messages, width, listItemHeight, this);
		listView = addPushSliderList(context, listLayer, width, height, 0, 0, 1);
		listView.setDividerHeight(1);
		// A cache color hint of 0 is transparent, so the list background shows through while
		// scrolling.
		listView.setCacheColorHint(0); 
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Redraws the rows on every scroll state change, not only when the data changes.
				adapter.notifyDataSetChanged();
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A plain tap is passed on as action 258, which marks the message read and opens
				// its detail. The message is found by its id, not by position.
				onItemAction(view, position, 258, messages.get(position).id);
			}
		});
	}
	
	/**
	 * The bottom bar sits at y = viewHeight - rowHeight. A 1-pixel line spans its top, and two
	 * halves of height - 1 start just below that line.
	 */
	private void initBottomBar(){
		int width = viewWidth;
		int height = rowHeight;
		int mg = Constants.AL_List_Margin * GlobalUnit.screenWidth / 640;
		
		int bw = (Constants.AL_Bottom_Button_Size * GlobalUnit.screenHeight / 1136);
		
		int top2 = (height - bw) / 2;
		bottomLayer = addLayer(context, rootLayer, width, height, 0, 
				viewHeight - height, 1);
		bottomLayer.setBackgroundColor(getResources().getColor(R.color.common_list_bg));
		
		addTextView(context, bottomLayer, "", width, 1, 0, 0, 1)
				.setBackgroundColor(context.getResources().getColor(R.color.common_line));
		
		HelpPageLayout temp1 = addChildLayer(context, bottomLayer, width / 2, height - 1, 0, 1);
		
		// Each button is centered in its half; for example, width 720 and bw 60 give x = (360 -
		// 60) / 2 = 150.
		clearAllButton = addButton(context, temp1, "", bw, bw, (width / 2 - bw) / 2, top2, 1);
		clearAllButton.setId(4097);
		clearAllButton.setOnClickListener(clickListener);
		clearAllButton.setBackgroundResource(R.drawable.push_message_clear_all_selector);
		
		HelpPageLayout temp2 = addChildLayer(context, bottomLayer, width / 2, height - 1, width / 2, 1);
		
		readAllButton = addButton(context, temp2, "", bw, bw, (width / 2 - bw) / 2, top2, 1);
		readAllButton.setId(4098);
		readAllButton.setOnClickListener(clickListener);
		readAllButton.setBackgroundResource(R.drawable.push_message_read_all_selector);
		
		// A vertical divider at the middle, inset by mg from the top and bottom of the bar.
		addTextView(context, bottomLayer, "", 1, (height - mg * 2), width / 2, mg, 1)
				.setBackgroundColor(getResources().getColor(R.color.common_line));
	}
	
	/**
	 * The dialog is built and shown on the first call only; each call then binds msg, and the
	 * dialog is shown again only when bindMessage accepts the message.
	 */
	public void showDetail(final PushMessage msg){
		if(detailDialog == null){
			int mg = Constants.AL_BeAlarmed_GroupName_Lenght * GlobalUnit.screenWidth / 640;
			
			// The dialog is narrower than the view by three margins, and every button row and
			// divider width below is derived from dw.
			int dw = viewWidth - mg * 3;
			int dh = viewHeight;
			
			int normalContentHeight = (Constants.AL_Myspinner_Size * GlobalUnit.screenHeight / 1136);
			int btnContent = (Constants.AL_Myspinner_Inifity * GlobalUnit.screenHeight / 1136);
			int btw = (Constants.AL_Myspinner_Title * GlobalUnit.screenHeight / 1136);
			int line = (Constants.AL_PTZ_RemoteTemp_EditText * GlobalUnit.screenHeight / 1136);

			// Vertical stack from top to bottom: content text, the three alternative content
			// views, a 1-pixel line, and then the row holding the action layers.
			LinearLayout mainLayer = new LinearLayout(context);
			mainLayer.setOrientation(LinearLayout.VERTICAL);
			
			normalContent = addTextView(context, mainLayer, "", dw, normalContentHeight, 0, 0, 0);
			normalContent.setGravity(Gravity.CENTER);
			normalContent.setTextColor(context.getResources().getColor(R.color.common_text));
			normalContent.setBackgroundResource(R.drawable.push_msg_detail_background);
			normalContent.setTextSize(GlobalUnit.normalTextSize);
			
			// Inflated with mainLayer as parent but not attached, so the layout's own params
			// apply, and then added explicitly.
			normalView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.push_msg_normal_content_view, mainLayer, false);
			normalTitle = normalView.findViewById(R.id.push_msg_normal_title);
			normalTime = normalView.findViewById(R.id.push_msg_normal_time);
			mainLayer.addView(normalView);


			faceView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.push_msg_face_content_view, mainLayer, false);
			faceImg = faceView.findViewById(R.id.push_msg_face_img);
			faceTitle = faceView.findViewById(R.id.push_msg_face_title);
			faceGroup = faceView.findViewById(R.id.push_msg_face_group);
			faceUser = faceView.findViewById(R.id.push_msg_face_user);
			faceTime = faceView.findViewById(R.id.push_msg_face_time);
			targetImg = faceView.findViewById(R.id.push_msg_target_img);
			temperatureContainer = faceView.findViewById(R.id.push_msg_temperature_container);
			temperatureImg = faceView.findViewById(R.id.push_msg_temperature_img);
			temperatureText = faceView.findViewById(R.id.push_msg_temperature);
			faceMask = faceView.findViewById(R.id.push_msg_face_mask);

			mainLayer.addView(faceView);

			plateView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.push_msg_plate_content_view, mainLayer, false);
			// The plate layout reuses the face ids, but the lookups run inside plateView, so they
			// find plate views and not faceView's.
			plateTitle = plateView.findViewById(R.id.push_msg_face_title);
			plateUser = plateView.findViewById(R.id.push_msg_face_user);
			plateGroup = plateView.findViewById(R.id.push_msg_face_group);
			plateTime = plateView.findViewById(R.id.push_msg_face_time);
			mainLayer.addView(plateView);
			
			addTextView(context, mainLayer, "", dw, 1, 0, 0, 0)
				.setBackgroundColor(context.getResources().getColor(R.color.common_line));
			
			// All four action layers are placed side by side in this horizontal row. Because
			// bindMessage sets three of them to GONE, the one left visible takes the full width
			// dw.
			LinearLayout temp = addLinearLayout(context, mainLayer, dw, btnContent);
			temp.setOrientation(LinearLayout.HORIZONTAL);
				
			actionLayer1 = addLinearLayout(context, temp, dw, btnContent);
			actionLayer1.setOrientation(LinearLayout.HORIZONTAL);
			// Four cells plus three 1-pixel dividers; for example, dw 600 gives cells of 147, and
			// 4 * 147 + 3 = 591 fits inside 600.
			int wbtn = dw / 4 - 3;
			
			// The dividers are 1 pixel wide and `line` tall, and the top margin centers them
			// vertically in the btnContent row.
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(1, line);
			param.topMargin = (btnContent - line) / 2;
			
			LinearLayout liveLayer = addLinearLayout(context, actionLayer1, wbtn, btnContent);
			liveLayer.setOrientation(LinearLayout.HORIZONTAL);
			liveLayer.setGravity(Gravity.CENTER);
			Button liveButton = addButton(context, liveLayer, "", btw, btw, 0, 0, 0);
			liveButton.setBackgroundResource(R.drawable.push_message_live_selector);
			// Each dialog button dismisses the dialog first and then acts on selectedMessage; the
			// live, playback and device buttons pass the codes "LP", "PB" and "MA" to openMessage.
			liveButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					detailDialog.dismiss();
					if(mainView != null){
						mainView.openMessage("LP", selectedMessage);
					}
				}
			});
			final TextView divide2 = addTextView(context, actionLayer1, "", 1, line, 0, 0, 0);
			divide2.setLayoutParams(param);
			divide2.setBackgroundColor(context.getResources().getColor(R.color.common_line));
		
			final LinearLayout toPlaybackLayer = addLinearLayout(context, actionLayer1, wbtn, btnContent);
			toPlaybackLayer.setOrientation(LinearLayout.HORIZONTAL);
			toPlaybackLayer.setGravity(Gravity.CENTER);
			Button playbackButton = addButton(context, toPlaybackLayer, "", btw, btw, 0, 0, 0);
			playbackButton.setBackgroundResource(R.drawable.push_message_playback_selector);
			playbackButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					detailDialog.dismiss();
					
					if(mainView != null){
						mainView.openMessage("PB", selectedMessage);
					}
				}
			});
			final TextView divide3 = addTextView(context, actionLayer1, "", 1, line, 0, 0, 0);
			divide3.setLayoutParams(param);
			divide3.setBackgroundColor(context.getResources().getColor(R.color.common_line));
			
			final LinearLayout toDeviceLayer = addLinearLayout(context, actionLayer1, wbtn, btnContent);
			toDeviceLayer.setOrientation(LinearLayout.HORIZONTAL);
			toDeviceLayer.setGravity(Gravity.CENTER);
			Button deviceButton = addButton(context, toDeviceLayer, "", btw, btw, 0, 0, 0);
			deviceButton.setBackgroundResource(R.drawable.push_message_manual_dialog_selector);
			deviceButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					detailDialog.dismiss();
					if(mainView != null){
						mainView.openMessage("MA", selectedMessage);
					}
				}
			});
			final TextView divide4 = addTextView(context, actionLayer1, "", 1, line, 0, 0, 0);
			divide4.setLayoutParams(param);
			divide4.setBackgroundColor(context.getResources().getColor(R.color.common_line));
			
			final LinearLayout deleteLayer = addLinearLayout(context, actionLayer1, wbtn, btnContent);
			deleteLayer.setOrientation(LinearLayout.HORIZONTAL);
			deleteLayer.setGravity(Gravity.CENTER);
			Button deleteButton = addButton(context, deleteLayer, "", btw, btw, 0, 0, 0);
			deleteButton.setBackgroundResource(R.drawable.push_message_delete_dialog_selector);
			// Delete goes through removeMessage, which removes the message by id and also tells
			// mainView.
			deleteButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					detailDialog.dismiss();
					removeMessage(selectedMessage);
				}
			});
			
			
			actionLayer2 = addLinearLayout(context, temp, dw, btnContent);
			actionLayer2.setOrientation(LinearLayout.HORIZONTAL);
			// Two cells and one divider: dw 600 gives 299 + 1 + 299.
			int w = dw / 2 - 1;
			
			LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(1, line);
			param1.topMargin = param.topMargin;
			
			LinearLayout getExpiredLayer = addLinearLayout(context, actionLayer2, w, btnContent);
			getExpiredLayer.setOrientation(LinearLayout.HORIZONTAL);
			getExpiredLayer.setGravity(Gravity.CENTER);
			Button getExpiredButton = addButton(context, getExpiredLayer, "", btw, btw, 0, 0, 0);
			getExpiredButton.setBackgroundResource(R.drawable.push_message_get_expired_selector);
			// Starts an expired-message request with its own 20-second timeout and a progress
			// dialog.
			getExpiredButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					detailDialog.dismiss();
					Logger.info("operation---> PushMessageLayout   get expired msg");
					requestExpiredMsg(selectedMessage);
				}
			});
			final TextView divide5 = addTextView(context, actionLayer2, "", 1, line, 0, 0, 0);
			divide5.setLayoutParams(param1);
			divide5.setBackgroundColor(context.getResources().getColor(R.color.common_line));
			
			LinearLayout deleteExpiredLayer = addLinearLayout(context, actionLayer2, w, btnContent);
			deleteExpiredLayer.setOrientation(LinearLayout.HORIZONTAL);
			deleteExpiredLayer.setGravity(Gravity.CENTER);
			Button deleteExpiredButton = addButton(context, deleteExpiredLayer, "", btw, btw, 0, 0, 0);
			deleteExpiredButton.setBackgroundResource(R.drawable.push_message_delete_dialog_selector);
			deleteExpiredButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.info("operation---> PushMessageLayout   delete expired msg");
					detailDialog.dismiss();
					removeMessage(selectedMessage);
				}
			});
			
			
			actionLayer3 = addLinearLayout(context, temp, dw, btnContent);
			actionLayer3.setOrientation(LinearLayout.HORIZONTAL);
			// Same width as row 1, because this row also has four cells and three dividers.
			wbtn = dw / 4 - 3;
			
			LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(1, line);
			param3.topMargin = param.topMargin;
			
			LinearLayout liveLayer1 = addLinearLayout(context, actionLayer3, wbtn, btnContent);
			liveLayer1.setOrientation(LinearLayout.HORIZONTAL);
			liveLayer1.setGravity(Gravity.CENTER);
			Button liveButton1 = addButton(context, liveLayer1, "", btw, btw, 0, 0, 0);
			liveButton1.setBackgroundResource(R.drawable.push_message_live_selector);
			liveButton1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					detailDialog.dismiss();
					if(mainView != null){
						mainView.openMessage("LP", selectedMessage);
					}
				}
			});
			final TextView divide6 = addTextView(context, actionLayer3, "", 1, line, 0, 0, 0);
			divide6.setLayoutParams(param3);
			divide6.setBackgroundColor(context.getResources().getColor(R.color.common_line));

			LinearLayout toPlaybackLayer1 = addLinearLayout(context, actionLayer3, wbtn, btnContent);
			toPlaybackLayer1.setOrientation(LinearLayout.HORIZONTAL);
			toPlaybackLayer1.setGravity(Gravity.CENTER);
			Button playbackButton1 = addButton(context, toPlaybackLayer1, "", btw, btw, 0, 0, 0);
			playbackButton1.setBackgroundResource(R.drawable.push_message_playback_selector);
			playbackButton1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					detailDialog.dismiss();
					if(mainView != null){
						mainView.openMessage("PB", selectedMessage);
					}
				}
			});
			final TextView divide7 = addTextView(context, actionLayer3, "", 1, line, 0, 0, 0);
			divide7.setLayoutParams(param3);
			divide7.setBackgroundColor(context.getResources().getColor(R.color.common_line));

			LinearLayout shareFaceLayer = addLinearLayout(context, actionLayer3, wbtn, btnContent);
			shareFaceLayer.setOrientation(LinearLayout.HORIZONTAL);
			shareFaceLayer.setGravity(Gravity.CENTER);
			shareButton = addButton(context, shareFaceLayer, "", btw, btw, 0, 0, 0);
			shareButton.setBackgroundResource(R.drawable.push_message_share_selector);
			// shareButton is disabled by bindFaceMessage and enabled only when onPicLoaded
			// delivers the face picture.
			shareButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					detailDialog.dismiss();
					shareFace();
				}
			});

			final TextView divide8 = addTextView(context, actionLayer3, "", 1, line, 0, 0, 0);
			divide8.setLayoutParams(param3);
			divide8.setBackgroundColor(context.getResources().getColor(R.color.common_line));
			
			LinearLayout deleteLayer1 = addLinearLayout(context, actionLayer3, wbtn, btnContent);
			deleteLayer1.setOrientation(LinearLayout.HORIZONTAL);
			deleteLayer1.setGravity(Gravity.CENTER);
			Button deleteButton1 = addButton(context, deleteLayer1, "", btw, btw, 0, 0, 0);
			deleteButton1.setBackgroundResource(R.drawable.push_message_delete_dialog_selector);
			deleteButton1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					detailDialog.dismiss();
					removeMessage(selectedMessage);
				}
			});
			
			actionLayer4 = addLinearLayout(context, temp, dw, btnContent);
			actionLayer4.setOrientation(LinearLayout.HORIZONTAL);
			// Three cells and two dividers; for example, dw 600 gives 198, and 3 * 198 + 2 = 596.
			wbtn = dw / 3 - 2;
			
			LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(1, line);
			param4.topMargin = param.topMargin;
			
			LinearLayout liveLayer2 = addLinearLayout(context, actionLayer4, wbtn, btnContent);
			liveLayer2.setOrientation(LinearLayout.HORIZONTAL);
			liveLayer2.setGravity(Gravity.CENTER);
			Button liveButton2 = addButton(context, liveLayer2, "", btw, btw, 0, 0, 0);
			liveButton2.setBackgroundResource(R.drawable.push_message_live_selector);
			liveButton2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					detailDialog.dismiss();
					if(mainView != null){
						mainView.openMessage("LP", selectedMessage);
					}
				}
			});
			final TextView divide9 = addTextView(context, actionLayer4, "", 1, line, 0, 0, 0);
			divide9.setLayoutParams(param4);
			divide9.setBackgroundColor(context.getResources().getColor(R.color.common_line));

			LinearLayout toPlaybackLayer2 = addLinearLayout(context, actionLayer4, wbtn, btnContent);
			toPlaybackLayer2.setOrientation(LinearLayout.HORIZONTAL);
			toPlaybackLayer2.setGravity(Gravity.CENTER);
			Button playbackButton2 = addButton(context, toPlaybackLayer2, "", btw, btw, 0, 0, 0);
			playbackButton2.setBackgroundResource(R.drawable.push_message_playback_selector);
			playbackButton2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					detailDialog.dismiss();
					if(mainView != null){
						mainView.openMessage("PB", selectedMessage);
					}
				}
			});
			final TextView divide10 = addTextView(context, actionLayer4, "", 1, line, 0, 0, 0);
			divide10.setLayoutParams(param4);
			divide10.setBackgroundColor(context.getResources().getColor(R.color.common_line));

			LinearLayout deleteLayer2 = addLinearLayout(context, actionLayer4, wbtn, btnContent);
			deleteLayer2.setOrientation(LinearLayout.HORIZONTAL);
			deleteLayer2.setGravity(Gravity.CENTER);
			Button deleteButton2 = addButton(context, deleteLayer2, "", btw, btw, 0, 0, 0);
			deleteButton2.setBackgroundResource(R.drawable.push_message_delete_dialog_selector);
			deleteButton2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					detailDialog.dismiss();
					removeMessage(selectedMessage);
				}
			});
			
			detailDialog = new Dialog(getContext(), R.style.TimeDialog);
			detailDialog.setContentView(mainLayer);
			// The dialog can be closed with back or with a touch outside; nothing reacts to that
			// close beyond the empty dismiss listener.
			detailDialog.setCancelable(true);
			detailDialog.setCanceledOnTouchOutside(true);
			
			// The window is fixed at width dw and wraps its height, so the hidden content views
			// and rows take no space.
			WindowManager.LayoutParams wl = detailDialog.getWindow().getAttributes();
			wl.width = dw;
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			detailDialog.getWindow().setAttributes(wl);

			// The first build shows the dialog here, and the show after bindMessage keeps it
			// shown; if bindMessage rejects the message, it dismisses the dialog itself.
			detailDialog.show();
			detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {}
			});
		}
		
		if(bindMessage(msg)){
			detailDialog.show();
		}
	}
	
	/**
	 * Only acts for 12288, the id that confirmClearAll passes to showConfirm. mainView is told
	 * first, then the local list and the count are cleared, and the list reload is posted.
	 */
	@Override
	public void onClearAllConfirmed(int id) {
		if(id == 12288){
			Logger.info("operation---> PushMessageLayout  delete all");
			mainView.deleteAllMessages();
			
			listLock.lock();
			messages.clear();
			listLock.unlock();
			
			unreadCount = 0;
			updateCount(unreadCount);
			
			handler.sendEmptyMessage(8192);
		}
	}
	
	/**
	 * mainView.canSwitch works as a gate: it is cleared when the slide-out starts and set again
	 * only after the page switch, so a second close during the animation is ignored.
	 */
	private void closeWithAnimation(){
		if(!mainView.canSwitch){
			return;
		}
		
		Animation ani = AnimationUtils.loadAnimation(getContext(), R.anim.right_out_for_view);
		ani.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				mainView.canSwitch = false;
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Posted to the handler, so the dialog dismiss and page switch run after the
				// animation callback has returned.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if(detailDialog != null
								&& detailDialog.isShowing()){
							detailDialog.dismiss();
						}
						if(mainView != null){
							mainView.switchPage("", MainViewActivity.PAGE_MAIN);
							mainView.canSwitch = true;
						}
					}
				});
			}
		});
		this.startAnimation(ani);
	}
	
	/**
	 * Removes only the first entry whose id matches, lowers the count if it was unread, and tells
	 * mainView. A refresh and count update (8195) is posted even when no id matched.
	 */
	public void removeMessage(PushMessage msg){
		if(msg == null){
			return;
		}
		
		listLock.lock();
		for(int index = 0, size = messages.size(); index < size; ++index) {
			PushMessage temp = messages.get(index);
			if(temp.id.equals(msg.id)) {
				if(!temp.isRead) {
					unreadCount--;
				}
				
				messages.remove(index);
				if(mainView != null){
					mainView.deleteMessage(temp.id);
				}
				
				break;
			}
		}
		listLock.unlock();

		Message newMsg = handler.obtainMessage();
		newMsg.what = 8195;
		// The count is captured into arg1 now, so the handler shows the value from the moment of
		// the change.
		newMsg.arg1 = unreadCount;
		handler.sendMessage(newMsg);
		
	}
	
	/**
	 * The size is read under the lock; with an empty list nothing is asked and no dialog is shown.
	 */
	private void confirmClearAll(){
		listLock.lock();
		int size = messages.size();
		listLock.unlock();
		
		if(size == 0){
			return ;
		}
		
		if(dialogHelper != null){
			dialogHelper.showConfirm(getResources().getString(R.string.PushMessage_Clear_All_Tip), 12288);
		}
	}
	
	/**
	 * Returns early when nothing is unread. Otherwise mainView is told, every local flag is set,
	 * the count is zeroed and a list reload is posted.
	 */
	private void markAllRead(){
		Logger.info("operation---> PushMessageLayout  read all");
		
		if(unreadCount == 0){
			return;
		}
		
		if(mainView != null){
			mainView.markAllMessagesRead();
		}
		
		listLock.lock();
		for(int index = 0, size = messages.size(); index < size; ++index) {
			messages.get(index).isRead = true;
		}
		listLock.unlock();
		
		unreadCount = 0;
		updateCount(unreadCount);
		
		if(mainView != null){
			mainView.setUnreadCount(unreadCount);
		}
		
		handler.sendEmptyMessage(8192);
	}
	
	/**
	 * Looks up by id and only lowers the count when the message was still unread, so calling it
	 * twice for the same id changes nothing more. Unlike onItemAction, it does not call
	 * mainView.markMessageRead.
	 */
	public void markRead(String messageID) {
		listLock.lock();
		
		for(int index = 0, size = messages.size(); index < size; ++index) {
			PushMessage msg = messages.get(index);
			if(msg.id.equals(messageID)) {
				if(!msg.isRead) {
					msg.isRead = true;
					unreadCount--;
					messages.set(index, msg);
				}
				
				break;
			}
		}
		
		listLock.unlock();
		
		updateCount(unreadCount);
		
		handler.sendEmptyMessage(8192);
	}
	
	/**
	 * A null msg, which is what onItemAction passes when no id matched, skips both the reload and
	 * the mainView notice.
	 */
	private void onMessageRead(PushMessage msg){
		if(msg == null){
			return;
		}

		handler.sendEmptyMessage(8192);
		
		if(mainView != null){
			mainView.markMessageRead(msg.id);
		}
	}
	
	/**
	 * The new message is inserted by time, so the list stays newest first. The count rises by one
	 * for every call and is capped at 100. The list reload (8192) and count update (8193) are
	 * posted separately, so callers on other threads never touch views.
	 */
	public void addMessage(final PushMessage message){
		listLock.lock();
		int size = messages.size();
		// keep at most 100 messages, dropping the last one when full
		if(size >= 100){
			PushMessage temp = messages.get(size - 1);
			if(!temp.isRead){
				unreadCount--;
			}
			
			// If the dropped message is the one shown in the detail dialog, the dialog is closed
			// so its buttons cannot act on a message that is gone.
			if(selectedMessage != null 
					&& selectedMessage.id.equals(temp.id)){
				if(detailDialog != null){
					detailDialog.dismiss();
				}
			}
			
			messages.remove(size - 1);
		}
		
		// Example: existing times 10:05, 10:03 and 10:01 with a new time of 10:02 give index 2, so
		// the new message goes before 10:01.
		int index = getInsertIndex(message.time);
		if(index < 100){
			messages.add(index, message);
		}
		
		unreadCount++;
		if(unreadCount > 100){
			unreadCount = 100;
		}
		listLock.unlock();
		
		handler.sendEmptyMessage(8192);
		Message msg = handler.obtainMessage();
		msg.what = 8193;
		msg.arg1 = unreadCount;
		handler.sendMessage(msg);
	}
	
	// messages are kept newest first
	private int getInsertIndex(String strTime){
		long currentTime = 0;
		
		// A new formatter on each call, because SimpleDateFormat keeps internal state and is not
		// thread-safe.
		SimpleDateFormat sdf = GlobalUnit.createDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			currentTime = sdf.parse(strTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		int index = messages.size();
		
		for(int i = 0, size = messages.size(); i < size; ++i){
			PushMessage msg = messages.get(i);
			if(msg == null){
				continue;
			}
			
			long time = 0;
			try {
				time = sdf.parse(msg.time).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			if(time < currentTime){
				index = i;
				break;
			}	
		}
		
		return index;
	}
	
	/**
	 * Whatever the action, the message is first marked read locally, the count is updated and
	 * mainView is told. Then 256 opens live view, 257 opens playback, 258 opens the detail dialog
	 * and 259 deletes.
	 */
	@Override
	public void onItemAction(View view, int position, 
			int action, String messageID){
		
		PushMessage msg = null;
		
		listLock.lock();
		for(int index = 0, size = messages.size(); index < size; ++index) {
			PushMessage temp = messages.get(index);
			if(temp.id.equals(messageID)) {
				msg = temp;
				if(!msg.isRead) {
					msg.isRead = true;
					unreadCount--;
					messages.set(index, msg);
				}
				
				break;
			}
		}
		listLock.unlock();
		updateCount(unreadCount);
		
		onMessageRead(msg);
		
		if(action == 256){
			Logger.info("operation---> PushMessageLayout   to  live");
			if(mainView != null){
				mainView.openMessage("LP", msg);
			}
		}else if(action == 257){
			Logger.info("operation---> PushMessageLayout   to  playback");
			if(mainView != null){
				mainView.openMessage("PB", msg);
			}
		}else if(action == 258){
			Logger.info("operation---> PushMessageLayout   to  connect");
			showDetail(msg);
		}else if(action == 259){
			Logger.info("operation---> PushMessageLayout   to  delete");
			removeMessage(msg);
		}
	}
	
	/**
	 * Everything is hidden first, so only the pair chosen by type is left. expiredAlarmMsg uses
	 * row 2 with the normal view, FaceMatch, temperature and mask use row 3 with the face view,
	 * VehiclePlateMatch uses row 4 with the plate view, and any other type uses row 1 with the
	 * normal view. It returns false only for an expired message with fewer than three params.
	 */
	private boolean bindMessage(PushMessage msg){
		selectedMessage = msg;
		
		actionLayer1.setVisibility(View.GONE);
		actionLayer3.setVisibility(View.GONE);
		actionLayer4.setVisibility(View.GONE);
		actionLayer2.setVisibility(View.GONE);
		
		normalView.setVisibility(View.GONE);
		faceView.setVisibility(View.GONE);
		plateView.setVisibility(View.GONE);
		
		if(msg.type.equals("expiredAlarmMsg")){
			// The expired text reads params 0 and 1 as times and param 2 as a plain value, so
			// fewer than three params are rejected with a toast and a dismissed dialog.
			if(msg.params.size() < 3){
				detailDialog.dismiss();
				
				showToast(getContext(),
						getResources().getString(R.string.PushMessage_Msg_Is_Error));
				
				return false;
			}
			
			actionLayer2.setVisibility(View.VISIBLE);
			normalView.setVisibility(View.VISIBLE);
			
			normalContent.setText(getResources().
					getString(R.string.PushMessage_Expired_Alarm_Msg));
			
			String text = GlobalUnit.format(getResources().
					getString(R.string.PushMessage_Expired_Detail),
					msg.deviceName, 
					TimeFormatter.format(context, DateParser.parse(msg.params.get(0))), 
					TimeFormatter.format(context, DateParser.parse(msg.params.get(1))), 
					msg.params.get(2));
			normalTitle.setText(text);
		}else if(msg.type.equals("FaceMatch")){
			actionLayer3.setVisibility(View.VISIBLE);
			faceView.setVisibility(View.VISIBLE);
			bindFaceMessage(msg);
		}else if(msg.type.equals("VehiclePlateMatch")){
			actionLayer4.setVisibility(View.VISIBLE);
			plateView.setVisibility(View.VISIBLE);
			bindPlateMessage(msg);
		}else if(msg.type.equals("temperature")) {
			actionLayer3.setVisibility(View.VISIBLE);
			faceView.setVisibility(View.VISIBLE);
			bindFaceMessage(msg);
		}else if(msg.type.equals("mask")) {
			actionLayer3.setVisibility(View.VISIBLE);
			faceView.setVisibility(View.VISIBLE);
			bindFaceMessage(msg);
		}else{
			actionLayer1.setVisibility(View.VISIBLE);
			normalView.setVisibility(View.VISIBLE);
			// The type is trimmed before it is used for the text lookup, though the equals checks
			// above compare the untrimmed type.
			String content = PushMessageText.getContent(context, 
					msg.type.trim(), 
					msg.subType, 
					msg.params);
			
			String channelName = PushMessageText.getChannelName(context, msg);
			if(msg.type.equals("expiredAlarmMsg")){
				channelName = msg.deviceName;
			}
			
			normalContent.setText(content);
			normalTitle.setText(
					GlobalUnit.format("%s:%s", 
					getResources().getString(R.string.Configure_Alarm_Trigger_Ptz_Channel),
					channelName));
		}
		
		// Set for every type, though normalTime belongs to normalView, which is visible only for
		// expired and other messages.
		normalTime.setText(TimeFormatter.format(context, DateParser.parse(msg.time)));
		
		return true;
	}
	/**
	 * Reads params by position: 12 is "success" when matched, 8 is the frame time for the group
	 * lookup, 11 is the name, 13 holds the temperature and mask values, and 2, 3, 5 and 9 go to
	 * the picture requests. Pictures and groups are requested only when the channel is found,
	 * connected and has a picLoader.
	 */
	private void bindFaceMessage(PushMessage msg) {
		String content = PushMessageText.getContent(context,
				msg.type.trim(),
				msg.subType,
				msg.params);
		normalContent.setText(content);

		String channelName = PushMessageText.getChannelName(context, msg);
		faceTitle.setText(GlobalUnit.format("%s:%s",
				getResources().getString(R.string.Configure_Alarm_Trigger_Ptz_Channel),
				channelName));
		boolean isMatched = false;
		if(msg.params.size() >= 13) {
			// Any value other than "success", or fewer than 13 params, is treated as unmatched.
			isMatched = msg.params.get(12).equals("success");
		}
		boolean isFindChannel = false;
		ChannelInfo ci = GlobalUnit.deviceManager.findChannel(msg.deviceId, msg.deviceName);
		if(ci != null && ci.isConnected && ci.picLoader != null) {
			if(isMatched && msg.params.size() >= 9) {
				ci.picLoader.queryFaceGroups();
				// The frame time is stored in picCallback so that setFaceGroup can later find the
				// matching group.
				picCallback.setFrameTime(msg.params.get(8));
			}

			isFindChannel = true;
			loadFaceImages(ci.picLoader, msg);
			if(isMatched) {
				loadTargetImage(ci.picLoader, msg);
			}
		}
		// The name from param 11 is shown, but an unmatched message then replaces it with the
		// stranger text.
		if(msg.params.size() >= 12) {
			faceUser.setText(GlobalUnit.format("%s:%s",
				getContext().getResources().getString(R.string.FaceFeature_Name),
				msg.params.get(11)));
		}
		if(!isMatched){
			faceUser.setText(getContext().getString(R.string.Live_FaceFeature_Stranger));
		}
		// The group line is visible only when the channel was found and the face matched; it is
		// cleared here and filled in later by setFaceGroup.
		faceGroup.setVisibility(View.GONE);
		if(isFindChannel && isMatched){
			faceGroup.setVisibility(View.VISIBLE);
		}
		faceGroup.setText("");

		faceTime.setText(TimeFormatter.format(context, DateParser.parse(msg.time)));

		// Both image views start with the placeholder picture, and sharing stays off until
		// onPicLoaded replaces the face picture.
		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.push_msg_face_match_defalut);
		faceImg.setImageBitmap(bm);
		shareButton.setEnabled(false);

		targetImg.setVisibility(View.GONE);
		if (isMatched) {
			targetImg.setVisibility(View.VISIBLE);
		}
		targetImg.setImageBitmap(bm);

		String temperature = "";
		String maskText = "";
		int faceTemperatureType = 0;
		int faceMaskState = 0;
		int maskOn = 0;
		int faceMaskType = 0;

		// the 14th parameter holds '_'-separated temperature and mask values
		if(msg.params.size() >= 14) {
			String intelligent = msg.params.get(13);
			String intelligents[] = intelligent == null ? new String[0] : intelligent.split("_");
			// Index 1 is the mask type, 2 the temperature type, 3 the temperature text and 5 the
			// mask state, where 2 means a mask is worn. For example, "a_1_1_36.5_b_2" gives types
			// 1 and 1, temperature "36.5" and mask on. All three numbers are parsed before any
			// field is set, so one bad number leaves every value at its default.
			if(intelligents.length >= 6) {
				try {
					int maskType = Integer.parseInt(intelligents[1]);
					int temperatureType = Integer.parseInt(intelligents[2]);
					int maskState = Integer.parseInt(intelligents[5]);
					faceMaskType = maskType;
					faceTemperatureType = temperatureType;
					temperature = intelligents[3];
					faceMaskState = maskState;
					maskOn = maskState == 2 ? 1 : 0;
					maskText = GlobalUnit.format("%s:%s",
							getResources().getString(R.string.Wear_Mask),
							maskOn == 1 ? getResources().getString(R.string.ShowMessage_Yes) : getResources().getString(R.string.ShowMessage_No));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}

		// The temperature block is hidden when the mask type is 0, the mask text when the state is
		// 0, and the temperature icon when the temperature type is 0. setSelected switches the
		// text's selector state by the same temperature type.
		temperatureContainer.setVisibility(View.VISIBLE);
		if(faceMaskType == 0){
			temperatureContainer.setVisibility(View.GONE);
		}

		faceMask.setVisibility(View.VISIBLE);
		if(faceMaskState == 0){
			faceMask.setVisibility(View.GONE);
		}
		temperatureImg.setVisibility(faceTemperatureType == 0 ? View.GONE : View.VISIBLE);
		temperatureText.setSelected(faceTemperatureType != 0);
		temperatureText.setText(temperature);
		faceMask.setText(maskText);

		// No mask, including the defaults left by missing or bad data, shows the mask line in red.
		if(maskOn == 0) {
			faceMask.setTextColor(Color.RED);
		} else {
			faceMask.setTextColor(getResources().getColor(R.color.dropview_text));
		}

	}

	/**
	 * Mirrors bindFaceMessage for plates: param 3 is the plate number and param 8 the frame time
	 * for the group lookup, and the group text is filled in later by setPlateGroup.
	 */
	private void bindPlateMessage(PushMessage msg) {
		String content = PushMessageText.getContent(context,
				msg.type.trim(),
				msg.subType,
				msg.params);
		normalContent.setText(content);

		String channelName = PushMessageText.getChannelName(context, msg);
		plateTitle.setText(GlobalUnit.format("%s:%s",
				getResources().getString(R.string.Configure_Alarm_Trigger_Ptz_Channel),
				channelName));
		boolean isFindChannel = false;
		// A group lookup runs only with at least 9 params, a connected channel that has a
		// picLoader, and a non-empty frame time. Otherwise the stranger-plate text is shown. The
		// found case stays empty until setPlateGroup fills it in.
		plateGroup.setText("");
		if(msg.params.size() >= 9) {
			ChannelInfo ci = GlobalUnit.deviceManager.findChannel(msg.deviceId, msg.deviceName);
			if(ci != null && ci.isConnected && ci.picLoader != null) {

				String frametime = msg.params.get(8);
				if(!TextUtils.isEmpty(frametime)) {
					isFindChannel = true;
					ci.picLoader.queryPlateGroups();
					picCallback.setFrameTime(frametime);
				}
			}
		}

		if(msg.params.size() >= 4) {
			plateUser.setText(GlobalUnit.format("%s:%s",
				getContext().getResources().getString(R.string.Face_Plate_Number),
				msg.params.get(3)));
		}
		if(!isFindChannel){
			plateGroup.setText(getContext().getString(R.string.Face_Strange_Plate));
		}

		plateTime.setText(TimeFormatter.format(context, DateParser.parse(msg.time)));
	}

	/**
	 * Shows "unread/total", for example "3/20". Read-all is disabled at 0 unread and clear-all
	 * when the list is empty, and mainView gets the same count. It touches views, so other threads
	 * reach it through the handler codes 8193 and 8195.
	 */
	private void updateCount(int unreadCount){
		listLock.lock();
		int size = messages.size();
		listLock.unlock();
		
		countText.setText(GlobalUnit.format("%d/%d", unreadCount, size));
		readAllButton.setEnabled(unreadCount != 0);
		clearAllButton.setEnabled(size != 0);
		
		if(mainView != null){
			mainView.setUnreadCount(unreadCount);
		}
	}

	/**
	 * A hide request gets the same animated close as the back button, so the canSwitch gate
	 * applies as well.
	 */
	@Override
	public void onHideRequested() {
		closeWithAnimation();
	}

	@Override
	public void onDismissRequested() {
		dismissAll();
	}
	
	/**
	 * Adds a token, starts a 20-second timeout, shows progress and asks mainView for the alarms
	 * between params 0 and 1. bindMessage has already required three params before the button that
	 * calls this can be shown.
	 */
	private void requestExpiredMsg(PushMessage msg){
		if(msg == null){
			return;
		}
		// each request gets a token; the timeout drops the oldest pending one
		timeoutLock.lock();
		timeoutCounter++;
		// The counter goes 1, 2, and so on up to Integer.MAX_VALUE - 1, and the next increment
		// reaches MAX_VALUE and is reset to 0, so it never overflows.
		if(timeoutCounter >= Integer.MAX_VALUE){
			timeoutCounter = 0;
		}
		timeoutTokens.add(timeoutCounter);
		timeoutLock.unlock();
		
		TimeoutChecker.INSTANCE.startCheckTimeOut(20000L, 
				new TimeoutChecker.TimeoutListener(){
			@Override
			public void onTimeout() {
				// A timeout removes the oldest pending token, not necessarily its own, and posts
				// 8194 so the progress dialog is hidden on the handler's thread.
				timeoutLock.lock();
				if(timeoutTokens.size() > 0){
					timeoutTokens.remove(0);
				}
				timeoutLock.unlock();
				
				handler.sendEmptyMessage(8194);
			}});
		
		// Recorded so that getSelectMessage reports the message this request was made for.
		selectedMessage = msg;
		dialogHelper.showProgress(
				getResources().getString(R.string.PushMessage_Getting_Expired_Alarm_Msg));
		if(mainView != null) {
			mainView.requestExpiredAlarms(msg.deviceId, msg.deviceName, msg.params.get(0), msg.params.get(1));
		}
	}

	/**
	 * Hides the progress dialog first. result 0 shows ext when given, or the default success text
	 * otherwise, and any other result shows the failure text.
	 */
	public void onExpiredMsgResult(int result , String ext){
		dialogHelper.hideProgress();
		if(result == 0){
			if(ext == null) {
				showToast(context,
						getResources().getString(R.string.PushMessage_Get_Expired_Alarm_Msg_Succ));
			} else {
				showToast(context,
						ext);
			}
		}else{
			showToast(context,
					getResources().getString(R.string.PushMessage_Get_Expired_Alarm_Msg_Failed));
		}
	}
	
	// true if the newest request is still pending; it is then consumed and the timeout stopped
	public boolean isLatestRequest(){
		boolean latest = false;
		
		timeoutLock.lock();
		
		// The last token is pending only if it equals the current counter. For example, tokens [4,
		// 5] with counter 5 give true and leave [4]. After a timeout has emptied the list, the
		// result is false.
		int count = timeoutTokens.size();
		if(count > 0){
			if(timeoutCounter == timeoutTokens.get(count - 1)){
				latest = true;
				
				timeoutTokens.remove(count - 1);
				
				TimeoutChecker.INSTANCE.stopCheckTimeOut();
			}
		}
		
		timeoutLock.unlock();
		
		return latest;
	}
	
	/**
	 * Only a portrait change rebuilds. The copy is needed because setMessages clears messages
	 * before adding the given list, so passing messages itself would empty it. An open dialog is
	 * dropped and rebuilt at the new size, bound to the same selectedMessage.
	 */
	@Override
	public void onOrientationChanged(Configuration newConfig) {
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
			return;
		}
		
		listLock.lock();
		ArrayList<PushMessage> list = new ArrayList<PushMessage>();
		for(PushMessage msg : messages){
			list.add(msg);
		}
		listLock.unlock();
		setMessages(list);
		
		if(detailDialog != null
				&& detailDialog.isShowing()){
			detailDialog.dismiss();
			
			detailDialog = null;
			
			showDetail(selectedMessage);
		}
	}
	
	public PushMessage getSelectMessage(){
		return selectedMessage;
	}
	
	/**
	 * Skipped when guides are off, when GlobalUnit says to skip them, or when the preference key
	 * "Instant_message" holds "true".
	 */
	private void showInstantTip(){
		if (GlobalUnit.noGuide){
			return ;
		}
		
		if(GlobalUnit.shouldSkipGuide()){
			return ;
		}
		// the tip is shown only until the user confirms it once
		String packageName = getResources().getString(R.string.app_name);
		SharedPreferences sp = getContext().getSharedPreferences(packageName + GlobalUnit.prefsSuffix, Context.MODE_PRIVATE);
		String showTip = sp.getString("Instant_message", "");
		if(null != showTip && showTip.equals("true")){
			return;
		}
		
		int lineHeight = Constants.AL_Tip_Line_Height * GlobalUnit.screenHeight / 1136;
		int knowBtnWidth = 2 * viewWidth / 5;
		int margin = Constants.AL_BeAlarmed_GroupName_Lenght * GlobalUnit.screenWidth / 640;
		
		// The tip layer covers the whole root, and its empty click listener takes taps so they do
		// not reach the list and bars beneath it.
		tipLayer = addChildLayer(getContext(), rootLayer, viewWidth, viewHeight, 0, 0);
		
		tipLayer.setBackgroundResource(R.drawable.instant_listener_notifications);
		
		tipLayer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {}
		});
		
		// Label positions are multiples of rowHeight, margin and viewWidth, so they scale with the
		// layers beneath; for example, rowHeight 88 places deleteMsgText at (int)(88 * 3.6) = 316.
		TextView returnLiveText = addTextView(getContext(), tipLayer, "",
				viewWidth / 2, lineHeight, margin*10, (int) (rowHeight * 0.3), 1);
		returnLiveText.setTextSize(GlobalUnit.smallTextSize);
		returnLiveText.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
		returnLiveText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		
		TextView deleteMsgText = addTextView(getContext(), tipLayer, "",
				(int)(viewWidth*0.75), lineHeight*3, margin*3, (int) (rowHeight * 3.6), 1);
		deleteMsgText.setTextSize(GlobalUnit.smallTextSize);
		deleteMsgText.setText(getResources().getString(R.string.Notify_Msg_Delete_Single_Msg));
		deleteMsgText.setGravity(Gravity.RIGHT|Gravity.TOP);

		TextView clickMsgDetail = addTextView(getContext(), tipLayer, "",
				viewWidth - margin * 2, lineHeight*2, margin, (int) (rowHeight * 7.5), 1);
		clickMsgDetail.setTextSize(GlobalUnit.smallTextSize);
		clickMsgDetail.setText(getResources().getString(R.string.Notify_Msg_Click_Check_Detailed_Msg));
		clickMsgDetail.setGravity(Gravity.RIGHT|Gravity.TOP);

		TextView deleteAllMsg = addTextView(getContext(), tipLayer, "",
				(int)(viewWidth*0.75), lineHeight*2, margin*5, (int) (rowHeight * 8.5), 1);
		deleteAllMsg.setTextSize(GlobalUnit.smallTextSize);
		deleteAllMsg.setText(getResources().getString(R.string.Notify_Msg_Delete_All_Msg));
		deleteAllMsg.setGravity(Gravity.LEFT|Gravity.BOTTOM);

		TextView readedAllMsg = addTextView(getContext(), tipLayer, "",
				(int)(viewWidth*0.6), lineHeight*2, (int)(viewWidth*0.3), (int) (rowHeight * 9.7), 1);
		readedAllMsg.setTextSize(GlobalUnit.smallTextSize);
		readedAllMsg.setText(getResources().getString(R.string.Notify_Msg_Sign_All_Msg_Readed));
		readedAllMsg.setGravity(Gravity.RIGHT | Gravity.BOTTOM);



		// The button is two fifths of the width and centered horizontally; for example, width 720
		// gives a 288-wide button at x 216, one row above the bottom bar.
		Button knowButton = addButton(getContext(), tipLayer,
				getResources().getString(R.string.Instant_Konw), knowBtnWidth,
				rowHeight, (viewWidth-knowBtnWidth)/2, viewHeight -  rowHeight*2, 1);
		knowButton.setGravity(Gravity.CENTER);
		knowButton.setTextColor(Color.WHITE);
		knowButton.setTextSize(GlobalUnit.normalTextSize);
		knowButton.setBackgroundResource(R.drawable.background_whitecolorbox_click);
		knowButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Hiding the tip also makes isTipShowing return false.
				if(tipLayer != null) {
					tipLayer.setVisibility(View.INVISIBLE);
				}
				saveTipShown();
			}
		});
	}
	
	/**
	 * Writes the same key that showInstantTip reads. commit saves synchronously, so the tip stays
	 * off even if the app closes right after.
	 */
	private void saveTipShown(){
		String packageName = getResources().getString(R.string.app_name);
		SharedPreferences sp = getContext().getSharedPreferences(packageName + GlobalUnit.prefsSuffix, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("Instant_message", "true");
		editor.commit();
	}
	
	/**
	 * Closes the detail dialog if it is open and always hides the progress dialog.
	 */
	public void dismissAll(){
		if(detailDialog != null
				&& detailDialog.isShowing()){
			detailDialog.dismiss();
		}
		
		dialogHelper.hideProgress();
	}

	@Override
	public boolean isTipShowing() {
		// Reports false until showInstantTip has built the tip, and again once the user has hidden
		// it.
		if(tipLayer != null && tipLayer.getVisibility() == View.VISIBLE){
			return true;
		}
		
		return false;
	}

	/**
	 * Matches each group id against the frame time stored by bindFaceMessage, with braces removed,
	 * so "{12}" matches "12". An empty name is replaced by a name for the group's type, and if
	 * several groups match, the last one wins.
	 */
	public void setFaceGroup(PushProtocol.GroupList groupList){
		if(groupList == null){
			return;
		}
		String group = "";
		for(PushProtocol.GroupList.GroupEntry entry : groupList.groups) {
			String gid = entry.id.replace("{", "").replace("}", "");
			if(gid.equals(picCallback.getFrameTime().replace("{", "").replace("}", ""))){
				group = entry.name;
				if(TextUtils.isEmpty(group)){
					group = PushMessageText.getGroupName(getContext(), entry.type);
				}
				faceGroup.setText(GlobalUnit.format("%s:%s", getResources().getString(R.string.Group), group));
			}
		}
	}

	/**
	 * One shared instance serves all requests, and the ids set before each request decide which
	 * view a result goes to. A result whose id matches neither the current picId nor chlId, such
	 * as one for an earlier message, is dropped.
	 */
	class PicLoadCallback implements PicDownloader.PicDownloadCallback{
		private String picId = "";
		private String chlId = "";
		private String frameTime = "";

		private PicLoadCallback() {}

		void setPicId(String id) {
			picId = id;
		}
		void setChlId(String id){
			chlId = id;
		}

		@Override
		public void onPicLoaded(final int result, final String id, final PushProtocol.PicResult picResult) {
			// Results are posted to the handler, so the bitmaps are set on the thread that owns
			// the views.
			handler.post(new Runnable() {
				@Override
				public void run() {
					// A nonzero result or missing data leaves the placeholder in place, and
					// sharing stays disabled.
					if(result != 0) return;
					if(picResult == null) return;
					if(picResult.data == null) return;
					if(picId.equals(id)){
						Bitmap bm = BitmapFactory.decodeByteArray(picResult.data, 0, picResult.data.length);
						faceImg.setImageBitmap(bm);
						shareButton.setEnabled(true);
					}else if(chlId.equals(id)){
						Bitmap bm = BitmapFactory.decodeByteArray(picResult.data, 0, picResult.data.length);
						targetImg.setImageBitmap(bm);
					}

				}
			});
		}

		@Override
		public void onPicError(int result, String id, int error) {

		}

		public void setFrameTime(String frametime) {
			this.frameTime = frametime;
		}

		public String getFrameTime(){
			return this.frameTime;
		}
	}

	/**
	 * Created when the field is initialized and passed to every picture request; bindFaceMessage
	 * and bindPlateMessage store the frame time in it for the group matching.
	 */
	PicLoadCallback picCallback = new PicLoadCallback();

	/**
	 * Needs at least six params. The key built from params 3, 2 and 5, for example
	 * "picId=a,chlId=b,frameTime=c", must equal the id the loader passes back, or onPicLoaded
	 * ignores the picture.
	 */
	private void loadFaceImages(PicLoader picLoader, PushMessage msg){
		if(msg.params.size() < 6) return;
		picCallback.setPicId(GlobalUnit.format("picId=%s,chlId=%s,frameTime=%s", msg.params.get(3), msg.params.get(2), msg.params.get(5)));
		picLoader.loadFacePicture(msg.params.get(3), msg.params.get(2), msg.params.get(5), picCallback);
	}

	/**
	 * The current session id is both sent with the request and kept as the key that onPicLoaded
	 * matches for the target picture.
	 */
	private void loadTargetImage(PicLoader picLoader, PushMessage msg) {
		if(msg.params.size() < 9) return;
		String chlId = UserSession.getInstance().getCurrentId();
		picCallback.setChlId(chlId);
		picLoader.loadTargetPicture(msg.params.get(9), chlId, picCallback);
	}

	/**
	 * The drawing cache is copied into a new bitmap before the cache is turned off, so the saved
	 * picture is the one currently shown in faceImg. It is saved under a faceMatch folder with a
	 * timestamp name and then passed to the share helper.
	 */
	private void shareFace() {
		faceImg.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(faceImg.getDrawingCache());
		faceImg.setDrawingCacheEnabled(false);
		if(bitmap == null) return;

		SimpleDateFormat sdf = GlobalUnit.createDateFormat("yyyy-MM-dd HH:mm:ss");
		String fileName = sdf.format(new Date(System.currentTimeMillis())) + "_faceMatch.png";
		String filePath = GlobalUnit.storagePath + "/" + GlobalUnit.appDirName + "/faceMatch/" + fileName;
		GlobalUnit.createFile(filePath);
		GlobalUnit.saveBitmap(bitmap, filePath);
		new ImageShareHelper(getContext(), rootLayer).share(filePath);
	}

	/**
	 * Matches each favorite group id against the stored frame time with braces removed, and writes
	 * the name into plateGroup, which bindPlateMessage left empty. If several groups match, the
	 * last one wins.
	 */
	public void setPlateGroup(List<PushProtocol.FavoriteGroup> groupList){
		if(groupList == null){
			return;
		}

		for(int index = 0, size = groupList.size(); index < size; ++index) {
			PushProtocol.FavoriteGroup info = groupList.get(index);
			String gid = info.id.replace("{", "").replace("}", "");
			if(gid.equals(picCallback.getFrameTime().replace("{", "").replace("}", ""))){
				plateGroup.setText(GlobalUnit.format("%s:%s",
						getResources().getString(R.string.Favorite_Group_Format),
						info.name));
			}
		}
	}
}
