/*
 * Builds one fresh row per position for the message list: a vertical block with content, channel
 * and time lines, then live, playback and delete buttons. Each button reports its action code,
 * position and message id to the listener, which does the work, so the adapter itself never
 * changes the list. updateData swaps in another list and asks the list view to redraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Transcendent.network.R;

import java.util.List;

/**
 * The message list's rows: content, channel and time, blue and bold while unread, with live and playback
 * buttons and a delete button past the right edge that a left slide reveals.
 */
public class PushMessageAdapter extends BaseAdapter {
	private final Context context;
	private List<PushMessage> messages;
	private final int width;
	private final int itemHeight;
	private final PushMessageListener listener;

	public PushMessageAdapter(Context context, List<PushMessage> messages, int width, int itemHeight, PushMessageListener listener) {
		this.context = context;
		this.messages = messages;
		this.width = width;
		this.itemHeight = itemHeight;
		this.listener = listener;
	}

	public void updateData(List<PushMessage> messages) {
		this.messages = messages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when a message before it is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is not reused; every call builds a new row.
		final PushMessage msg = messages.get(position);
		// The live and playback buttons are half the row height; for example, itemHeight 120 gives
		// 60.
		int button = itemHeight / 2;

		LinearLayout row = new LinearLayout(context);
		row.setLayoutParams(new AbsListView.LayoutParams(width, itemHeight));

		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setGravity(Gravity.CENTER_VERTICAL);
		texts.setPadding(button / 4, 0, 0, 0);
		// The text block gets the width minus the two small buttons, so those fill the visible
		// width and the full-height delete button lies past the right edge. For example, width 640
		// and height 120 give text 520 and buttons 60 and 60, with delete at x 640.
		row.addView(texts, new LinearLayout.LayoutParams(width - button * 2, itemHeight));
		// type is trimmed before matching. A missing or malformed time becomes an empty third line
		// through DateParser and TimeFormatter.
		String[] lines = {
				PushMessageText.getContent(context, msg.type.trim(), msg.subType, msg.params),
				PushMessageText.getChannelName(context, msg),
				TimeFormatter.format(context, DateParser.parse(msg.time))};
		for (String line : lines) {
			TextView text = new TextView(context);
			text.setText(line);
			text.setSingleLine(true);
			text.setTextSize(GlobalUnit.smallTextSize);
			// Unread rows use the click color and bold type; read rows use the plain text color.
			text.setTextColor(context.getResources().getColor(msg.isRead ? R.color.common_text : R.color.common_button_click));
			text.setTypeface(null, msg.isRead ? Typeface.NORMAL : Typeface.BOLD);
			texts.addView(text);
		}

		// 256, 257 and 259 are the action codes that onItemAction receives for the live, playback
		// and delete buttons.
		addButton(row, R.drawable.push_message_live_selector, button, position, 256, msg);
		addButton(row, R.drawable.push_message_playback_selector, button, position, 257, msg);
		// Delete is added last, so it is the row's last child, which PushSliderList scrolls into
		// view.
		addButton(row, R.drawable.push_message_delete_dialog_selector, itemHeight, position, 259, msg);
		return row;
	}

	private void addButton(LinearLayout row, int background, int size, final int position, final int action, final PushMessage msg) {
		Button button = new Button(context);
		button.setBackgroundResource(background);
		// not focusable, so a tap on the rest of the row still reaches the list
		button.setFocusable(false);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position and message are those captured when the row was built.
				listener.onItemAction(v, position, action, msg.id);
			}
		});
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		params.gravity = Gravity.CENTER_VERTICAL;
		row.addView(button, params);
	}
}
