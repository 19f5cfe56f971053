/*
 * Searches view trees for TextViews, converts dp to pixels and removes views from their parents.
 */
package raltelor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View lookups and sizes for PrivacyLayoutAdjuster.
 */
public final class LayoutHelper {

    /** The view itself when it is a TextView, else its first TextView descendant, depth-first. */
    public static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when the tree holds no TextView at all.
        return null;
    }

    /**
     * Finds the popup's existing confirm button under parent, outside the title and protocol
     * views: the TextView showing btnText, else the first clickable TextView.
     */
    public static TextView findButton(ViewGroup parent, String btnText, View titleLayout, View protocolLayout) {
        TextView clickable = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skipped at every depth, because both views are passed down the recursion.
            if (child == titleLayout || child == protocolLayout) {
                continue;
            }
            // A child group answers with its own match or clickable fallback, a plain TextView
            // answers with itself, and any other view gives nothing.
            TextView found = child instanceof ViewGroup
                    ? findButton((ViewGroup) child, btnText, titleLayout, protocolLayout)
                    : child instanceof TextView ? (TextView) child : null;
            // An exact match, ignoring surrounding spaces, returns at once, even after a clickable
            // fallback was found; a null btnText never matches.
            if (found != null && btnText != null && btnText.equals(found.getText().toString().trim())) {
                return found;
            }
            // Only the first clickable candidate is kept.
            if (clickable == null && found != null && found.isClickable()) {
                clickable = found;
            }
        }
        // Null when nothing matched and nothing was clickable.
        return clickable;
    }

    /** For example, 24dp at density 2.625 gives 63px. */
    public static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static void detach(View view) {
        // A view with no parent, or whose parent is not a ViewGroup, is left where it is.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
