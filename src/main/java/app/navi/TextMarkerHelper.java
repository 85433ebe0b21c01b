/*
 * Turns an AMap TextOptions into a MarkerOptions whose icon is a bitmap of the text, so the text
 * can be placed on the map as a marker. toMarkerOptions copies the position, visibility, z-index
 * and rotation, builds the icon with createTextIcon, and turns the alignment flags into an anchor
 * with anchorFor. textPaint and textBounds are static and shared between calls, and each call
 * overwrites every paint setting it relies on.
 */
package app.navi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TextOptions;

public final class TextMarkerHelper {
	public static Paint	textPaint	= new Paint();
	public static Rect	textBounds	= new Rect();

	// Alignment flags: 1 left, 2 right (horizontal); 8 top, 16 bottom (vertical); anything else centers
	public static float anchorFor(int align, boolean horizontal) {
		// For example, anchorFor(2, true) gives 1, putting the marker's right edge on the
		// position. anchorFor(8, true) gives 0.5, because 8 is only recognised for the vertical
		// axis.
		if (horizontal) {
			switch (align) {
			case 1:
				return 0;
			case 2:
				return 1;
			default:
				return 0.5f;
			}
		} else {
			switch (align) {
			case 8:
				return 0;
			case 16:
				return 1;
			default:
				return 0.5f;
			}
		}
	}

	public static MarkerOptions toMarkerOptions(TextOptions options) {
		// A null options value gives a null result rather than an empty marker.
		if (options == null) return null;
		MarkerOptions markerOptions = new MarkerOptions();

		markerOptions.position(options.getPosition());
		markerOptions.visible(options.isVisible());

		markerOptions.zIndex(options.getZIndex());
		markerOptions.rotateAngle(options.getRotate());

		markerOptions.icon(createTextIcon(options));
		markerOptions.anchor(anchorFor(options.getAlignX(), true), anchorFor(options.getAlignY(), false));

		return markerOptions;
	}

	public static BitmapDescriptor createTextIcon(TextOptions options) {
		if (options == null) return null;
		textPaint.setTypeface(options.getTypeface());
		textPaint.setSubpixelText(true);
		textPaint.setAntiAlias(true);
		textPaint.setStrokeWidth(5);
		textPaint.setStrokeCap(Paint.Cap.ROUND);
		textPaint.setTextSize(options.getFontSize());
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(options.getFontColor());
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		// The ascent is negative, so descent minus ascent is the full line height and the bitmap
		// fits every glyph.
		int textHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
		// This is the baseline that centres the glyphs vertically. For example, with top -30,
		// bottom 8 and height 34, the baseline is (34 - 8 + 30) / 2 = 28.
		int textOffsetY = (int) ((textHeight - fontMetrics.bottom - fontMetrics.top) / 2);
		textPaint.getTextBounds(options.getText(), 0, options.getText().length(), textBounds);
		// The width is the measured text plus 3 pixels of padding on each side. Empty text gives a
		// bitmap 6 pixels wide.
		Bitmap b = Bitmap.createBitmap(3 + textBounds.width() + 3, textHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(b);
		canvas.drawColor(options.getBackgroundColor());
		canvas.drawText(options.getText(), 3 + textBounds.centerX(), textOffsetY, textPaint);
		return BitmapDescriptorFactory.fromBitmap(b);
	}
}
