/*
 * Builds a horizontal title bar with a fixed-width left area (icon, then text), a weighted center
 * title and a fixed-width right area (text, then icon), styled from the titleBar XML attributes.
 * The constructor reads those attributes into fields, recycles the TypedArray, creates the child
 * views and adds them in left, center, right order. The public setters then change those child
 * views directly, and the text and image setters also make their side area visible. initBar sets
 * the title, a back arrow and a click that finishes the given activity.
 */
package com.dh.cheesestrip.Widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.cheesestrip.R;
import com.dh.cheesestrip.Util.ScreenUtil;
import com.dh.cheesestrip.Util.StringUtil;

/**
 * 自定义标题栏
 */
public class TitleBar extends LinearLayout {
	/** 背景图片 */
	private Drawable barBackgroundDrawable;

	/** 背景颜色 */
	private int barBackgroundColor;

	/** 中间文字 */
	private String centerText;

	/** 中间文字颜色 */
	private int centerTextColor;

	/** 中间文字大小 */
	private float centerTextSize;

	/** 左边文字 */
	private String leftText;

	/** 左边文字颜色 */
	private int leftTextColor;

	/** 左边文字大小 */
	private float leftTextSize;

	/** 左边图片 */
	private Drawable leftImage;

	/** 右边文字 */
	private String rightText;

	/** 右边文字颜色 */
	private int rightTextColor;

	/** 右边文字大小 */
	private float rightTextSize;

	/** 右边图片 */
	private Drawable rightImage;

	/** 左边按钮区域 */
	public LinearLayout ll_left;
	/** 左边文字 */
	private TextView tv_left;
	/** 左边按钮 */
	public ImageView iv_left;
	/** 右边按钮区域 */
	public LinearLayout ll_right;
	/** 右边文字 */
	private TextView tv_right;
	/** 右边按钮 */
	public ImageView iv_right;
	/** 中间文字 */
	private TextView tv_center;

	/** 图标的大小 */
	private int imageSize = 20;

	/**
	 * Passed straight to setPadding, so these are pixel values, not dp.
	 */
	private final int padding8 = 8;
	private final int padding16 = 16;

	/**
	 * Colour resource for any of the three texts whose colour attribute is missing.
	 */
	private int defaultColorRes = R.color.white;

	private Context context;

	/**
	 * Builds the bar as the AttributeSet constructor does, with no attributes, so the setters below
	 * and initBar have their child views.
	 */
	public TitleBar(Context context) {
		this(context, null);
	}

