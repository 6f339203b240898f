/*
 * A LinearLayoutCompat that draws a Drawable over its children, sized and placed by a Gravity
 * inside either the whole view or its padded area. onLayout and onSizeChanged only set the
 * boundsChanged flag. draw recomputes the drawable's bounds when that flag is set and clears it,
 * so bounds are worked out at most once per layout or size change. setForeground attaches the
 * drawable as a callback client of this view and turns drawing on or off. The hotspot, state and
 * jump overrides keep the drawable's visual state in step with the view.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

public class ForegroundLinearLayout extends LinearLayoutCompat {
	
		/**
		 * Null when no foreground is set; while set, its callback is this view.
		 */
		private Drawable foreground;
		
		/**
		 * Scratch rectangles reused on every bounds recompute, so draw allocates nothing:
		 * selfBounds is the container, overlayBounds is the placed result.
		 */
		private final Rect selfBounds;
		
		private final Rect overlayBounds;
		
		/**
		 * Defaults to FILL, which stretches the drawable over the whole container.
		 */
		private int foregroundGravity;
		
		protected boolean foregroundInsidePadding;
		
		/**
		 * Dirty flag for the foreground bounds; set by layout or size changes and cleared in draw
		 * once the bounds are applied.
		 */
		boolean boundsChanged;
		public ForegroundLinearLayout(final Context context) {
			this(context, null);
		}
		public ForegroundLinearLayout(final Context context, final AttributeSet attrs) {
			this(context, attrs, 0);
		}
		/**
		 * Fields are set before the attributes are read, because setForeground reads
		 * foregroundGravity and the drawable state. Gravity is taken straight from the attribute,
		 * so it skips the START/TOP defaulting in setForegroundGravity.
		 */
		public ForegroundLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
			super(context, attrs, defStyle);
								this.selfBounds = new Rect();
								this.overlayBounds = new Rect();
								this.foregroundGravity = Gravity.FILL;
								this.foregroundInsidePadding = true;
								this.boundsChanged = false;
								final TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.ForegroundLinearLayout, defStyle, 0);
								this.foregroundGravity = attributes.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.foregroundGravity);
								final Drawable d = attributes.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
				if (d != null) {
					this.setForeground(d);
				}
				this.foregroundInsidePadding = attributes.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
				attributes.recycle();
			}
		/**
		 * Drawing the foreground after super.draw puts it above the children. Example: a 200x100
		 * view with padding 10 and foregroundInsidePadding false gives a container of
		 * (10,10,190,90); CENTER with a 24x24 drawable places it at (88,38,112,62).
		 */
		@Override
		public void draw(final Canvas canvas) {
			super.draw(canvas);
			final Drawable foreground = this.foreground;
			if (foreground != null) {
				if (this.boundsChanged) {
					this.boundsChanged = false;
					final Rect selfBounds = this.selfBounds;
					final Rect overlayBounds = this.overlayBounds;
					// Width and height come from the frame, so the bounds are in the view's own
					// coordinates starting at 0,0.
					final int w = this.getRight() - this.getLeft();
					final int h = this.getBottom() - this.getTop();
					// True uses the full view; false insets the container by all four paddings.
					if (this.foregroundInsidePadding) {
						selfBounds.set(0, 0, w, h);
					}
					else {
						selfBounds.set(this.getPaddingLeft(), this.getPaddingTop(), w - this.getPaddingRight(), h - this.getPaddingBottom());
					}
					Gravity.apply(this.foregroundGravity, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), selfBounds, overlayBounds);
					foreground.setBounds(overlayBounds);
				}
				foreground.draw(canvas);
			}
		}
		/**
		 * Forwards the touch hotspot so the foreground's hotspot follows the touch point; the
		 * hotspot calls used here exist from API 21.
		 */
		@Override
		@TargetApi(21)
		public void drawableHotspotChanged(final float x, final float y) {
			super.drawableHotspotChanged(x, y);
			final Drawable foreground = this.foreground;
			if (foreground != null) {
				foreground.setHotspot(x, y);
			}
		}
		@Override
		protected void drawableStateChanged() {
			super.drawableStateChanged();
			final Drawable foreground = this.foreground;
			// Only stateful drawables are updated, so setState is never called on a drawable that
			// ignores state.
			if (foreground != null && foreground.isStateful()) {
				foreground.setState(this.getDrawableState());
			}
		}
		@Override
		public Drawable getForeground() {
			return this.foreground;
		}
		@Override
		public int getForegroundGravity() {
			return this.foregroundGravity;
		}
		@Override
		public void jumpDrawablesToCurrentState() {
			super.jumpDrawablesToCurrentState();
			final Drawable foreground = this.foreground;
			if (foreground != null) {
				foreground.jumpToCurrentState();
			}
		}
		/**
		 * OR-ing keeps a pending true; a later layout with changed=false cannot clear it before
		 * draw runs.
		 */
		@Override
		public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
			super.onLayout(changed, left, top, right, bottom);
			this.boundsChanged |= changed;
		}
		@Override
		protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			this.boundsChanged = true;
		}
		/**
		 * Passing the drawable that is already set does nothing. The old drawable is detached and
		 * unscheduled first, so it can no longer invalidate or animate this view.
		 * setWillNotDraw(false) is needed for draw to run at all; a null drawable sets it back to
		 * true.
		 */
		@Override
		public void setForeground(final Drawable drawable) {
			if (this.foreground != drawable) {
				if (this.foreground != null) {
					this.foreground.setCallback(null);
					this.unscheduleDrawable(this.foreground);
				}
				if ((this.foreground = drawable) != null) {
					this.setWillNotDraw(false);
					drawable.setCallback(this);
					if (drawable.isStateful()) {
						drawable.setState(this.getDrawableState());
					}
					if (this.foregroundGravity == Gravity.FILL) {
						// The padding is read but not applied.
						final Rect padding = new Rect();
						drawable.getPadding(padding);
					}
				}
				else {
					this.setWillNotDraw(true);
				}
				this.requestLayout();
				this.invalidate();
			}
		}
		/**
		 * The comparison uses the raw value before defaulting. Example: CENTER_VERTICAL alone has
		 * no horizontal bits, so START is added; FILL already has both and is kept unchanged.
		 */
		@Override
		public void setForegroundGravity(int foregroundGravity) {
			if (this.foregroundGravity != foregroundGravity) {
				// Fall back to start and top when no horizontal or vertical gravity is given.
				if ((Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK & foregroundGravity) == 0x0) {
					foregroundGravity |= Gravity.START;
				}
				if ((foregroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0x0) {
					foregroundGravity |= Gravity.TOP;
				}
				this.foregroundGravity = foregroundGravity;
				if (this.foregroundGravity == Gravity.FILL && this.foreground != null) {
					final Rect padding = new Rect();
					this.foreground.getPadding(padding);
				}
				this.requestLayout();
			}
		}
		/**
		 * Accepting the foreground here lets its invalidate and schedule calls through to this
		 * view.
		 */
		@Override
		protected boolean verifyDrawable(final Drawable who) {
			return super.verifyDrawable(who) || who == this.foreground;
		}
}
