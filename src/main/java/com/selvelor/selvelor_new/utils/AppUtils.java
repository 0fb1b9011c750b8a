/*
 * Offers static helpers that keep no state between calls. They check strings, build image
 * addresses and load pictures with Picasso, and draw one text glyph as an icon. They also reformat
 * and parse dates through SimpleDateFormat, start Intents for links, maps and sharing, tint icons,
 * and add a centred spinner. Each date call makes its own formatters, so no formatter is shared
 * across threads.
 */
package com.selvelor.selvelor_new.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppUtils {

    /**
     * Returns true only for null or an empty string, so a text of spaces counts as not empty.
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * trim drops leading and trailing characters at or below a space, so spaces, tabs or newlines
     * alone count as blank.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Paths come from the server without their scheme.
     */
    public static String getImageUrl(String path) {
        // Returns an empty string for null or empty input, and otherwise prefixes the https scheme
        // to the path.
        return isNullOrEmpty(path) ? "" : "https://" + path;
    }

    /**
     * Loads a URL, or a drawable whose id is given as a number, into the view.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int width, int height, boolean circle) {
        (TextUtils.isDigitsOnly(url) ? Picasso.with(context).load(Integer.parseInt(url)) : Picasso.with(context).load(url))
                .into(imageView);
    }

    /**
     * A square icon that draws one glyph of text in the given colour.
     */
    public static Drawable getIconDrawable(Context context, String glyph, int sizeDp, int colorRes) {
        // dp is turned into pixels once, and the result serves as both the text size and the
        // square side.
        final int size = dpToPx(context, sizeDp);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, colorRes));
        // With the text size equal to the side, the glyph fills most of the box height.
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        Drawable icon = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                // Ascent is negative, so if ascent is -40 and descent is 10, the baseline moves
                // 15px below centre, which centres the glyph vertically.
                canvas.drawText(glyph, getBounds().exactCenterX(),
                        getBounds().exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
            }

            @Override
            public int getIntrinsicWidth() {
                return size;
            }

            @Override
            public int getIntrinsicHeight() {
                return size;
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                // Only the glyph's pixels are painted, so the rest of the box shows what lies
                // behind it.
                return PixelFormat.TRANSLUCENT;
            }
        };
        // The bounds are set here so callers can draw it, or use it as a compound drawable,
        // without sizing it first.
        icon.setBounds(0, 0, size, size);
        return icon;
    }

    /**
     * The output pattern comes before the input pattern, unlike the overload below. For example,
     * "02:30 PM" read with "hh:mm a" and written with "HH:mm" gives "14:30". Text that does not
     * match throws ParseException.
     */
    public static String formatDate(String date, String outPattern, String inPattern) throws ParseException {
        return new SimpleDateFormat(outPattern, Locale.getDefault())
                .format(new SimpleDateFormat(inPattern, Locale.getDefault()).parse(date));
    }

    /**
     * Here the output pattern is fixed and the locale is used both to read and to write the text.
     */
    public static String formatDate(String date, String inPattern, Locale locale) throws ParseException {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", locale)
                .format(new SimpleDateFormat(inPattern, locale).parse(date));
    }

    /**
     * The time in milliseconds, or 0 when the text does not match the pattern.
     */
    public static long parseDateMillis(String text, String pattern) {
        // Locale.ENGLISH makes AM/PM markers and month names parse the same whatever the device
        // language.
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static void openUrl(Context context, String url) {
        // Uri.parse does not check the text, so the scheme in url decides which app opens it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openLocationOnMap(Context context, String location) {
        // Uri.encode escapes the text, so "Hall A, Block 2" becomes "Hall%20A%2C%20Block%202" in
        // the geo query.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location))));
    }

    public static void shareText(String title, String text, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The chooser shows title above the list of apps able to share plain text.
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static void tintIcon(ImageView imageView, Context context, int colorRes) {
        // colorRes is a resource id, resolved to a colour here, and ImageView applies it in
        // SRC_ATOP mode.
        imageView.setColorFilter(ContextCompat.getColor(context, colorRes));
    }

    public static void setIconTint(TextView textView, int colorRes, Context context) {
        // Returns the left, top, right and bottom drawables, with null in each empty slot.
        for (Drawable icon : textView.getCompoundDrawables()) {
            if (icon != null) {
                icon.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Adds a spinner, size times 12dp square, centred in the container.
     */
    public static ProgressBar getProgressBar(Context context, ViewGroup container, int size) {
        ProgressBar progressBar = new ProgressBar(context);
        // For example, a size of 2 gives a 24dp square.
        int side = dpToPx(context, 12 * size);
        // CENTER_IN_PARENT takes effect only when container is a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(side, side);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Added as the last child, so it draws above the earlier ones.
        container.addView(progressBar, params);
        return progressBar;
    }

    private static int dpToPx(Context context, int dp) {
        // Multiplies by screen density and rounds to nearest, so 12dp at density 2.625 is 31.5,
        // which becomes 32px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
