package com.tvt.push;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A list whose rows slide: a left slide of a row reveals the button at its right end (the row's
 * last child), a right slide or reset() hides it again.
 */
public class PushSliderList extends ListView {
	private ViewGroup touchRow = null;
	private ViewGroup openRow = null;
	private float downX = 0;
	private boolean sliding = false;
	private final int touchSlop;

	public PushSliderList(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				sliding = false;
				int position = pointToPosition((int) event.getX(), (int) event.getY());
				touchRow = position == INVALID_POSITION ? null : (ViewGroup) getChildAt(position - getFirstVisiblePosition());
				if (openRow != null && openRow != touchRow) {
					reset();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = event.getX() - downX;
				if (touchRow != null && (sliding || Math.abs(dx) > touchSlop)) {
					if (!sliding) {
						// the slide is no tap: the list lets go of the press
						MotionEvent cancel = MotionEvent.obtain(event);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.onTouchEvent(cancel);
						cancel.recycle();
						sliding = true;
					}
					View button = touchRow.getChildAt(touchRow.getChildCount() - 1);
					touchRow.scrollTo(dx < 0 ? button.getWidth() : 0, 0);
					openRow = dx < 0 ? touchRow : null;
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (sliding) {
					sliding = false;
					return true;
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	public void reset() {
		if (openRow != null) {
			openRow.scrollTo(0, 0);
			openRow = null;
		}
	}
}
