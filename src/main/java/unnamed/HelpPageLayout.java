/*
 * Serves as the base of full-screen pages and of the layers nested in them. Each add helper
 * creates a view, sets its text or style, attaches it to the given parent with absolute or linear
 * params, and returns it for further setup. Every instance keeps the activity. It gets a
 * DialogHelper only when the runtime class implements PushMessageListener, whose callbacks the
 * dialogs call. The activity calls onHidden before removing a page and onBackPressed while the
 * page is in front.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tvt.network.MainViewActivity;
import com.tvt.push.PushSliderList;

/**
 * The base of the app's pages: an AbsoluteLayout with helpers that add views. The last int of an
 * add method picks the params: 1 places the view at x, y in an AbsoluteLayout, 0 sizes it in a
 * LinearLayout.
 */
public class HelpPageLayout extends AbsoluteLayout {
	protected MainViewActivity mainView = null;
	protected DialogHelper dialogHelper = null;

	public HelpPageLayout(Context context, MainViewActivity mainView) {
		super(context);
		this.mainView = mainView;
		// The check runs in the base constructor on the runtime class, so a listener subclass has
		// its helper before its own constructor body runs. Other pages keep null.
		if (this instanceof PushMessageListener) {
			dialogHelper = new DialogHelper(context, (PushMessageListener) this);
		}
	}

	/**
	 * With any type other than 1, LinearLayout params are used and x and y are dropped.
	 */
	private <T extends View> T add(ViewGroup parent, T view, int width, int height, int x, int y, int type) {
		if (type == 1) {
			parent.addView(view, new AbsoluteLayout.LayoutParams(width, height, x, y));
		} else {
			parent.addView(view, new LinearLayout.LayoutParams(width, height));
		}
		return view;
	}

	public TextView addTextView(Context context, ViewGroup parent, String text, int width, int height, int x, int y, int type) {
		TextView view = new TextView(context);
		view.setText(text);
		return add(parent, view, width, height, x, y, type);
	}

	public Button addButton(Context context, ViewGroup parent, String text, int width, int height, int x, int y, int type) {
		Button button = new Button(context);
		button.setText(text);
		return add(parent, button, width, height, x, y, type);
	}

	public TextView addLabel(Context context, ViewGroup parent, String text, int color, float textSize, int gravity, int width, int height, int x, int y, int type) {
		// The label is already attached by addTextView when its color, size and gravity are set.
		TextView view = addTextView(context, parent, text, width, height, x, y, type);
		view.setTextColor(color);
		// A plain float goes to setTextSize in scaled pixels.
		view.setTextSize(textSize);
		view.setGravity(gravity);
		return view;
	}

	public HelpPageLayout addLayer(Context context, ViewGroup parent, int width, int height, int x, int y, int type) {
		// Nested layers share this page's activity but get no DialogHelper, since the base class
		// is no listener.
		return add(parent, new HelpPageLayout(context, mainView), width, height, x, y, type);
	}

	public HelpPageLayout addLayout(Context context, ViewGroup parent, int width, int height, int x, int y) {
		return addLayer(context, parent, width, height, x, y, 1);
	}

	/**
	 * Same as addLayout, which is addLayer with type 1.
	 */
	public HelpPageLayout addChildLayer(Context context, ViewGroup parent, int width, int height, int x, int y) {
		return addLayout(context, parent, width, height, x, y);
	}

	public LinearLayout addLinearLayout(Context context, ViewGroup parent, int width, int height) {
		// Always uses linear params, so the parent is meant to be a LinearLayout.
		return add(parent, new LinearLayout(context), width, height, 0, 0, 0);
	}

	public PushSliderList addPushSliderList(Context context, ViewGroup parent, int width, int height, int x, int y, int type) {
		return add(parent, new PushSliderList(context), width, height, x, y, type);
	}

	public void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Called when the activity takes the page off the screen.
	 */
	public void onHidden() {
		// Stops any running animation on the page before it leaves root.
		clearAnimation();
	}

	/**
	 * Called for the back key while the page is in front.
	 */
	public void onBackPressed() {
	}
}