	/**
	 * Both constructors end here, so the child views exist before any setter or initBar can be
	 * called.
	 */
	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);// 这里构造函数也很重要，不加这个很多属性不能再XML里面定义

		this.context = context;
		// Replaces the field's initial 20 with ScreenUtil.dip2px's result for 20; it sizes both
		// icons and, times four, both side areas.
		imageSize = ScreenUtil.dip2px(context, 20.0F);

		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.titleBar);

		this.barBackgroundDrawable = ta
				.getDrawable(R.styleable.titleBar_barBackground);
		// An image is not read as a colour; the colour is black when no background is given.
		if (barBackgroundDrawable == null) {
			this.barBackgroundColor = ta.getColor(
					R.styleable.titleBar_barBackground, context.getResources()
							.getColor(R.color.black));
		}

		this.centerText = ta.getString(R.styleable.titleBar_centerText);
		this.centerTextColor = ta.getColor(
				R.styleable.titleBar_centerTextColor, context.getResources()
						.getColor(defaultColorRes));
		// Sizes are read in pixels. If the attribute is absent, the size falls back to 18sp for the
		// center text and 14sp for the side texts.
		float sp = context.getResources().getDisplayMetrics().scaledDensity;
		// getDimension returns pixels, so the fallback is scaled too: with a scaledDensity of 2.0
		// the center text defaults to 36px.
		this.centerTextSize = ta.getDimension(
				R.styleable.titleBar_centerTextSize, 18 * sp);

		this.leftText = ta.getString(R.styleable.titleBar_leftText);
		this.leftTextColor = ta.getColor(R.styleable.titleBar_leftTextColor,
				context.getResources().getColor(defaultColorRes));
		this.leftTextSize = ta.getDimension(R.styleable.titleBar_leftTextSize,
				14 * sp);
		this.leftImage = ta.getDrawable(R.styleable.titleBar_leftImage);

		this.rightText = ta.getString(R.styleable.titleBar_rightText);
		this.rightTextColor = ta.getColor(R.styleable.titleBar_rightTextColor,
				context.getResources().getColor(defaultColorRes));
		this.rightTextSize = ta.getDimension(
				R.styleable.titleBar_rightTextSize, 14 * sp);
		this.rightImage = ta.getDrawable(R.styleable.titleBar_rightImage);

		// Every attribute read comes before this, because the array must not be used once
		// recycled.
		ta.recycle();

		ll_left = new LinearLayout(context);
		ll_left.setOrientation(HORIZONTAL);
		ll_left.setGravity(Gravity.CENTER);
		// Left area padding is 16 on the outer edge and 8 toward the title; the right area mirrors
		// it.
		ll_left.setPadding(padding16, 0, padding8, 0);
		// Both side areas get the same fixed width of imageSize * 4, so the center text stays
		// centered between them.
		LinearLayout.LayoutParams ll_left_lp = new LinearLayout.LayoutParams(
				imageSize * 4, LayoutParams.MATCH_PARENT);
		ll_left.setLayoutParams(ll_left_lp);

		tv_left = new TextView(context);
		tv_left.setText(leftText);
		// The size is already in pixels from getDimension, so the unit must be PX or it would be
		// scaled a second time.
		tv_left.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
		tv_left.setPadding(padding8, 0, padding8, 0);
		tv_left.setTextColor(leftTextColor);
		tv_left.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams tv_left_lp = new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1);
		tv_left.setLayoutParams(tv_left_lp);

		iv_left = new ImageView(context);
		// A missing image makes the icon INVISIBLE, not GONE, so its imageSize slot stays and the
		// text does not shift.
		if (leftImage != null) {
			iv_left.setImageDrawable(leftImage);
			iv_left.setVisibility(VISIBLE);
		} else {
			iv_left.setVisibility(INVISIBLE);
		}
		LinearLayout.LayoutParams iv_left_lp = new LinearLayout.LayoutParams(
				imageSize, imageSize);
		iv_left.setLayoutParams(iv_left_lp);

		ll_left.addView(iv_left);
		ll_left.addView(tv_left);

		// When the text is blank by StringUtil.isBlank and there is no image, the whole area is
		// hidden but keeps its width, so the title stays centered.
		if (StringUtil.isBlank(leftText) && leftImage == null) {
			ll_left.setVisibility(INVISIBLE);
		} else {
			ll_left.setVisibility(VISIBLE);
		}

		ll_right = new LinearLayout(context);
		ll_right.setOrientation(HORIZONTAL);
		ll_right.setGravity(Gravity.CENTER);
		ll_right.setPadding(padding8, 0, padding16, 0);
		LinearLayout.LayoutParams ll_right_lp = new LinearLayout.LayoutParams(
				imageSize * 4, LayoutParams.MATCH_PARENT);
		ll_right.setLayoutParams(ll_right_lp);

		tv_right = new TextView(context);
		tv_right.setText(rightText);
		tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
		tv_right.setTextColor(rightTextColor);
		tv_right.setPadding(padding8, 0, padding16, 0);
		tv_right.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		LinearLayout.LayoutParams tv_right_lp = new LinearLayout.LayoutParams(
				0, LayoutParams.MATCH_PARENT, 1);
		tv_right.setLayoutParams(tv_right_lp);

		iv_right = new ImageView(context);
		if (rightImage != null) {
			iv_right.setImageDrawable(rightImage);
			iv_right.setVisibility(VISIBLE);
		} else {
			iv_right.setVisibility(INVISIBLE);
		}
		LinearLayout.LayoutParams iv_right_lp = new LinearLayout.LayoutParams(
				imageSize, imageSize);
		iv_right.setLayoutParams(iv_right_lp);

		// Text goes before the icon here, the reverse of the left area, so each icon sits at the
		// bar's outer edge.
		ll_right.addView(tv_right);
		ll_right.addView(iv_right);
		if (StringUtil.isBlank(rightText) && rightImage == null) {
			ll_right.setVisibility(INVISIBLE);
		} else {
			ll_right.setVisibility(VISIBLE);
		}

		tv_center = new TextView(context);
		tv_center.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		// Keeps the title to one line so a long title cannot grow the bar's height.
		tv_center.setMaxLines(1);
		tv_center.setText(centerText);
		tv_center.setTypeface(Typeface.DEFAULT_BOLD);
		tv_center.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
		tv_center.setTextColor(centerTextColor);
		LinearLayout.LayoutParams tv_center_lp = new LinearLayout.LayoutParams(
				0, LayoutParams.MATCH_PARENT, 1);
		tv_center.setLayoutParams(tv_center_lp);

		// setBackground needs API 16 (Jelly Bean); older versions use setBackgroundDrawable
		// instead.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			this.setBackground(barBackgroundDrawable);
		} else {
			this.setBackgroundDrawable(barBackgroundDrawable);
		}
		// With no background drawable the bar is filled with barBackgroundColor.
		if (barBackgroundDrawable == null) {
			setBackgroundColor(barBackgroundColor);
		}

		// The two side areas have fixed widths and the center has weight 1, so the title takes all
		// the width left between them.
		addView(ll_left);
		addView(tv_center);
		addView(ll_right);
	}

	/**
	 * 设置背景图片
	 */
	public void setBarBackgroundDrawable(Drawable barBackgroundDrawable) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			this.setBackground(barBackgroundDrawable);
		} else {
			this.setBackgroundDrawable(barBackgroundDrawable);
		}
	}

	/**
	 * Replaces any background drawable with a plain colour.
	 */
	public void setBarBackgroundColor(int barBackgroundColor) {
		setBackgroundColor(barBackgroundColor);
	}

	/**
	 * 设置中间文字
	 */
	public void setCenterText(String centerText) {
		tv_center.setText(centerText);
	}

	/**
	 * 设置中间文字大小
	 */
	public void setCenterTextSize(float centerTextSize) {
		// TextView reads this value as sp, whereas the constructor sets sizes in pixels.
		tv_center.setTextSize(centerTextSize);
	}

	/**
	 * 设置中间文字颜色
	 */
	public void setCenterTextColor(int centerTextColor) {
		tv_center.setTextColor(centerTextColor);
	}

	/**
	 * 设置左边文字
	 */
	public void setLeftText(String leftText) {
		tv_left.setText(leftText);
		// Makes the left area visible whatever the text is, even if the constructor hid it.
		setLeftVisible(true);
	}

	/**
	 * 设置左边文字大小
	 */
	public void setLeftTextSize(float leftTextSize) {
		// Taken as sp, like setCenterTextSize.
		tv_left.setTextSize(leftTextSize);
	}

	/**
	 * 设置左边文字颜色
	 */
	public void setLeftTextColor(int leftTextColor) {
		tv_left.setTextColor(leftTextColor);
	}

	/**
	 * 设置左边图片
	 */
	public void setLeftImage(Drawable leftImage) {
		this.iv_left.setImageDrawable(leftImage);
		// Both the icon and its area are shown, since either may have been left INVISIBLE by the
		// constructor.
		this.iv_left.setVisibility(VISIBLE);
		setLeftVisible(true);
	}

	/**
	 * 设置左边图片
	 */
	public void setLeftImage(int leftImage) {
		// Same as the Drawable overload, but loads the image from a resource id.
		this.iv_left.setImageResource(leftImage);
		this.iv_left.setVisibility(VISIBLE);
		setLeftVisible(true);
	}

	/** 设置右边文字 */
	public void setRightText(String rightText) {
		tv_right.setText(rightText);
		// Makes the right area visible whatever the text is.
		setRightVisible(true);
	}

	/** 设置右边文字大小 */
	public void setRightTextSize(float rightTextSize) {
		// Taken as sp, like the other text size setters.
		tv_right.setTextSize(rightTextSize);
	}

	/** 设置右边文字颜色 */
	public void setRightTextColor(int rightTextColor) {
		tv_right.setTextColor(rightTextColor);
	}

	/** 设置右边图片 */
	public void setRightImage(Drawable rightImage) {
		this.iv_right.setImageDrawable(rightImage);
		// Shows the icon and the right area, either of which the constructor may have hidden.
		this.iv_right.setVisibility(VISIBLE);
		setRightVisible(true);
	}

	/**
	 * 设置右边图片
	 */
	public void setRightImage(int rightImage) {
		this.iv_right.setImageResource(rightImage);
		this.iv_right.setVisibility(VISIBLE);
		setRightVisible(true);
	}

	/**
	 * 设置左面按钮的可视性
	 */
	private void setLeftVisible(boolean leftVisible) {
		// Uses INVISIBLE rather than GONE so the area keeps its fixed width and the title stays
		// centered.
		if (!leftVisible) {
			ll_left.setVisibility(View.INVISIBLE);
		} else {
			ll_left.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置右面按钮的可视性
	 */
	private void setRightVisible(boolean rightVisible) {
		if (!rightVisible) {
			ll_right.setVisibility(View.INVISIBLE);
		} else {
			ll_right.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 左面按钮点击事件
	 */
	public void setLeftClick(OnClickListener onClickListener) {
		// The listener is on the whole area, so taps on the icon, the text or the padding all
		// trigger it.
		ll_left.setOnClickListener(onClickListener);
	}

	/**
	 * 右面按钮点击事件
	 */
	public void setRightClick(OnClickListener onClickListener) {
		ll_right.setOnClickListener(onClickListener);
	}

	/**
	 * 初始化导航栏
	 */
	public void initBar(final Activity activity, String title) {
		setCenterText(title);
		// The arrow image replaces any left image given in XML, and the left area is shown.
		setLeftImage(R.mipmap.arrow_left_white_light);
		setLeftClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes the activity passed in, which the anonymous listener keeps a reference
				// to.
				activity.finish();
			}
		});
	}
}
